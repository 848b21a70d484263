/*
 * Drives a top-up payment screen. start() fires three loads in parallel: the account quote, the
 * payment methods and the stored-card bills. Each success callback clears its own lookup field, so
 * updateView() builds the form only once all three fields are null. The entered amount and
 * property values are kept in fields and handed to a money or duration purchase presenter chosen
 * in pay(). loadLastPurchase() checks the previous purchase first and may show a duplicate or
 * server-status dialog instead of paying. Non-null lookup and presenter fields also serve as the
 * busy state that updateButtons() turns into visible and enabled flags.
 */
package com.melravia.pay24.ui.topup.payment;

import android.util.Pair;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.melravia.common.exception.PaymentException;
import com.melravia.items.DetailLoader;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseStarter;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.model.Bill;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TopupMessageKey;
import com.melravia.model.Value;
import com.melravia.pay24.util.CrashReporter;
import com.melravia.pay24.ui.common.BasePresenter;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the screen's actions and pushes state into the attached PaymentView. The view can be
 * null, so many asynchronous paths check it before use.
 */
public class PaymentPresenter extends BasePresenter<PaymentView> implements TopupPaymentView {

    private final Logger logger = LoggerFactory.getLogger(PaymentPresenter.class);
    /**
     * Turns the payment request and progress states into banner, provider name and status text.
     */
    @Inject ProviderFormatter formatter;

    /**
     * These are providers rather than instances: each lookup, presenter or starter is obtained
     * with get() when an operation begins, and its field is set back to null when that operation
     * ends.
     */
    @Inject Provider<DetailLoader> detailLoaderProvider;
    @Inject Provider<PurchaseListLookup> purchaseListLookupProvider;
    @Inject Provider<HistoryLookup> historyLookupProvider;
    /**
     * Both supply PurchaseLookup. The first reads the last purchase before paying; the second is
     * used only when that purchase's state is null or PENDING.
     */
    @Inject Provider<PurchaseLookup> lastPurchaseLookupProvider;
    @Inject Provider<PurchaseLookup> serverPurchaseLookupProvider;
    /**
     * pay() picks one of these two by the runtime type of amount's value.
     */
    @Inject Provider<Presenter> moneyPresenterProvider;
    @Inject Provider<Presenter> durationPresenterProvider;
    @Inject Provider<PurchaseStarter> purchaseStarterProvider;

    /**
     * Must be set before start(), because the detail, history and purchase lookups are all keyed
     * by it.
     */
    private Long accountId;
    /**
     * Selects the item group, lot, payment method and properties for this top-up, and is passed on
     * to the purchase.
     */
    private String currency;
    /**
     * Null until the detail load succeeds. updateView(), the dialogs and pay() all read its
     * account and registry.
     */
    private Quote quote;
    /**
     * Each lookup field is non-null only while its request is outstanding. lastPurchaseLookup is
     * the exception: it is cleared only on the path that goes on to pay(), or when a purchase
     * ends. updateView() and updateButtons() read these fields as busy flags.
     */
    private DetailLoader detailLoader;
    private PurchaseListLookup purchaseListLookup;
    private HistoryLookup historyLookup;
    private PurchaseLookup lastPurchaseLookup;
    private PurchaseLookup serverPurchaseLookup;
    /**
     * Non-null while a purchase is running; clearPurchase() resets it.
     */
    private Presenter purchasePresenter;
    private PurchaseStarter purchaseStarter;

    /**
     * Holds the raw list from the lookup until updateView() replaces it with the filtered list,
     * headed by the stored-card entry.
     */
    private Collection<PaymentMethod> paymentMethods;
    private Collection<Bill> bills;

    private Payment lastPurchase;
    /**
     * This is the ledger-model payment method for the currency, not the wallet PaymentMethod type.
     * Its handler class decides how setAmount() parses input.
     */
    private com.melravia.ledger.model.PaymentMethod paymentMethod;
    private Value amount;
    private ItemGroup itemGroup;
    private Lot lot;
    private PaymentRequest paymentRequest;
    /**
     * Starts empty so pay() can run without setPropertyValues(). setPropertyValues() replaces it
     * whole rather than merging.
     */
    private Map<String, String> propertyValues = Maps.newHashMap();

    //region Payments
    @Override
    public void setAccountId(Long id) {
        accountId = id;
    }

    @Override
    public void setCurrency(String name) {
        currency = name;
    }

