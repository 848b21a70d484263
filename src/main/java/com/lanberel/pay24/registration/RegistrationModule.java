package com.lanberel.pay24.registration;

import android.content.Context;

import com.melravia.pay24.push.PushClient;
import com.melravia.pay24.push.PushManager;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.util2.Injections;

import dagger.MembersInjector;

/**
 * Bindings that only the registration service's component uses.
 */
public class RegistrationModule {

    public RegistrationModule(RegistrationService service) {
    }

    public PushManager providePushClient(MembersInjector<PushClient> injector) {
        return Injections.injectMembers(injector, new PushClient());
    }

    public AccountViewRenderer provideViewRenderer(MembersInjector<InvoiceViewBinder> injector) {
        return Injections.injectMembers(injector, new InvoiceViewBinder());
    }

    public RegistrationNotifier provideRegistrationNotifier(Context context, MembersInjector<RegistrationNotifier> injector) {
        return Injections.injectMembers(injector, new RegistrationNotifier(context));
    }
}
