/*
 * Binds the payment status screen's views and arguments into the fields of
 * PaymentStatusFragmentBase and moves every view update coming from the presenter onto the UI
 * thread. onCreate reads the purchaseId and invoiceAccountId arguments and registers the fragment
 * for view-change notice. onCreateView inflates the layout. onViewCreated first lets the base
 * attach the presenter, then triggers onViewChanged, which looks up each view, wires the three
 * buttons and fixes their tint. onDestroyView drops every view reference, and the nested Builder
 * writes the arguments under the same keys that readArguments reads.
 */
package com.melravia.pay24.ui.history.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.model.Payment;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentStatusFragment extends PaymentStatusFragmentBase implements HasViews, OnViewChangedListener {

	/**
	 * Layout root returned by onCreateView; it is null before the view exists and after
	 * onDestroyView, and all view lookups read from it.
	 */
	private View rootView;
	/**
	 * Notifier that collects this fragment's listener during onCreate and later tells it that the
	 * views are ready.
	 */
	private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Makes viewFinder the current notifier so the registration inside initializeInjection
		// lands on it; the previous notifier is put back only after super.onCreate, so this order
		// must be kept.
		final OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
		// Runs before super.onCreate, so purchaseId is already set by the time onViewCreated hands
		// it to the presenter.
		initializeInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewFinder);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(final int viewId) {
		// Returns null instead of failing when no view exists, which is why onViewChanged
		// null-checks each button before wiring it.
		return rootView == null ? null : (T) rootView.findViewById(viewId);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Uses a view from the superclass when it supplies one; otherwise inflates the status
		// layout with attachToRoot false, because the fragment manager adds the view to the
		// container itself.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_invoice_payment_status, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the root and every bound view so the fragment keeps no views after they are
		// destroyed; onViewChanged fills them in again when a new view is created.
		rootView = null;
		billerIconView = null;
		billerNameView = null;
		accountNameView = null;
		accountNumberView = null;
		balanceView = null;
		balanceDueDaysView = null;
		balanceDueDateView = null;
		dataLayout = null;
		paymentStatusText = null;
		paymentStatusIcon = null;
		paymentStatusMessageView = null;
		progressBar = null;
		paymentDateLayout = null;
		paymentDateView = null;
		paymentTimeView = null;
		transactionIdLayout = null;
		transactionIdView = null;
		cardLayout = null;
		cardNumberView = null;
		retryButtonLayout = null;
		retryButton = null;
		viewButtonLayout = null;
		viewButton = null;
		cancelIgnoreButtonLayout = null;
		cancelIgnoreButton = null;
	}

	private void initializeInjection(final Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readArguments();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, which attaches the presenter and passes purchaseId; only
		// then are the view fields filled through onViewChanged.
		viewFinder.notifyViewChanged(this);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		billerIconView = finder.internalFindViewById(R.id.iv_invoice_biller_icon);
		billerNameView = finder.internalFindViewById(R.id.tv_invoice_biller_name);
		accountNameView = finder.internalFindViewById(R.id.tv_invoice_account_name);
		accountNumberView = finder.internalFindViewById(R.id.tv_invoice_account_number);
		balanceView = finder.internalFindViewById(R.id.tv_invoice_balance);
		balanceDueDaysView = finder.internalFindViewById(R.id.tv_invoice_balance_due_days);
		balanceDueDateView = finder.internalFindViewById(R.id.tv_invoice_balance_due_date);
		dataLayout = finder.internalFindViewById(R.id.layout_invoice_data);
		paymentStatusText = finder.internalFindViewById(R.id.tv_invoice_payment_status);
		paymentStatusIcon = finder.internalFindViewById(R.id.iv_invoice_payment_status);
		paymentStatusMessageView = finder.internalFindViewById(R.id.tv_invoice_payment_status_message);
		progressBar = finder.internalFindViewById(R.id.progress_circular);
		paymentDateLayout = finder.internalFindViewById(R.id.layout_invoice_payment_date);
		paymentDateView = finder.internalFindViewById(R.id.tv_invoice_payment_date_value);
		paymentTimeView = finder.internalFindViewById(R.id.tv_invoice_payment_time_value);
		transactionIdLayout = finder.internalFindViewById(R.id.layout_invoice_payment_transactionid);
		transactionIdView = finder.internalFindViewById(R.id.tv_invoice_payment_transactionid_value);
		cardLayout = finder.internalFindViewById(R.id.layout_invoice_payment_card);
		cardNumberView = finder.internalFindViewById(R.id.tv_invoice_payment_card_value);
		retryButtonLayout = finder.internalFindViewById(R.id.layout_btn_invoice_payment_retry);
		retryButton = finder.internalFindViewById(R.id.btn_invoice_payment_retry);
		viewButtonLayout = finder.internalFindViewById(R.id.layout_btn_invoice_view);
		viewButton = finder.internalFindViewById(R.id.btn_invoice_view);
		cancelIgnoreButtonLayout = finder.internalFindViewById(R.id.layout_btn_invoice_payment_cancel_ignore);
		cancelIgnoreButton = finder.internalFindViewById(R.id.btn_invoice_payment_cancel_ignore);
		// Each click goes to a base-class action: retry opens the payment screen, view opens the
		// invoice detail, and cancel/ignore goes to the presenter.
		if (retryButton != null) {
			retryButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					PaymentStatusFragment.this.openPaymentRetry();
				}
			});
		}
		if (viewButton != null) {
			viewButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					PaymentStatusFragment.this.openInvoiceDetail();
				}
			});
		}
		if (cancelIgnoreButton != null) {
			cancelIgnoreButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					PaymentStatusFragment.this.cancelIgnoreInvoice();
				}
			});
		}

		// Must come after the lookups because it reads the three button fields.
		resetButtons();
	}

	private void readArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			// An absent key leaves the field unchanged, so purchaseId stays 0 when no purchaseId
			// argument was given.
			if (args_.containsKey("purchaseId")) {
				purchaseId = args_.getLong("purchaseId");
			}
			if (args_.containsKey("invoiceAccountId")) {
				invoiceAccountId = args_.getString("invoiceAccountId");
			}
		}
	}

	@Override
	public void showPurchase(final Payment purchase, final InvoiceItem invoice) {
		// Hands the base method to the UI thread executor with zero delay, so whichever thread the
		// presenter calls from, the views are touched on the main thread; every override below
		// follows the same pattern.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.showPurchase(purchase, invoice);
			}
		}, 0);
	}

	@Override
	public void setViewButtonVisible(final boolean visible) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.setViewButtonVisible(visible);
			}
		}, 0);
	}

	@Override
	public void setRetryButtonVisible(final boolean visible) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.setRetryButtonVisible(visible);
			}
		}, 0);
	}

	@Override
	public void setCancelIgnoreVisible(final boolean visible) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.setCancelIgnoreVisible(visible);
			}
		}, 0);
	}

	@Override
	public void showError(final Exception e) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.showError(e);
			}
		}, 0);
	}

	@Override
	public void finishWithResult() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.finishWithResult();
			}
		}, 0);
	}

	@Override
	public void setLoading(final boolean loading) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.setLoading(loading);
			}
		}, 0);
	}

	@Override
	public void setDataVisible(final boolean visible) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				PaymentStatusFragment.super.setDataVisible(visible);
			}
		}, 0);
	}

	/**
	 * Creates the fragment with its arguments; build returns the base type, so callers depend only
	 * on PaymentStatusFragmentBase.
	 */
	public static class Builder extends FragmentBuilder<Builder, PaymentStatusFragmentBase> {

		public PaymentStatusFragmentBase build() {
			PaymentStatusFragment fragment_ = new PaymentStatusFragment();
			fragment_.setArguments(args);
			return fragment_;
		}
		public Builder purchaseId(final long purchaseId) {
			// The key must match the one readArguments checks; a mismatch would leave purchaseId
			// at 0.
			args.putLong("purchaseId", purchaseId);
			return this;
		}
		public Builder invoiceAccountId(final String invoiceAccountId) {
			args.putString("invoiceAccountId", invoiceAccountId);
			return this;
		}
	}
}
