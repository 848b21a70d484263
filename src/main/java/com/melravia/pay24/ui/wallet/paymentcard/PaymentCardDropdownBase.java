/*
 * Dropdown-row subtype of PaymentCardBaseView, so the adapter can customize open-list rows
 * separately.
 */
package com.melravia.pay24.ui.wallet.paymentcard;

import android.content.Context;

public class PaymentCardDropdownBase extends PaymentCardBaseView {

    public interface DropdownViewCustomizer {
        PaymentCardDropdownBase customize(PaymentCardDropdownBase view);
    }

    public PaymentCardDropdownBase(Context context) {
        super(context);
    }
}
