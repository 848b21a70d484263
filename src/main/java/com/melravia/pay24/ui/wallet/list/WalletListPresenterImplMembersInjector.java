/*
 * Dagger members injector that fills the three package-private dependency fields of
 * WalletListPresenterImpl. The list and delete services are stored as providers, so the presenter
 * takes an instance from them per request. TermsStore, by contrast, is resolved once here with get
 * and stored as a plain value. Each static inject method assigns one field and can be called on
 * its own.
 */
package com.melravia.pay24.ui.wallet.list;

import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.pay24.ui.terms.TermsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletListPresenterImplMembersInjector implements MembersInjector<WalletListPresenterImpl> {
  private final Provider<PurchaseListLookup> cardListServiceProvider;
  private final Provider<ReceiptProcessor> cardServiceProvider;
  private final Provider<TermsStore> connectivityProvider;

  public WalletListPresenterImplMembersInjector(Provider<PurchaseListLookup> cardListServiceProvider, Provider<ReceiptProcessor> cardServiceProvider, Provider<TermsStore> connectivityProvider) {  
    this.cardListServiceProvider = cardListServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<WalletListPresenterImpl> create(Provider<PurchaseListLookup> cardListServiceProvider, Provider<ReceiptProcessor> cardServiceProvider, Provider<TermsStore> connectivityProvider) {  
      return new WalletListPresenterImplMembersInjector(cardListServiceProvider, cardServiceProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(WalletListPresenterImpl instance) {  
    injectCardListService(instance, cardListServiceProvider);
    injectCardService(instance, cardServiceProvider);
    // Only connectivity is resolved at injection time. Calling injectMembers again replaces it
    // with whatever the provider returns then.
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectCardListService(WalletListPresenterImpl instance, Provider<PurchaseListLookup> cardListServiceProvider) {  
    instance.cardListServiceProvider = cardListServiceProvider;
  }

  public static void injectCardService(WalletListPresenterImpl instance, Provider<ReceiptProcessor> cardServiceProvider) {  
    instance.cardServiceProvider = cardServiceProvider;
  }

  public static void injectConnectivity(WalletListPresenterImpl instance, TermsStore connectivityProvider) {  
    instance.connectivity = connectivityProvider;
  }
}
