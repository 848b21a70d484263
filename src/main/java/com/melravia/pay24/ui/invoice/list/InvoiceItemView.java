/*
 * Shows one invoice row. bind stores the row's callback and has the renderer fill the logo, the
 * two names and three styled balance texts; the two click methods forward to that callback.
 * InvoiceItemView_ assigns the child view fields after inflating the layout, and
 * InvoiceItemViewMembersInjector assigns renderer; bind needs both to have happened.
 */
package com.melravia.pay24.ui.invoice.list;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import me.grantland.widget.AutofitHelper;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceItemView extends LinearLayout {
    private static final Logger log = LoggerFactory.getLogger(InvoiceItemView.class);

    AccountViewRenderer renderer;

    ImageView logoView;

    TextView billerNameView;

    TextView accountNameView;

    TextView balanceView;

    TextView balanceDueDaysView;

    TextView balanceDueDateView;

    Button payButton;

    ImageButton detailsButton;

    private InvoiceItemCallback callback;

    public InvoiceItemView(Context context) {
        super(context);
    }

    /**
     * Takes the balance text size from the layout, in pixels, as the upper bound and lets
     * AutofitHelper shrink the text to fit. Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches
     * what getTextSize returns.
     */
    public void resizeText() {
        float maxSize = balanceView.getTextSize();
        log.debug("Max text size = " + maxSize);
        AutofitHelper.create(balanceView)
                .setMaxTextSize(0, maxSize);
    }

    public void bind(InvoiceItem item, InvoiceItemCallback callback) {
        this.callback = callback;

        final PaymentDetails i = item.getInvoice();
        final OrderInfo b = item.getBiller();
        final RequestParams p = item.getPayment();

        renderer.setLogoImage(logoView, b);
        renderer.setSummaryText(accountNameView, i);
        renderer.setTextFromLogo(billerNameView, b);

        renderer.styleTextView(getContext(), balanceView, i);
        renderer.styleTextViewSecondary(getContext(), balanceDueDateView, i);
        renderer.styleTextViewAlt(getContext(), balanceDueDaysView, i);

        Money amount = i.getAmount();
        // The pay button shows only for a strictly positive amount. Zero, a negative amount or
        // null hides it with GONE, which frees its space.
        if (amount != null && amount.isPositive()) {
            payButton.setVisibility(VISIBLE);
        } else {
            payButton.setVisibility(GONE);
        }
    }

    public void onPayClicked() {
        // Before the first bind, callback is null and presses do nothing.
        if (callback != null) {
            callback.onPayClicked();
        }
    }

    public void onDetailsClicked() {
        if (callback != null) {
            callback.onDetailsClicked();
        }
    }

    public interface InvoiceItemCallback {
        void onDetailsClicked();

        void onPayClicked();
    }
}
