/*
 * Dagger members injector that fills the dependency fields of ConfigPresenterImpl from seven
 * providers. injectMembers resolves the formatter and the validator once, at injection time. It
 * hands the other five over as providers, so the presenter calls get() each time it starts a
 * card-list, inspect, balance, record or submit request. Each static setter assigns one field, for
 * callers that wire a presenter without running injectMembers.
 */
package com.melravia.pay24.ui.topup.config;

import com.melravia.purchase.PurchaseListLookup;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.FetchContract;
import com.melravia.items.PurchaseLoader;
import com.melravia.validation.RequestValidator;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigPresenterFactory implements MembersInjector<ConfigPresenterImpl> {
  // Each provider is named after the presenter field it fills, not after the type it yields.
  private final Provider<ProviderFormatter> messageFormatterProvider;

  private final Provider<RequestValidator> validatorProvider;

  private final Provider<PurchaseListLookup> cardListLoaderProvider;

  private final Provider<FetchContract> accountInspectorProvider;

  private final Provider<CardBalanceLoader> paymentFetcherProvider;

  private final Provider<AccountRecorder> validationTaskProvider;

  private final Provider<PurchaseLoader> submitTaskProvider;

  // Providers are stored as given and none is called here, so construction obtains no dependency.
  public ConfigPresenterFactory(
      Provider<ProviderFormatter> messageFormatterProvider,
      Provider<RequestValidator> validatorProvider,
      Provider<PurchaseListLookup> cardListLoaderProvider,
      Provider<FetchContract> accountInspectorProvider,
      Provider<CardBalanceLoader> paymentFetcherProvider,
      Provider<AccountRecorder> validationTaskProvider,
      Provider<PurchaseLoader> submitTaskProvider) {  
    this.messageFormatterProvider = messageFormatterProvider;
    this.validatorProvider = validatorProvider;
    this.cardListLoaderProvider = cardListLoaderProvider;
    this.accountInspectorProvider = accountInspectorProvider;
    this.paymentFetcherProvider = paymentFetcherProvider;
    this.validationTaskProvider = validationTaskProvider;
    this.submitTaskProvider = submitTaskProvider;
  }

  // Static factory that only forwards its arguments to the constructor, in the same order.
  public static MembersInjector<ConfigPresenterImpl> create(
      Provider<ProviderFormatter> messageFormatterProvider,
      Provider<RequestValidator> validatorProvider,
      Provider<PurchaseListLookup> cardListLoaderProvider,
      Provider<FetchContract> accountInspectorProvider,
      Provider<CardBalanceLoader> paymentFetcherProvider,
      Provider<AccountRecorder> validationTaskProvider,
      Provider<PurchaseLoader> submitTaskProvider) {    return new ConfigPresenterFactory(
        messageFormatterProvider, 
        validatorProvider, 
        cardListLoaderProvider, 
        accountInspectorProvider, 
        paymentFetcherProvider, 
        validationTaskProvider, 
        submitTaskProvider);
  }

  @Override
  public void injectMembers(ConfigPresenterImpl instance) {
    instance.messageFormatter = messageFormatterProvider.get();
    instance.validator = validatorProvider.get();
    instance.cardListLoader = cardListLoaderProvider;
    instance.accountInspector = accountInspectorProvider;
    instance.paymentFetcher = paymentFetcherProvider;
    instance.validationTask = validationTaskProvider;
    instance.submitTask = submitTaskProvider;
  }

  // Unlike the provider setters below, this setter and setValidator take an already resolved
  // object. This matches how injectMembers treats these two fields.
  public static void setMessageFormatter(
      ConfigPresenterImpl instance, ProviderFormatter messageFormatter) {
    instance.messageFormatter = messageFormatter;
  }

  public static void setValidator(
      ConfigPresenterImpl instance, RequestValidator validator) {
    instance.validator = validator;
  }

  // Stores the provider itself; the presenter calls get() on it in start before fetching the card
  // list.
  public static void setCardListLoader(
      ConfigPresenterImpl instance,
      Provider<PurchaseListLookup> cardListLoaderProvider) {
    instance.cardListLoader = cardListLoaderProvider;
  }

  public static void setAccountInspector(
      ConfigPresenterImpl instance,
      Provider<FetchContract> accountInspectorProvider) {
    instance.accountInspector = accountInspectorProvider;
  }

  public static void setPaymentFetcher(
      ConfigPresenterImpl instance,
      Provider<CardBalanceLoader> paymentFetcherProvider) {
    instance.paymentFetcher = paymentFetcherProvider;
  }

  public static void setValidationTask(
      ConfigPresenterImpl instance,
      Provider<AccountRecorder> validationTaskProvider) {
    instance.validationTask = validationTaskProvider;
  }

  public static void setSubmitTask(
      ConfigPresenterImpl instance,
      Provider<PurchaseLoader> submitTaskProvider) {
    instance.submitTask = submitTaskProvider;
  }
}
