package com.melravia.pay24.ui.topup.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.Percentage;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.accountlist.AccountListComponent;
import com.melravia.pay24.ui.common.BaseFragment;

import java.util.Collection;
import java.util.Collections;

import dagger.MembersInjector;

import org.androidannotations.api.UiThreadExecutor;

/**
 * The home screen's tab of top-up accounts: one panel per account with its balances; tapping the
 * provider icon opens the panel's edit/delete bar, tapping a balance opens its payment.
 */
public class TopupAccountFragment extends BaseFragment<AccountListComponent>
        implements TopupAccountView, AccountPanelAdapter.AccountPanelAdapterListener {

    private static final int REQUEST_CONFIG = 2;

    TopupAccountPresenter presenter;

    MembersInjector<AccountPanelAdapter> adapterInjector;

    private ListView listView;
    private View emptyView;
    private ProgressBar progressBar;
    private AccountPanelAdapter adapter;

    /**
     * Set on each start, so the first account list shown after it fetches the accounts' balances.
     */
    private boolean fetchBalances;

    @Override
    protected void injectComponent(AccountListComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_account_list, container, false);
        listView = (ListView) view.findViewById(android.R.id.list);
        emptyView = view.findViewById(R.id.layout_list_empty);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        view.findViewById(R.id.btn_topup_account_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfig(null);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AccountPanelAdapter(adapterInjector, getActivity(), Collections.<Quote>emptyList(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onAccountClick(adapter.getItem(position));
            }
        });
        presenter.attachView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        fetchBalances = true;
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_topup_account_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_topup_account_list_add) {
            openConfig(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONFIG) {
            presenter.onReload();
        }
    }

    public void reload() {
        presenter.onReload();
    }

    /**
     * The balance row at index row of the account panel at index account, or null while that
     * panel is not laid out.
     */
    public View findBalanceView(int account, int row) {
        View panel = listView.getChildAt(account);
        return panel instanceof AccountPanelView ? ((AccountPanelView) panel).balancesLayout.getChildAt(row) : null;
    }

    public View findIconView(int account) {
        View panel = listView.getChildAt(account);
        return panel instanceof AccountPanelView ? ((AccountPanelView) panel).providerIcon : null;
    }

    @Override
    public void showAccounts(final Collection<Quote> quotes) {
        onUiThread(() -> {
            adapter.setAccounts(quotes);
            if (fetchBalances) {
                fetchBalances = false;
                presenter.onAttach();
            }
        });
    }

    @Override
    public void setLoading(final boolean loading) {
        onUiThread(() -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showTopupError(final Account2 account, final PaymentException error) {
        onUiThread(() -> {
            if (account != null) {
                alertCallbacks.showRequestError(this, account, error);
            } else {
                alertCallbacks.showError(this, error);
            }
        });
    }

    @Override
    public void showTopupProgress(final Account2 account, final Percentage progress) {
        onUiThread(() -> adapter.setEntry(account, progress));
    }

    @Override
    public void setContentVisible(final boolean visible) {
        onUiThread(() -> listView.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setEmptyVisible(final boolean visible) {
        onUiThread(() -> emptyView.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * The balance loaders report on their own threads (CardBalanceLoaderImpl calls back on the
     * notifier's thread), so their view updates are moved onto the UI thread.
     */
    private void onUiThread(Runnable update) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            update.run();
        } else {
            UiThreadExecutor.runTask("", update, 0L);
        }
    }

    @Override
    public void showEditor(Quote quote) {
        openConfig(quote.getAccount().getId());
    }

    @Override
    public void setEntry(Quote quote) {
        adapter.setSelected(quote);
    }

    @Override
    public void onProviderClicked(Quote quote) {
        adapter.toggleSelected(quote);
    }

    @Override
    public void onBalanceSelected(Quote quote, String balanceId) {
        startActivity(new Intent().setClassName(getActivity(), "com.melravia.pay24.ui.topup.payment.TopupPaymentActivity_")
                .putExtra("topupAccountId", quote.getAccount().getId())
                .putExtra("balanceId", balanceId));
    }

    @Override
    public void onRefreshRequested(Quote quote) {
        presenter.enableTopup(quote);
    }

    @Override
    public void onCancelRequested(Quote quote) {
        presenter.disableTopup(quote);
    }

    @Override
    public void onDeleteRequested(Quote quote) {
        presenter.deleteTopupAccount(quote);
    }

    @Override
    public void onEditRequested(Quote quote) {
        presenter.startEdit(quote);
    }

    @Override
    public void onAnimationEnd() {
    }

    /**
     * Edits the given account, or adds one when the id is null.
     */
    private void openConfig(Long topupAccountId) {
        Intent intent = new Intent().setClassName(getActivity(), "com.melravia.pay24.ui.invoice.config.CombinedConfigActivity_");
        if (topupAccountId != null) {
            intent.putExtra("topupAccountId", topupAccountId);
        }
        startActivityForResult(intent, REQUEST_CONFIG);
    }
}
