/*
 * Renders the topup payment form and serves as the view for a presenter. The lifecycle callbacks
 * attach, start, stop and detach that presenter, and it pushes provider details, amount options,
 * wallets and property rows back through the PaymentView methods. Property rows are built at run
 * time and remembered in two maps keyed by Property: one for text inputs and one for option
 * spinners. Submitting reads the visible amount control and the property maps, applies a
 * minimum-amount rule for one provider name, and passes the values to the presenter. Results come
 * back as alert dialogs whose buttons call the presenter again, open the wallet, or finish the
 * host activity.
 */
package com.melravia.pay24.ui.topup.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.common.collect.Maps;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TopupMessageKey;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Validation;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.ButtonTintHelper;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.melravia.pay24.ui.wallet.list.WalletActivity_;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardSpinnerAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.money.BigMoneyProvider;
import org.joda.money.Money;
import org.joda.money.format.MoneyFormatter;
import org.joda.money.format.MoneyFormatterBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopupPaymentFragment extends BaseFragment<TopupPaymentComponent>
        implements PaymentView {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopupPaymentFragment.class);
    /**
     * Prints the localized currency symbol followed by the amount, in the en-AU locale. It is used
     * for contract totals and for the maximum amount in error messages.
     */
    private static final MoneyFormatter amountFormatter = new MoneyFormatterBuilder()
            .appendCurrencySymbolLocalized()
            .appendAmount()
            .toFormatter()
            .withLocale(new Locale("en", "AU"));
    /**
     * Prints only the localized currency symbol. showAmount uses it to fill the price label beside
     * the amount input for money values.
     */
    private static final MoneyFormatter currencyFormatter = new MoneyFormatterBuilder()
            .appendCurrencySymbolLocalized()
            .toFormatter()
            .withLocale(new Locale("en", "AU"));

    /**
     * Attached in onViewCreated and set back to null in onDestroyView, so it refers to this
     * fragment only while the view exists.
     */
    TopupPaymentView presenter;

    View formContainer;

    ProgressButtonOverlay progressOverlay;

    View placeholderView;

    ProviderFormatter amountFormatterHelper;

    AccountViewRenderer paymentMethodRenderer;

    Context context;

    /**
     * Taken from the host activity in onAttach. showProperties inflates property rows and builds
     * their option adapters with this context.
     */
    Context baseContext;

    /**
     * Replaced on every showWallets call. selectCard looks positions up in this adapter, so it
     * relies on showWallets having run first.
     */
    private PaymentCardSpinnerAdapter walletAdapter;

    ImageView iconView;

    TextView providerNameView;

    TextView subtitleView;

    TextView feeView;

    TextView detailView;

    LinearLayout headerLayout;

    ViewGroup cardSection;

    TextView errorMessageView;

    EditText amountInput;

    Spinner defaultAmountSpinner;

    TextView priceText;

    TextView unitView;

    LinearLayout propertiesContainer;

    ViewGroup walletSection;

    Spinner walletSpinner;

    Button payButton;

    /**
     * Builds the amount-option spinner adapters, using a large item layout and the platform
     * dropdown layout.
     */
    private SpinnerAdapterFactory spinnerAdapter = new SpinnerAdapterFactory(R.layout.simple_spinner_item_large, android.R.layout.simple_spinner_dropdown_item);

    /**
     * Maps each text-entry property to its input field, filled by showProperties. Because it is a
     * HashMap, values are collected in hash order, not in the order the rows are shown.
     */
    private Map<Property, EditText> propertyInputs = Maps.newHashMap();

    /**
     * Maps each property that has an options list to its spinner, filled alongside the text-input
     * map.
     */
    private Map<Property, Spinner> propertySpinners = Maps.newHashMap();


    @Override
    protected void injectComponent(TopupPaymentComponent component) {
        component.injectFragment(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseContext = activity.getBaseContext();
    }

    /**
     * Routes the progress overlay's cancel button to the presenter through onCancelClicked, and
     * takes focus off the amount field.
     */
    public void setupViews() {
        progressOverlay.setCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });
        amountInput.clearFocus();
        ButtonTintHelper.fixButtonTint(payButton);

    }

    /**
     * Attaches this view before passing the account id and currency, so the presenter holds both
     * before onStart calls start.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.setAccountId(accountId);
        presenter.setCurrency(currency);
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
    public void onDestroyView() {
        super.onDestroyView();
        presenter.attachView(null);
    }

    /**
     * Handed to the presenter in onViewCreated. Nothing in this class assigns these fields.
     */
    Long accountId;
    String currency;

    @Override
    public void showWallets(Collection<PaymentMethod> wallets) {
        this.walletAdapter = new PaymentCardSpinnerAdapter(getActivity(), wallets);
        walletSpinner.setAdapter(this.walletAdapter);
    }

    @Override
    public void selectCard(PaymentMethod wallet) {
        // A null wallet leaves the current spinner selection unchanged.
        if (wallet != null) {
            int pos = walletAdapter.getPosition(wallet);
            walletSpinner.setSelection(pos);
        }
    }



    @Override
    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    @Override
    public void setProviderName(String name) {
        providerNameView.setText(name);
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    @Override
    public void showAccountDetails(Account2 account2, ItemGroup itemGroup) {
        paymentMethodRenderer.styleAccountAmount(context, feeView, account2, itemGroup);
        paymentMethodRenderer.styleAmountTextAlt(context, detailView, itemGroup);
    }

    @Override
    public void showProperties(List<Property> properties) {
        // Row views are inflated from the activity's base context, not from the injected context.
        LayoutInflater layoutInflater = LayoutInflater.from(baseContext);

        // The container is emptied first, so a null list leaves no rows on screen. A null list
        // returns here, before the two maps are cleared.
        propertiesContainer.removeAllViews();

        if (properties == null) {
            return;
        }
        propertyInputs.clear();
        propertySpinners.clear();
        for (Property property : properties) {
            View row = null;
            List<String> options = property.getOptions();
            // A non-null options list, even an empty one, produces a spinner row; a null list
            // produces a free-text row. Each control is recorded in the matching map so later
            // calls can find it by its Property.
            if (options != null) {
                row = layoutInflater.inflate(R.layout.listitem_topup_payment_property_spinner, propertiesContainer, false);
                final Spinner spinner = (Spinner) row.findViewById(R.id.spin_topup_payment_property_value);
                propertySpinners.put(property, spinner);
                ArrayAdapter adapter = new ArrayAdapter(baseContext, android.R.layout.simple_spinner_item, options);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);

            } else {
                row = layoutInflater.inflate(R.layout.listitem_topup_payment_property, propertiesContainer, false);
                final EditText editText = (EditText) row.findViewById(R.id.et_topup_payment_property_value);
                propertyInputs.put(property, editText);
            }


            TextView labelView = (TextView) row.findViewById(R.id.tv_topup_payment_property_name);
            // Falls back to the property id when the property has no label.
            labelView.setText(property.getLabel() != null ? property.getLabel() : property.getId());

            // Every row is full width and sized to its content height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            propertiesContainer.addView(row, lp);
        }
    }

    @Override
    public void setPropertyValue(Property property, String val) {
        List<String> options = property.getOptions();
        EditText editText = propertyInputs.get(property);
        Spinner spinner = propertySpinners.get(property);

        if (spinner != null) {
            // Finds the first option equal to val. For example, with options A and B and val B,
            // the position is 1. A value not in the list gives -1, and the current selection is
            // kept.
            int pos = com.google.common.collect.Iterables.indexOf(options, com.google.common.base.Predicates.equalTo(val));
            if (pos >= 0) {
                spinner.setSelection(pos);
            }
        }

        if (editText != null) {
            editText.setText(val);
        }

    }

    @Override
    public void showInfoMessage(String info) {
        // The info text is rendered as HTML with clickable links. A null info clears and hides the
        // message view.
        if (info != null) {
            errorMessageView.setText(Html.fromHtml(info));
            TextViewHelper.enableLinkMovement(errorMessageView);
            errorMessageView.setVisibility(View.VISIBLE);
        } else {
            errorMessageView.setText(null);
            errorMessageView.setVisibility(View.GONE);

        }

        // The name shown in the provider name view is what the rule below compares against.
        String fee = providerNameView.getText().toString();
        // An amount field that is empty or not a whole number, as before any amount has been
        // shown, skips the provider rule below.
        int amount;
        try {
            amount = Integer.parseInt(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }


        // For this one provider name, matched ignoring case, an amount below 35 shows a fixed
        // range message, overwriting any info text set above. For example, 20 shows the message,
        // while 40 leaves the view as set above.
        if (fee.toString().equalsIgnoreCase("EastLink")) {
            if (amount < 35) {
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText("The default topup amount must be between $35 and $1000 in increments of $10.");
            }

        }

    }

    @Override
    public void showAmountOptions(List<Value> amountOptions) {
        if(amountOptions != null) {
            defaultAmountSpinner.setAdapter(spinnerAdapter.createAdapter(getContext(), amountOptions));
        }


        defaultAmountSpinner.setVisibility(amountOptions != null ? View.VISIBLE : View.GONE);
        amountInput.setVisibility(amountOptions == null ? View.VISIBLE : View.GONE);
        priceText.setVisibility(amountOptions == null ? View.VISIBLE : View.GONE);
        unitView.setVisibility(amountOptions != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAmount(Value amout) {
        String amountText = null;
        String price = null;
        String unit = null;
        // A MoneyValue fills the amount with whole major units and the price with the currency
        // symbol. For example, 25.75 becomes 25, because getAmountMajorLong truncates. A DateValue
        // fills the amount with its whole day count and the unit with "days". Any other value, or
        // null, clears all three fields.
        if (amout instanceof MoneyValue) {
            MoneyValue moneyValue = (MoneyValue) amout;
            amountText = String.valueOf(moneyValue.getValue().getAmountMajorLong());
            price = currencyFormatter.print((BigMoneyProvider) moneyValue.getValue());
        } else if (amout instanceof DateValue) {
            amountText = String.valueOf(((DateValue) amout).getValue().getStandardDays());
            unit = "days";
        }

        priceText.setText(price);
        amountInput.setText(amountText);
        unitView.setText(unit);

        String fee = providerNameView.getText().toString();
        // Parsed again after setText, so a DateValue with a day count parses fine, while a null
        // amountText makes the field empty and skips the provider rule below.
        int amount;
        try {
            amount = Integer.parseInt(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }


        // Same provider rule as in showInfoMessage, except that here the field is also reset to
        // 35. For example, a money value of 20 displays 35 and shows the range message.
        if (fee.toString().equalsIgnoreCase("EastLink")) {
            if (amount < 35) {
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText("The default topup amount must be between $35 and $1000 in increments of $10.");
                amountInput.setText("35");
            }

        }

    }

    @Override
    public void showProgress(Integer progress, String message) {
        LOGGER.debug("Setting progress value {} {}", progress, message);
        progressOverlay.setProgress(progress, message);
    }

    /**
     * Shared by several dialogs as a button and cancel listener; any click or cancel finishes the
     * host activity.
     */
    private final AlertConfig.ButtonListener dismissListener = new AlertConfig.ButtonListener() {
        @Override
        public void onClick(int which) {
            finishActivity();
        }
    };

    protected void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void runOnUiThread(Runnable action) {
        getActivity().runOnUiThread(action);
    }

    /**
     * Finishes this screen and then launches the wallet list activity.
     */
    protected void openWallet() {
        finishActivity();
        WalletActivity_.intent(this).start();
    }

    @Override
    public void showFailureDialog(PaymentException e, Account2 account2) {
        alertCallbacks.showRequestError(this, account2, e);
    }

    @Override
    public void showNoPaymentCardDialog() {
        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_topup_payment_no_payment_card)
                .setMessage(R.string.msg_dialog_topup_payment_no_payment_card)
                .setPositiveButton(R.string.btn_dialog_topup_payment_no_payment_card_positive, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        openWallet();
                    }
                })
                .setNeutralButton(R.string.btn_dialog_topup_payment_no_payment_card_negative, dismissListener)
                .setCancelListener(dismissListener)
                .build());
    }

    @Override
    public void showNoStoredCardDialog(final PaymentRequest paymentRequest, com.melravia.ledger.model.PaymentMethod providerConfig, Validation validation) {
        String messages = null;
        if("Registered".equals(validation.getValue())) {
            messages = providerConfig.getSetting(TopupMessageKey.TOPUP_PAYMENT_REQUIRE_STORED_PAYMENT_CARD_MESSAGE,
                    getString(R.string.msg_dialog_topup_payment_no_stored_payment_card));


        } else {
            messages = providerConfig.getSetting(TopupMessageKey.TOPUP_PAYMENT_REQUIRE_STORED_PAYMENT_CARD_MESSAGE_UNREGISTERED,
                    getString(R.string.msg_dialog_topup_payment_no_stored_payment_card_unregistered));

        }


        AlertConfig.Builder builder = AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_topup_payment_no_stored_payment_card)
                .setMessage(messages)
                .setNeutralButton(R.string.btn_dialog_topup_payment_no_stored_payment_card_negative, dismissListener)
                .setCancelListener(dismissListener);
        // The website button is added only when the request has an endpoint. Its click first
        // finishes the activity through the dismiss listener, then opens the endpoint in a new
        // task with a view intent.
        if(paymentRequest.getEndpoint() != null) {
            builder.setPositiveButton(R.string.btn_dialog_topup_payment_no_stored_payment_card_visit_website, new AlertConfig.ButtonListener() {
                @Override
                public void onClick(int buttonId) {
                    dismissListener.onClick(buttonId);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(paymentRequest.getEndpoint().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        alertCallbacks.showAlert(this, builder.build());
    }

    @Override
    public void setProgressVisible(boolean progressVisible) {
        if (progressVisible) {
            viewAnimator.slideInFromLeft(progressOverlay);
        } else {
            viewAnimator.hide(progressOverlay);
        }
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        payButton.setEnabled(enabled);
    }

    @Override
    public void setFormVisible(boolean visible) {
        formContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayButtonLoading(boolean visible) {
        if (visible) {
            viewAnimator.slideInFromLeft(payButton);
        } else {
            viewAnimator.hide(payButton);
        }
    }

    @Override
    public void hideCancelButton(boolean hidden) {
        progressOverlay.setCancelButtonVisibility(View.GONE);
    }

    @Override
    public void setWalletEnabled(boolean enabled) {
        walletSpinner.setEnabled(enabled);
    }

    @Override
    public void setWalletSectionVisible(boolean visible) {
        walletSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardSectionVisible(boolean visible) {
        cardSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAmountEnabled(boolean enabled) {
        amountInput.setEnabled(enabled);
    }

    @Override
    public void setPropertiesEnabled(boolean enabled) {
        for(EditText propertyInput : propertyInputs.values()) {
            propertyInput.setEnabled(enabled);
        }

        for(Spinner propertySpinner : propertySpinners.values()) {
            propertySpinner.setEnabled(enabled);
        }
    }

    @Override
    public PaymentMethod getSelectedWallet() {
        return (PaymentMethod) walletSpinner.getSelectedItem();
    }

    @Override
    public void showPendingDialog(Quote quote, Payment payment) {
        final String amount = amountFormatterHelper.getFormattedValue(payment.getValue());

        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(quote.getAccount().getName())
                .setMessage(amount != null ?
                        String.format(getString(R.string.msg_account_list_purchase_history_pending), new Object[] { amount }) :
                        getString(R.string.msg_account_list_purchase_history_pending_no_amount))
                .setPositiveButton(android.R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.pay();
                    }
                })
                .setNeutralButton(android.R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        finishActivity();
                    }
                })
                .build());
    }

    @Override
    public void showSuccessDialog(Quote quote, Payment payment) {
        final String amount = amountFormatterHelper.getFormattedValue(payment.getValue());

        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(quote.getAccount().getName())
                .setMessage(amount != null ?
                        String.format(getString(R.string.msg_account_list_purchase_history_success), new Object[] { amount }) :
                        getString(R.string.msg_account_list_purchase_history_success_no_amount))
                .setPositiveButton(android.R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.pay();
                    }
                })
                .setNeutralButton(android.R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        finishActivity();
                    }
                })
                .build());
    }

    @Override
    public void showErrorDialog(Quote quote, Payment payment) {
        final String amount = amountFormatterHelper.getFormattedValue(payment.getValue());

        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(quote.getAccount().getName())
                .setMessage(amount != null ?
                        String.format(getString(R.string.msg_account_list_purchase_history_error), new Object[] { amount }) :
                        getString(R.string.msg_account_list_purchase_history_error_no_amount))
                .setPositiveButton(android.R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.pay();
                    }
                })
                .setNeutralButton(android.R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        finishActivity();
                    }
                })
                .build());
    }

    @Override
    public void showUnknownDialog(Quote quote, Payment payment) {

        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(quote.getAccount().getName())
                .setMessage(R.string.msg_account_list_purchase_history_unknown)
                .setPositiveButton(android.R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.pay();
                    }
                })
                .setNeutralButton(android.R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        finishActivity();
                    }
                })
                .build());
    }

    @Override
    public void showDuplicateDialog(Quote quote, Payment payment) {
        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(quote.getAccount().getName())
                .setMessage(R.string.msg_account_list_purchase_confirm_duplicate)
                .setPositiveButton(android.R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.pay();
                    }
                })
                .setNeutralButton(android.R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        finishActivity();
                    }
                })
                .build());
    }

    @Override
    public void showConfirmDialog(final Contract contract) {
        String amount = amountFormatter.print(contract.getAmount());
        String message = "The total amount to pay for this purchase is " + amount + ". Do you wish to proceed?";

        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setMessage(message)
                .setPositiveButton("Proceed", new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.confirmPayment(contract);
                    }
                })
                .setNeutralButton("Cancel", new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.confirmPaymentWithoutSaving(contract);
                    }
                })
                .setCancelListener(new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int buttonId) {
                        presenter.confirmPaymentWithoutSaving(contract);
                    }
                }).build());

    }

    @Override
    public void showPaymentResult(com.melravia.ledger.model.PaymentMethod providerConfig, Adjustment adjustment) {
        // A null enabled flag counts as failure; only Boolean true takes the success branch.
        if(adjustment.getEnabled() != null && adjustment.getEnabled() == true) {
            final String reference = adjustment.getName();
            String messages = null;
            if(reference != null) {

                // The reference is HTML-escaped because it is inserted with String.format into a
                // template that is then rendered by Html.fromHtml.
                String ref = com.google.common.html.HtmlEscapers.htmlEscaper().escape(reference);

                messages = String.format(
                        providerConfig.getSetting(TopupMessageKey.TOPUP_PAYMENT_SUCCESS_WITH_TRANSACTION_ID,
                        getString(R.string.msg_account_list_success_purchase_reference)), ref);
            } else {
                messages = providerConfig.getSetting(TopupMessageKey.TOPUP_PAYMENT_SUCCESS_WITHOUT_TRANSACTION_ID,
                                getString(R.string.msg_account_list_success_purchase_no_reference));
            }
            alertCallbacks.showAlert(this, AlertConfig.builder(context).setTitle(R.string.title_dialog_invoice_payment_success)
                    .setMessage(Html.fromHtml(messages))
                    .setPositiveButton(R.string.btn_dialog_invoice_payment_positive, dismissListener).build());



        } else {
            // Shows the adjustment's note, or a fixed unknown-reason string when the note is null.
            // The OK button has no listener, so the screen stays open after a failure.
            StringBuilder msg = new StringBuilder();

            if(adjustment.getNote() == null) {
                msg.append(getString(R.string.msg_dialog_invoice_ignore_payment_failure_reason_unknown));
            } else {
                msg.append(adjustment.getNote());
            }


            alertCallbacks.showAlert(this, AlertConfig.builder(context).setTitle(R.string.title_dialog_invoice_payment_failure)
                    .setMessage(msg)
                    .setPositiveButton(R.string.btn_dialog_invoice_payment_positive, null).build());
        }

    }

    public void submitPayment() {

        try {

            String fee = providerNameView.getText().toString();
            int amount = Integer.parseInt(amountInput.getText().toString());


            // EastLink topups below 35 are rejected before reaching the presenter
            if (fee.toString().equalsIgnoreCase("EastLink")) {
                if (amount < 35) {
                    showError(PaymentView.PaymentViewError.INVALID_PAYMENT_EASTLINE, new Object[] { null });
                } else {
                    sendPaymentDetails();
                    presenter.loadLastPurchase();
                }

            } else {
                sendPaymentDetails();
                presenter.loadLastPurchase();
            }


        } catch (Exception e) {
            showError(PaymentView.PaymentViewError.INVALID_PAYMENT_AMOUNT, new Object[] { null });
        }
    }
    private void sendPaymentDetails() {
        // The amount comes from whichever control is visible, checking the input first. If neither
        // is visible, no amount is set.
        if(amountInput.getVisibility() == View.VISIBLE) {
            presenter.setAmount(amountInput.getText().toString());
        } else if(defaultAmountSpinner.getVisibility() == View.VISIBLE) {
            presenter.setAmount((String)defaultAmountSpinner.getSelectedItem());
        }
        // Text values are collected first, then spinner values, whose text comes from toString of
        // the selected item.
        List<Pair<Property, String>> props = com.google.common.collect.Lists.newArrayList();
        for(Map.Entry<Property, EditText> prop : propertyInputs.entrySet()) {
            props.add(Pair.create(prop.getKey(), prop.getValue().getText().toString()));
        }
        for(Map.Entry<Property, Spinner> prop : propertySpinners.entrySet()) {
            props.add(Pair.create(prop.getKey(), prop.getValue().getSelectedItem().toString()));
        }
        presenter.setPropertyValues(props);
    }

    /**
     * Also reached from the progress overlay's cancel button wired in setupViews.
     */
    public void onCancelClicked() {
        presenter.cancel();
    }

    @Override
    public void showError(PaymentView.PaymentViewError error, Object... args) {
        String message;

        switch (error) {
            case INVALID_PAYMENT_AMOUNT:

                final Money maxPaymentAmount;
                if (args.length > 0 && args[0] instanceof Money) {
                    maxPaymentAmount = (Money) args[0];
                } else {
                    maxPaymentAmount = null;
                }

                if (maxPaymentAmount != null) {
                    message = "The payment amount is invalid. Please enter a value up to " + amountFormatter.print(maxPaymentAmount) + ".";
                } else {
                    message = "The payment amount is invalid.";
                }

                alertCallbacks.showAlert(this, AlertConfig.builder(context)
                        .setTitle("Topup payment")
                        .setMessage(message)
                        .setPositiveButton(R.string.alert_button_ok, null)
                        .build());
                break;

            case INVALID_PAYMENT_EASTLINE:

                message = "Please note Eastlink minimum top up has updated to $35.";
                alertCallbacks.showAlert(this, AlertConfig.builder(context)
                    .setTitle("Info")
                    .setMessage(message)
                    .setPositiveButton(R.string.alert_button_ok, null)
                    .build());

                break;
            default:
                break;
        }
    }

}
