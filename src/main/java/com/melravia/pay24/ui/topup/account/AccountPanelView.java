/*
 * Displays one account. bind rebuilds a balance view for each enabled payment method and sets the
 * name and icon. From the validation, any running entry and the latest schedule, it decides which
 * of the refresh button, error text, last-update time and unavailability text show. Button clicks
 * come in through the notify methods and balance taps through onBalanceSelected, and both go to
 * the listener from the latest bind. setToolbarVisible and setProgressVisible animate drawers
 * between a previous and a new state.
 */
package com.melravia.pay24.ui.topup.account;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Schedule;
import com.melravia.ledger.model.Validation;
import com.melravia.common.executor.Percentage;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountPanelView extends LinearLayout implements BalanceView.BalanceViewListener {
	
	public static interface AccountPanelListener {
		void onProviderClicked();
		void onBalanceSelected(String paymentMethodId);
		void onRefreshClicked();
		void onCancelClicked();
		void onDeleteClicked();
		void onEditClicked();
	}

	private static final Logger logger = LoggerFactory.getLogger(AccountPanelView.class);
	
	/* injected */ ViewAnimator animator;
	/* injected */ AccountViewRenderer textFormatter;
	/* injected */ ProviderFormatter providerFormatter;
	
	/* view bindings */
	ImageView providerIcon;
	/**
	 * View bindings are assigned by the inflating subclass after its layout is inflated and are
	 * null before that.
	 */
	TextView nameView;
	TextView lastUpdateView;
	TextView errorDetailView;
	TextView balanceUnavailableView;
	LinearLayout balancesLayout;
	View refreshButton;
	View toolbarContainer;
	ViewGroup toolbar;
	ProgressButtonOverlay progressOverlay;
	MembersInjector<BalanceView> balanceViewInjector;

	/**
	 * Replaced on every bind, so a recycled panel only reports events for the quote it last
	 * showed.
	 */
	private AccountPanelListener listener;

	public AccountPanelView(Context context) {
		super(context);
	}

	public void bind(Quote quote, Percentage entry, AccountPanelListener listener) {
		this.listener = listener;
		final Account2 account = quote.getAccount();
		final Schedule s = quote.findLatestSchedule();
		final PaymentRequest pr = account.getPaymentRequest();
		final Validation validation = account.getValidation();
		
		// Cleared first because panels are recycled; without this, balance views from the
		// previously shown quote would remain.
		balancesLayout.removeAllViews();
		for (PaymentMethod method : pr.getPaymentMethods()) {
			Lot item = account.getLot(method.getName());
			// Payment methods with no lot, or with a disabled lot, get no balance view.
			if (item == null || !item.isEnabled()) {
				continue;
			}
			
			BalanceView balanceView = InflatedBalanceView.createInstance(getContext());
			balanceViewInjector.injectMembers(balanceView);
			balanceView.bind(quote, method.getName(), this);
			
			// Zero width with weight 1 makes every balance view take an equal share of the row.
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
			params.weight = 1.0f;
			balancesLayout.addView(balanceView, params);
		}
		
		nameView.setText(account.getName());
		textFormatter.setAccountImageAlt(providerIcon, pr);
		
		boolean satisfied = validation.isSatisfiedBy(pr);
		boolean hasEntry = (entry != null);
		// Only counts as stale when no entry is running and a schedule exists. A missing
		// last-update time is always stale; otherwise an event later than the update decides.
		boolean stale = !hasEntry && (s != null)
				&& (account.getInstant() == null
					|| s.getTimestamp().isAfter(account.getInstant()));
		// Example: the requirements are satisfied, there is no entry, and the schedule is newer
		// than the last update. Then stale is true, so the auth error shows, the time hides and
		// refresh stays visible.
		boolean authError = stale;
		boolean updateDisabled = !satisfied;
		boolean showTime = !(updateDisabled || stale);
		boolean showRefresh = !hasEntry && satisfied;
		
		// With no entry, the overlay keeps whatever progress it had. Its visibility is handled
		// separately through setProgressVisible.
		if (hasEntry) {
			String status = providerFormatter.getOperationStatus(entry.getLabel(), pr);
			progressOverlay.setProgress(entry.getValue(), status);
			progressOverlay.setCancelButtonVisibility(View.VISIBLE);
			progressOverlay.setCancelButtonClickListener(new OnClickListener() {
				public void onClick(View v) {
					notifyCancelClicked();
				}
			});
		}
		
		if (authError) {
			errorDetailView.setText(R.string.tv_account_panel_lastupdate_error_auth);
		}
		
		if (updateDisabled) {
			// The first condition with a non-empty value supplies the text, shown as HTML with
			// clickable links. If there is none, the view gets null text.
			com.google.common.base.Optional<Validation.Condition> item
					= com.google.common.collect.Iterables.tryFind(validation.getConditions(), new com.google.common.base.Predicate<Validation.Condition>() {
				public boolean apply(Validation.Condition condition) {
					return !com.google.common.base.Strings.isNullOrEmpty(condition.getValue());
				}
			});
			
			String text = null;
			if (item.isPresent()) {
				Validation.Condition condition = item.get();
				text = condition.getValue();
			}
			
			Spanned htmlText = (text != null) ? Html.fromHtml(text) : null;
			balanceUnavailableView.setText(htmlText);
			TextViewHelper.enableLinkMovement(balanceUnavailableView);
		}
		
		// When the time is hidden, the old text stays in the view, but the view is made invisible
		// below.
		if (showTime) {
			textFormatter.styleAccountText(getContext(), lastUpdateView, account);
		}
		
		// INVISIBLE keeps the layout space for these views. The unavailability text uses GONE, so
		// it takes no space when absent.
		refreshButton.setVisibility(showRefresh ? View.VISIBLE : View.INVISIBLE);
		errorDetailView.setVisibility(authError ? View.VISIBLE : View.INVISIBLE);
		lastUpdateView.setVisibility(showTime ? View.VISIBLE : View.INVISIBLE);
		balanceUnavailableView.setVisibility(updateDisabled ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onBalanceSelected(String paymentMethodId) {
		if (listener != null) {
			listener.onBalanceSelected(paymentMethodId);
		}
	}
	
	public void notifyProviderClicked() {
		if (listener != null) {
			listener.onProviderClicked();
		}
	}

	public void notifyRefreshClicked() {
		if (listener != null) {
			listener.onRefreshClicked();
		}
	}

	public void notifyCancelClicked() {
		if (listener != null) {
			listener.onCancelClicked();
		}
	}

	public void notifyEditClicked() {
		if (listener != null) {
			listener.onEditClicked();
		}
	}
	
	public void notifyDeleteClicked() {
		if (listener != null) {
			listener.onDeleteClicked();
		}
	}
	
	public void setToolbarVisible(boolean visible, boolean wasVisible, Animation.AnimationListener listener) {
		// The toolbar first snaps to this account's previous state, whatever the recycled view
		// last showed. It animates only on a change, so an unchanged state never replays an
		// animation.
		toolbar.setVisibility(wasVisible ? View.VISIBLE : View.GONE);
		
		if (visible != wasVisible) {
			animator.setDrawerOpen(toolbar, visible, listener);
		}
	}
	
	public void setProgressVisible(boolean visible, boolean wasVisible, Animation.AnimationListener listener) {
		progressOverlay.setVisibility(wasVisible ? View.VISIBLE : View.GONE);
		
		if (visible != wasVisible) {
			animator.setDrawerOpen(progressOverlay, visible, listener);
		}
	}
	
	/**
	 * Hook run by the subclass once all view bindings are set; empty here.
	 */
	public void onViewsBound() {
	}
}
