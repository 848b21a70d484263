/*
 * Drives the form that creates or edits a top-up account: it loads or builds an Account2 with its
 * provider, hands both to the presenter, and then acts as the presenter's view, building and
 * filling the property and balance panels. Panels are found again by view tags, "accountProperty:"
 * plus a property id or "balanceLayout:" plus a method name, and these tags link panel creation,
 * prefill, read-back and error display. On submit the presenter reads the form back through
 * showTransaction, which turns whole-unit text into stored values, so 25 dollars becomes 2500. A
 * static adapter carries card choices to the nested picker dialog, which hands the pick back to
 * the presenter.
 */
package com.melravia.pay24.ui.topup.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.melravia.codec.TextCodec;
import com.melravia.common.exception.ErrorListException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.TextPair;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Binding;
import com.melravia.ledger.model.DurationRecord;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyRecord;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Range;
import com.melravia.ledger.model.Validation;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.validation.RequestResult;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.common.ProgressState;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardSpinnerAdapter;
import com.lanberel.pay24.data.db.RecordDatabaseHelper;
import com.lanberel.pay24.registration.RegistrationService;

import java.util.Collection;
import java.util.List;

import dagger.MembersInjector;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements ConfigView, so most public methods here are callbacks from ConfigPresenter, which
 * decides what to show and when. The fragment itself only loads the account, relays input events
 * and turns panel contents back into account data.
 */
public class TopupAccountConfigFragment extends BaseFragment<TopupAccountConfigFragment.AccountConfigComponent> implements ConfigView {
    private static final Logger logger = LoggerFactory.getLogger(TopupAccountConfigFragment.class);

    /**
     * Static so that the static CardPickerDialog can reach it when the framework recreates the
     * dialog without this fragment instance. It holds the choices from the most recent
     * showAccountChoices call, and the dialog checks it for null before use.
     */
    static private TopupConfigAdapter cardAdapter;

    /**
     * Dependency graph for this screen; it also supplies the customizers used by the payment card
     * item and dropdown views.
     */
    public interface AccountConfigComponent extends PaymentCardBaseView.ItemViewCustomizer, PaymentCardDropdownBase.DropdownViewCustomizer {
        TopupAccountConfigFragment inject(TopupAccountConfigFragment fragment);
    }

    /**
     * Implemented by the host activity if it wants to hear about saved accounts; onAttach picks it
     * up and onDetach drops it.
     */
    public interface AccountConfigListener {
        void onAccountUpdated(Account2 account);
    }

    /**
     * Read in onCreate on a fresh start to seed nameFlexible and inspectSuccessful, so it has to
     * hold its value before onCreate runs.
     */
    boolean newAccount;

    /**
     * Set to newAccount on a fresh start and restored from the bundle after a recreation.
     */
    private boolean nameFlexible;

    /**
     * Starts true for an existing account and false for a new one, being the negation of
     * nameFlexible on a fresh start.
     */
    private boolean inspectSuccessful;

    /**
     * Database id of the account being edited. Any value above zero selects loadExistingAccount in
     * onAttach(); zero, or the -1 default restored from a bundle without the key, selects
     * loadNewAccount.
     */
    long accountDbId = 0L;

    /**
     * Set to true by loadNewAccount when credentials were copied from another account of the same
     * provider; saved and restored with the instance state.
     */
    private boolean loginCredentialSuggested;

    /**
     * Used as the provider name passed to providerRepository.findByName when a new account is
     * built.
     */
    String accountId;

    /**
     * The account the form edits. It is replaced by loadExistingAccount or loadNewAccount, and
     * showTransaction writes the form contents back into it.
     */
    private Account2 account;

    /**
     * Provider of the current account. Its property and payment method lists decide which panels
     * are looked up when the form is filled, read back or cleared.
     */
    private PaymentRequest provider;

    ConfigPresenter presenter;

    EntryStore accountRepository;

    TypeCatalog providerRepository;

    TextCodec dataSource;

    TextCodec transactionStore;

    ProviderFormatter providerFormatter;

    ImageView providerLogo;
    TextView providerName;
    Spinner providerSpinner;
    TextView providerDescription;
    EditText nicknameEditText;
    TextInputLayout usernameLayout;
    EditText usernameEditText;
    EditText passwordEditText;
    LinearLayout propertiesLayout;
    LinearLayout balancesLayout;
    Spinner walletSpinner;
    ViewGroup cardSlot;
    ScrollView formScroll;
    View submitBar;
    ProgressButtonOverlay submitOverlay;
    Button inspectButton;
    View usernameRow;
    View passwordRow;
    View accountRow;
    View optionsRow;
    View formRow;
    View submitRow;
    View infoRow;
    View headerRow;
    View footerRow;
    Button testConnectionButton;
    View helpBlock;

    /**
     * Shown or hidden by setNextEnabled; GONE also removes its layout space.
     */
    ViewGroup loadingContainer;

    View nextSection;
    View backSection;
    View submitSection;
    View inspectSection;

    AccountViewRenderer accountViewRenderer;

    /**
     * Activity base context captured in onAttach; used for the record database helper, the input
     * method service and the registration retry.
     */
    private Context appContext;
    private RecordDatabaseHelper accountDataSource;
    private AccountConfigListener listener = null;
    /**
     * Raised while setFieldError writes the nickname, so onNicknameChanged can tell programmatic
     * text from user typing.
     */
    private boolean settingText;
    /**
     * Built in showRules and read by showConfig and onProviderSelected, so showRules must run
     * before either of them.
     */
    private ProviderAdapter providerAdapter;
    /**
     * Injects dependencies into each new TopupConfigAdapter before the picker dialog uses it.
     */
    MembersInjector<TopupConfigAdapter> cardListHost;
    private CardPickerDialog cardPicker;
    /**
     * Built in showPaymentCards; showPaymentCard and showTransaction map spinner positions through
     * it.
     */
    private PaymentCardSpinnerAdapter walletAdapter;

