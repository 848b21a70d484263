/*
 * Builds invoice rows in code. create constructs the view and then calls onFinishInflate, which
 * inflates the row layout into this view once and notifies the listener registered in the
 * constructor. onViewChanged finds the child views, wires the pay and details buttons to the
 * parent's click methods and sizes the balance text. A view made with the constructor alone keeps
 * null child fields until onFinishInflate runs.
 */
package com.melravia.pay24.ui.invoice.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

public final class InvoiceItemView_
        extends InvoiceItemView
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate is called again after create.
     */
    private boolean initialized = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InvoiceItemView_(Context context) {
        super(context);
        setupInjection();
    }

    public static InvoiceItemView create(Context context) {
        InvoiceItemView_ builder = new InvoiceItemView_(context);
        builder.onFinishInflate();
        return builder;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.listitem_invoice_panel, this);
            injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void setupInjection() {
        // Makes this view's notifier the current one just long enough to register this view as its
        // listener, then restores the previous notifier so other registrations are unaffected.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        logoView = (ImageView) finder.internalFindViewById(R.id.iv_invoice_biller_icon);
        billerNameView = (TextView) finder.internalFindViewById(R.id.tv_invoice_biller_name);
        accountNameView = (TextView) finder.internalFindViewById(R.id.tv_invoice_account_name);
        balanceView = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance);
        balanceDueDaysView = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance_due_days);
        balanceDueDateView = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance_due_date);
        payButton = (Button) finder.internalFindViewById(R.id.btn_invoice_pay);
        detailsButton = (ImageButton) finder.internalFindViewById(R.id.btn_invoice_details);

        // If the layout lacks a button, the lookup gives null and that button simply gets no
        // handler.
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceItemView_.this.onPayClicked();
                }
            });
        }
        if (detailsButton != null) {
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvoiceItemView_.this.onDetailsClicked();
                }
            });
        }
        // Must come after the lookups above, because it reads balanceView.
        resizeText();
    }
}
