/*
 * Drives the top-up account configuration screen: it fills the form from a payment request, tracks
 * credential and field edits, looks up the accounts behind the credentials and submits the
 * payment. loadConfig must run before start, since start and every later step read the stored
 * request and account. Submission is a chain of asynchronous steps: an optional balance check,
 * then recording the account, then the top-up, each started from the previous step's success
 * callback. While a step runs it keeps its request object in a field, and updateView reads those
 * fields to lock or unlock the form.
 */
package com.melravia.pay24.ui.topup.config;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.Bill;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Registry;
import com.melravia.ledger.model.Validation;
import com.melravia.common.executor.Percentage;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.FetchContract;
import com.melravia.items.PurchaseLoader;
import com.melravia.validation.RequestResult;
import com.melravia.validation.RequestValidator;
import com.melravia.pay24.ui.common.BasePresenter;
import com.melravia.pay24.ui.common.ProgressState;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigPresenterImpl extends BasePresenter<ConfigView> implements ConfigPresenter {
    private static Logger logger = LoggerFactory.getLogger(ConfigPresenterImpl.class);
    /**
     * Package-private so the generated injector in this package can assign them. The formatter and
     * validator are held directly, while the five providers are asked for a request object with
     * get() each time an operation starts.
     */
    ProviderFormatter messageFormatter;
    RequestValidator validator;
    Provider<PurchaseListLookup> cardListLoader;
    Provider<FetchContract> accountInspector;
    Provider<CardBalanceLoader> paymentFetcher;
    Provider<AccountRecorder> validationTask;
    Provider<PurchaseLoader> submitTask;

    /**
     * Account being configured; loadConfig sets it, and every step edits or submits this same
     * object.
     */
    private Account2 transaction;
    /**
     * Fee groups and extra bills gathered by the balance check. Both stay null when submitPayment
     * skips the check, and submitTopUp then passes null on to the submit request.
     */
    private Registry fees;
    private Collection<Bill> extraItems;
    private PaymentRequest config;

    /**
     * isNewCard keeps label template expansion active; it turns off once an account is chosen or
     * disableAutoFill is called. cardSelected feeds the update-form test in updateView.
     * valuesUnchanged holds while the card number and credentials still match the stored account,
     * which lets submitPayment skip the balance check.
     */
    private boolean isNewCard;
    private boolean cardSelected;
    private boolean valuesUnchanged;

    /**
     * A non-null inspectRequest, paymentRequest, validateRequest or submitRequest marks work in
     * progress, and updateView uses this to lock the form.
     */
    private PurchaseListLookup cardListRequest;
    private FetchContract inspectRequest;
    private CardBalanceLoader paymentRequest;
    private AccountRecorder validateRequest;
    private PurchaseLoader submitRequest;
    private List<Query2> accounts;

    /**
     * Values typed into the form, keyed by property name or by login.user and login.password.
     * expandTemplate reads a property here before falling back to the account's stored properties.
     */
    private Map<String, String> formValues = new HashMap<>();
    private boolean noAccountYet;

    /**
     * Clears cardListRequest on both outcomes. Only success shows the cards; a failure is just
     * logged.
     */
    private PurchaseListLookup.Callback cardListCallback = new PurchaseListLookup.Callback() {
        @Override
        public void onSuccess(Collection<PaymentMethod> cards) {
            cardListRequest = null;
            showPaymentCards(cards);
        }
        @Override
        public void onError(PaymentException e) {
            logger.warn("Error getting payment card list", e);
            cardListRequest = null;
        }
    };

    @Override
    public void loadConfig(PaymentRequest config, Account2 details) {
        this.transaction = details;
        this.config = config;
        noAccountYet = details.getId() == null;
        isNewCard = noAccountYet;
        cardSelected = !noAccountYet;
        valuesUnchanged = !noAccountYet;
    }

    @Override
    public void start() {
        // The card list request starts before the form is built, and its result arrives through
        // cardListCallback.
        cardListRequest = cardListLoader.get();
        cardListRequest.fetchAll(cardListCallback);

        populateConfig(config);

        view.showConfig(config, transaction);

        if (!isNewCard) {
            view.setFieldError(transaction.getName());
        }

        updateView();
    }

    @Override
    public void applyRules(Validation rules) {
        transaction.setValidation(rules);
        updateView();
    }

    @Override
    public void setLoginUser(String user) {
        TextPair entry = transaction.getCredentials();
        // An edit counts as a change only when stored credentials exist and differ from it. With
        // no stored credentials, valuesUnchanged keeps its value.
        if (entry != null && !Objects.equal(entry.getPrimary(), user)) {
            valuesUnchanged = false;
        }
        formValues.put("login.user", user);

        // The user name may appear in a label template, so the label is rebuilt on each change
        // while expansion is active.
        if (isNewCard) {
            expandTemplate(null);
        }
    }

    @Override
    public void setLoginPassword(String password) {
        TextPair entry = transaction.getCredentials();
        // Same change test as setLoginUser. Unlike the user name, the password does not trigger
        // label expansion.
        if (entry != null && !Objects.equal(entry.getPrimary(), password)) {
            valuesUnchanged = false;
        }
        formValues.put("login.password", password);
    }

    @Override
    public void setFieldValue(String name, String value) {
        // Only a card number that differs from the stored property counts as a change. Other
        // fields are recorded but never clear valuesUnchanged.
        if ("cardNumber".equals(name) && !Objects.equal(value, transaction.getProperty(name))) {
            valuesUnchanged = false;
        }
        formValues.put(name, value);

        if (isNewCard) {
            expandTemplate(null);
        }
    }

    @Override
    public void disableAutoFill(String name) {
        // The field name is ignored. Any call turns off label expansion until loadConfig runs
        // again, so a name the user typed is not overwritten.
        isNewCard = false;
    }

    @Override
    public void setFieldFlag(String name, boolean isVisible) {
        transaction.getLot(name).setEnabled(isVisible);
        view.setFieldFlag(name, isVisible);
    }

    @Override
    public void inspectAccounts() {
        // The view checks the form first; if it throws, the error is shown and no lookup starts.
        try {
            view.showTransactionDetails(transaction, transaction.getCredentials());
        } catch (PaymentException e) {
            view.showFailure(e);
            return;
        }

        // Any result whose isNull() is false stops the lookup, and only a generic PaymentException
        // is shown.
        RequestResult result = validator.validateCredentials(transaction);
        if (!result.isNull()) {
            view.showFailure(new PaymentException());
            return;
        }

        view.showProgress(null, "Submitting...");
        view.setLoading(false);
        view.setCardSelected(true);

        // inspectRequest is set before fetchItems so the updateView call at the end of this method
        // locks the form. Each callback that ends the inspection clears it again.
        inspectRequest = this.accountInspector.get();
        inspectRequest.fetchItems(transaction, new FetchContract.FetchCallback() {
            @Override
            public void onSuccess(Collection<Query2> accounts) {
                logger.info("Inspect accounts received: {}", accounts.size());

                // This only stores the list. It is shown in onFinish, which reports the finish of
                // the inspection.
                ConfigPresenterImpl.this.accounts = Lists.newArrayList(accounts);
            }
            @Override
            public void onError(PaymentException e) {
                logger.info("Inspect accounts error: {}", e);
                inspectRequest = null;
                ConfigPresenterImpl.this.view.showFailure(e);
                updateView();
            }
            @Override
            public void onStart() {
                // onStart ends the inspection as cancelled: it clears the request, shows the
                // cancellation and unlocks the form.
                logger.info("Inspect accounts cancel");
                inspectRequest = null;
                ConfigPresenterImpl.this.view.showCancelled();
                updateView();
            }
            @Override
            public void onFailure(Payment.Fraction fraction, String operation) {
                logger.info("Inspect accounts progress: {} {}", operation, fraction);
                String status = messageFormatter.getOperationStatus(operation, config);

                Integer progress = null;
                // Progress is per mille: numerator 3 and denominator 4 give 3 * 1000 / 4 = 750. A
                // missing part or a zero denominator leaves it null, which avoids dividing by
                // zero.
                if (fraction.numerator != null && fraction.denominator != null && fraction.denominator.intValue() != 0) {
                    progress = fraction.numerator.intValue() * 1000 / fraction.denominator.intValue();
                }

                view.showProgress(progress, status);
            }
            @Override
            public void onFinish() {
                logger.info("Inspect accounts success");
                inspectRequest = null;
                // No accounts ends with a plain success, and exactly one account is selected
                // automatically. Several accounts are offered as choices, and the user's pick
                // comes back through selectAccount.
                if (accounts == null || accounts.size() == 0) {
                    view.showSuccess();
                } else if (accounts.size() == 1) {
                    Query2 account = accounts.get(0);
                    view.showAccount(account);
                    selectAccount(account);
                } else {
                    view.showAccountChoices(accounts);
                }
                updateView();
            }
        });

        updateView();
    }

    @Override
    public void selectAccount(Query2 account) {
        // The chosen account's id becomes the card number property, and cardSelected leaves the
        // update form.
        cardSelected = true;
        transaction.setProperty("cardNumber", account.getId());

        // expandTemplate must run before isNewCard is cleared below, because it returns at once
        // when isNewCard is false. This order lets subAccount placeholders be filled once, with
        // this account.
        expandTemplate(account);

        view.setFieldError(transaction.getName());
        isNewCard = false;
        view.showConfig(config, transaction);
        updateView();
    }

    @Override
    public void submitPayment() {
        try {
            view.showTransaction(transaction);
        } catch (PaymentException e) {
            view.showError(e);
            return;
        }

        // validator.convert returns a single result. A result whose isNull() is false is shown as
        // the only validation error and stops the submission.
        RequestResult result = validator.convert(transaction);
        if (!result.isNull()) {
            view.showValidationErrors(new RequestResult[] { result });
            return;
        }

        view.clearErrors();

        view.showProgress(null, "Submitting...");
        view.setSubmitEnabled(false);
        view.setCardSelected(true);

        // The balance check runs only when the card number or credentials changed and the rules
        // carry a tag equal to the payment request's name; otherwise the account is recorded
        // directly. On success, either path leads to submitTopUp.
        if (!valuesUnchanged && transaction.getValidation().hasTag(transaction.getPaymentRequest().getName())) {
            runPaymentCheck();
        } else {
            validateCard();
        }
    }

    private void runPaymentCheck() {
        paymentRequest = this.paymentFetcher.get();
        // The form is locked before the check starts, so a check that ends at once is not undone
        // by this thread's later update.
        updateView();
        paymentRequest.load(transaction, new CardBalanceLoader.LoaderCallback() {
            @Override
            public void onStoredCards(Account2 account, Collection<Bill> items) {
                // The loader reports stored bills and fee groups separately. Both are only kept
                // here, for submitTopUp to use.
                extraItems = items;
            }

            @Override
            public void onBalances(Account2 account, Registry feeList) {
                fees = feeList;
            }

            @Override
            public void onCancel() {
                paymentRequest = null;
                view.showCancelled();
                updateView();
            }
            @Override
            public void onProgress(Percentage progress, String operation) {
                String status = messageFormatter.getOperationStatus(operation, config);
                view.showProgress(progress.getValue(), status);
            }
            // Success hands on to validateCard without unlocking the form, since validateCard sets
            // its own request before it updates the view.
            @Override
            public void onComplete() {
                paymentRequest = null;
                validateCard();
            }
            @Override
            public void onError(PaymentException e) {
                paymentRequest = null;
                view.showError(e);
                updateView();
            }
        });
    }

    private void validateCard() {
        // The new request is stored before updateView, so the form stays locked across the
        // hand-over from the balance check.
        validateRequest = this.validationTask.get();
        updateView();

        validateRequest.recordAccount(transaction, new AccountRecorder.Callback() {
            @Override
            public void onSuccess() {
                validateRequest = null;
                submitTopUp();
            }
            @Override
            public void onError(PaymentException e) {
                validateRequest = null;
                view.showError(e);
                updateView();
            }
        });
    }

    private void submitTopUp() {
        // Each fee group and extra bill is stamped with the account id, read only now, after the
        // record step has succeeded.
        if (fees != null) {
            for (ItemGroup group : fees.getGroups()) {
                group.withVersion(transaction.getId());
            }
        }
        if (extraItems != null) {
            for (Bill item : extraItems) {
                item.setBillAmount(transaction.getId());
            }
        }
        submitRequest = submitTask.get();
        // Success shows the result without calling updateView, so the form keeps its busy state.
        // An error clears the request and unlocks the form.
        submitRequest.load(transaction.getId(), fees, extraItems, new PurchaseLoader.Callback() {
            @Override
            public void onSuccess() {
                submitRequest = null;
                view.showResult(transaction);
            }
            @Override
            public void onError(PaymentException e) {
                submitRequest = null;
                view.showError(e);
                updateView();
            }
        });
    }

    private void populateConfig(PaymentRequest request) {
        view.showRules(request.getValidations());

        for (Property property : request.getAllProperties()) {
            view.showField(property, toCardType(property.getFlags()), property.isRequired());
        }

        for (com.melravia.ledger.model.PaymentMethod paymentMethod : request.getPaymentMethods()) {
            // A payment method's sub-account section is visible only when the request has exactly
            // one payment method.
            view.setSubAccountVisible(paymentMethod, request.getPaymentMethods().size() == 1);
            for (Property property : request.getPropertiesByGroup(paymentMethod.getName())) {
                view.showSubAccountField(paymentMethod, property,
                        toCardType(property.getFlags()), property.isRequired());
            }
        }
    }

    private void updateView() {
        Validation rules = transaction.getValidation();

        // The form counts as busy while an inspect, balance-check, record or submit request is
        // outstanding.
        boolean isInBackground = inspectRequest != null || paymentRequest != null
                || validateRequest != null || submitRequest != null;
        // The update form shows when no card is selected yet and the rules carry the loginTest
        // tag. Example: idle on the update form gives loading on and submit off, and idle off it
        // gives submit on. While busy, both are off and the form is hidden.
        boolean isUpdateForm = !cardSelected && rules.hasTag("loginTest");

        view.setLoading(!isInBackground && isUpdateForm);
        view.setSubmitEnabled(!isInBackground && !isUpdateForm);
        view.setCardSelected(isInBackground);
        view.setFormVisible(!isInBackground);

        List<Validation> validationList = config.getValidations();
        view.setNextEnabled(validationList != null && validationList.size() > 1);

        Property userProperty = config.getUserProperty();
        // The loginUser marker disables setSaveEnabled and the loginPassword marker disables
        // setUsernameEnabled. Maximum lengths and input kinds come from the request's user and
        // password properties.
        view.setSaveEnabled(!rules.hasMarkers("loginUser"));
        view.setStatusCode(userProperty.getMaxLength());
        view.setCardType(toCardType(userProperty.getFlags()));
        view.showMessage(userProperty.getDisplayName());

        Property passwordProperty = config.getPasswordProperty();
        view.setUsernameEnabled(!rules.hasMarkers("loginPassword"));
        view.setFocusIndex(passwordProperty.getMaxLength());
        view.setSecondaryCardType(toCardType(passwordProperty.getFlags()));
        view.setPasswordEnabled(!isUpdateForm && config.hasCardTypes());

        view.setSubmitVisible(!isUpdateForm);
        view.setBackVisible(!isUpdateForm);

        for (com.melravia.ledger.model.PaymentMethod method : config.getPaymentMethods()) {
            // Every payment method gets the same visibility, because isSatisfiedBy is checked
            // against the whole request rather than per method.
            view.setFieldVisible(method.getName(), rules.isSatisfiedBy(config));
        }
    }

    // Maps the input flag bits of a property to the kind of input expected
    private static ProgressState toCardType(int flags) {
        // Bit 0x100 wins over the others. Example: 0x102 gives EMAIL, 3 gives ALPHANUMERIC, 2
        // gives NUMERIC, and 1 or 0 fall through to ALPHANUMERIC.
        if ((flags & 0x100) != 0) {
            return ProgressState.EMAIL;
        } else if ((flags & 1) != 0 && (flags & 2) != 0) {
            return ProgressState.ALPHANUMERIC;
        } else if ((flags & 2) != 0) {
            return ProgressState.NUMERIC;
        } else {
            return ProgressState.ALPHANUMERIC;
        }
    }

    private void showPaymentCards(Collection<PaymentMethod> cards) {
        List<PaymentMethod> cardList = Lists.newArrayList();

        // The stored card entry comes first, and only when the request allows the default stored
        // type. Fetched cards follow, filtered to the allowed card types and kept in their fetched
        // order.
        if (config.getCardTypes().contains(PaymentMethod.CardType.STORED_DEFAULT)) {
            cardList.add(PaymentMethod.STORED_CARD);
        }

        Iterable<PaymentMethod> iterable = Iterables.filter(cards, new Predicate<PaymentMethod>() {
            @Override
            public boolean apply(PaymentMethod card) {
                return config.getCardTypes().contains(card.getCardType());
            }
        });
        for (PaymentMethod card : iterable) {
            cardList.add(card);
        }

        view.showPaymentCards(cardList);

        // Preselection looks through all fetched cards for the one whose payment id matches the
        // account's. With no stored id or no match, null is passed to the view.
        PaymentMethod paymentCard = Iterables.tryFind(cards, new Predicate<PaymentMethod>() {
            @Override
            public boolean apply(PaymentMethod card) {
                return transaction.getPaymentCardId() != null && transaction.getPaymentCardId() == card.getPaymentId();
            }
        }).orNull();

        view.showPaymentCard(paymentCard);
    }

    // Builds the account name from the first label template whose placeholders
    // ({property.key} or {subAccount.number|name}, optionally with [start:end]) can all be filled
    private void expandTemplate(Query2 account) {
        if (!isNewCard) return;

        StringBuilder stringBuilder = new StringBuilder();
        List<String> templates = config.getLabels();
        String label = null;

        if (templates != null && !templates.isEmpty()) {
            // Templates are tried in order, and the first one whose placeholders all resolve wins;
            // stringBuilder is reset for each. Example: "Card {property.cardNumber[-4:-1]}" with
            // card number 1234567890 gives "Card 7890".
            for (String template : templates) {
                stringBuilder.setLength(0);
                boolean isOk = true;

                int position = 0;
                do {
                    int divider = template.indexOf('{', position);
                    // When no further placeholder is found, or a '{' has no closing '}', the
                    // template ends and the rest is copied literally.
                    if (divider < 0) {
                        stringBuilder.append(template.substring(position));
                        isOk = true;
                        break;
                    }
                    int endDivider = template.indexOf('}', divider + 1);
                    if (endDivider < 0) {
                        stringBuilder.append(template.substring(position));
                        isOk = true;
                        break;
                    }
                    if (divider > 0) {
                        stringBuilder.append(template.substring(position, divider));
                    }
                    // position moves past the placeholder before it is parsed, so the next search
                    // starts after it. A template that ends on '}' stops the loop there.
                    position = endDivider + 1;

                    String name = template.substring(divider + 1, endDivider);
                    int[] indexes = null;
                    int restrictor = name.indexOf('[');

                    // An optional [start:end] or [index] suffix is split off the name. A part that
                    // is not an integer, as with an empty [], fails the whole template.
                    if (restrictor >= 0) {
                        int startIndex = restrictor + 1;
                        int endIndex = name.indexOf(']', startIndex);
                        if (endIndex >= 0) {
                            String[] indexParts = name.substring(startIndex, endIndex).split(":");
                            indexes = new int[indexParts.length];
                            for (int i = 0; i < indexes.length; i++) {
                                try {
                                    indexes[i] = Integer.parseInt(indexParts[i]);
                                } catch (NumberFormatException e) {
                                    indexes = null;
                                    break;
                                }
                            }
                            if (indexes == null) {
                                isOk = false;
                                break;
                            }
                            name = name.substring(0, restrictor);
                        }
                    }

                    String field = null;
                    // property.KEY takes the typed value first, then the account's stored
                    // property. A key found in neither fails the template.
                    if (name.startsWith("property.")) {
                        String key = name.substring(9);
                        if (formValues.containsKey(key)) {
                            field = formValues.get(key);
                        } else if (transaction.getProperties().containsKey(key)) {
                            field = transaction.getProperties().get(key);
                        }
                        if (field == null) {
                            isOk = false;
                            break;
                        }
                    } else if (name.startsWith("subAccount.")) {
                        // subAccount.number and subAccount.name resolve only when an account is
                        // passed in, as selectAccount does. Other keys and other prefixes leave
                        // field null, which fails the template below.
                        if (account != null) {
                            String key = name.substring(11);

                            if ("number".equals(key)) {
                                field = account.getId();
                            } else if ("name".equals(key)) {
                                field = account.getLabel();
                            }
                        }
                    }

                    isOk = false;
                    if (field != null) {
                        int length = field.length();
                        isOk = true;

                        // negative indexes count from the end of the value
                        if (indexes != null) {
                            for (int i = 0; i < indexes.length; i++) {
                                // All bounds are range-checked. For "12345" with [-4:-1] the
                                // bounds become 1 and 4, giving "2345". Bounds that run out of
                                // range fail the template.
                                if (indexes[i] < 0) {
                                    indexes[i] += length;
                                }
                                if (indexes[i] < 0 || indexes[i] >= length) {
                                    isOk = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isOk) {
                        break;
                    }
                    String resultValue = null;
                    // One index takes a single character, and two take an inclusive range; a start
                    // after the end fails the template. Example: "12345" with [3] gives "4", and
                    // with [1:3] gives "234".
                    if (indexes != null && indexes.length != 0) {
                        if (indexes.length == 1) {
                            resultValue = field.substring(indexes[0], indexes[0] + 1);
                        } else if (indexes[0] <= indexes[1]) {
                            resultValue = field.substring(indexes[0], indexes[1] + 1);
                        } else {
                            isOk = false;
                            break;
                        }
                    } else {
                        resultValue = field;
                    }

                    stringBuilder.append(resultValue);
                } while (position < template.length());

                if (isOk) {
                    label = stringBuilder.toString();
                    break;
                }
            }
        }

        // A built label names the account and is shown. If templates exist but none resolved, the
        // name is left as it was. With no templates, the endpoint name is used and the view is not
        // updated.
        if (label != null) {
            transaction.setName(label);
            view.setFieldError(label);
        } else if (templates == null || templates.isEmpty()) {
            transaction.setName(config.getEndpointName());
        }
    }
}
