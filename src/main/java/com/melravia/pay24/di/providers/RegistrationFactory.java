/*
 * Supplies a PaymentSession by passing a MembersInjector for RegistrationClientImpl to
 * ClientModule.provideRegistrationService. The injector is fetched and the module asked on every
 * get().
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.registration.RegistrationClientImpl;
import com.melravia.service.PaymentSession;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegistrationFactory implements Factory<PaymentSession> {

    private ClientModule module;

    /**
     * Delivers an injector for RegistrationClientImpl; the module decides how it is applied to
     * build the session.
     */
    private Provider<MembersInjector<RegistrationClientImpl>> registrationProvider;

    public RegistrationFactory(ClientModule module,
            Provider<MembersInjector<RegistrationClientImpl>> registrationProvider) {
        this.module = module;
        this.registrationProvider = registrationProvider;
    }

    @Override
    public PaymentSession get() {
        return provideInstance();
    }

    public PaymentSession provideInstance() {
        return provideRegistration(module, registrationProvider.get());
    }

    /**
     * A null session from the module throws NullPointerException with the fixed message.
     */
    public static PaymentSession provideRegistration(ClientModule instance,
            MembersInjector<RegistrationClientImpl> registrationMembersInjector) {
        return Preconditions.checkNotNull(instance.provideRegistrationService(registrationMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
