/*
 * Reconciles the remote server's list of progress items with the locally stored accounts and
 * registrations, then hands low-balance and pending-registration accounts to the notifier.
 * syncAccounts reads the remote list and both local collections once, then runs two passes over
 * the same data. The first pass copies newer remote item groups and bills into the local stores
 * and keeps the accounts below threshold. The second saves a schedule entry for each matched
 * account whose authentication has not succeeded. Remote keys with no local registration or
 * account are cancelled after both passes, and the injected fields must be set before doWork runs.
 */
package com.lanberel.pay24.registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParserException;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

public class AccountSyncTask extends RegistrationTask {

	private static final Logger LOG = LoggerFactory.getLogger(AccountSyncTask.class);

    /**
     * Package-private so AccountSyncTaskMembersInjector can assign them; until it does they are
     * null, and doWork then fails inside syncAccounts and returns -1.
     */
    com.melravia.service.PaymentSession registrationClient;
    com.melravia.common.repository.EntryStore accountStore;
    com.melravia.common.repository.ItemStore topupStore;
    com.melravia.common.repository.RecordStore remoteRegistrationStore;
    com.melravia.common.repository.PageStore accountRegistry;
    com.melravia.common.repository.GroupedRepository balanceStore;
    RegistrationNotifier accountQueue;
	
	private final RegistrationService service;
	private final com.melravia.validity.ValidityCalculator balanceCalculator;
	
	public AccountSyncTask(RegistrationService service, int retryCount) {
		super(service, retryCount);
		this.service = service;
		// Built here rather than injected, so prioritise always ranks accounts with this default
		// calculator.
		this.balanceCalculator = new com.melravia.validity.DefaultValidityCalculator();
	}
	
	@Override
	protected int doWork() {
		try {
			return syncAccounts(registrationClient);
		} catch (IOException ex) {
			return -3;
		} catch (Exception ex) {
			return -1;
		}
	}
	
	private Integer syncAccounts(com.melravia.service.PaymentSession registry) throws IOException, XmlPullParserException, com.melravia.common.exception.PaymentException {
		LOG.info("Topup accounts need syncing");
		com.melravia.common.repository.SettingsRepository status = service.getSettingsStore();
		// Read once and shared by both matching passes below, so both passes see the same snapshot
		// of remote entries.
		List<com.melravia.ledger.model.Summary> entries = registry.listProgressItems();
        Collection<com.melravia.ledger.model.Quote> topupAccounts = accountStore.findAllSummaries();
        Collection<com.melravia.ledger.model.Limit> registrations = accountRegistry.findAll3();

		List<com.melravia.ledger.model.Quote> locked = new ArrayList<com.melravia.ledger.model.Quote>();
		List<com.melravia.ledger.model.Quote> pending = new ArrayList<com.melravia.ledger.model.Quote>();
		List<com.melravia.ledger.model.Quote> created = new ArrayList<com.melravia.ledger.model.Quote>();
		List<String> delete = new ArrayList<String>();

		// The sync pass runs first and may modify the shared Quote objects in place (instant,
		// registry groups); the registration pass then reads those same objects.
		matchAccountsForSync(entries, registrations, topupAccounts, locked, delete);
		matchAccountsForRegistration(entries, registrations, topupAccounts, pending, created, delete);
		
		// The try wraps the whole loop, so one failed cancel stops the remaining keys from being
		// cancelled; the error is logged and the sync still completes.
		try {
			for ( String key : delete ) {
				registry.cancel(key);
			}
		} catch (Exception e) {
			LOG.warn("Error deleting accounts", e);
		}
		
		status.updateSize(0, 1);
		LOG.info("Account sync done.");
		// pending is sent only when at least one new schedule entry was created this run; it then
		// holds every matched account, with the newly created ones first.
		if ( created.size() > 0 ) {
			accountQueue.notifyAuthErrors(pending);
		}
		// Called on every successful run, even when no account is below threshold and the list is
		// empty.
		accountQueue.notifyLowAccounts(locked);
		
		return 0;
	}
	
