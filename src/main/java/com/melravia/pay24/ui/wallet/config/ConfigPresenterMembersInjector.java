/*
 * Fills the package-private dependency fields of a ConfigPresenter from four providers.
 * injectMembers() stores the loader and submitter providers themselves, so the presenter calls
 * get() again for every fetch or submit. The validator and camera checker, by contrast, are
 * resolved once, at injection time. The static setters write the fields directly, which only works
 * from the presenter's own package.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.validation.CardValidator;
import com.melravia.pay24.camera.CameraChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigPresenterMembersInjector implements MembersInjector<ConfigPresenter> {
  private final Provider<SubscriptionLookup> loaderProvider;
  
  private final Provider<ReceiptLoader> submitterProvider;
  
  private final Provider<CardValidator> validatorProvider;
  
  private final Provider<CameraChecker> settingsProvider;
  
  public ConfigPresenterMembersInjector(Provider<SubscriptionLookup> loaderProvider, Provider<ReceiptLoader> submitterProvider, Provider<CardValidator> validatorProvider, Provider<CameraChecker> settingsProvider) {  
    this.loaderProvider = loaderProvider;
    this.submitterProvider = submitterProvider;
    this.validatorProvider = validatorProvider;
    this.settingsProvider = settingsProvider;
  }
  
  /**
   * Has to run before attachView() and start(), which read settings, validator and the providers;
   * otherwise those fields are still null.
   */
  @Override
public void injectMembers(ConfigPresenter instance) {  
    ConfigPresenterMembersInjector.injectLoader(instance,loaderProvider);  
    ConfigPresenterMembersInjector.injectSubmitter(instance,submitterProvider);  
    ConfigPresenterMembersInjector.injectValidator(instance,validatorProvider.get());  
    ConfigPresenterMembersInjector.injectSettings(instance,settingsProvider.get());
  }
  
  /**
   * Equivalent to the constructor. None of the arguments is checked for null here.
   */
  public static MembersInjector<ConfigPresenter> create(Provider<SubscriptionLookup> loaderProvider, Provider<ReceiptLoader> submitterProvider, Provider<CardValidator> validatorProvider, Provider<CameraChecker> settingsProvider) {  
      return new ConfigPresenterMembersInjector(loaderProvider, submitterProvider, validatorProvider, settingsProvider);
  }
  
  /**
   * Each setter overwrites exactly one field, independently of the others.
   */
  public static void injectLoader(ConfigPresenter instance, Provider<SubscriptionLookup> loaderProvider) {
    instance.walletLoaderProvider = loaderProvider;
  }
  
  public static void injectSubmitter(ConfigPresenter instance, Provider<ReceiptLoader> submitterProvider) {
    instance.walletSubmitterProvider = submitterProvider;
  }
  
  public static void injectValidator(ConfigPresenter instance, CardValidator validator) {
    instance.validator = validator;
  }
  
  public static void injectSettings(ConfigPresenter instance, CameraChecker settings) {
    instance.settings = settings;
  }
}