    @Override
    public void start() {
        // Puts the screen into a hidden, loading state before any data arrives. updateButtons() at
        // the end shows the form again with pay disabled, because detailLoader and
        // purchaseListLookup are not yet null.
        view.setFormVisible(false);
        view.setProgressVisible(false);
        view.setWalletSectionVisible(false);
        view.hideCancelButton(false);
        view.setPayButtonLoading(false);
        view.setPayEnabled(false);
        view.setCardSectionVisible(false);
        view.showProgress(null, null);

        // Create the lookups.
        detailLoader = detailLoaderProvider.get();
        purchaseListLookup = purchaseListLookupProvider.get();
        historyLookup = historyLookupProvider.get();

        // Fire away!
        detailLoader.loadDetail(accountId, detailCallback);
        // The three requests run concurrently and may finish in any order. updateView() waits
        // until all three fields are null.
        purchaseListLookup.fetchAll(purchaseListCallback);
        historyLookup.fetch(accountId, historyCallback);

        updateButtons();
    }

    /**
     * Checks the previous purchase before paying; lastResultCallback calls pay() only when that
     * purchase is neither unresolved nor a recent success. The lookup is reused if still set and
     * created otherwise.
     */
    @Override
    public void loadLastPurchase() {
        if (view == null) return;
        if (lastPurchaseLookup == null) lastPurchaseLookup = lastPurchaseLookupProvider.get();
        lastPurchaseLookup.fetch(accountId, lastResultCallback);
    }

    /**
     * Chooses the flow from the runtime type of amount's value: Money goes to the money presenter
     * and a joda Duration to the duration presenter. Anything else, including a null amount from
     * unparseable input, shows INVALID_PAYMENT_AMOUNT without starting a purchase.
     */
    @Override
    public void pay() {

        // Pick the purchase flow for the kind of amount.
        PaymentMethod paymentMethod = view.getSelectedWallet();
        Object value = (amount != null ? amount.getValue() : null);
        if (value instanceof Money) {
            purchasePresenter = moneyPresenterProvider.get();
        } else if (value instanceof org.joda.time.Duration) {
            purchasePresenter = durationPresenterProvider.get();
        } else {
            view.showError(PaymentView.PaymentViewError.INVALID_PAYMENT_AMOUNT);
            return;
        }

        // purchasePresenter is already set, so updateButtons() sees a payment in progress and
        // locks pay, wallet, amount and property inputs. The purchase call below needs quote to be
        // loaded.
        view.showProgress(null, null);
        updateButtons();

        // Launch the presenter.
        purchasePresenter.purchase(quote.getAccount(),
                currency, propertyValues, paymentMethod, amount, presenterCallback);
    }

    /**
     * Does nothing when no purchase is running. The field is cleared only by presenterCallback's
     * ending callbacks.
     */
    @Override
    public void cancel() {
        if (purchasePresenter != null) purchasePresenter.cancel();
    }

    /**
     * Parses input as a whole number in the unit of the current handler. For MoneyAccount, "25"
     * becomes 25 AUD in major units; for Period, "7" days becomes 7 × 86400000 = 604800000 ms. Any
     * exception leaves amount null, such as a decimal or non-numeric string, or paymentMethod not
     * loaded yet.
     */
    @Override
    public void setAmount(String value) {
        try {
            if (paymentMethod.getHandlerClass() == MoneyAccount.class)
                amount = new MoneyValue(Money.ofMajor(CurrencyUnit.AUD, Long.parseLong(value)));
            else if (paymentMethod.getHandlerClass() == Period.class)
                // Days to milliseconds.
                amount = new DateValue(Long.parseLong(value) * 86400000L);
            else amount = null;
        } catch (Exception ex) {
            amount = null;
        }
    }

    /**
     * Keys each value as "group:id", or just the id when the property has no group; for example,
     * group billing and id ref give "billing:ref". A later pair with the same key overwrites an
     * earlier one, and a null list yields an empty map.
     */
    @Override
    public void setPropertyValues(List<Pair<Property, String>> values) {
        Map<String, String> value2 = Maps.newHashMap();
        if (values != null) for (Pair<Property, String> pair : values) {
            value2.put(pair.first.getGroup() != null ? pair.first.getGroup() +
                    ":" + pair.first.getId() : pair.first.getId(), pair.second);
        }
        this.propertyValues = value2;
    }

    /**
     * Clears detailLoader before calling updateView() so its all-loaded check can pass. Unlike the
     * other two load callbacks, this one routes the rebuild through view.runOnUiThread.
     */
    private DetailLoader.Callback detailCallback = new DetailLoader.Callback() {
        @Override public void onLoaded(Quote loadedQuote) {
            quote = loadedQuote;
            detailLoader = null;
            view.runOnUiThread(new Runnable() { public void run() {
                updateView();
            } });
        }

        @Override public void onError(PaymentException error) {
            if (view == null) return;
            logger.warn("Error getting invoice", error);
            view.showFailureDialog(error, quote.getAccount());
        }
    };

