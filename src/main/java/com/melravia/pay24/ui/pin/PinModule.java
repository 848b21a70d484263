/*
 * Supplies the PIN screen's presenter and fragment; each providePresenter call builds a new
 * PinPresenterImpl and fills its injected members before returning it.
 */
package com.melravia.pay24.ui.pin;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

public class PinModule {

  public PinPresenter providePresenter(MembersInjector<PinPresenterImpl> presenterMembersInjector) {
    PinPresenterImpl presenter = new PinPresenterImpl();
    presenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public Fragment provideFragment() {
    return PinFragment.newBuilder().build();
  }
}
