/*
 * Declares the injection entry points for the invoice configuration screens, one inject method per
 * activity or fragment type, and inherits the PIN and top-up account configuration ones.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.pay24.ui.pin.PinDecorator;
import com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment;

public interface InvoiceConfigComponent extends PinDecorator, TopupAccountConfigFragment.AccountConfigComponent {

    InvoiceConfigActivity inject(InvoiceConfigActivity activity);
    BaseInvoiceConfigActivity inject(BaseInvoiceConfigActivity activity);

    InvoiceProviderSelectFragment inject(InvoiceProviderSelectFragment fragment);

    InvoiceProviderPickerFragment inject(InvoiceProviderPickerFragment fragment);

    InvoiceConfigFormFragment inject(InvoiceConfigFormFragment configFormFragment);

}