    /**
     * Clearing purchaseListLookup lets updateView() proceed once the other loads are done. A
     * failure leaves the field set, so the form is never built.
     */
    private PurchaseListLookup.Callback purchaseListCallback = new PurchaseListLookup.Callback() {
        @Override public void onSuccess(Collection<PaymentMethod> methods) {
            paymentMethods = methods;
            purchaseListLookup = null;
            updateView();
        }

        @Override public void onError(PaymentException error) {
            logger.warn("Error getting payment card list", error);
            view.showFailureDialog(error, quote.getAccount());
        }
    };

    private HistoryLookup.Callback historyCallback = new HistoryLookup.Callback() {
        @Override public void onSuccess(Collection<Bill> newBills) {
            bills = newBills;
            historyLookup = null;
            updateView();
        }

        @Override public void onError(PaymentException error) {
            logger.warn("Error getting stored payment card list", error);
            view.showFailureDialog(error, quote.getAccount());
        }
    };

    /**
     * A null or PENDING state asks the server and stops. A SUCCEEDED purchase that ended under 30
     * minutes ago (say 10) shows the duplicate dialog and stops. A null purchase, FAILED, or an
     * older success (say 45 minutes) clears the lookup and pays. Errors are only logged, so no
     * payment starts.
     */
    private PurchaseLookup.Callback lastResultCallback = new PurchaseLookup.Callback() {
        @Override public void onSuccess(Payment purchase) {
            lastPurchase = purchase;
            // Check whether the last purchase is still open or may be a duplicate.
            if (purchase != null) {
                // If we don't know if it was successful, then check with the server.
                if (purchase.getState() == null || purchase.getState() == Payment.
                        PaymentState.PENDING) {
                    logger.debug("Last purchase state unknown. Attempting to fetch from server.");
                    serverPurchaseLookup = serverPurchaseLookupProvider.get();
                    serverPurchaseLookup.fetch(accountId, serverResultCallback);
                    return;
                } else if (purchase.getState() == Payment.PaymentState.SUCCEEDED) {
                    // If the last purchase ended recently, this could be a duplicate.
                    org.joda.time.DateTime date = purchase.getEndDate();
                    if (date != null && org.joda.time.Minutes.minutesBetween(date, org.joda.time.DateTime.now()).getMinutes() < 30) {
                        if (view != null) view.showDuplicateDialog(quote, purchase);
                        return;
                    }
                }
            }
            lastPurchaseLookup = null;
            pay();
        }

        @Override public void onError(PaymentException error) {
            logger.warn("Error getting last purchase result", error);
        }
    };

    /**
     * Shows the dialog matching the server's state for the last purchase and never starts a new
     * payment.
     */
    private PurchaseLookup.Callback serverResultCallback = new PurchaseLookup.Callback() {
        @Override public void onSuccess(Payment purchase) {
            if (purchase.getState() != null) switch (purchase.getState()) {
                case PENDING: view.showPendingDialog(quote, purchase); break;
                case SUCCEEDED: view.showSuccessDialog(quote, purchase); break;
                case FAILED: view.showErrorDialog(quote, purchase); break;
            } else {
                view.showUnknownDialog(quote, purchase);
            }
            serverPurchaseLookup = null;
            updateButtons();
        }

        // Falls back to the unknown-state dialog, using the locally stored last purchase.
        @Override public void onError(PaymentException error) {
            if (view == null) return;
            logger.warn("Error getting last purchase result", error);
            serverPurchaseLookup = null;
            updateButtons();
            view.showUnknownDialog(quote, lastPurchase);
        }
    };

