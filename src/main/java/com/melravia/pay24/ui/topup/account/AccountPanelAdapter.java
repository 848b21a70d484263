/*
 * Shows quotes as account panels in a ListView. Per-account UI state is kept in maps keyed by
 * account id, so each panel can animate from the state it had at its last bind to its current one.
 * getView reuses or builds a panel, compares the old and new toolbar and progress states, binds
 * the quote, and forwards panel events to the adapter listener. The adapter is also its own
 * Comparator: setSort stores the field and direction, then sorts through compareAccounts.
 * setSelected, toggleSelected and setEntry change state and trigger a redraw.
 */
package com.melravia.pay24.ui.topup.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.util.parse.DateConverter;
import com.melravia.common.executor.Percentage;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.view.ResourceHelper;

import dagger.MembersInjector;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountPanelAdapter extends ArrayAdapter<Quote> implements Comparator<Quote> {
	
	public static enum AccountSortField {
		NICKNAME, LAST_UPDATE, THRESHOLD_STATUS
	}

	private static final Logger logger = LoggerFactory.getLogger(AccountPanelAdapter.class);
	
	/**
	 * Both fields are package-visible and are set by the injector passed to the constructor.
	 * panelProvider injects every newly built panel, and accountRepository supplies the remaining
	 * amounts used by the status sort.
	 */
	MembersInjector<AccountPanelView> panelProvider;
	ValidityCalculator accountRepository;
	
	/**
	 * Running-operation progress per account id; an account has an entry exactly while an
	 * operation is shown in progress.
	 */
	private Map<Long, Percentage> accountEntries = Maps.newHashMap();
	/**
	 * Toolbar and progress visibility recorded at each account's last bind, so the next bind can
	 * tell whether to animate.
	 */
	private Map<Long, Boolean> clickedStates = Maps.newHashMap();
	private Map<Long, Boolean> hasEntryStates = Maps.newHashMap();
	/**
	 * Selection is compared by reference throughout, so it must be the same Quote instance that
	 * sits in the list.
	 */
	private Quote selectedAccount = null;
	
	private AccountSortField sortField = AccountSortField.NICKNAME;
	private boolean sortDescending;
	
	private com.melravia.pay24.ui.topup.account.AccountPanelAdapter.AccountPanelAdapterListener listener;
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
        	 if (listener != null) {
        		 listener.onAnimationEnd();
        	 }
        }
    };

	public AccountPanelAdapter(
			MembersInjector<AccountPanelAdapter> injector, Context context,
			Collection<Quote> balances, AccountPanelAdapterListener listener) {
		
		super(context, R.layout.listitem_account_panel, Lists.newArrayList(balances));
		// Injection runs right after the super constructor and before any getView, so
		// panelProvider and accountRepository are set before they are used.
		injector.injectMembers(this);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup parent) {
		final AccountPanelView panel;
		// A recycled view is reused only if it is an account panel; anything else is replaced by a
		// freshly injected panel.
		if (view != null && view instanceof AccountPanelView) {
			panel = (AccountPanelView) view;
		} else {
			panel = createPanelView();
		}
		
		final Quote quote = getItem(position);
		final Account2 account = quote.getAccount();
		long accountId = account.getId();
		
		final Percentage entry = accountEntries.get(accountId);
		// An account never bound before counts as closed. A selected account's first bind
		// therefore animates its toolbar open, for example wasClicked false and isClicked true.
		boolean wasClicked = clickedStates.containsKey(accountId)
				? clickedStates.get(accountId) : false;
		
		boolean isClicked = (quote == selectedAccount);
		// The previous state is passed in before the new one is recorded. Recording first would
		// make old and new equal, and no animation would ever run.
		panel.setToolbarVisible(isClicked, wasClicked, animationListener);
		clickedStates.put(accountId, (quote == selectedAccount));

		boolean hadEntry = hasEntryStates.containsKey(accountId)
				? hasEntryStates.get(accountId) : false;
		boolean hasEntry = (entry != null);
		panel.setProgressVisible(hasEntry, hadEntry, animationListener);
		hasEntryStates.put(accountId, hasEntry);
		
		// Balance selection, provider and refresh events are dropped while an entry existed at
		// bind time. Cancel, delete and edit always reach the listener.
		panel.bind(quote, entry, new AccountPanelView.AccountPanelListener() {
			
			public void onBalanceSelected(String paymentMethodId) {
				if (entry == null && listener != null) {
					listener.onBalanceSelected(quote, paymentMethodId);
				}
			}
			
			public void onProviderClicked() {
				if (entry == null && listener != null) {
					listener.onProviderClicked(quote);
				}
			}
			
			public void onRefreshClicked() {
				if (entry == null && listener != null) {
					listener.onRefreshRequested(quote);
				}
			}
			
			public void onCancelClicked() {
				if (listener != null) {
					listener.onCancelRequested(quote);
				}
			}
			
			public void onDeleteClicked() {
				if (listener != null) {
					listener.onDeleteRequested(quote);
				}
			}
			
			public void onEditClicked() {
				if (listener != null) {
					listener.onEditRequested(quote);
				}
			}
		});
		
		panel.setClickable(true);
		// A tap on the panel is turned into a ListView item click, so the list's own item-click
		// handling sees it as a row click.
		panel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View panelView) {
				if (parent instanceof ListView) {
					((ListView) parent).performItemClick(panelView, position, 0);
				}
			}
		});
		
		return panel;
	}
	
	@Override
	public long getItemId(int position) {
		Quote quote = getItem(position);
		// Item ids are account ids, which gives rows stable ids across sorting.
		return quote.getAccount().getId();
	}
	
	@Override
	public int compare(Quote quote1, Quote quote2) {
		return compareAccounts(quote1, quote2);
	}
	
	/**
	 * The chosen field decides first, and NICKNAME adds no key of its own. Nickname
	 * (case-insensitive) and then account id break ties. The long difference is collapsed to -1, 0
	 * or 1, so a large gap never overflows an int. Example: with THRESHOLD_STATUS and remaining
	 * amounts 5 and 12, c is -7, the result is -1, and descending turns it into 1.
	 */
	public int compareAccounts(Quote item1, Quote item2) {

		long c = 0;
		switch (sortField) {
		case NICKNAME:
			//NOP
			break;
		case LAST_UPDATE:
			c = compareLastUpdate(item1, item2);
			break;
		case THRESHOLD_STATUS:
			c = compareStatus(item1, item2);
			break;
		}

		if (c == 0) {
			c = compareNickname(item1, item2);
		}
		if (c == 0) {
			c = compareId(item1, item2);
		}
		int result = (c == 0) ? 0 : ((c < 0) ? -1 : 1);
		// The natural order is negated when sortDescending is true, so true gives the reverse of
		// the field comparison.
		if (sortDescending) {
			result = -result;
		}
		return result;
	}

	private long compareStatus(Quote item1, Quote item2) {
		final Account2 a1 = item1.getAccount();
		final Account2 a2 = item2.getAccount();
		final Registry r1 = item1.getRegistry();
		final Registry r2 = item2.getRegistry();
		
		// If either side lacks an account or registry, the two count as equal for status, and the
		// order falls to nickname and id.
		if (a1 == null || a2 == null
				|| r1 == null || r2 == null) {
			return 0;
		}

		long c1 = accountRepository.minRemaining(item1.getAccount(), item1.getRegistry());
		long c2 = accountRepository.minRemaining(item2.getAccount(), item2.getRegistry());
		
		long result = (c1 - c2);
		return result;
	}

	private long compareNickname(Quote item1, Quote item2) {

		// A null name is read as empty, so in ascending order nameless accounts come before named
		// ones.
		String nic1 = com.google.common.base.Strings.nullToEmpty(item1.getAccount().getName());
		String nic2 = com.google.common.base.Strings.nullToEmpty(item2.getAccount().getName());
		
		long c = nic1.compareToIgnoreCase(nic2);
		return c;
	}
	
	private long compareLastUpdate(Quote quote1, Quote quote2) {
		long c = DateConverter.orEpoch(quote1.getAccount().getInstant())
				.compareTo(DateConverter.orEpoch(quote2.getAccount().getInstant()));
		return c;
	}

	private long compareId(Quote quote1, Quote quote2) {
		// A null id is read as 0.
		long id = com.google.common.base.MoreObjects.firstNonNull(quote1.getAccount().getId(), 0l);
		long id2 = com.google.common.base.MoreObjects.firstNonNull(quote2.getAccount().getId(), 0l);
		
		long c = id - id2;
		return c;
	}
	
	/**
	 * Replaces the list contents without re-sorting and without clearing the per-account state
	 * maps. An account that reappears keeps its last recorded toolbar and progress state.
	 */
	public void setAccounts(Collection<Quote> accounts) {
		clear();
		addAll(accounts);
		notifyDataSetChanged();
	}
	
	/**
	 * toggle is the descending flag. sort uses this adapter as the comparator, so the new field
	 * and direction apply at once.
	 */
	public void setSort(AccountSortField sortField, boolean toggle) {
		this.sortField = sortField;
		this.sortDescending = toggle;
		sort(this);
	}
	
	/**
	 * A redraw happens only when a different instance is selected; re-selecting the same one is a
	 * no-op.
	 */
	public void setSelected(Quote selectedAccount) {
		Quote lastSelected = this.selectedAccount;
		this.selectedAccount = selectedAccount;
		
		if (this.selectedAccount != lastSelected) {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns null when nothing is selected. It returns -1 when the selected quote is no longer in
	 * the list.
	 */
	public Integer getSelectedPosition() {
		return this.selectedAccount != null
				? getPosition(this.selectedAccount) : null;
	}
	
	/**
	 * Tapping the selected quote clears the selection, and tapping any other quote selects it.
	 * Example: with A selected, toggling A gives null and toggling B gives B.
	 */
	public void toggleSelected(Quote account) {
		final Quote lastSelected = this.selectedAccount;
		if (lastSelected == account) {
			this.selectedAccount = null;
		} else {
			this.selectedAccount = account;
		}
		
		if (this.selectedAccount != lastSelected) {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * A null entry removes the account's progress; a non-null one replaces any earlier entry for
	 * the same account id.
	 */
	public void setEntry(Account2 account, Percentage entry) {
		if (entry != null) {
			accountEntries.put(account.getId(), entry);
		} else {
			accountEntries.remove(account.getId());
		}
		notifyDataSetChanged();
	}
	
	private AccountPanelView createPanelView() {
		Context parent = getContext();
		Context context = ResourceHelper.themedContext(parent);
		// themedContext may yield null, in which case the adapter's own context is used. The panel
		// is injected before it is returned, so bind always finds its dependencies.
		AccountPanelView panelView = InflatedAccountPanelView.createInstance(com.google.common.base.MoreObjects.firstNonNull(context, parent));
		panelProvider.injectMembers(panelView);
		return panelView;
	}

	public static interface AccountPanelAdapterListener {
		
		void onProviderClicked(Quote quote);
		void onBalanceSelected(Quote quote, String balanceId);
		void onRefreshRequested(Quote quote);
		void onCancelRequested(Quote quote);
		void onDeleteRequested(Quote quote);
		void onEditRequested(Quote quote);
		
		void onAnimationEnd();
	}
	
	/*
	 * Adapter implementation
	 */
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
}
