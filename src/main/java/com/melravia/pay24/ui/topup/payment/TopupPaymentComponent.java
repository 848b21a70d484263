/*
 * Injection contract for the topup payment activity and fragment, which also takes on the PIN and
 * payment-card view customizer roles it extends.
 */
package com.melravia.pay24.ui.topup.payment;

import com.melravia.pay24.ui.pin.PinDecorator;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase;

public interface TopupPaymentComponent extends PinDecorator, PaymentCardDropdownBase.DropdownViewCustomizer,
        PaymentCardBaseView.ItemViewCustomizer {
    TopupPaymentActivity injectActivity(TopupPaymentActivity activity);
    TopupPaymentFragment injectFragment(TopupPaymentFragment fragment);
}
