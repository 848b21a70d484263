/*
 * Declares the injection entry points for the payment activity and the invoice payment fragment,
 * and inherits the ones for PIN fragments and payment card views.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.pin.PinDecorator;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase;

public interface PaymentComponent extends
        PinDecorator,
        PaymentCardDropdownBase.DropdownViewCustomizer,
        PaymentCardBaseView.ItemViewCustomizer {
    PaymentActivity inject(PaymentActivity activity);

    InvoicePaymentFragment inject(InvoicePaymentFragment fragment);
}
