/*
 * Screen that hosts the wallet list. onCreate sets the layout, and showWalletList puts a new list
 * fragment built through the main-thread builder into the fragment container. getComponent builds
 * a fresh dependency component on each call and injects the activity with it. The screen name is
 * what screen tracking reports.
 */
package com.melravia.pay24.ui.wallet.list;

import android.os.Bundle;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

public class WalletListActivity extends BaseActivity implements WalletListFragment.WalletListHost {

    // region Injection

    @Override
    public Object getComponent() {
        // Each call builds and injects a new component; nothing here caches it.
        return buildPresenter();
    }

    public WalletListComponent buildPresenter() {

        WalletListComponent presenter = DaggerWalletComponent.builder()
            .appComponent(getSubComponent())
            .build();

        presenter.inject(this);

        return presenter;
    }

    // endregion

    // region Activity Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
    }

    public void showWalletList() {
        addListFragment();
    }

    // endregion

    // region Fragment Management

    private void addListFragment() {

        WalletListFragment walletListFragment = MainThreadWalletListFragment.builder().build();

        // Replaces rather than adds, so calling showWalletList again swaps in a fresh fragment
        // instead of stacking a second one.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, walletListFragment)
            .commit();
    }

    // endregion

    // region Screen Tracking

    @Override
    protected String getScreenName() {
        return "Wallet List";
    }

    // endregion
}
