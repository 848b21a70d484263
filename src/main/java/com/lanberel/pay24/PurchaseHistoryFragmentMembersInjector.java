/*
 * Dagger members injector for the history fragment. Each injectMembers call takes a fresh value
 * from every provider and sets the alert and view-animator members through BaseFragmentInjector.
 * It writes the codec straight into the fragment's package-visible field.
 */
package com.lanberel.pay24;

import com.melravia.codec.TextCodec;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class PurchaseHistoryFragmentMembersInjector implements dagger.MembersInjector<PurchaseHistoryFragment> {
  private javax.inject.Provider<AlertCallbacks> uiHelper;
  private javax.inject.Provider<ViewAnimator> uiState;
  private javax.inject.Provider<TextCodec> cryptographer;

  public PurchaseHistoryFragmentMembersInjector(javax.inject.Provider<AlertCallbacks> uiHelper, javax.inject.Provider<ViewAnimator> uiState, javax.inject.Provider<TextCodec> cryptographer) {
    this.uiHelper = uiHelper;
    this.uiState = uiState;
    this.cryptographer = cryptographer;
  }
  
  @Override
  public void injectMembers(PurchaseHistoryFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, uiHelper.get());
    BaseFragmentInjector.injectViewAnimator(instance, uiState.get());
    injectCryptographer(instance, cryptographer.get());    
  }
  
  /**
   * Static, so the assignment can be done without an injector instance; it relies on the
   * fragment's field being reachable from this package.
   */
  public static void injectCryptographer(PurchaseHistoryFragment instance, TextCodec cryptographer) {
    instance.cryptographer = cryptographer;    
  }
}