	/**
	 * Matches each remote summary to a registration by account key, then to a stored account by
	 * registration id; a miss at either step queues the key for remote cancellation. Matched
	 * accounts are skipped when the remote side has no update time or the local instant is later.
	 * Otherwise the remote item groups are written into the account's registry, all groups and the
	 * account are persisted, bills are replaced, and the account becomes a candidate for the
	 * low-balance list.
	 */
	private void matchAccountsForSync(List<com.melravia.ledger.model.Summary> entries, Collection<com.melravia.ledger.model.Limit> registrations,
									  Collection<com.melravia.ledger.model.Quote> topupAccounts,
									  List<com.melravia.ledger.model.Quote> lowBalance, List<String> delete)
            throws com.melravia.common.exception.WrappedPaymentException {
		final List<com.melravia.ledger.model.Quote> matches = new ArrayList<com.melravia.ledger.model.Quote>();
		
		for ( final com.melravia.ledger.model.Summary account : entries ) {
            // Iterables.find with a null default returns the first registration whose key matches,
            // so a duplicate key only ever sees the first entry.
            final com.melravia.ledger.model.Limit registration = Iterables.find(registrations, matchRegistrationByKey(account), null);
			if ( registration == null ) {
				LOG.info("No account registration found with account key {}", account.getAccountKey());
				delete.add(account.getAccountKey());
				continue;
			}
            final com.melravia.ledger.model.Quote storedAccount = Iterables.find(topupAccounts, matchAccountByRegistration(registration), null);
			if ( storedAccount == null ) {
				LOG.info("No account found with ID {}", registration.getKey());
				delete.add(account.getAccountKey());
				continue;
			}
			
			final com.melravia.ledger.model.Account2 accountInfo = storedAccount.getAccount();
			final com.melravia.ledger.model.Registry registry = storedAccount.getRegistry();
			LOG.info("Account {} :", accountInfo.getName());

			org.joda.time.DateTime updatedAt = account.getRemoteUpdatedAt();
			if ( updatedAt == null ) {
				LOG.info("Account {} has not been updated yet on the remote server.", registration.getId());;
				continue;
			} else if ( accountInfo.getInstant() != null && accountInfo.getInstant().isAfter(updatedAt) ) {
				LOG.info("Account {} has been updated more recently locally.", registration.getId());
				continue;
			}

			for ( com.melravia.ledger.model.ItemGroup topup : account.getAccounts() ) {
				// Each received group is stamped with the local account id before it replaces the
				// same-named group in the registry.
				topup.withVersion(accountInfo.getId());
				registry.putGroup(topup.getName(), topup);
			}

			// The instant is set to the remote update time, so a later run with the same remote
			// time still passes the strict isAfter check.
			accountInfo.setInstant(new org.joda.time.DateTime(updatedAt));
			// Saves every group now in the registry, including ones that were not part of this
			// remote update.
			for ( com.melravia.ledger.model.ItemGroup topup : registry.getGroups() ) {
				topupStore.save(topup);
			}
			accountStore.merge(accountInfo);
            balanceStore.replaceByGroup(accountInfo.getId(), account.getStoredBills());
			matches.add(storedAccount);
		}
		
		LOG.info("Received account list has {} entries.", matches.size());
		// The caller's list is cleared first, so afterwards it holds only this run's result,
		// sorted by prioritise.
		lowBalance.clear();
		lowBalance.addAll(prioritise(matches));
	}

