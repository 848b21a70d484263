/*
 * Dagger members injector for TopupAccountConfigFragment. injectMembers resolves all ten providers
 * in one pass: it passes the alert callbacks and the view animator through BaseFragmentInjector
 * and assigns the other eight straight to the fragment's fields. The static setters each assign
 * one of those eight fields, for wiring a fragment by hand; the two base fields have no setter
 * here.
 */
package com.melravia.pay24.ui.topup.config;

import com.melravia.codec.TextCodec;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigScreenMembersInjector implements MembersInjector<TopupAccountConfigFragment> {
  // Provider names differ from the fields they fill, and injectMembers below gives the mapping.
  // For example, sessionProvider fills providerRepository and settingsProvider fills
  // accountRepository.
  private Provider<AlertCallbacks> messageFormatterProvider;

  private Provider<ViewAnimator> errorHandlerProvider;

  private Provider<ConfigPresenter> presenterProvider;

  private Provider<MembersInjector<TopupConfigAdapter>> injectorProvider;

  private Provider<AccountViewRenderer> dialogsProvider;

  private Provider<TypeCatalog> sessionProvider;

  private Provider<EntryStore> settingsProvider;

  private Provider<ProviderFormatter> formatterProvider;

  // Both TextCodec providers have the same type: the first fills transactionStore and the second
  // fills dataSource. Swapping the constructor arguments therefore swaps the two fields without
  // any type error.
  private Provider<TextCodec> transactionProvider;

  private Provider<TextCodec> accountProvider;

  // Stores the ten providers without calling any, so nothing is obtained until injectMembers runs.
  public ConfigScreenMembersInjector(
      Provider<AlertCallbacks> messageFormatterProvider,
      Provider<ViewAnimator> errorHandlerProvider,
      Provider<ConfigPresenter> presenterProvider,
      Provider<MembersInjector<TopupConfigAdapter>> injectorProvider,
      Provider<AccountViewRenderer> dialogsProvider,
      Provider<TypeCatalog> sessionProvider,
      Provider<EntryStore> settingsProvider,
      Provider<ProviderFormatter> formatterProvider,
      Provider<TextCodec> transactionProvider,
      Provider<TextCodec> accountProvider) {  
    this.messageFormatterProvider = messageFormatterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.injectorProvider = injectorProvider;
    this.dialogsProvider = dialogsProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.transactionProvider = transactionProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public void injectMembers(TopupAccountConfigFragment instance) {
    // The base fragment's two dependencies go through BaseFragmentInjector rather than direct
    // field writes.
    BaseFragmentInjector.injectAlertCallbacks(instance, messageFormatterProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, errorHandlerProvider.get());
    instance.presenter = presenterProvider.get();
    // cardListHost receives the injector for TopupConfigAdapter itself, not an adapter.
    instance.cardListHost = injectorProvider.get();
    instance.accountViewRenderer = dialogsProvider.get();
    instance.providerRepository = sessionProvider.get();
    instance.accountRepository = settingsProvider.get();
    instance.providerFormatter = formatterProvider.get();
    instance.transactionStore = transactionProvider.get();
    instance.dataSource = accountProvider.get();
  }

  public static void setPresenter(
      TopupAccountConfigFragment instance, ConfigPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCardListHost(
      TopupAccountConfigFragment instance,
      MembersInjector<TopupConfigAdapter> injector) {
    instance.cardListHost = injector;
  }

  // Assigns accountViewRenderer. Likewise, setSession and setSettings fill providerRepository and
  // accountRepository, and setTransactions and setAccounts fill transactionStore and dataSource.
  public static void setLogoLoader(
      TopupAccountConfigFragment instance,
      AccountViewRenderer dialogs) {
    instance.accountViewRenderer = dialogs;
  }

  public static void setSession(
      TopupAccountConfigFragment instance, TypeCatalog session) {
    instance.providerRepository = session;
  }

  public static void setSettings(
      TopupAccountConfigFragment instance, EntryStore settings) {
    instance.accountRepository = settings;
  }

  public static void setFormatter(
      TopupAccountConfigFragment instance, ProviderFormatter formatter) {
    instance.providerFormatter = formatter;
  }

  public static void setTransactions(
      TopupAccountConfigFragment instance, TextCodec transaction) {
    instance.transactionStore = transaction;
  }

  public static void setAccounts(
      TopupAccountConfigFragment instance, TextCodec account) {
    instance.dataSource = account;
  }
}
