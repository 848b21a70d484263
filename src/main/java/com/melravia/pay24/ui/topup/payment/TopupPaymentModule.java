/*
 * Creates the payment presenter and InvoiceViewBinder instances. The two provide methods run a
 * members injector on the instance they receive and return that same object, typed as
 * TopupPaymentView or AccountViewRenderer.
 */
package com.melravia.pay24.ui.topup.payment;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;

public class TopupPaymentModule {

    public PaymentPresenter newPaymentPresenter() {
        return new PaymentPresenter();
    }

    public TopupPaymentView providePaymentView(final PaymentPresenter paymentPresenter,
                                     final MembersInjector<PaymentPresenter> membersInjector) {
        // Injection finishes before the return, so a caller never receives a presenter whose
        // injected fields are unset.
        membersInjector.injectMembers(paymentPresenter);
        return paymentPresenter;
    }

    public InvoiceViewBinder newPaymentModel() {
        return new InvoiceViewBinder();
    }

    public AccountViewRenderer providePaymentPresenter(final InvoiceViewBinder paymentModel,
                                     final MembersInjector<InvoiceViewBinder> membersInjector) {
        membersInjector.injectMembers(paymentModel);
        return paymentModel;
    }


}