	/**
	 * For each summary that matches a registration and a stored account and has a start date, a
	 * successful authentication deletes the account's remote registration record. Otherwise the
	 * method looks for a type-2 schedule newer than the account's last update. If none exists, it
	 * saves one dated at the remote start date and adds the account to created. Every account that
	 * reaches that check goes to pending, with created accounts moved to the front.
	 */
	private void matchAccountsForRegistration(List<com.melravia.ledger.model.Summary> entries, Collection<com.melravia.ledger.model.Limit> registrations,
                                              Collection<com.melravia.ledger.model.Quote> topupAccounts,
                                              List<com.melravia.ledger.model.Quote> pending, List<com.melravia.ledger.model.Quote> created, List<String> keys)
            throws com.melravia.common.exception.WrappedPaymentException {
        final List<com.melravia.ledger.model.Quote> matches = new ArrayList<com.melravia.ledger.model.Quote>();
        final List<com.melravia.ledger.model.Quote> empty = new ArrayList<com.melravia.ledger.model.Quote>();

		for ( final com.melravia.ledger.model.Summary account : entries ) {
            final com.melravia.ledger.model.Limit registration = Iterables.find(registrations, matchRegistrationByKey(account), null);
			if ( registration == null ) {
				LOG.info("No account registration found with account key {}", account.getAccountKey());
				continue;
			}
            final com.melravia.ledger.model.Quote storedAccount = Iterables.find(topupAccounts, matchAccountByRegistration(registration), null);
			if ( storedAccount == null ) {
				LOG.info("No account found with ID {}", registration.getId());
				continue;
			}

			final com.melravia.ledger.model.Account2 accountInfo = storedAccount.getAccount();
			if ( account.getStartDate() == null ) {
				continue;
			} else if ( account.isAuthSuccess() ) {
				remoteRegistrationStore.deleteById4(accountInfo.getId());
				continue;
			}

            List<com.melravia.ledger.model.Schedule> pendingRegistrations = Lists.newArrayList(Iterables.filter(storedAccount.getSchedules(), new Predicate<com.melravia.ledger.model.Schedule>() {
				@Override
				public boolean apply(com.melravia.ledger.model.Schedule entry) {
					// When the account has never been updated, -1 makes every schedule with a
					// non-negative timestamp count: for example, a schedule at 1000 ms passes
					// because -1 < 1000.
					long lastUpdated = accountInfo.getUpdatedAt() != null ? accountInfo.getUpdatedAt().getTime() : -1;
					return entry.getType() == 2 && lastUpdated < entry.getTimestamp().getMillis();
				}
			}));
			
			// A new entry is saved only when no such schedule exists, so repeated runs do not add
			// duplicates until the account's update time passes the stored timestamp.
			if ( pendingRegistrations.size() == 0 ) {
				com.melravia.ledger.model.Schedule entry = new com.melravia.ledger.model.Schedule()
						.withAccountId(accountInfo.getId())
						.withDirection(1)
						.withType(2)
						.withTimestamp(account.getStartDate())
						.withMessage((String) null);
				remoteRegistrationStore.save(entry);
				empty.add(storedAccount);
			}
			// Added whether or not a schedule was just created, so pending covers all accounts
			// still waiting for authentication.
			matches.add(storedAccount);
		}
		
		pending.clear();
		created.clear();
		// promoteMatches keeps the order of entries but moves the newly scheduled accounts ahead
		// of the rest.
		pending.addAll(promoteMatches(matches, empty));
		created.addAll(empty);
	}
	
