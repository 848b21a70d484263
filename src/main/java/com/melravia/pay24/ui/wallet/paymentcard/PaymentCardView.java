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
public final class PaymentCardView extends PaymentCardBaseView implements org.a.a.c.a_2, org.a.a.c.b_2 {

    private boolean inflated = false;
    private final org.a.a.c.c_2 notifier = new org.a.a.c.c_2();

    public PaymentCardView(Context context) {
        super(context);
        setUp();
    }

    public static PaymentCardBaseView create(Context context) {
        PaymentCardView instance = new PaymentCardView(context);
        // Triggers inflation and view lookup, which the framework would skip for a view made in
        // code.
        instance.onFinishInflate();
        return instance;
    }

    @Override public void onFinishInflate() {
        // Prevents a second inflation if the framework also calls this method.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.spinner_paymenttype_view, this);
            notifier.a((org.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    private void setUp() {
        // Registers this view with its own notifier for the span of this call, then puts back the
        // one that was active before.
        org.a.a.c.c_2 previousNotifier = org.a.a.c.c_2.a(notifier);
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        org.a.a.c.c_2.a(previousNotifier);
    }

    @Override public <T extends View> T b(int i) {
        return findViewById(i);
    }

    /**
     * Called once the layout exists; it fills the base-class fields that bind reads.
     */
    @Override public void a(org.a.a.c.a_2 finder) {
        iconView = (ImageView) finder.b(R.id.iv_paymentcard_type_icon);
        nameView = (TextView) finder.b(android.R.id.text1);
        detailView = (TextView) finder.b(android.R.id.text2);
    }
}