    private Presenter.PresenterCallback presenterCallback = new Presenter.PresenterCallback() {
        @Override public void onProgress(Payment.Fraction progress, String state) {
            logger.debug("Progress: {} {}", progress != null ? progress.numerator : null, state);
            String name = formatter.getOperationStatus(state, paymentRequest);
            // Progress goes to the view in thousandths: 3 of 4 gives 3 * 1000 / 4 = 750. Integer
            // division truncates 1 of 3 to 333, and a missing or zero denominator leaves the ratio
            // null.
            Integer ratio = null;
            if (progress != null && progress.numerator != null && progress.denominator != null &&
                    progress.denominator != 0)
                ratio = progress.numerator * 1000 / progress.denominator;
            if (view != null) view.showProgress(ratio, name);
        }

        @Override public void onUpdate(Contract contract) {
            logger.info("Confirm payment for total {}", contract.getAmount());
            if (view != null) view.showConfirmDialog(contract);
        }

        // Replaces the quote's account and registry with fresh balances and recomputes itemGroup,
        // so the account details and card selection reflect them.
        @Override public void onBalances(Account2 account, Registry registry) {
            quote.setAccount(account);
            quote.setRegistry(registry);
            itemGroup = registry.findGroup(currency);
            updateCardSelection();
        }

        // Each ending callback goes through clearPurchase(), which resets purchasePresenter so the
        // buttons return to idle.
        @Override public void onResult(Adjustment result) {
            clearPurchase();
            if (view != null) view.showPaymentResult(paymentMethod, result);
        }

        @Override public void onError(PaymentException error) {
            logger.warn("Error making payment", error);
            clearPurchase();
            if (view != null) view.showFailureDialog(error, quote.getAccount());
        }

        @Override public void onCancel() {
            clearPurchase();
        }
    };
    //endregion

    //region Card details
    @Override
    public void confirmPayment(final Contract totals) {
        // Starts the confirmed totals with the save flag true; starterCallback only reports
        // errors.
        purchaseStarter = purchaseStarterProvider.get();
        purchaseStarter.start(quote.getAccount(), totals, true, starterCallback);
    }

    @Override
    public void confirmPaymentWithoutSaving(Contract totals) {
        // Same with the flag false, then cancels the running purchase presenter, which must be
        // non-null here.
        purchaseStarter = purchaseStarterProvider.get();
        purchaseStarter.start(quote.getAccount(), totals, false, starterCallback);
        purchasePresenter.cancel();
    }

    private PurchaseStarter.Callback starterCallback = new PurchaseStarter.Callback() {
        @Override public void onError(PaymentException error) {
            clearTransaction();
            view.showFailureDialog(error, quote.getAccount());
        }
    };
    //endregion

    //region Helpers
    private void updateView() {

        // Rebuild the view if all data are available.
        if (view == null) return;
        // Returns until all three initial lookups have succeeded. Each callback calls this, so
        // only the last to finish builds the form.
        if (purchaseListLookup != null || historyLookup != null || detailLoader != null) return;

        // All per-currency state comes from the quote. paymentRequest must be assigned before
        // filterByCardTypes() and combinePaymentMethods() run below.
        Account2 payload = quote.getAccount();
        Registry registry = quote.getRegistry();
        itemGroup = registry.findGroup(currency);
        lot = payload.getLot(currency);
        paymentRequest = payload.getPaymentRequest();
        paymentMethod = paymentRequest.getPaymentMethod(currency);

        // A missing item group is only logged for crash reporting; the form is still built.
        if (itemGroup == null) {
            CrashReporter.log(String.format("Unable to get topup account balance %1$s for %2$s. " +
                            "Available: %3$s", currency, paymentRequest.getName(),
                    registry.getGroups().toString()));
        }

        // Overwrites the raw list, so updateCardSelection() and updateButtons() see the filtered,
        // combined methods.
        paymentMethods = combinePaymentMethods(filterByCardTypes(paymentMethods), bills);

        view.setIcon(formatter.getHorizontalBanner(paymentRequest));
        view.setProviderName(formatter.getProviderName(paymentRequest));
        view.setSubtitle(payload.getName());
        List<Property> properties = paymentRequest.getPropertiesByGroup(currency);
        view.showProperties(properties);
        for (Property property : properties) {
            view.setPropertyValue(property, payload.getProperty(currency, property.getId()));
        }
        view.showWallets(paymentMethods);
        view.showAmountOptions(paymentMethod.findActiveStep().getValues());
        // Prefills the lot's value when the handler is MoneyAccount or Period; any other or
        // missing handler gives null.
        amount = (paymentMethod != null && paymentMethod.getHandlerClass() != null) ?
                (paymentMethod.getHandlerClass() == MoneyAccount.class) ? lot.getValue() :
                        (paymentMethod.getHandlerClass() == Period.class) ? lot.getValue() :
                                null : null;
        view.showAmount(amount);
        String infoMessage = paymentMethod.getSetting(TopupMessageKey.TOPUP_PAYMENT_INFO_MESSAGE,
                null);
        view.showInfoMessage(infoMessage);

        // Repeats lastResultCallback's 30-minute duplicate check when a last purchase is already
        // known at build time.
        if (lastPurchase != null) {
            if (lastPurchase.getState() == Payment.PaymentState.SUCCEEDED) {
                org.joda.time.DateTime date = lastPurchase.getEndDate();
                if (date != null && org.joda.time.Minutes.minutesBetween(date,
                        org.joda.time.DateTime.now()).getMinutes() < 30 && view != null) {
                    view.showDuplicateDialog(quote, lastPurchase);
                }
            }
        }

        // With no usable methods, if every allowed card type is STORED_DEFAULT, the stored-card
        // dialog is offered. That is also the case for an empty type list, since Iterables.all
        // returns true on empty input. Otherwise the no-card dialog is shown.
        if (paymentMethods.size() == 0 && view != null) {
            if (Iterables.all(paymentRequest.getCardTypes(),
                    com.google.common.base.Predicates.equalTo(PaymentMethod.CardType.STORED_DEFAULT))) {
                view.showNoStoredCardDialog(paymentRequest, paymentMethod, payload.getValidation());
            } else {
                view.showNoPaymentCardDialog();
            }
        }

        updateCardSelection();
    }

