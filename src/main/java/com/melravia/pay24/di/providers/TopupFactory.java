/*
 * Supplies a TopupNotifier from ClientModule.provideTopupService, giving it a MembersInjector for
 * TopupAccountClientImpl fetched from the provider on every get().
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.topup.TopupAccountClientImpl;
import com.melravia.service.TopupNotifier;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopupFactory implements Factory<TopupNotifier> {

    private ClientModule module;

    /**
     * Resolved within each provideInstance call, so every get() hands the module the injector the
     * provider returns at that time.
     */
    private Provider<MembersInjector<TopupAccountClientImpl>> topupProvider;

    public TopupFactory(ClientModule module, Provider<MembersInjector<TopupAccountClientImpl>> topupProvider) {
        this.module = module;
        this.topupProvider = topupProvider;
    }

    @Override
    public TopupNotifier get() {
        return provideInstance();
    }

    public TopupNotifier provideInstance() {
        return provideTopup(module, topupProvider.get());
    }

    /**
     * A null notifier from the module throws NullPointerException with the fixed message.
     */
    public static TopupNotifier provideTopup(ClientModule instance,
            MembersInjector<TopupAccountClientImpl> topupMembersInjector) {
        return Preconditions.checkNotNull(instance.provideTopupService(topupMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
