/*
 * Inflates spinner_paymenttype_view into itself and finds the icon, name and detail views that the
 * inherited bind fills. The constructor registers the view on its own notifier. create then calls
 * onFinishInflate, which inflates once and fires the notifier, so onViewChanged assigns the fields
 * before the adapter binds the row.
 */
package com.melravia.pay24.ui.wallet.paymentcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

/**
 * Component which shows stored card in closed spinner state.
 *
 * @see PaymentCardDropdownView
 */
public final class PaymentCardView extends PaymentCardBaseView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public PaymentCardView(Context context) {
        super(context);
        setUp();
    }

    public static PaymentCardBaseView create(Context context) {
        PaymentCardView instance = new PaymentCardView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.spinner_paymenttype_view, this);
            notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void setUp() {
        // This view's notifier is made current only while registering, then the previous one is
        // restored. The listener therefore lands on this instance, and any notifier active around
        // the constructor is left as it was.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    /**
     * Uses the same ids as the dropdown row. A layout missing one leaves that field null, and bind
     * skips it.
     */
    @Override public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        iconView = (ImageView) finder.internalFindViewById(R.id.iv_paymentcard_type_icon);
        nameView = (TextView) finder.internalFindViewById(android.R.id.text1);
        detailView = (TextView) finder.internalFindViewById(android.R.id.text2);
    }
}
