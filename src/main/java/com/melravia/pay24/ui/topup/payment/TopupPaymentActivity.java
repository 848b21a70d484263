/*
 * Hosts the topup payment screen. It builds the injection component that injects this activity and
 * is also returned to callers of getComponent. When showPaymentFragment is called, it adds a
 * payment fragment carrying this activity's account id and currency into the fragment container.
 */
package com.melravia.pay24.ui.topup.payment;

import android.os.Bundle;
import android.view.View;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

/**
 * Activity hosting the topup payment fragment.
 */
public class TopupPaymentActivity extends BaseActivity {

    View rootView;

    String currency;

    Long accountId;

    /**
     * Each call builds and injects a new component rather than returning a cached one.
     */
    @Override
    public Object getComponent() {
        return buildComponent();
    }

    public TopupPaymentComponent buildComponent() {
        TopupPaymentComponent topPaymentComponent = DaggerPaymentComponent.builder()
                .setNetworkComponent(getSubComponent())
                .build();
        topPaymentComponent.injectActivity(this);
        return topPaymentComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_payment);
    }

    public void showPaymentFragment() {
        addPaymentFragment();
    }

    /**
     * The currency field is handed to the fragment as its balance id. Because the transaction uses
     * add rather than replace, each call puts another fragment into the container.
     */
    private void addPaymentFragment() {
        TopupPaymentFragment topupPaymentFragment = TopupPaymentFragment_.builder()
                .withTopupAccountId(accountId)
                .withBalanceId(currency).build();

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, topupPaymentFragment)
                .commit();
    }

    @Override
    protected String getScreenName() {
        return "Topup Payment";
    }
}
