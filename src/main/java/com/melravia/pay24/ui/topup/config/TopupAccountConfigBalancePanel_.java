/*
 * Builds the balance panel's view tree by inflating panel_topup_account_balance into itself and
 * binding the parent's child fields from it. Each constructor registers the panel as a listener on
 * its own notifier; onFinishInflate then inflates once and notifies, which calls onViewChanged to
 * look up each child by id. build is for panels made in code, since no layout inflation calls
 * onFinishInflate for them.
 */
package com.melravia.pay24.ui.topup.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.widget.PrefixSuffixEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopupAccountConfigBalancePanel_ extends TopupAccountConfigBalancePanel implements HasViews, OnViewChangedListener {

    public TopupAccountConfigBalancePanel_(Context context) {
        super(context);
        initInjector();
    }

    public TopupAccountConfigBalancePanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public TopupAccountConfigBalancePanel_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInjector();
    }

    public static TopupAccountConfigBalancePanel build(Context context) {
        TopupAccountConfigBalancePanel_ instance = new TopupAccountConfigBalancePanel_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The injected flag keeps a second onFinishInflate, such as one after build, from
        // inflating the layout twice.
        if (!this.injected) {
            this.injected = true;
            inflate(getContext(), R.layout.panel_topup_account_balance, this);
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        // Temporarily makes this panel's notifier current so the registration attaches to it, then
        // restores the earlier notifier so other views are unaffected.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int resourceId) {
        return (T) findViewById(resourceId);
    }

    /**
     * Both fields are initialized right after the superclass constructor returns, so they are
     * ready when initInjector runs in the constructor body.
     */
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();


    @Override
    public void onViewChanged(HasViews finder) {
        // Any id missing from the inflated layout leaves its field null, since findViewById
        // returns null; the casts require each view to have the matching type.
        this.headerView = finder.internalFindViewById(R.id.layout_topup_account_balance_header);
        this.contentView = finder.internalFindViewById(R.id.layout_topup_account_balance_content);
        this.balanceName = (TextView) finder.internalFindViewById(R.id.tv_topup_account_balance_name);
        this.balanceEnabled = (CheckBox) finder.internalFindViewById(R.id.cb_topup_account_edit_balance_enable);
        this.thresholdLayout = finder.internalFindViewById(R.id.layout_topup_account_edit_notification_threshold);
        this.thresholdCheckBox = (CheckBox) finder.internalFindViewById(R.id.cb_topup_account_edit_notification_threshold);
        this.thresholdEditText = (PrefixSuffixEditText) finder.internalFindViewById(R.id.et_topup_account_edit_notification_threshold);
        this.defaultTopupPropertyPanel = (TopupAccountConfigPropertyPanel) finder.internalFindViewById(R.id.textinputlayout_account_edit_default_topup);
        this.propertiesLayout = (LinearLayout) finder.internalFindViewById(R.id.layout_topup_account_edit_balance_properties);
    }
}
