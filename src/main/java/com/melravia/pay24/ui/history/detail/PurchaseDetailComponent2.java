/*
 * Component interface that exposes injection methods for this screen's fragment and activity, on
 * top of PinDecorator.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.pay24.ui.pin.PinDecorator;

public interface PurchaseDetailComponent2 extends PinDecorator {

    PaymentStatusFragmentBase injectFragment(PaymentStatusFragmentBase fragment);
    PurchaseDetailActivity injectActivity(PurchaseDetailActivity activity);
}
