/*
 * Abstract base for purchase presenters that turns one purchase request into a recorded Contract
 * and a stream of PresenterCallback events. purchase and cancel only queue work on
 * callbackExecutor. Subclasses do the request in doPurchase, with buildContract to start a pending
 * contract and submit to send it through the TopupNotifier. Each TopupNotifier event calls one
 * handler here, which may save balances, cards and accounts to the stores and then queues the
 * matching callback method on the scheduler. A result or error also finalises the contract and
 * inserts it into paymentRecords, posting it to the event bus once its state is final.
 */
package com.melravia.items;

import com.melravia.common.event.StatementHolder;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.model.Bill;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Registry;
import com.melravia.purchase.ExecutingTask;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.PageStore;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTimeZone;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePurchasePresenter<T> extends ExecutingTask implements Presenter<T>  {

    /**
     * Package-private so BasePurchaseMembersInjector in this package can assign them; all are null
     * until injection.
     */
    TopupNotifier useCase;
    DateRangeRepository paymentRecords;
    EntryStore paymentCardStore;
    PageStore balanceStore;
    ItemStore balanceCache;
    GroupedRepository cardCache;
    PaymentSession cardRegistry;

    private Logger log = LoggerFactory.getLogger(BasePurchasePresenter.class);

    /**
     * Returns at once; doPurchase runs later on callbackExecutor with the same arguments, so
     * argument checks belong in the subclass.
     */
    @Override
    public void purchase(final Account2 container, final String amount, final Map<String, String> billInputs,
                         final PaymentMethod method, final Value<T> plan, final PresenterCallback callback) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                doPurchase(container, amount, billInputs, method, plan, callback);
            }
        });
    }

    /**
     * Only asks useCase to refresh on callbackExecutor; callback.onCancel is called only when the
     * TopupNotifier reports a cancel through submit's callback.
     */
    @Override
    public void cancel() {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                useCase.refresh();
            }
        });
    }

    /**
     * Builds a PENDING contract from the account, amount, plan and card, and stamps it with a
     * random UUID that onStatus later replaces with the transaction reference.
     */
    protected Contract buildContract(Account2 a, String amount, Value<T> plan,
                                       PaymentMethod method) {
        Contract purchase = new Contract();
        purchase.setReference2(UUID.randomUUID().toString());
        purchase.setState(Payment.PaymentState.PENDING);

        purchase.setStartDate(org.joda.time.DateTime.now());
        // DateTimeZone.getOffset gives milliseconds, so a default zone of UTC+10 stores 36000000
        // and UTC stores 0.
        purchase.setAttempts(DateTimeZone.getDefault().getOffset(purchase.getStartDate()));
        purchase.setDetail(a);
        purchase.setReceiptId(a.getId());
        purchase.setErrorMessage(a.getName());
        purchase.setMerchantRef(a.getProperty("cardNumber"));
        purchase.setReference(amount);
        purchase.setLabel(a.getPaymentRequest().getName());

        // Both parts of the progress start null; they are filled only by the Fraction objects that
        // onProgress builds for the callback.
        purchase.setProgress(new Payment.Fraction(null, null));

        purchase.setValue(plan);
        purchase.setCardType(method.getCardType());

        String number = method.getHolder();
        String last4 = null;
        // Keep only the trailing digits of the card number for display
        switch (method.getCardType()) {
            case AMEX:
                // An AMEX number must be exactly 15 characters; substring(10, 15) keeps its last
                // five, and any other length or a null number leaves last4 null.
                if ((number != null) && (number.length() == 15)) {
                    last4 = number.substring(10, 15);
                }
                break;
            default:
                // Every other type needs exactly 16 characters and keeps the last four, e.g.
                // "1234567890123456" gives "3456".
                if ((number != null) && (number.length() == 16)) {
                    last4 = number.substring(12, 16);
                }
                break;
        }
        // Receives null whenever the length check above failed.
        purchase.setRedirectUrl(last4);
        return purchase;
    }

    /**
     * Called on the callbackExecutor thread by purchase; the subclass does the work here.
     */
    protected abstract void doPurchase(Account2 a, String amount, Map<String, String> billInputs,
                                       PaymentMethod method, Value<T> plan,
                                       PresenterCallback callback);

    /**
     * Makes sure the limit has a key, then submits the purchase. Each TopupNotifier event goes to
     * the matching handler of this class, which holds on to the contract.
     */
    protected void submit(final Contract purchase, Account2 a, Limit r, String requestRef,
                          Map<String, String> billInputs, long amount, PaymentMethod method,
                          final PresenterCallback callback) {
        // A null or empty key triggers registration first, and the new key is saved through
        // balanceStore before the purchase is sent.
        if ((r.getKey() == null) || (r.getKey().length() <= 0)) {
            TextPair metadata = a.getCredentials().copy();
            try {
                r.setKey(cardRegistry.startPayment(r, a, metadata));
                balanceStore.update(r);
            } catch (PaymentException e) {
                log.debug("error registering account before purchase", e);
                // On a registration failure the method returns after a debug log, without
                // submitting, recording the contract or calling the callback.
                return;
            }
        }
        // The contract's current reference2 is passed along; when built by buildContract it is
        // still the random UUID at this point.
        useCase.submitPurchase(a, r, purchase.getReference2(), requestRef, billInputs, amount, method,
                new TopupNotifier.PurchaseCallback() {

                    @Override
                    public void onProgress(Account2 account, Integer percent, String description) {
                        BasePurchasePresenter.this.onProgress(callback, account, percent, description);
                    }

                    @Override
                    public void onBalances(Account2 account, Collection<ItemGroup> result) {
                        BasePurchasePresenter.this.onBalances(callback, account, result);
                    }

                    @Override
                    public void onStoredCards(Account2 account, Collection<Bill> result) {
                        BasePurchasePresenter.this.onStoredCards(callback, account, result);
                    }

                    @Override
                    public void onStatus(Account2 account, String transactionRef, Long amount) {
                        // The account reported here is dropped; the status is applied to this
                        // purchase's contract instead.
                        BasePurchasePresenter.this.onStatus(callback, purchase, transactionRef, amount);
                    }

                    @Override
                    public void onResult(Account2 account, final Adjustment result) {
                        BasePurchasePresenter.this.onResult(callback, purchase, result);
                    }

                    @Override
                    public void onError(Account2 account, PaymentException error) {
                        // The failed contract is recorded before the callback is queued, so the
                        // record exists by the time the UI hears of the error.
                        BasePurchasePresenter.this.completeFailure(purchase, error);
                        BasePurchasePresenter.this.onError(callback, error);
                    }

                    @Override
                    public void onCancel(Account2 account) {
                        BasePurchasePresenter.this.onCancel(callback);
                    }
                });
    }

    /**
     * Builds the registry before anything is saved, stamps the account time, saves each balance
     * group and merges the account when it has an id, then queues callback.onBalances; a
     * PaymentException skips the callback and reports onError instead.
     */
    protected void onBalances(final PresenterCallback callback, final Account2 accounts,
                              Collection<ItemGroup> balances) {
        try {
            final Registry registry = Registry.of(balances);
            log.info("Balances: {}", registry);

            accounts.setInstant(org.joda.time.DateTime.now());
            // An account with no id is still reported to the callback, but nothing is saved for
            // it.
            if (accounts.getId() != null) {
                for (ItemGroup i : balances) {
                    balanceCache.save(i);
                }
                paymentCardStore.merge(accounts);
            }

            scheduler.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onBalances(accounts, registry);
                }
            });
        } catch (PaymentException e) {
            onError(callback, e);
        }
    }

    /**
     * PresenterCallback has no stored-cards method, so on success this only updates the card cache
     * and account store; the callback hears only of a PaymentException.
     */
    protected void onStoredCards(PresenterCallback callback, final Account2 a,
                               Collection<Bill> r) {
        try {
            // Cards are replaced only when the list, the account and its id are all non-null.
            // The merge below still runs when the list is null.
            if ((r != null) && (a != null) && (a.getId() != null)) {
                log.info("Stored payment card count: {}", r.size());
                cardCache.replaceByGroup(a.getId(), r);
            }

            // This merge runs whenever the id is set, including when the card list was null and no
            // cards were replaced.
            if (a.getId() != null) {
                paymentCardStore.merge(a);
            }
        } catch (PaymentException e) {
            onError(callback, e);
        }
    }

    /**
     * Fills the amount from the plan when missing, sets end time, duration and refundable, picks
     * the final state from the result, and records the contract.
     */
    protected void completeSuccess(Contract purchase, Adjustment result) {
        applyItemPrice(purchase);

        org.joda.time.DateTime now = org.joda.time.DateTime.now();
        purchase.setEndDate(now);
        purchase.setRefundable(true);
        // Needs a start date, which buildContract sets; a start at 10:00:00 and now at 10:00:05
        // stores a duration of 5 seconds.
        purchase.setTimestamp(new org.joda.time.Interval(purchase.getStartDate(), now).toDuration());
        // Only Boolean.TRUE gives SUCCEEDED; a false or null enabled value gives FAILED.
        if ((result.getEnabled() != null) && (result.getEnabled())) {
            purchase.setState(Payment.PaymentState.SUCCEEDED);
        } else {
            purchase.setState(Payment.PaymentState.FAILED);
        }
        purchase.setNote(result.getName());
        if ((result.getNote() == null) || (result.getNote().length() <= 0)) {
            purchase.setAuthCode("The account was successfully topped up");
        }
        purchase.setAuthCode(result.getNote());
        recordPurchase(purchase);
    }

    /**
     * Finalises a contract after an error; the state decides whether recordPurchase also posts it
     * to the event bus.
     */
    protected void completeFailure(Contract purchase, Exception e) {
        applyItemPrice(purchase);

        org.joda.time.DateTime now = org.joda.time.DateTime.now();
        purchase.setEndDate(now);
        purchase.setTimestamp(new org.joda.time.Interval(purchase.getStartDate(), now).toDuration());
        // A failure caused by an IOException stays PENDING, so it is inserted but not posted;
        // every other error, including a null e, becomes FAILED.
        if ((e != null) && (e.getCause() instanceof IOException)) {
            purchase.setState(Payment.PaymentState.PENDING);
        } else {
            purchase.setState(Payment.PaymentState.FAILED);
        }
        // Only a ResponseException passes its message into the contract; other errors leave the
        // auth code unchanged.
        if (e instanceof ResponseException) {
            purchase.setAuthCode(e.getMessage());
        }
        recordPurchase(purchase);
    }

    /**
     * Inserts the contract on every call, also while it is PENDING, and posts a StatementHolder
     * only for SUCCEEDED or FAILED.
     */
    protected void recordPurchase(Contract purchase) {
        try {
            paymentRecords.insert(purchase);
            if ((purchase.getState() == Payment.PaymentState.SUCCEEDED)
                    || (purchase.getState() == Payment.PaymentState.FAILED)) {
                client.post(new StatementHolder(purchase));
            }
        } catch (Exception e) {
            log.error("Error recording purchase", e);
        }
    }

    /**
     * Logs the error and queues callback.onError on the scheduler, the thread all
     * PresenterCallback methods are delivered on.
     */
    protected void onError(final PresenterCallback callback, final PaymentException error) {
        log.info("Error:", error);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    protected void onProgress(final PresenterCallback callback, Account2 a, final Integer percent,
                              final String description) {
        log.info("Progress: {} {}", percent, description);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                // The percent value becomes the first part of a Fraction whose second part is
                // always 1000, the same scale CardBalanceLoaderImpl uses for its Percentage.
                callback.onProgress(new Payment.Fraction(percent, 1000), description);
            }
        });
    }

    /**
     * Updates the contract in place and sends that same object to callback.onUpdate on the
     * scheduler.
     */
    protected void onStatus(final PresenterCallback callback, final Contract purchase, String transactionRef,
                            Long amount) {
        purchase.setReference2(transactionRef);
        // The amount is taken as AUD minor units, so 1250 becomes AUD 12.50; a null amount clears
        // it, and applyItemPrice later falls back to the plan's money value.
        purchase.setAmount((amount != null) ? Money.ofMinor(CurrencyUnit.AUD, amount) : null);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onUpdate(purchase);
            }
        });
    }

    /**
     * completeSuccess records the contract on the calling thread before callback.onResult is
     * queued, so the record is written first.
     */
    protected void onResult(final PresenterCallback callback, final Contract purchase,
                            final Adjustment result) {
        log.info("Success: {}", result.getEnabled());
        completeSuccess(purchase, result);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /**
     * A cancel only notifies the callback; unlike a result or error, it never records the
     * contract.
     */
    protected void onCancel(final PresenterCallback callback) {
        log.info("Cancelled");
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    /**
     * Copies the plan's money value into the contract only when no amount was set by onStatus and
     * the plan is a MoneyValue; otherwise the amount stays as it is.
     */
    private void applyItemPrice(Contract purchase) {
        Value<?> bookingPrice = purchase.getValue();
        if ((purchase.getAmount() == null) && (bookingPrice instanceof MoneyValue)) {
            purchase.setAmount(((MoneyValue) bookingPrice).getValue());
        }
    }
}
