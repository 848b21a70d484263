package com.melravia.pay24.ui.invoice.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

/**
 * Inflates its own layout and binds child views, so code-built rows match inflated ones.
 */
public final class InvoiceItemView_
        extends InvoiceItemView
        implements org.a.a.c.a_2, org.a.a.c.b_2 {

    private boolean initialized = false;
    private final org.a.a.c.c_2 injector = new org.a.a.c.c_2();

    public InvoiceItemView_(Context context) {
        super(context);
        setupInjection();
    }

    public static InvoiceItemView create(Context context) {
        InvoiceItemView_ builder = new InvoiceItemView_(context);
        // Called directly because a view built in code never gets onFinishInflate from an
        // inflater.
        builder.onFinishInflate();
        return builder;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout twice.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.listitem_invoice_panel, this);
            injector.a((org.a.a.c.a_2) this);
        }
        super.onFinishInflate();
    }

    private void setupInjection() {
        // Swaps in this view's injector only while it registers, then puts the old one back so
        // other views are not affected.
        org.a.a.c.c_2 previous = org.a.a.c.c_2.a(injector);
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        org.a.a.c.c_2.a(previous);
    }

    @Override
    public <T extends View> T b(int resId) {
        return findViewById(resId);
    }

    @Override
    public void a(org.a.a.c.a_2 finder) {
        logoView = (ImageView) finder.b(R.id.iv_invoice_biller_icon);
        billerNameView = (TextView) finder.b(R.id.tv_invoice_biller_name);
        accountNameView = (TextView) finder.b(R.id.tv_invoice_account_name);
        balanceView = (TextView) finder.b(R.id.tv_invoice_balance);
        balanceDueDaysView = (TextView) finder.b(R.id.tv_invoice_balance_due_days);
        balanceDueDateView = (TextView) finder.b(R.id.tv_invoice_balance_due_date);
        payButton = (Button) finder.b(R.id.btn_invoice_pay);
        detailsButton = (ImageButton) finder.b(R.id.btn_invoice_details);

        // Null checks let layouts without these buttons still bind.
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
        // Runs after balanceView is found, since resizeText reads its size.
        resizeText();
    }
}