	/**
	 * Keeps the accounts that have a balance below its threshold, sorted so that the most urgent appear first.
	 * @param accounts List of candidate accounts
	 * @return New list of filtered and sorted accounts
	 */
	private List<com.melravia.ledger.model.Quote> prioritise(List<com.melravia.ledger.model.Quote> accounts) {
		// Captured in a final local so the anonymous predicate and comparator below can use it.
		final com.melravia.validity.ValidityCalculator checker = balanceCalculator;
		
		LOG.info("Prioritising {} accounts.", accounts.size());
		List<com.melravia.ledger.model.Quote> filtered = Lists.newArrayList(Iterables.filter(accounts, new Predicate<com.melravia.ledger.model.Quote>() {
			@Override
			public boolean apply(com.melravia.ledger.model.Quote account) {
				com.melravia.ledger.model.Account2 accountInfo = account.getAccount();
				com.melravia.ledger.model.Registry registry = account.getRegistry();

				// An account qualifies as soon as any payment method has an enabled lot and a
				// non-null balance whose remaining minutes are negative; a null or disabled lot
				// and a null balance value are skipped.
				for ( com.melravia.ledger.model.PaymentMethod method : accountInfo.getPaymentRequest().getPaymentMethods()) {
					com.melravia.ledger.model.Lot lot = accountInfo.getLot(method.getName());

					if ( lot == null || lot.isEnabled() == false ) {
						continue;
					}

					com.melravia.ledger.model.ItemGroup balance = registry.findGroup(method.getName());
					if ( balance.value() == null ) {
						continue;
					} else if ( checker.remainingMinutes(accountInfo, balance) < 0 ) {
						LOG.info("Account {}: Balance {} is below threshold.", accountInfo.getName(), method.getName());
						return true;
					}
				}
				
				LOG.info("Account {}: All balances are NOT below threshold.", accountInfo.getName());
				return false;
			}
		}));
		
		// Sorts ascending by minRemaining, so the most urgent come first: with 5 and 30 remaining,
		// 5 - 30 = -25 puts the 5-minute account first.
		Collections.sort(filtered, new Comparator() {
			@Override
			public int compare(Object object1, Object object2) {
				return compareQuotes((com.melravia.ledger.model.Quote) object1, (com.melravia.ledger.model.Quote) object2);
			}
			
			public int compareQuotes(com.melravia.ledger.model.Quote quote1, com.melravia.ledger.model.Quote quote2) {
				return checker.minRemaining(quote1.getAccount(), quote1.getRegistry()) - checker.minRemaining(quote2.getAccount(), quote2.getRegistry());
			}
		});
		
		return filtered;
	}
	
	/**
	 * Moves items of all whose account id appears in filtered to the front, keeping the relative
	 * order inside each group. For example, all [A, B, C] with filtered [C, A] gives A at index 0,
	 * then B appended, then C inserted at index 1, so the result is [A, C, B].
	 */
	private List<com.melravia.ledger.model.Quote> promoteMatches(List<com.melravia.ledger.model.Quote> all, List<com.melravia.ledger.model.Quote> filtered) {
		List<com.melravia.ledger.model.Quote> ordered = new ArrayList<com.melravia.ledger.model.Quote>();
		int index = 0;

		for ( final com.melravia.ledger.model.Quote quote : all ) {
			boolean contains = Iterables.any(filtered, new Predicate<com.melravia.ledger.model.Quote>() {
				@Override
				public boolean apply(com.melravia.ledger.model.Quote filter) {
					return filter.getAccount().getId().equals(quote.getAccount().getId());
				}
			});

			if ( contains ) {
				ordered.add(index, quote);
				index++;
			} else {
				ordered.add(quote);
			}
		}
		
		return ordered;
	}

	/**
	 * A summary with a null account key never matches, so such summaries are treated as
	 * unregistered.
	 */
	private static Predicate<com.melravia.ledger.model.Limit> matchRegistrationByKey(final com.melravia.ledger.model.Summary account) {
		return new Predicate<com.melravia.ledger.model.Limit>() {
			@Override
			public boolean apply(com.melravia.ledger.model.Limit entry) {
				return account.getAccountKey() != null && account.getAccountKey().equals(entry.getKey());
			}
		};
	}
	
	/**
	 * Links a stored account to a registration by comparing the account's id with the
	 * registration's id, not its key.
	 */
	private static Predicate<com.melravia.ledger.model.Quote> matchAccountByRegistration(final com.melravia.ledger.model.Limit entry) {
		return new Predicate<com.melravia.ledger.model.Quote>() {
			@Override
			public boolean apply(com.melravia.ledger.model.Quote account) {
				return account.getAccount().getId().equals(entry.getId());
			}
		};
	}
}
