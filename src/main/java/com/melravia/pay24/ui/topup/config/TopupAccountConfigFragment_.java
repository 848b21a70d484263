/*
 * Wraps TopupAccountConfigFragment so that its view fields, listeners and argument fields are
 * filled in before the base class uses them, and so that every UI update method it overrides runs
 * on the main thread. onCreate makes this instance's notifier current, registers the fragment with
 * it and copies the arguments into fields. onCreateView keeps the root view that
 * internalFindViewById searches. onViewCreated then fires the notifier, which calls onViewChanged
 * to look up each view, attach click, selection and text listeners, and finally call onAttach.
 * onDestroyView drops the root and every view field, and each UI override either calls the base
 * method directly on the main thread or posts it there with no delay.
 */
package com.melravia.pay24.ui.topup.config;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Validation;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.common.ProgressState;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Collection;
import java.util.List;

/**
 * Fragment that binds views from its layout, reads its arguments into fields and sends each UI
 * update to the main thread. Build it through builder() and its builder so the arguments are
 * set.
 */
public final class TopupAccountConfigFragment_
        extends TopupAccountConfigFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Notifier that onCreate makes current while initialize registers this fragment, and that
     * onViewCreated fires to start view binding; each fragment instance has its own.
     */
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();
    /**
     * Root of the current view hierarchy. It is null before onCreateView and after onDestroyView,
     * and during those spans internalFindViewById returns null for every id.
     */
    private View rootView;

    /**
     * Entry point for making the fragment with its arguments. A fragment made any other way has no
     * arguments, so updateInputTypes leaves newAccount, accountId and accountDbId at their
     * defaults.
     */
    public static TopupAccountConfigFragmentBuilder builder() {
        return new TopupAccountConfigFragmentBuilder();
    }

    /**
     * Makes viewRegistry current only for the span of initialize and the base onCreate, then
     * restores whichever notifier was current before. Listeners registered in that span therefore
     * land on this fragment's notifier and not on another component's. initialize runs first so
     * the argument fields are already set when the base onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewRegistry);
    }

    /**
     * Looks ids up only under rootView and returns null while no view exists. The cast is
     * unchecked, so asking for the wrong view type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null) ? null : (T)rootView.findViewById(id);
    }

    /**
     * Keeps the base class's view if it returns one and only otherwise inflates
     * fragment_topup_account_config. The false flag leaves attaching to container to the fragment
     * machinery, which adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_topup_account_config, container, false);
        }
        return rootView;
    }

    /**
     * Runs the base teardown first, then clears rootView and every bound view field, so a fragment
     * that outlives its view keeps no references to the old hierarchy. onViewChanged fills them
     * again when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        providerSpinner = null;
        providerDescription = null;
        providerName = null;
        nicknameEditText = null;
        usernameEditText = null;
        passwordEditText = null;
        usernameLayout = null;
        propertiesLayout = null;
        balancesLayout = null;
        walletSpinner = null;
        cardSlot = null;
        formScroll = null;
        nextSection = null;
        backSection = null;
        loadingContainer = null;
        headerRow = null;
        infoRow = null;
        optionsRow = null;
        helpBlock = null;
        formRow = null;
        submitBar = null;
        inspectSection = null;
        usernameRow = null;
        passwordRow = null;
        accountRow = null;
        submitSection = null;
        submitRow = null;
        footerRow = null;
        testConnectionButton = null;
        inspectButton = null;
        submitOverlay = null;
        providerLogo = null;
    }

    /**
     * Registration must happen while viewRegistry is the current notifier, which onCreate ensures
     * by wrapping this call.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        updateInputTypes();
    }

    /**
     * The notify comes after the base call, so the base onViewCreated runs while the view fields
     * are still null, either on first creation or after onDestroyView. Binding and onAttach happen
     * only on the following line.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewRegistry.notifyViewChanged((HasViews)this);
    }

    /**
     * Binds each view field by id, then wires the listeners. Field names do not follow the ids:
     * testConnectionButton holds btn_topup_config_submit and calls submit(), while inspectButton
     * holds btn_topup_config_test and calls inspect(). A view missing from the layout leaves its
     * field null and its listener unset instead of throwing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        providerSpinner = (Spinner) hasViews.internalFindViewById(R.id.spin_account_edit_mode);
        providerDescription = (TextView) hasViews.internalFindViewById(R.id.tv_account_edit_mode_guidance);
        providerName = (TextView) hasViews.internalFindViewById(R.id.tv_topup_account_provider_name);
        nicknameEditText = (EditText) hasViews.internalFindViewById(R.id.et_account_edit_name);
        usernameEditText = (EditText) hasViews.internalFindViewById(R.id.et_account_edit_username);
        passwordEditText = (EditText) hasViews.internalFindViewById(R.id.et_account_edit_password);
        usernameLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.textinputlayout_account_edit_username);
        propertiesLayout = (LinearLayout) hasViews.internalFindViewById(R.id.layout_topup_account_edit_properties);
        balancesLayout = (LinearLayout) hasViews.internalFindViewById(R.id.layout_topup_account_edit_balances);
        walletSpinner = (Spinner) hasViews.internalFindViewById(R.id.spin_account_edit_defaultcc);
        cardSlot = (ViewGroup) hasViews.internalFindViewById(R.id.tbl_account_edit_properties);
        formScroll = (ScrollView) hasViews.internalFindViewById(R.id.scroll);
        nextSection = hasViews.internalFindViewById(R.id.scroll_indicator_more_down);
        backSection = hasViews.internalFindViewById(R.id.scroll_indicator_more_up);
        loadingContainer = (ViewGroup) hasViews.internalFindViewById(R.id.layout_topup_account_provider_mode);
        headerRow = hasViews.internalFindViewById(R.id.row_account_edit_header_mode);
        infoRow = hasViews.internalFindViewById(R.id.row_account_edit_top_mode);
        optionsRow = hasViews.internalFindViewById(R.id.row_account_edit_mode);
        helpBlock = hasViews.internalFindViewById(R.id.row_account_edit_mode_guidance);
        formRow = hasViews.internalFindViewById(R.id.row_account_edit_bottom_mode);
        submitBar = hasViews.internalFindViewById(R.id.row_account_edit_header_details);
        inspectSection = hasViews.internalFindViewById(R.id.row_account_edit_top_details);
        usernameRow = hasViews.internalFindViewById(R.id.row_account_edit_username);
        passwordRow = hasViews.internalFindViewById(R.id.row_account_edit_password);
        accountRow = hasViews.internalFindViewById(R.id.row_account_edit_defaultcc);
        submitSection = hasViews.internalFindViewById(R.id.row_account_edit_nickname_caption);
        submitRow = hasViews.internalFindViewById(R.id.row_account_edit_nickname);
        footerRow = hasViews.internalFindViewById(R.id.row_account_edit_bottom_details);
        testConnectionButton = (Button) hasViews.internalFindViewById(R.id.btn_topup_config_submit);
        inspectButton = (Button) hasViews.internalFindViewById(R.id.btn_topup_config_test);
        submitOverlay = (ProgressButtonOverlay) hasViews.internalFindViewById(R.id.layout_action_progress_submit);
        providerLogo = (ImageView) hasViews.internalFindViewById(R.id.iv_topup_account_edit_header_mode_provider);
        if (testConnectionButton != null) {
            testConnectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopupAccountConfigFragment_.this.submit();
                }

            });
        }
        if (inspectButton != null) {
            inspectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopupAccountConfigFragment_.this.inspect();
                }

            });
        }
        if (providerSpinner != null) {
            providerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Selection passes true with the chosen adapter position. onNothingSelected below
                // passes false with -1, a position no item can have.
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int p3, long p4) {
                    TopupAccountConfigFragment_.this.onProviderSelected(true, p3);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    TopupAccountConfigFragment_.this.onProviderSelected(false, -1);
                }

            });
        }
        // Finds the username field again as a plain TextView so a watcher can be attached. Only
        // afterTextChanged forwards anything, handing over the whole Editable after each edit; the
        // other two callbacks do nothing.
        TextView btUsername = (TextView) hasViews.internalFindViewById(R.id.et_account_edit_username);
        if (btUsername != null) {
            btUsername.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    TopupAccountConfigFragment_.this.onUsernameChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Same pattern for the password field: onPasswordChanged receives the full current text
        // after every change, including one that empties the field.
        TextView btPassword = (TextView) hasViews.internalFindViewById(R.id.et_account_edit_password);
        if (btPassword != null) {
            btPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    TopupAccountConfigFragment_.this.onPasswordChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Same pattern for the nickname field, which reports through onNicknameChanged.
        TextView btName = (TextView) hasViews.internalFindViewById(R.id.et_account_edit_name);
        if (btName != null) {
            btName.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    TopupAccountConfigFragment_.this.onNicknameChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        // Runs only after every field and listener above is set, so onAttach can use the bound
        // views; any view missing from the layout is still null here.
        onAttach();
    }

    // Copies the fragment arguments into the corresponding fields
    private void updateInputTypes() {
        // getArguments is null when no arguments were set, and then all three fields keep whatever
        // values they already hold.
        Bundle args = getArguments();
        if (args != null) {
            // Each key is read only if it is present, so a missing key leaves its field untouched
            // instead of overwriting it with a Bundle default such as false or 0.
            if (args.containsKey("isNewAccount")) {
                newAccount = args.getBoolean("isNewAccount");
            }
            // The providerId argument, which the builder's providerName method writes, is stored
            // in accountId.
            if (args.containsKey("providerId")) {
                accountId = args.getString("providerId");
            }
            // The accountId argument is a long and goes to accountDbId; for example,
            // builder().accountId(42).build() ends with accountDbId equal to 42 once onCreate has
            // run.
            if (args.containsKey("accountId")) {
                accountDbId = args.getLong("accountId");
            }
        }
    }

    /**
     * Shows the thread rule used by every UI override below. On the main thread the base method
     * runs at once, before this call returns. From any other thread it is posted and runs later,
     * so the caller must not expect the change to be visible when the call returns.
     */
    @Override
    public void setSubmitEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSubmitEnabled(enabled);
        } else {
            // 0L posts the task with no delay, so it runs on the next pass of the main thread's
            // queue.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches the base implementation directly rather
                    // than this override, which would only test the thread again.
                    TopupAccountConfigFragment_.super.setSubmitEnabled(enabled);
                }

            }, 0L);
        }
    }

    /**
     * A posted call can land after a later direct main-thread call. For example, setLoading(false)
     * from a worker followed by setLoading(true) on the main thread leaves the base method called
     * with true first and false last.
     */
    @Override
    public void setLoading(final boolean isLoading) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(isLoading);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setLoading(isLoading);
                }

            }, 0L);
        }
    }

    @Override
    public void setCardSelected(final boolean isSelected) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setCardSelected(isSelected);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setCardSelected(isSelected);
                }

            }, 0L);
        }
    }

    @Override
    public void setNextEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setNextEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setNextEnabled(enabled);
                }

            }, 0L);
        }
    }

    /**
     * Only the list reference is captured, so if the caller changes the list before a posted task
     * runs, the base method sees the changed contents.
     */
    @Override
    public void showRules(final List<Validation> rules) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showRules(rules);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showRules(rules);
                }

            }, 0L);
        }
    }

    @Override
    public void setSaveEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSaveEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setSaveEnabled(enabled);
                }

            }, 0L);
        }
    }

    /**
     * The ProgressState is forwarded unchanged; setSecondaryCardType below applies the same rule
     * to its own state.
     */
    @Override
    public void setCardType(final ProgressState state) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setCardType(state);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setCardType(state);
                }

            }, 0L);
        }
    }

    @Override
    public void setStatusCode(final int code) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setStatusCode(code);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setStatusCode(code);
                }

            }, 0L);
        }
    }

    @Override
    public void showMessage(final String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showMessage(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showMessage(message);
                }

            }, 0L);
        }
    }

    /**
     * Together with setPasswordEnabled, this only routes the flag to the main thread; what
     * enabling changes is up to the base method.
     */
    @Override
    public void setUsernameEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setUsernameEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setUsernameEnabled(enabled);
                }

            }, 0L);
        }
    }

    @Override
    public void setSecondaryCardType(final ProgressState state) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSecondaryCardType(state);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setSecondaryCardType(state);
                }

            }, 0L);
        }
    }

    @Override
    public void setFocusIndex(final int fieldIndex) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFocusIndex(fieldIndex);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setFocusIndex(fieldIndex);
                }

            }, 0L);
        }
    }

    /**
     * position is a boxed Integer, so null can be passed and is forwarded as null without unboxing
     * here.
     */
    @Override
    public void showProgress(final Integer position, final String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgress(position, message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showProgress(position, message);
                }

            }, 0L);
        }
    }

    @Override
    public void setPasswordEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setPasswordEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setPasswordEnabled(enabled);
                }

            }, 0L);
        }
    }

    @Override
    public void setSubmitVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSubmitVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setSubmitVisible(visible);
                }

            }, 0L);
        }
    }

    @Override
    public void setBackVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setBackVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setBackVisible(visible);
                }

            }, 0L);
        }
    }

    /**
     * name and flag travel in one posted task, so the base method always receives the pair as it
     * was passed, even if the caller reuses its variables.
     */
    @Override
    public void setFieldFlag(final String name, final boolean flag) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFieldFlag(name, flag);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setFieldFlag(name, flag);
                }

            }, 0L);
        }
    }

    @Override
    public void setFieldVisible(final String name, final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFieldVisible(name, visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setFieldVisible(name, visible);
                }

            }, 0L);
        }
    }

    @Override
    public void setFieldError(final String errorKey) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFieldError(errorKey);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setFieldError(errorKey);
                }

            }, 0L);
        }
    }

    /**
     * Takes the PaymentMethod imported from com.melravia.ledger.model. showPaymentCards and
     * showPaymentCard instead spell out com.melravia.model.PaymentMethod in full, because the
     * simple name is already taken by the import.
     */
    @Override
    public void setSubAccountVisible(final PaymentMethod paymentMethod, final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSubAccountVisible(paymentMethod, visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setSubAccountVisible(paymentMethod, visible);
                }

            }, 0L);
        }
    }

    /**
     * All three arguments are captured together, so a posted call shows the property with the
     * state and visibility given at call time.
     */
    @Override
    public void showField(final Property property, final ProgressState state, final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showField(property, state, visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showField(property, state, visible);
                }

            }, 0L);
        }
    }

    /**
     * Like showField, but also carries the PaymentMethod that the property belongs under; all four
     * values go in one task.
     */
    @Override
    public void showSubAccountField(final PaymentMethod paymentMethod, final Property property, final ProgressState state, final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showSubAccountField(paymentMethod, property, state, visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showSubAccountField(paymentMethod, property, state, visible);
                }

            }, 0L);
        }
    }

    /**
     * The collection reference is captured as passed, so changes the caller makes before a posted
     * task runs are seen by the base method.
     */
    @Override
    public void showPaymentCards(final Collection<com.melravia.model.PaymentMethod> cards) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showPaymentCards(cards);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showPaymentCards(cards);
                }

            }, 0L);
        }
    }

    @Override
    public void showPaymentCard(final com.melravia.model.PaymentMethod card) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showPaymentCard(card);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showPaymentCard(card);
                }

            }, 0L);
        }
    }

    /**
     * request and account2 are delivered in one task, so the base method never sees one of them
     * without the other.
     */
    @Override
    public void showConfig(final PaymentRequest request, final Account2 account2) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showConfig(request, account2);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showConfig(request, account2);
                }

            }, 0L);
        }
    }

    @Override
    public void setFormVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFormVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.setFormVisible(visible);
                }

            }, 0L);
        }
    }

    @Override
    public void showResult(final Account2 accountInfo) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showResult(accountInfo);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showResult(accountInfo);
                }

            }, 0L);
        }
    }

    /**
     * Like showFailure, this only moves the PaymentException to the main thread; how it is
     * presented depends on the base method.
     */
    @Override
    public void showError(final PaymentException exception) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(exception);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showError(exception);
                }

            }, 0L);
        }
    }

    /**
     * Takes no arguments, so a posted call has nothing to capture and simply runs the base method
     * later.
     */
    @Override
    public void showCancelled() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showCancelled();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showCancelled();
                }

            }, 0L);
        }
    }

    @Override
    public void showSuccess() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showSuccess();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showSuccess();
                }

            }, 0L);
        }
    }

    /**
     * The single Query2 goes through here, while showAccountChoices below forwards a whole List of
     * them under the same thread rule.
     */
    @Override
    public void showAccount(final Query2 account) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showAccount(account);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showAccount(account);
                }

            }, 0L);
        }
    }

    @Override
    public void showAccountChoices(final List<Query2> accounts) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showAccountChoices(accounts);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showAccountChoices(accounts);
                }

            }, 0L);
        }
    }

    @Override
    public void showFailure(final PaymentException exception) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showFailure(exception);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    TopupAccountConfigFragment_.super.showFailure(exception);
                }

            }, 0L);
        }
    }

    /**
     * Collects arguments in the args Bundle inherited from FragmentBuilder. Setters may be called
     * in any order, and a later call for the same key replaces the earlier value.
     */
    public static class TopupAccountConfigFragmentBuilder
            extends FragmentBuilder<TopupAccountConfigFragmentBuilder, TopupAccountConfigFragment> {

        /**
         * Returns the binding subclass typed as the base class. It hands over the builder's args
         * Bundle, which updateInputTypes later reads back through getArguments.
         */
        public TopupAccountConfigFragment build() {
            TopupAccountConfigFragment_ fragment_ = new TopupAccountConfigFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TopupAccountConfigFragmentBuilder newAccount(boolean newAccount) {
            args.putBoolean("isNewAccount", newAccount);
            return this;
        }

        /**
         * Writes the key providerId, which updateInputTypes copies into the fragment's accountId
         * field.
         */
        public TopupAccountConfigFragmentBuilder providerName(String providerId) {
            args.putString("providerId", providerId);
            return this;
        }

        /**
         * Writes the key accountId, which updateInputTypes copies into accountDbId.
         */
        public TopupAccountConfigFragmentBuilder accountId(long accountId) {
            args.putLong("accountId", accountId);
            return this;
        }

    }

}
