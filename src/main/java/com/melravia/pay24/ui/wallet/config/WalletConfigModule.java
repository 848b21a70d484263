/*
 * Supplies the presenter and the view renderer that the card entry fragment uses. Each is created
 * with new, has its own members injected, and is then exposed under its interface type; with no
 * scope annotation, each request yields a fresh instance.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;

@Module
public class WalletConfigModule {
    @Provides
    public ConfigPresenter provideModel() {
        return new ConfigPresenter();
    }

    @Provides
    public ConfigContract providePresenter(ConfigPresenter presenter, MembersInjector<ConfigPresenter> injector) {
        injector.injectMembers(presenter);
        return presenter;
    }

    @Provides
    public AccountViewRenderer bindCardRepository(InvoiceViewBinder store, MembersInjector<InvoiceViewBinder> injector) {
        injector.injectMembers(store);
        return store;
    }

    @Provides
    public InvoiceViewBinder provideCardRepositoryImpl() {
        return new InvoiceViewBinder();
    }
}
