/*
 * Hosts the wallet configuration fragment, builds its injection component on demand and returns
 * the saved payment id to the caller as the activity result.
 */
package com.melravia.pay24.ui.wallet.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

/**
 * Wallet configuration for user
 *
 */
public class WalletConfigActivity extends BaseActivity implements WalletConfigFragmentBase.WalletConfigListener {

    View contentView;

    Long selectedWalletId;

    @Override
    public Object getComponent() {
        // Each call builds a new component and injects this activity again with that fresh graph.
        return createComponent();
    }

    public WalletConfigComponent createComponent() {
        WalletConfigComponent component = DaggerWalletConfigComponent.builder()
                .appComponent(getSubComponent())
                .build();

        component.inject(this);
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults the result to canceled; only onCardSaved replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_wallet_config);
    }

    public void showWalletFragment() {
        showConfigFragment();
    }

    @Override
    public void onCardSaved(PaymentMethod walletId) {
        // The id is stored in the field, then returned under the "newId" extra before finishing.
        selectedWalletId = walletId.getPaymentId();
        Intent intent = new Intent();
        intent.putExtra("newId", selectedWalletId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Show config fragment
     */
    private void showConfigFragment() {
        // selectedWalletId stays null until onCardSaved, which finishes the activity, so a
        // fragment shown earlier gets a null card id; add rather than replace stacks a second
        // fragment if called twice.
        WalletConfigFragmentBase fragment = WalletConfigFragment.builder()
                .withPaymentCardId(selectedWalletId)
                .build();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected String getScreenName() {
        return "Wallet Configuration";
    }
}