    @Override
    protected void injectComponent(AccountConfigComponent component) {
        // Fills the fields declared above from the dependency graph, among them the presenter and
        // the repositories used in onCreate and onAttach().
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The base context is kept apart from the activity so that later calls do not go through
        // the activity itself.
        appContext = activity.getBaseContext();
        // The listener is optional; when the activity does not implement it, showResult skips the
        // callback.
        if (activity instanceof AccountConfigListener)
            listener = (AccountConfigListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the framework call onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);

        // Needs both appContext from onAttach and the injected dataSource, so it can only run
        // after attachment and injection; onDestroy closes it.
        accountDataSource = new RecordDatabaseHelper(appContext, dataSource);

        // After a recreation, the flags and the account id come back from the keys written in
        // onSaveInstanceState. Without a saved "providerId" the account stays null here and
        // onAttach() reloads it.
        if (savedInstanceState != null) {
            newAccount = savedInstanceState.getBoolean("newAccount", false);
            nameFlexible = savedInstanceState.getBoolean("nameFlexible", false);
            inspectSuccessful = savedInstanceState.getBoolean("inspectSuccessful", false);
            accountDbId = savedInstanceState.getLong("accountId", -1L);
            loginCredentialSuggested = savedInstanceState.getBoolean("isLoginCredentialSuggested", false);

            if (savedInstanceState.containsKey("providerId")) {
                String providerId = savedInstanceState.getString("providerId");
                // Only a blank Account2 for the saved provider is rebuilt here; its field values
                // come back through the normal load in onAttach().
                provider = providerRepository.findByName(providerId);
                account = new Account2(provider);
            }
        } else {
            // A fresh new account starts with a flexible name and no successful inspection; an
            // existing account starts the other way round.
            nameFlexible = newAccount;
            inspectSuccessful = !nameFlexible;
            loginCredentialSuggested = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Not the framework callback: this overload takes no arguments and has to be called explicitly
     * once injection and onCreate are done. The account has to be loaded first, because loadConfig
     * receives the provider and account fields, which are null until one of the two loaders sets
     * them.
     */
    public void onAttach() {
        if (accountDbId > 0L) {
            loadExistingAccount();
        } else {
            loadNewAccount();
        }
        presenter.attachView(this);
        presenter.loadConfig(provider, account);
        // Rebuilds the options menu now that the provider is known.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The keys match those read back in onCreate; accountDbId is stored under "accountId".
        bundle.putBoolean("newAccount", newAccount);
        bundle.putBoolean("nameFlexible", nameFlexible);
        bundle.putBoolean("inspectSuccessful", inspectSuccessful);
        bundle.putLong("accountId", accountDbId);
        bundle.putBoolean("isLoginCredentialSuggested", loginCredentialSuggested);

        // The provider name is saved only when an account exists, so onCreate rebuilds one only in
        // that case.
        if (account != null) {
            bundle.putString("providerId", account.getPaymentRequest().getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter follows the fragment's start and stop, so its work runs only while the
        // fragment is visible.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate and drops the reference so the closed helper cannot
        // be used again.
        accountDataSource.close();
        accountDataSource = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so that a later showResult does not call into a detached activity.
        listener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both inflated items are then hidden: the logo item is disabled and invisible, and submit
        // is invisible. The submit branch in onOptionsItemSelected is still there if it is shown
        // again.
        inflater.inflate(R.menu.activity_account_edit, menu);

        try {
            MenuItem logoItem = menu.findItem(R.id.mi_provider_logo);
            logoItem.setEnabled(false);
            logoItem.setVisible(false);

            MenuItem submitItem = menu.findItem(R.id.mi_account_edit_submit);
            submitItem.setVisible(false);
        } catch (Exception e) {
            Log.w("Pay24", "Error getting provider icon resource: "
                    + e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The submit item triggers the same path as the form's submit action and consumes the
        // event; any other item goes to the default handling.
        if (item.getItemId() == R.id.mi_account_edit_submit) {
            submit();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Only testConnectionButton changes here. INVISIBLE keeps the button's layout space, so
        // the form does not shift when it toggles.
        testConnectionButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        // Shows inspectButton while loading is true and hides it otherwise, keeping its space.
        inspectButton.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCardSelected(boolean selected) {
        submitOverlay.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // Unlike the INVISIBLE toggles above, GONE here removes the container from the layout.
        loadingContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRules(List<Validation> validations) {
        // Replaces the adapter on each call; the spinner then shows each validation rule by its
        // value text through ProviderAdapter.
        providerAdapter = new ProviderAdapter(getActivity(), validations);
        providerSpinner.setAdapter(providerAdapter);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        usernameEditText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardType(ProgressState content) {
        // Applies the rule's input kind to the username field with both flags false;
        // setSecondaryCardType does the same for the password field but passes true as the first
        // flag.
        TextViewHelper.applyInputType(usernameEditText, content, false, false);
    }

    @Override
    public void setStatusCode(int maxInputLength) {
        // setFilters replaces every filter on the field, so the field ends up with this length
        // filter alone; a value of 8, for example, stops input after eight characters.
        InputFilter maxLengthFilter = new InputFilter.LengthFilter(maxInputLength);
        usernameEditText.setFilters(new InputFilter[]{maxLengthFilter});
    }

    @Override
    public void showMessage(String placeHolder) {
        // The hint is set on the enclosing TextInputLayout, which shows it as a floating label.
        usernameLayout.setHint(placeHolder);
    }

    @Override
    public void setUsernameEnabled(boolean enabled) {
        passwordEditText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSecondaryCardType(ProgressState content) {
        TextViewHelper.applyInputType(passwordEditText, content, true, false);
    }

    @Override
    public void setFocusIndex(int maxInputLength) {
        // Same length rule as setStatusCode, applied to the password field, and it likewise drops
        // any other filters.
        InputFilter maxInputLengthFilter = new InputFilter.LengthFilter(maxInputLength);
        passwordEditText.setFilters(new InputFilter[]{maxInputLengthFilter});
    }

    @Override
    public void showProgress(Integer ms, String message) {
        // Passes the duration and message to the overlay on the submit area.
        submitOverlay.showProgress(ms, message);
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        passwordRow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitVisible(boolean enabled) {
        // The submit row and the top-level properties layout are shown or hidden together.
        submitRow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        propertiesLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackVisible(boolean visible) {
        balancesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFieldFlag(String code, boolean enabled) {
        // The tag is the one set in setSubAccountVisible, so only panels created there are found.
        // An unknown code, or a view with that tag that is not a balance panel, is ignored.
        View balanceLayout = balancesLayout.findViewWithTag("balanceLayout:" + code);
        if (balanceLayout == null || !(balanceLayout instanceof TopupAccountConfigBalancePanel)) {
            return;
        }
        balanceLayout.setEnabled(enabled);
    }

    @Override
    public void setFieldVisible(String code, boolean enabled) {
        // Hides or shows only the notification threshold part of the matching balance panel;
        // unknown codes are ignored as in setFieldFlag.
        View balanceLayout = balancesLayout.findViewWithTag("balanceLayout:" + code);
        if (balanceLayout == null || !(balanceLayout instanceof TopupAccountConfigBalancePanel)) {
            return;
        }
        ((TopupAccountConfigBalancePanel) balanceLayout).setNotificationThresholdVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFieldError(String s) {
        // The finally block clears the flag even if setText throws. While the flag is up, the
        // nickname watcher does not forward the text to presenter.disableAutoFill.
        try {
            settingText = true;
            nicknameEditText.setText(s);
        } finally {
            settingText = false;
        }
    }

    @Override
    public void setSubAccountVisible(final PaymentMethod method, boolean enabled) {
        // Appends a new balance panel on each call, without looking for an existing one as
        // showField does, and tags it so later lookups by method name can find it.
        final String methodName = method.getName();

        // The account must already have a lot under this method's name; loadNewAccount creates one
        // for every payment method of the provider.
        final Lot topupRecord = account.getLot(methodName);
        final boolean balanceEnabled = topupRecord.isEnabled();

        final TopupAccountConfigBalancePanel balanceLayout = TopupAccountConfigBalancePanel_.build(getActivity());
        balancesLayout.addView(balanceLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        balanceLayout.setTag("balanceLayout:" + methodName);
        balanceLayout.setTag(R.id.tag_row_balance_type, method.getName());
        // The header shows only when enabled is false.
        balanceLayout.setHeaderVisibility(enabled ? View.GONE : View.VISIBLE);
        // Toggling the balance checkbox only notifies the presenter; the presenter decides whether
        // to call setFieldFlag back to enable or disable the panel.
        balanceLayout.setOnBalanceEnabledChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setFieldFlag(methodName, isChecked);
            }
        });
        balanceLayout.setBalanceEnabled(balanceEnabled);
        balanceLayout.setEnabled(balanceEnabled);

        Class<?> balanceType = method.getHandlerClass();
        // The threshold unit follows the method's handler class: a dollar prefix for money
        // balances, a days suffix for period balances, and neither for other classes.
        if (MoneyAccount.class == balanceType) {
            balanceLayout.setNotificationThresholdPrefix("$ ");
        } else if (Period.class == balanceType) {
            balanceLayout.setNotificationThresholdSuffix(" days");
        }

        // Apply the money symbol to default topup property, set field type
        final Binding activeRecord = method.findActiveStep();
        // The default top-up unit follows the type of the active step instead, so it can differ
        // from the threshold unit of the same panel.
        if (activeRecord instanceof MoneyRecord) {
            balanceLayout.setDefaultTopupPrefix("$ ");
        } else if (activeRecord instanceof DurationRecord) {
            balanceLayout.setDefaultTopupSuffix(" days");
        }
        balanceLayout.setDefaultTopupOptions(activeRecord);
        // The default top-up field always takes numbers, since buildDefaultTopup parses it as a
        // whole number.
        balanceLayout.getDefaultTopupPropertyPanel().applyInputType(ProgressState.NUMERIC, false, false);

        // Apply the method (account) name
        balanceLayout.setBalanceName(method.getCode());
    }

    @Override
    public void showField(final Property field, ProgressState content, boolean isTransient) {
        // The panel is reused if one with this tag exists. Editability and the change listener are
        // set only at creation, so later calls update the hint, input type and options but not
        // isTransient.
        String tag = "accountProperty:" + field.getId();
        TopupAccountConfigPropertyPanel fieldLayout = (TopupAccountConfigPropertyPanel) propertiesLayout.findViewWithTag(tag);
        if (fieldLayout == null) {
            fieldLayout = TopupAccountConfigPropertyPanel_.create(getActivity());
            fieldLayout.setEditable(isTransient);
            fieldLayout.setTag(tag);
            fieldLayout
                    .setOnPropertyChangeListener(new TopupAccountConfigPropertyPanel.OnPropertyChangeListener() {
                        @Override
                        public void onPropertyChanged(String value) {
                            // Each edit is pushed to the presenter under the property id;
                            // showTransaction reads the final values from the panels again on
                            // submit.
                            presenter.setFieldValue(field.getId(), value);
                        }
                    });
            propertiesLayout.addView(fieldLayout);
        }
        fieldLayout.setHint(field.getLabel());
        fieldLayout.applyInputType(content, false, false);

        // Properties with an option list get a dropdown adapter, and those without get null, which
        // clears any adapter set by an earlier call.
        if (field.getOptions() != null) {
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, field.getOptions());
            autoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            fieldLayout.setOptionsAdapter(autoAdapter);
        } else {
            fieldLayout.setOptionsAdapter(null);
        }
    }

    @Override
    public void showSubAccountField(PaymentMethod method, final Property field, ProgressState content, boolean okEnabled) {
        // Requires the balance panel created by setSubAccountVisible for this method; the panel is
        // cast without a null check.
        TopupAccountConfigBalancePanel balanceLayout = (TopupAccountConfigBalancePanel) balancesLayout.findViewWithTag("balanceLayout:" + method.getName());

        // Reused the same way as in showField, keyed by property id inside the balance panel. No
        // change listener is attached here, so these values reach the account only through
        // showTransaction.
        TopupAccountConfigPropertyPanel fieldLayout = balanceLayout.findBalanceProperty(field.getId());
        if (fieldLayout == null) {
            fieldLayout = TopupAccountConfigPropertyPanel_.create(getActivity());
            fieldLayout.setEditable(okEnabled);

            balanceLayout.addBalanceProperty(field.getId(), fieldLayout);
        }
        fieldLayout.setHint(field.getLabel());
        fieldLayout.applyInputType(content, false, false);

        if (field.getOptions() != null) {
            ArrayAdapter<String> autoAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, field.getOptions());
            autoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            fieldLayout.setOptionsAdapter(autoAdapter);
        } else {
            fieldLayout.setOptionsAdapter(null);
        }
    }

    @Override
    public void showPaymentCards(Collection<com.melravia.model.PaymentMethod> paymentCards) {
        // The adapter is replaced on each call; showPaymentCard and showTransaction look positions
        // up through it.
        walletAdapter = new PaymentCardSpinnerAdapter(getActivity(), paymentCards);
        walletSpinner.setAdapter(walletAdapter);
    }

    @Override
    public void showPaymentCard(com.melravia.model.PaymentMethod selected) {
        // A null selection leaves the spinner as it is.
        if (selected != null) {
            walletSpinner.setSelection(walletAdapter.getPosition(selected));
        }
    }

    @Override
    public void showConfig(PaymentRequest provider, Account2 account) {
        // Fills controls that already exist: showRules must have set the provider adapter, and the
        // property and balance panels must have been created, since panels that are missing are
        // skipped.
        providerName.setText(provider.getEndpointName());
        accountViewRenderer.setAccountImage(providerLogo, provider);

        // Select the account's validation rule
        if (account.getValidation() != null) {
            // getPosition returns -1 when the rule is not in the adapter.
            providerSpinner
                    .setSelection(providerAdapter.getPosition(account.getValidation()));
        }

        // Prefill text (username and password)
        TextPair text = account.getCredentials();
        if (text != null) {
            usernameEditText.setText(text.getPrimary());
            passwordEditText.setText(text.getSecondary());
        }

        // Properties
        for (final Property property : provider.getAllProperties()) {
            // Top-level property values are stored in the account under the bare property id.
            TopupAccountConfigPropertyPanel fieldLayout =
                    (TopupAccountConfigPropertyPanel) propertiesLayout
                            .findViewWithTag("accountProperty:" + property.getId());
            if (fieldLayout == null) {
                continue;
            }
            fieldLayout.setValue(account.getProperty(property.getId()));
        }

        for (final PaymentMethod methods : provider
                .getPaymentMethods()) {
            final Lot topupRecord = account.getLot(methods.getName());
            if (topupRecord == null) {
                continue;
            }

            TopupAccountConfigBalancePanel balanceView =
                    (TopupAccountConfigBalancePanel) balancesLayout
                            .findViewWithTag("balanceLayout:" + methods.getName());

            // Notification threshold
            Class<?> handlerClass = methods.getHandlerClass();
            // Stored money thresholds are in cents and shown in whole dollars, with integer
            // division dropping the rest, so 2550 shows as 25. Period thresholds are shown as
            // stored, and any other handler class shows no threshold.
            Long threshold = topupRecord.getThreshold();
            if (MoneyAccount.class == handlerClass) {
                threshold = threshold != null ? threshold / 100L : null;
            } else if (Period.class == handlerClass) {
                threshold = threshold != null ? threshold : null;
            } else {
                threshold = null;
            }
            // The checkbox is ticked exactly when a threshold value is shown.
            balanceView.getNotificationThresholdCheckBox().setChecked(threshold != null);
            balanceView.getNotificationThresholdEditText().setText(threshold != null ? String.valueOf(threshold) : null);

            // Default topup
            Value defaultTopup = topupRecord.getValue();
            String displayValue = null;
            // Money defaults show their major-unit amount and duration defaults their whole
            // standard days; any other value type leaves the field empty.
            if (defaultTopup instanceof MoneyValue) {
                displayValue = String.valueOf(((MoneyValue) defaultTopup).getValue().getAmountMajorLong());
            } else if (defaultTopup instanceof DateValue) {
                displayValue = String.valueOf(((DateValue) defaultTopup).getValue().getStandardDays());
            }
            balanceView.getDefaultTopupPropertyPanel().setValue(displayValue);

            for (Property property : provider.getPropertiesByGroup(methods.getName())) {
                ViewGroup propertyView = balanceView.findBalanceProperty(property.getId());
                if (propertyView == null) {
                    continue;
                }

                Spinner autoView = (Spinner) propertyView.findViewById(R.id.spin_value);
                TextInputLayout layoutView =
                        (TextInputLayout) propertyView.findViewById(R.id.textinputlayout_value);
                EditText textView = layoutView.getEditText();

                // Sub-account property values use "method:propertyId" as their account key, the
                // same key loadNewAccount and showTransaction use.
                String prefValue = account.getProperty(methods.getName() + ":" + property.getId());
                // Option properties select the matching adapter entry, and free-text properties
                // get the text directly.
                if (property.getOptions() != null) {
                    autoView.setSelection(
                            ((ArrayAdapter<String>) autoView.getAdapter()).getPosition(prefValue));
                } else {
                    textView.setText(prefValue);
                }
            }
        }
        // Runs last so the input types reflect the provider's user and password rules after the
        // fields have been filled.
        updateInputTypes();
    }

    /**
     * Writes the form's login fields into the given TextPair and leaves the rest of the account
     * untouched.
     */
    @Override
    public void showTransactionDetails(Account2 account, TextPair details)
            throws PaymentException {
        // Extract main fields
        String username = usernameEditText.getText().toString().trim();

        // Save username and password
        details.setPrimary(account.getValidation().hasMarkers(new String[]{"loginUser"}) ? null : username);
        details.setSecondary(account.getValidation().hasMarkers(new String[]{"loginPassword"}) ? null
                : passwordEditText.getText().toString());
    }

    @Override
    public void showTransaction(Account2 account) throws PaymentException {
        // Copies the whole form into the account, in this order: credentials, nickname, payment
        // card, balances with their properties, then top-level properties. If a default top-up
        // cannot be parsed, the ErrorListException stops it partway and the steps already done
        // stay in the account.
        showTransactionDetails(account, account.getCredentials());

        // Nickname
        String secondaryName = nicknameEditText.getText().toString();
        account.setName(secondaryName);

        // Payment card
        int selected = walletSpinner.getSelectedItemPosition();
        // Spinner returns -1 when nothing is selected, which clears the card id.
        if (selected >= 0) {
            com.melravia.model.PaymentMethod paymentCard = walletAdapter.getItem(selected);
            account.setPaymentCardId(paymentCard.getPaymentId());
        } else {
            account.setPaymentCardId((Long) null);
        }

        // Balances
        for (final PaymentMethod paymentMethod : provider.getPaymentMethods()) {
            // Each payment method of the provider needs a tagged balance panel; the panel is cast
            // and used without a null check.
            TopupAccountConfigBalancePanel balancePanel = (TopupAccountConfigBalancePanel) balancesLayout.findViewWithTag("balanceLayout:" + paymentMethod.getName());
            boolean balanceEnabled = balancePanel.isBalanceEnabled();
            Long threshold = parseThreshold(paymentMethod, balancePanel);
            Value<?> defaultTopup = buildDefaultTopup(paymentMethod, balancePanel);

            // A fresh Lot replaces the stored one, so only the name, enabled flag, threshold and
            // value read from the panel carry over.
            Lot lot = new Lot()
                    .withName(paymentMethod.getName())
                    .withEnabled(balanceEnabled)
                    .withThreshold(threshold)
                    .withValue(defaultTopup);
            account.putLot(lot.getName(), lot);

            for (Property property : provider.getPropertiesByGroup(paymentMethod.getName())) {
                TopupAccountConfigPropertyPanel propertyPanel = balancePanel.findBalanceProperty(property.getId());
                if (propertyPanel == null) {
                    continue;
                }

                String value = propertyPanel.getValue();
                account.setProperty(paymentMethod.getName() + ":" + property.getId(), value);
            }
        }

        // Other properties
        for (final Property property : provider.getAllProperties()) {
            String tag = "accountProperty:" + property.getId();
            TopupAccountConfigPropertyPanel propertyPanel = (TopupAccountConfigPropertyPanel) propertiesLayout.findViewWithTag(tag);
            if (propertyPanel == null) {
                continue;
            }

            String value = propertyPanel.getValue();
            account.setProperty(property.getId(), value);
        }
    }

    /**
     * Returns null when the checkbox is off or the handler class is neither money nor period. Text
     * that does not parse is logged and counted as 0, so a ticked box with "abc" stores a
     * threshold of 0. Money input is in dollars and stored in cents, so "25" gives 2500; period
     * input is stored as typed.
     */
    private Long parseThreshold(PaymentMethod paymentMethod, TopupAccountConfigBalancePanel balancePanel) {
        Long threshold = null;

        if (balancePanel.getNotificationThresholdCheckBox().isChecked()) {
            String value = balancePanel.getNotificationThresholdEditText().getText().toString();
            long valueLong = 0;
            try {
                valueLong = Long.parseLong(value);
            } catch (NumberFormatException e) {
                logger.warn("Error reading notification threshold: ", e);
            }

            Class<?> handlerClass = paymentMethod.getHandlerClass();
            if (MoneyAccount.class == handlerClass) {
                threshold = valueLong * 100L;
            } else if (Period.class == handlerClass) {
                threshold = valueLong;
            }
        }

        return threshold;
    }

    /**
     * Unlike the threshold, an unparseable default top-up raises an error. Money input "25"
     * becomes MoneyValue(2500), and duration input "7" becomes a seven-day duration.
     */
    private Value<?> buildDefaultTopup(PaymentMethod paymentMethod, TopupAccountConfigBalancePanel balancePanel) throws ErrorListException {
        Value<?> defaultTopup = null;

        // Default topup value
        Binding activeRecord = paymentMethod.findActiveStep();

        TopupAccountConfigPropertyPanel defaultTopupInfo = balancePanel.getDefaultTopupPropertyPanel();
        try {
            if (activeRecord instanceof MoneyRecord) {
                long valueLong = 100L * Long.parseLong(defaultTopupInfo.getValue());
                defaultTopup = new MoneyValue(valueLong);
            } else if (activeRecord instanceof DurationRecord) {
                int valueDays = Integer.parseInt(defaultTopupInfo.getValue());
                // Days.toStandardDuration treats each day as exactly 24 hours.
                defaultTopup = new DateValue(org.joda.time.Days.days(valueDays).toStandardDuration());
            }
        } catch (NumberFormatException e) {
            throw new ErrorListException(new RequestResult(RequestResult.RequestError.DEFAULT_TOPUP_INVALID).withGroup(paymentMethod.getName()));
        }

        // Null when the active step is neither a money nor a duration record.
        return defaultTopup;
    }

    @Override
    public void setFormVisible(boolean enabled) {
        providerSpinner.setEnabled(enabled);

        nicknameEditText.setEnabled(enabled);
        usernameEditText.setEnabled(enabled);
        passwordEditText.setEnabled(enabled);

        walletSpinner.setEnabled(enabled);

        // A balance panel is enabled only when the form is enabled and its own balance checkbox is
        // on. The property panels nested inside it follow the same rule, and all top-level
        // property panels follow enabled.
        for (int i = balancesLayout.getChildCount() - 1; i >= 0; i--) {
            View fieldLayout = balancesLayout.getChildAt(i);
            if (fieldLayout instanceof TopupAccountConfigBalancePanel) {
                TopupAccountConfigBalancePanel balancePanel = (TopupAccountConfigBalancePanel) fieldLayout;
                balancePanel.setEnabled(enabled && balancePanel.isBalanceEnabled()); // Don't ever enable if sub-account is disabled

                ViewGroup childContainer = balancePanel.getPropertiesLayout();
                if (childContainer != null && childContainer.getChildCount() > 0) {
                    for (int j = childContainer.getChildCount() - 1; j >= 0; j--) {
                        View childView = childContainer.getChildAt(j);
                        childView.setEnabled(enabled && balancePanel.isBalanceEnabled());
                    }
                }
            }
        }
        // The layout and every direct child follow the flag, with no per-panel condition.
        propertiesLayout.setEnabled(enabled);
        for (int i = propertiesLayout.getChildCount() - 1; i >= 0; i--) {
            View fieldLayout = propertiesLayout.getChildAt(i);
            fieldLayout.setEnabled(enabled);
        }
    }

    @Override
    public void clearErrors() {
        // Clears every error on the form that resetErrors knows about.
        resetErrors();
    }

    @Override
    public void showValidationErrors(RequestResult[] errors) {
        // Old errors are cleared before the new ones are set. Each error that is set also requests
        // focus, so the field of the last error in the array ends up focused.
        resetErrors();
        if (errors != null && errors.length > 0) {
            for (RequestResult error : errors) {
                switch (error.getValue()) {
                    case USERNAME_LENGTH: // Usernames
                        setEditTextError(usernameEditText, "Incorrect length");
                        break;
                    case USERNAME_FORMAT:
                        setEditTextError(usernameEditText, "Invalid user name");
                        break;
                    case PASSWORD_LENGTH: // Passwords
                        setEditTextError(passwordEditText, "Incorrect length");
                        break;
                    case PASSWORD_FORMAT:
                        setEditTextError(passwordEditText, "Invalid password");
                        break;
                    case NICKNAME_LENGTH: // Nicknames
                        setEditTextError(nicknameEditText, "Incorrect length");
                        break;
                    case NICKNAME_FORMAT:
                        setEditTextError(nicknameEditText, "Invalid nickname");
                        break;
                    case PROPERTY_LENGTH: // Account properties
                        // A null group addresses a top-level property panel, and a method name
                        // addresses a property inside that method's balance panel; errors for
                        // panels that do not exist are dropped.
                        setPanelError(findPropertyPanel(error.getGroup(), error.getProperty()), "Incorrect length");
                        break;
                    case PROPERTY_FORMAT:
                        setPanelError(findPropertyPanel(error.getGroup(), error.getProperty()), "Invalid value");
                        break;
                    case PROPERTY_CONSTRAINT_UNSATISFIED:
                        setPanelError(findPropertyPanel(error.getGroup(), error.getProperty()), "Invalid value");
                        break;
                    case DEFAULT_TOPUP_INVALID:
                        // The group must name an existing balance panel, because the lookup does
                        // not check for null.
                        setPanelError(findDefaultTopupPanel(error.getGroup()), "Error");
                        break;
                    case NOTIFICATION_THRESHOLD_INVALID:
                        setEditTextError(findThresholdEditText(error.getGroup()), "Error");
                        break;
                }
            }

            // Show the error message
            alertCallbacks.showValidationErrors(this, account, errors);
        }
    }

    @Override
    public void showResult(Account2 account) {
        // Queues registration work through RegistrationService with the app context before the
        // listener hears about the saved account.
        RegistrationService.enqueueRetry(appContext, 0);

        // Call listener
        if (listener != null) {
            listener.onAccountUpdated(account);
        }
    }

    @Override
    public void showError(PaymentException exception) {
        logger.warn("Error in submit", exception);
        // Submit errors are logged and then shown as an alert for the current account.
        alertCallbacks.showRequestError(this, account, exception);
    }

    @Override
    public void showCancelled() {
    }

    @Override
    public void showSuccess() {
        // Shown after a connection test that yields no cards to choose from; the OK button only
        // closes the alert.
        AlertConfig.Builder builder = new AlertConfig.Builder(getActivity())
                .setTitle((CharSequence) provider.getPrimaryLabel())
                .setMessage(R.string.msg_account_edit_test_connection_success_no_cards)
                .setPositiveButton(R.string.alert_button_ok, null);
        alertCallbacks.showAlert(this, builder.build());
    }

    @Override
    public void showAccount(Query2 choice) {
        // Same alert as showSuccess but with the success message for a single result; the choice
        // itself is not used here.
        AlertConfig.Builder builder = new AlertConfig.Builder(getActivity())
                .setTitle((CharSequence) provider.getPrimaryLabel())
                .setMessage(R.string.msg_account_edit_test_connection_success)
                .setPositiveButton(R.string.alert_button_ok, null);
        alertCallbacks.showAlert(this, builder.build());
    }

    @Override
    public void showAccountChoices(List<Query2> choices) {
        // Stored in the static field so that the picker dialog can read it; it is injected before
        // the dialog is shown.
        cardAdapter = new TopupConfigAdapter(getActivity(), android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, choices, provider, "Select card");
        cardListHost.injectMembers(cardAdapter);

        cardPicker = new CardPickerDialog();
        // The target fragment lets the dialog call back into this fragment for its message and to
        // hand the chosen card to the presenter.
        cardPicker.setTargetFragment(this, 1);
        showDialog(cardPicker, "dialog");
    }

    @Override
    public void showFailure(PaymentException exception) {
        logger.warn("Error in inspect", exception);
        alertCallbacks.showRequestError(this, account, exception);
    }

    public void onUsernameChanged(Editable editable) {
        // Each username edit goes straight to the presenter, with no guard flag.
        presenter.setLoginUser(editable.toString());
    }

    public void onPasswordChanged(Editable editable) {
        presenter.setLoginPassword(editable.toString());
    }

    public void onNicknameChanged(Editable editable) {
        // Nickname text set by setFieldError is skipped; only user edits reach the presenter.
        if (!settingText) {
            presenter.disableAutoFill(editable.toString());
        }
    }

    /**
     * Shows the shared card adapter in a spinner inside an alert. OK sends the selected entry to
     * the target fragment's presenter, and Cancel only closes the dialog.
     */
    public static class CardPickerDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Spinner spinner = new Spinner(getActivity());
            spinner.setAdapter(cardAdapter);

            FrameLayout container = new FrameLayout(getActivity());
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The 16 dp margin is converted to pixels with the screen density, so a density of 2.0
            // gives 32 pixels on each side.
            int pixelInset = (int) (getContext().getResources().getDisplayMetrics().density * 16);
            params.rightMargin = pixelInset;
            params.bottomMargin = pixelInset;
            params.leftMargin = pixelInset;
            params.topMargin = pixelInset;
            container.addView(spinner, params);

            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(
                    new androidx.appcompat.view.ContextThemeWrapper(getContext(), R.style.Pay24DialogTheme))
                    .setView(container)
                    .setMessage(selectMessage())
                    .setPositiveButton(R.string.alert_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If the static adapter has been cleared, OK does nothing.
                            if (cardAdapter != null) {
                                selectCard(cardAdapter.getEntry(spinner.getSelectedItemPosition()));
                            }
                        }
                    })
                    .setNegativeButton(R.string.alert_button_cancel, null)
                    .create();

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    // OK is enabled only while the selected spinner item is non-null.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(item != null);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // NOP
                }
            });

            return alertDialog;
        }

        private String selectMessage() {
            // Assumes the target fragment is a TopupAccountConfigFragment; showAccountChoices sets
            // it that way.
            return ((TopupAccountConfigFragment) getTargetFragment()).formatMessage(ProviderFormatter.ProviderMessage.TEST_CONNECTION_SUCCESS_SELECT);
        }

        private void selectCard(Query2 choice) {
            ((TopupAccountConfigFragment) getTargetFragment()).getPresenter().selectAccount(choice);
        }
    }

    // Header textview on the dropdown is identical to the currently selected item
    private static class ProviderAdapter extends ArrayAdapter<Validation> {
        public ProviderAdapter(Context context, List<Validation> items) {
            super(context, android.R.layout.simple_spinner_item, android.R.id.text1, items);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = super.getView(position, convertView, parent);
            bindView(rowView, position);
            return rowView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View rowView = super.getDropDownView(position, convertView, parent);
            bindView(rowView, position);
            return rowView;
        }

        private void bindView(View rowView, int position) {
            // ArrayAdapter's own binding would use the item's toString; this replaces the text
            // with getValue.
            Validation item = getItem(position);
            ((TextView) rowView.findViewById(android.R.id.text1)).setText(item.getValue());
        }
    }

    protected String formatMessage(ProviderFormatter.ProviderMessage msgIndex) {
        // Formats the message for the current provider, so the provider has to be loaded first.
        return providerFormatter.getMessage(provider, msgIndex);
    }

    protected ConfigPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called when the user picks a validation rule: it shows or hides the rule's HTML help text,
     * sets whether the card number field is editable, and passes the rule to the presenter.
     */
    public void onProviderSelected(boolean userRanked, int index) {
        Validation row = providerAdapter.getItem(index);
        String description = row.getText();

        if (description != null) {
            // The description is rendered as HTML, and link movement makes any links in it
            // clickable.
            Spanned htmlDescription = Html.fromHtml(description);
            providerDescription.setText(htmlDescription);
            TextViewHelper.enableLinkMovement(providerDescription);

            helpBlock.setVisibility(View.VISIBLE);
        } else {
            helpBlock.setVisibility(View.GONE);
        }

        for (final Property property : provider.getAllProperties()) {
            TopupAccountConfigPropertyPanel fieldLayout =
                    (TopupAccountConfigPropertyPanel) propertiesLayout
                            .findViewWithTag("accountProperty:" + property.getId());
            if (fieldLayout == null) {
                continue;
            }

            // Only a property whose id is "cardNumber", ignoring case, is affected, and the rule
            // name "registered" is matched ignoring case too.
            if (property.getId() != null
                            && property.getId().equalsIgnoreCase("cardNumber")) {

                if (row.getName().equalsIgnoreCase("registered")) {
                    // Under the "registered" rule the card number can be neither focused nor
                    // clicked; any other rule restores focus, cursor, long click and the enabled
                    // state.
                    fieldLayout.editText.setFocusable(false);
                    fieldLayout.editText.setClickable(false);
                } else {
                    fieldLayout.editText.setFocusable(true);
                    fieldLayout.editText.setClickable(true);
                    fieldLayout.editText.setCursorVisible(true);
                    fieldLayout.editText.setFocusableInTouchMode(true);
                    fieldLayout.editText.setLongClickable(true);
                    fieldLayout.editText.setEnabled(true);
                }
            }
        }
        // The presenter is told last, after the view has been updated for the chosen rule.
        presenter.applyRules(row);
    }

    private TopupAccountConfigBalancePanel findBalancePanel(String method) {
        return (TopupAccountConfigBalancePanel) balancesLayout.findViewWithTag("balanceLayout:" + method);
    }

    /**
     * A null method addresses a top-level property; otherwise the property is looked up in that
     * method's balance panel, and null comes back when there is no such panel.
     */
    private TopupAccountConfigPropertyPanel findPropertyPanel(String method, String name) {
        if (method != null) {
            TopupAccountConfigBalancePanel balancePanel = findBalancePanel(method);
            return balancePanel != null ? balancePanel.findBalanceProperty(name) : null;
        } else {
            return (TopupAccountConfigPropertyPanel) propertiesLayout.findViewWithTag("accountProperty:" + name);
        }
    }

    private TopupAccountConfigPropertyPanel findDefaultTopupPanel(String method) {
        // Unlike findPropertyPanel, this does not handle a missing balance panel.
        TopupAccountConfigBalancePanel balancePanel = findBalancePanel(method);
        return balancePanel.getDefaultTopupPropertyPanel();
    }

    private EditText findThresholdEditText(String method) {
        TopupAccountConfigBalancePanel balancePanel = findBalancePanel(method);
        return balancePanel.getNotificationThresholdEditText();
    }

    /**
     * Clears the login fields, every top-level property panel, and, for each balance panel that
     * exists, its default top-up, threshold and sub-properties. Passing null to the setters clears
     * an error without moving focus.
     */
    private void resetErrors() {
        setEditTextError(usernameEditText, null);
        setEditTextError(passwordEditText, null);
        setEditTextError(nicknameEditText, null);

        for (Property property : provider.getAllProperties()) {
            setPanelError(findPropertyPanel(null, property.getId()), null);
        }

        for (PaymentMethod method : provider.getPaymentMethods()) {
            TopupAccountConfigBalancePanel balancePanel = findBalancePanel(method.getName());
            if (balancePanel == null) {
                continue;
            }
            setPanelError(balancePanel.getDefaultTopupPropertyPanel(), null);
            setEditTextError(balancePanel.getNotificationThresholdEditText(), null);

            for (Property property : provider.getPropertiesByGroup(method.getName())) {
                setPanelError(findPropertyPanel(method.getName(), property.getId()), null);
            }
        }
    }

    private void updateInputTypes() {
        // The username gets the plain number or text type chosen by inputTypeFor. The password
        // always gets a masked variant in the same class, so a numeric rule set gives a numeric
        // password keyboard.
        final int usernameInputType = inputTypeFor(provider.getUserProperty().getRules());
        usernameEditText.setInputType(usernameInputType);

        final int passwordInputType = inputTypeFor(provider.getPasswordProperty().getRules());
        passwordEditText.setInputType((passwordInputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    // Numeric keyboard only when every rule is numeric (mode 2)
    private int inputTypeFor(List<Range> lengthRules) {
        // A null or empty rule list gives a visible text field with suggestions turned off.
        if (lengthRules == null || lengthRules.size() == 0) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        }

        boolean allNumber = true;
        // One rule with a mode other than 2 is enough to choose text input, so rules with modes 2
        // and 1 give text, and rules with only mode 2 give a number keyboard.
        for (Range rule : lengthRules) {
            if (rule.getMode() != 2) {
                allNumber = false;
            }
        }

        return allNumber ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    public void submit() {
        // The keyboard is hidden before the presenter starts, so it is out of the way of any
        // progress or alert that follows.
        hideKeyboard();
        presenter.submitPayment();
    }

    public void inspect() {
        hideKeyboard();
        // Starts the account inspection. Its result arrives through showSuccess, showAccount,
        // showAccountChoices or showFailure.
        presenter.inspectAccounts();
    }

    private void loadExistingAccount() {
        // Checked again so the method is harmless when called directly for a new account.
        if (accountDbId <= 0L) {
            return;
        }

        try {
            account = accountRepository.findById(accountDbId);
            provider = account.getPaymentRequest();
        } catch (WrappedPaymentException e) {
            logger.error("An error occurred loading the account details", e);
        }
    }

    private void loadNewAccount() {
        // Load the provider
        provider = providerRepository.findByName(accountId);
        account = new Account2(provider);

        Validation defaultRule = provider.getFirstValidation();
        account.setValidation(defaultRule);

        // Initialize empty credentials
        TextPair defaultCredentials = new TextPair();
        account.setCredentials(defaultCredentials);

        // Credentials are copied only for providers that have a "cardNumber" property. The first
        // existing account of the same provider with the rule named "registered" gives its primary
        // and secondary values; the loop stops there.
        if (provider.getPropertyById("cardNumber") != null) {
            // Load similar accounts
            try {
                Collection<Account2> accountsOfProvider = accountRepository.findByName(provider.getName());
                List<Account2> topupCopyAccounts = com.google.common.collect.Lists.newArrayList(accountsOfProvider);
                if (topupCopyAccounts != null) {
                    // Do a lookup for an account we can copy the card/device ID from
                    for (Account2 otherAccount : com.google.common.collect.Lists.newArrayList(topupCopyAccounts)) {
                        if (otherAccount.getValidation() != null
                                && "registered".equals(otherAccount.getValidation().getName())) {
                            loginCredentialSuggested = true;

                            TextPair otherCredentials = otherAccount.getCredentials();
                            account.getCredentials().setPrimary(otherCredentials.getPrimary());
                            account.getCredentials().setSecondary(otherCredentials.getSecondary());
                            break;
                        }
                    }
                }
            } catch (Exception ex) {
                logger.warn("Error getting other topup accouts: ", ex);
            }
        }

        // Set up each balance; only the first one starts enabled
        int i = 0;
        // For three payment methods, only the first lot starts enabled. Every lot gets the
        // method's limit as threshold and the active step's default value, and lots already
        // present are updated in place.
        for (PaymentMethod paymentMethod : provider.getPaymentMethods()) {
            Lot balance = account.getLot(paymentMethod.getName());
            if (balance == null) {
                balance = new Lot().withName(paymentMethod.getName());
                account.putLot(paymentMethod.getName(), balance);
            }

            // Load the default enabled state
            balance.setEnabled(i == 0);

            // Load the limit
            balance.setThreshold(paymentMethod.getLimit());

            // Load the default topup value
            Binding activeTopup = paymentMethod.findActiveStep();
            balance.setValue(activeTopup.getDefaultValue());

            // Load the defaults for each property in this group
            for (Property property : provider.getPropertiesByGroup(paymentMethod.getName())) {
                // Properties with a hint start with it as their value, stored under
                // "method:propertyId"; properties without one stay unset.
                if (property.getHint() != null) {
                    account.setProperty(paymentMethod.getName() + ":" + property.getId(), property.getHint());
                }
            }
            i ++;
        }
    }

    private void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setEditTextError(EditText editText, String error) {
        // The error is shown only when the field sits directly inside a TextInputLayout, but a
        // non-null error still requests focus either way.
        ViewParent parent = editText.getParent();
        if (parent instanceof TextInputLayout) {
            TextInputLayout parentLayout = (TextInputLayout) parent;
            parentLayout.setError(error);
            // Turning the error state off when the error is null also removes the space kept for
            // the error line.
            parentLayout.setErrorEnabled(error != null);
        }

        if (error != null) {
            editText.requestFocus();
        }
    }

    private void setPanelError(TopupAccountConfigPropertyPanel panel, String error) {
        // A null panel is ignored, so errors for properties that have no panel are dropped
        // silently.
        if (panel == null) {
            return;
        }
        panel.setError(error);
        if (error != null) {
            panel.requestFocusField();
        }
    }

    private void showDialog(DialogFragment dialogFragment, String tag) {
        // Goes through the same alert callbacks as the other alerts on this screen, with the tag
        // passed through.
        alertCallbacks.showDialog(dialogFragment, tag);
    }
}
