/*
 * A payment card row for the wallet list. It inflates its own layout, binds child views into
 * WalletCardView fields, and routes taps on the panel, edit and delete buttons to the inherited
 * notify methods. Binding follows the AndroidAnnotations pattern: the constructor registers this
 * view with its own OnViewChangedNotifier, and onFinishInflate inflates the layout and fires that
 * notifier, which calls onViewChanged. Code that builds the view in Java should use create, which
 * runs onFinishInflate itself.
 */
package com.melravia.pay24.ui.wallet.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentCardItemView extends WalletCardView implements HasViews, OnViewChangedListener {
    /**
     * Ensures the layout is inflated and bound only once, even if onFinishInflate runs more than
     * once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public PaymentCardItemView(Context context) {
        super(context);
        initBinder();
    }

    public static WalletCardView create(Context context) {
        PaymentCardItemView instance = new PaymentCardItemView(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.listitem_paymentcard_panel, this);
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * replaceNotifier installs binder as the current notifier and returns the previous one, so the
     * registration lands in this view's binder. Restoring the old notifier afterwards leaves any
     * other registrations where they were.
     */
    private void initBinder() {
        OnViewChangedNotifier oldBinder = OnViewChangedNotifier.replaceNotifier(binder);

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        OnViewChangedNotifier.replaceNotifier(oldBinder);
    }

    @Override public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Runs after inflation, so the lookups find the inflated children. A missing panel or button
     * is skipped by the null checks, and reset runs only after every field is assigned and every
     * listener attached.
     */
    @Override public void onViewChanged(HasViews viewFinder) {
        brandIcon = (ImageView)viewFinder.internalFindViewById(R.id.iv_paymentcard_type_icon);
        nameText = (TextView)viewFinder.internalFindViewById(R.id.tv_paymentcard_nickname);
        numberText = (TextView)viewFinder.internalFindViewById(R.id.tv_paymentcard_number);
        expiryText = (TextView)viewFinder.internalFindViewById(R.id.tv_paymentcard_expiry);
        selectionIndicator = viewFinder.internalFindViewById(R.id.layout_wallet_panel_toolbar_container);
        actionsPanel = (ViewGroup)viewFinder.internalFindViewById(R.id.layout_wallet_panel_toolbar);

        View panelView = viewFinder.internalFindViewById(R.id.layout_topup_account_panel_background);
        View editButton = viewFinder.internalFindViewById(R.id.btn_edit);
        View deleteButton = viewFinder.internalFindViewById(R.id.btn_delete);

        if (panelView != null) {
            panelView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    notifyTapped();
                }
            });
        }

        if (editButton != null) {
            editButton.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    notifyEditRequested();
                }
            });
        }

        if (deleteButton != null) {
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    notifyDeleteRequested();
                }
            });
        }

        reset();
    }
}
