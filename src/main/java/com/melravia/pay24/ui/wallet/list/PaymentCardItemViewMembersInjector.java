/*
 * Dagger members injector that sets the animator field of a WalletCardView, drawing a ViewAnimator
 * from the provider on every injectMembers call. injectItemField does the assignment directly for
 * callers that already hold an animator.
 */
package com.melravia.pay24.ui.wallet.list;

import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardItemViewMembersInjector implements MembersInjector<WalletCardView> {
  private final Provider<ViewAnimator> provider;

  public PaymentCardItemViewMembersInjector(Provider<ViewAnimator> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<WalletCardView> create(Provider<ViewAnimator> provider) {  
      return new PaymentCardItemViewMembersInjector(provider);
  }

  @Override
  public void injectMembers(WalletCardView instance) {  
    injectItemField(instance, provider.get());
  }

  public static void injectItemField(WalletCardView instance, ViewAnimator provider) {  
    instance.animator = provider;
  }
}
