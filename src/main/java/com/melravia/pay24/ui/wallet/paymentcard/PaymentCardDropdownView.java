/*
 * Payment card row for an open spinner's list, which inflates spinner_paymenttype_dropdown into
 * itself and finds the icon and two text views that bind fills. The constructor registers the view
 * on its own notifier. create then calls onFinishInflate, which inflates once and fires the
 * notifier, so onViewChanged assigns the three fields.
 */
package com.melravia.pay24.ui.wallet.paymentcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

public final class PaymentCardDropdownView extends PaymentCardDropdownBase implements org.androidannotations.api.view.HasViews,
                                                                                     org.androidannotations.api.view.OnViewChangedListener {

    private boolean inflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public PaymentCardDropdownView(Context context) {
        super(context);
        setUp();
    }

    /**
     * Builds the row from code. Without this explicit onFinishInflate call nothing is inflated,
     * all three fields stay null, and bind shows nothing.
     */
    public static PaymentCardDropdownBase create(Context context) {
        PaymentCardDropdownView instance = new PaymentCardDropdownView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override public void onFinishInflate() {
        // The flag stops a second onFinishInflate call, such as one from the layout system, from
        // adding the layout's children twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.spinner_paymenttype_dropdown, this);
            notifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void setUp() {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        iconView = (ImageView) finder.internalFindViewById(R.id.iv_paymentcard_type_icon);
        nameView = (TextView) finder.internalFindViewById(android.R.id.text1);
        detailView = (TextView) finder.internalFindViewById(android.R.id.text2);
    }
}