    /**
     * Needs both quote and the method list. Selects the first method whose payment id matches the
     * account's card id, or passes null when the id is null or nothing matches.
     */
    private void updateCardSelection() {
        if (view == null || paymentMethods == null || quote == null) return;
        final Account2 account = quote.getAccount();
        view.showAccountDetails(account, itemGroup);
        // Select the payment card if specified.
        view.selectCard(Iterables.tryFind(paymentMethods, new Predicate<PaymentMethod>() {
            @Override
            public boolean apply(PaymentMethod paymentMethod) {
                return account.getPaymentCardId() != null &&
                        account.getPaymentCardId() == paymentMethod.getPaymentId();
            }
        }).orNull());
        updateButtons();
    }

    /**
     * Busy means any of detailLoader, purchaseListLookup, lastPurchaseLookup or
     * serverPurchaseLookup is set; paying means purchasePresenter is set. While busy or paying,
     * cancel is hidden and progress shown, and pay is enabled only when neither applies. Inputs
     * lock only while paying. The wallet and card sections show only when methods exist, and the
     * form is always made visible.
     */
    private void updateButtons() {
        if (view == null) return;
        boolean hasPaymentMethod = paymentMethods != null && paymentMethods.size() > 0;
        boolean idle = (detailLoader == null && purchaseListLookup == null &&
                lastPurchaseLookup == null && serverPurchaseLookup == null);
        boolean paying = purchasePresenter != null;
        view.hideCancelButton(!idle || paying);
        view.setProgressVisible(!idle || paying);
        view.setPayButtonLoading(idle && !paying && hasPaymentMethod);
        view.setPayEnabled(idle && !paying);
        view.setWalletSectionVisible(hasPaymentMethod);
        view.setWalletEnabled(!paying);
        view.setCardSectionVisible(hasPaymentMethod);
        view.setAmountEnabled(!paying);
        view.setPropertiesEnabled(!paying);
        view.setFormVisible(true);
    }

    /**
     * Keeps methods whose card type the payment request allows, and returns an empty list for null
     * input. Reads paymentRequest, so updateView() must set it first.
     */
    private List<PaymentMethod> filterByCardTypes(Collection<PaymentMethod> payments) {
        if (payments == null) return Lists.newArrayList();
        return Lists.newArrayList(Iterables.filter(payments, new Predicate<PaymentMethod>() {
            @Override
            public boolean apply(PaymentMethod payment) {
                return paymentRequest.getCardTypes().contains(payment.getCardType());
            }
        }));
    }

    private List<PaymentMethod> combinePaymentMethods(Collection<PaymentMethod> payments,
                                                      Collection<Bill> bills) {
        // Offer the stored card first when the request allows it and stored cards exist.
        List<PaymentMethod> p = Lists.newArrayList();
        // The stored-card entry depends only on the request allowing STORED_DEFAULT and on at
        // least one bill existing. A new list is returned and the input is left unchanged.
        if (paymentRequest.getCardTypes().contains(PaymentMethod.CardType.STORED_DEFAULT) &&
                bills != null && !bills.isEmpty()) {
            p.add(PaymentMethod.STORED_CARD);
        }
        if (payments != null) p.addAll(payments);
        return p;
    }

    //endregion

    //region Cleanup
    private void clearTransaction() {
        // Drops the starter after a start error so a new confirmation can obtain a fresh one.
        purchaseStarter = null;
        updateButtons();
    }

    private void clearPurchase() {
        // Clearing both fields lets updateButtons() report idle and allows the user to pay again.
        lastPurchaseLookup = null;
        purchasePresenter = null;
        updateButtons();
    }
    //endregion
}
