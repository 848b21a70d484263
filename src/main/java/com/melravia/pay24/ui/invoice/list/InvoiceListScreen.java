/*
 * Fragment that shows the invoice list for an InvoiceListPresenter. The presenter receives the
 * view in onViewCreated, is started and stopped with the fragment, and calls back through the
 * InvoiceListView methods to toggle loading, show items or errors, or open screens. Row taps, pay
 * and details presses and the refresh gesture go to the presenter; adding an account opens the
 * configuration screen instead. Results from the detail screen (request 1) and the configuration
 * screen (request 2) become presenter calls or, for a new account of type 0, a call to the host
 * Listener.
 */
package com.melravia.pay24.ui.invoice.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.accountlist.AccountListComponent;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.invoice.InvoiceItem;
import com.melravia.pay24.ui.invoice.config.CombinedConfigActivity_;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailActivity;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailActivity_;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;
import com.melravia.pay24.ui.view.SwipeRefreshHelper;

import java.util.Collection;

public class InvoiceListScreen extends
        BaseFragment<AccountListComponent>
        implements InvoiceItemAdapter.InvoiceItemListener, InvoiceListView {

	Context applicationContext;

    Context appContext;

	/**
	 * The non-view fields without modifiers are filled by component.inject in injectComponent.
	 */
	dagger.MembersInjector<InvoiceItemAdapter> adapterInjector;

	InvoiceListPresenter presenter;

    ListView listView;

    View addContainer;

	Button addButton;

    ProgressBar progressBar;

	SwipeRefreshLayout refreshLayout;

    private InvoiceItemAdapter adapter;

	private Listener listener;

	@Override
	protected void injectComponent(AccountListComponent component) {
		component.inject(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// A host that does not implement Listener is accepted; new-account results of type 0 are
		// then dropped.
		if (activity instanceof Listener) {
			listener = (Listener) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached once the view hierarchy exists.
        presenter.attachView(this);
    }

    public void initViews() {
        // Uses refreshLayout and progressBar without null checks, so those fields must be set
        // before this runs.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                refresh();
            }
        });

		progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from openInvoice: ignoring the invoice retries the load, deleting the
        // link resumes the presenter, and other results do nothing. Request 2 comes from
        // openConfig and is acted on only with RESULT_OK.
        if (requestCode == 1) {
            if (InvoiceDetailActivity.RESULT_INVOICE_IGNORED == resultCode) {
                presenter.onRetry();
            } else if (InvoiceDetailActivity.RESULT_LINK_DELETED == resultCode) {
                presenter.onResume();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			// A missing extra defaults to 1, so a plain OK result refreshes the list; 0 hands the
			// new account to the host, and any other value does nothing.
			int extraInt = data.getIntExtra("newAccountType", 1);
			switch (extraInt) {
			case 1:
				presenter.onRefresh();
				break;

			case 0:
				// Let the host activity handle the newly added account
				if (listener != null) {
					listener.onNewAccount();
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_invoice_list, menu);
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mi_invoice_list_add:
			openConfig();
			return true;

		default:
            break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected String getScreenName() {
		return "Invoice List";
	}


    public void onAddClicked() {
        openConfig();
    }

    public void onItemClicked(int position) {
        // adapter is assigned only in showInvoices, so row clicks need the presenter to have shown
        // invoices first.
        presenter.onInvoiceSelected(adapter.getItem(position));
    }

    @Override
    public void onDetails(InvoiceItem item) {
        presenter.onInvoiceOpened(item);
    }

    @Override
    public void onPay(InvoiceItem item) {
        presenter.onInvoiceClicked(item);
    }

    @Override
    public void setLoading(boolean loading) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
    }

    @Override
	public void setAddButtonVisible(boolean visible) {
		if (this.addContainer != null) {
            addContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showInvoices(Collection<InvoiceItem> items) {
        // Each call builds and injects a new adapter rather than updating the old one. Injection
        // must come before setAdapter because the adapter needs viewInjector to create rows. An
        // empty collection hides the list.
        adapter = new InvoiceItemAdapter(appContext, items, this);
        adapterInjector.injectMembers(adapter);

        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(PaymentException error) {
        alertCallbacks.showError(this, error);
    }

    @Override
    public void openInvoice(InvoiceItem item) {
        final PaymentDetails invoice = item.getInvoice();
        // Started for result 1 so that onActivityResult can react; the invoice's code and memo are
        // passed as invoice id and account id.
        InvoiceDetailActivity_.intent(this)
                .setInteractive(true)
                .setInvoiceId(invoice.getCode())
                .setInvoiceAccountId(invoice.getMemo())
                .startForResult(1);
    }

    @Override
    public void openPayment(InvoiceItem item) {
        final PaymentDetails invoice = item.getInvoice();
        final RequestParams payment = item.getPayment();

        // The account id here comes from the payment parameters' name, so item.getPayment() must
        // be non-null; no result is awaited.
        InvoicePaymentActivity_.intent(InvoiceListScreen.this)
                .invoiceId(invoice.getCode())
                .invoiceAccountId(payment.getName())
                .start();
    }

    private void openConfig() {
        // Request code 2 ties the configuration result to its handling in onActivityResult.
        CombinedConfigActivity_
                .intentBuilder(InvoiceListScreen.this)
                .startForResult(2);
    }

    private void refresh() {
        // Shows the spinner once the layout has been laid out, then asks the presenter to reload;
        // setLoading(false) clears the spinner again.
        SwipeRefreshHelper.setRefreshingWhenLaidOut(refreshLayout, true);
        presenter.loadInvoices();
    }

	/**
	 * Interface of objects that can respond to this component
	 * 
	 */
	public interface Listener {

		/**
		 * Activated when a new account is added by this component
		 */
		void onNewAccount();
	}
}
