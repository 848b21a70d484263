/*
 * Shows one invoice with its biller, balance and due details, lets the user pay it in full or in
 * part with a chosen card, and reports the outcome in a dialog. A PaymentPresenter drives the
 * screen. It is attached and given the invoice ids in onViewCreated, started and stopped with the
 * fragment, and calls back through the PaymentView methods to fill views, switch visibility and
 * show progress, results or errors. User input flows the other way: radio, focus and text events
 * keep the full/partial choice in step with the amount field. onPayClicked then hands the parsed
 * partial amount, or null, to the presenter before asking it to submit.
 */
package com.melravia.pay24.ui.invoice.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.BasketItem;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.util.MathUtils;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.alert.AlertConfig.ButtonListener;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.view.ButtonTintHelper;
import com.melravia.pay24.ui.view.DecimalInputFilter;
import com.melravia.pay24.ui.wallet.list.WalletActivity_;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardSpinnerAdapter;
import com.lanberel.pay24.util.CurrencyFormatter;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.joda.money.format.MoneyFormatter;
import org.joda.money.format.MoneyFormatterBuilder;

/**
 * The injected fields and view references are package-private and are assigned from outside this
 * class. InvoicePaymentMembersInjector fills presenter, renderer and context, and
 * MainThreadInvoicePaymentFragment fills the views and invoice ids.
 */
public class InvoicePaymentFragment
    extends BaseFragment<PaymentComponent> implements PaymentView {

  /**
   * Used only for the invalid-amount message; it prints the currency symbol localized for English
   * (Australia) followed by the amount, whatever the device locale is.
   */
  private static final MoneyFormatter AMOUNT_FORMATTER = new MoneyFormatterBuilder()
      .appendCurrencySymbolLocalized()
      .appendAmount()
      .toFormatter()
      .withLocale(new Locale("en", "AU"));

  PaymentPresenter presenter;
  AccountViewRenderer renderer;
  Context context;

  /**
   * Both ids are read from the fragment arguments during onCreate and passed to the presenter in
   * onViewCreated; either stays null if its argument key is absent.
   */
  String invoiceId;
  String invoiceAccountId;

  ImageView logoImage;
  TextView billerNameText;
  TextView accountNameText;
  TextView balanceText;
  TextView balanceDueDaysText;
  TextView balanceDueDateText;
  LinearLayout additionalInfoLayout;
  ViewGroup partialPaymentLayout;
  RadioGroup partialPaymentGroup;
  RadioButton fullAmountRadio;
  RadioButton partialAmountRadio;
  EditText amountEdit;
  Spinner cardSelector;
  Button payButton;
  View layoutInvoiceData;
  View paymentButtonsView;
  ProgressButtonOverlay layoutActionProgress;
  /**
   * True only while showPartialAmount clears the amount field, so onAmountTextChanged can tell a
   * change made in code from the user typing.
   */
  private boolean updatingAmount = false;

  @Override
  protected void injectComponent(PaymentComponent component) {
    component.inject(this);
  }

  @Override
  public void runOnUiThread(Runnable action) {
    // Delegates to the hosting activity, so it must only be called while the fragment is attached.
    getActivity().runOnUiThread(action);
  }

  @Override
  public void showCards(Collection<PaymentMethod> cards) {
    // A new adapter is built on every call, replacing whatever list the spinner showed before;
    // selectedCard relies on its items being PaymentMethod instances.
    PaymentCardSpinnerAdapter paymentCardSpinnerAdapter =
        new PaymentCardSpinnerAdapter(getActivity(), cards);
    cardSelector.setAdapter(paymentCardSpinnerAdapter);
  }

  @Override
  public void showSettings(OrderInfo orderInfo) {
    renderer.setLogoImage(logoImage, orderInfo);
  }

  @Override
  public void showInvoice(PaymentDetails paymentDetails) {
    renderer.setSummaryText(accountNameText, paymentDetails);
  }

  @Override
  public void showSettingsDetails(OrderInfo orderInfo) {
    renderer.setTextFromLogo(billerNameText, orderInfo);
  }

  @Override
  public void showInvoiceDetails(PaymentDetails paymentDetails) {
    renderer.styleTextView(context, balanceText, paymentDetails);
    renderer.styleTextViewSecondary(context, balanceDueDateText, paymentDetails);
    renderer.styleTextViewAlt(context, balanceDueDaysText, paymentDetails);
  }

  @Override
  public void setInvoiceVisible(boolean visible) {
    layoutInvoiceData.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setProgressVisible(boolean visible) {
    if (visible) {
      viewAnimator.slideInFromLeft(layoutActionProgress);
    } else {
      viewAnimator.hide(layoutActionProgress);
    }
  }

  @Override
  public void setPayVisible(boolean visible) {
    if (visible) {
      viewAnimator.slideInFromLeft(payButton);
    } else {
      viewAnimator.hide(payButton);
    }
  }

  @Override
  public void setEmptyVisible(boolean enabled) {
    // Enables or disables the pay button; its visibility is left unchanged.
    payButton.setEnabled(enabled);
  }

  @Override
  public void setCancelVisible(boolean visible) {
    layoutActionProgress.setCancelButtonVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setCardSelectorEnabled(boolean enabled) {
    // Shows or hides the card spinner; its enabled state is left unchanged.
    cardSelector.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setAmountEnabled(boolean enabled) {
    // Changes only whether the card spinner accepts input; the amount field keeps its state.
    cardSelector.setEnabled(enabled);
  }

  @Override
  public void setConfirmEnabled(boolean visible) {
    // Shows or hides the full/partial radio group and the amount field together; onPayClicked
    // reads a partial amount only while the group is visible.
    partialPaymentGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    amountEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showPartialAmount(Money amount) {
    // the flag keeps the text watcher from selecting the partial option while clearing
    try {
      updatingAmount = true;
      amountEdit.setText(null);
    } finally {
      // Reset in finally so a failure inside setText cannot leave the flag stuck, which would stop
      // later typing from selecting the partial option.
      updatingAmount = false;
    }
  }

  @Override
  public void resetForm() {
    // toggle checks the full-amount radio only if it is not already checked; the radio's change
    // listener then clears the amount field through onPartialChoiceChanged.
    fullAmountRadio.toggle();
  }

  @Override
  public void showProgress(Integer current, Integer total, String message) {
    // Converts current and total through MathUtils.permilleOf and passes that value with the
    // message to the progress overlay.
    layoutActionProgress.setProgress(MathUtils.permilleOf(current, total), message);
  }

  @Override
  public void showAmountHint(Money amount) {
    if (amount != null) {
      // The integer-digit limit is the digit count of the whole-unit part: 1234.56 gives major int
      // 1234, text "1234", so the filter is DecimalInputFilter(4, 2).
      int maxLength = String.valueOf(amount.getAmountMajorInt()).length();
      amountEdit.setFilters(new InputFilter[] { new DecimalInputFilter(maxLength, 2) });
    } else {
      // An empty filter array removes any limit set earlier.
      amountEdit.setFilters(new InputFilter[0]);
    }
  }

  @Override
  public PaymentMethod selectedCard() {
    // Returns null when the spinner has no selection; the cast relies on the adapter from
    // showCards yielding PaymentMethod items.
    return (PaymentMethod) cardSelector.getSelectedItem();
  }

  /**
   * The dialog title and body follow basket.isSuccess() (null counts as failure), while the
   * success flag only decides whether OK sets a result and closes the screen.
   */
  @Override
  public void showPaymentResult(Basket basket, boolean success) {
    String message = "";
    StringBuilder messageBuilder = new StringBuilder();
    String title;
    if (basket.isSuccess() != null && basket.isSuccess()) {
      title = getString(R.string.title_dialog_invoice_payment_submitted);

      // Only the first basket item is used, and its unit text becomes the opening line of the
      // message.
      if (basket.getItems().size() > 0) {
        BasketItem basketItems = basket.getItems().iterator().next();

        // If the first item's unit contains either of these two sentences, setUnit writes the
        // localized submitted text back onto that item before it is appended.
        if (basketItems.getUnit().contains("Your payment has been submitted to the biller.")) {
          basketItems.setUnit(getString(R.string.msg_dialog_invoice_payment_submitted));
        }  else if (basketItems.getUnit().contains("Payment successfully processed.")) {
          basketItems.setUnit(getString(R.string.msg_dialog_invoice_payment_submitted));
        }

        messageBuilder.append(basketItems.getUnit());
      }

      // The optional sections follow in a fixed order: receipt, amount, date, payment type,
      // additional info. Each is added only when its value is non-null.
      if(basket.getReceipt() != null){
        messageBuilder.append("\n\n");
        messageBuilder.append(getString(R.string.msg_dialog_invoice_ignore_payment_success_transaction_id));
        messageBuilder.append(" ");
        messageBuilder.append(basket.getReceipt());
      }

      if(basket.getTotal() != null) {
        String textAmount = null;
        Money money = basket.getTotal();

        if (money != null) {
          // The amount is passed in minor units with its currency, so 12.50 AUD is passed as 1250.
          textAmount = CurrencyFormatter.formatWithSymbol(
              money.getCurrencyUnit().toCurrency(), money.getAmountMinorInt());
        }

        messageBuilder.append("\n");
        messageBuilder.append("Amount Paid:");
        messageBuilder.append(" ");
        messageBuilder.append(textAmount);
      }

      if(basket.getDueDate() != null) {
        // Joda's medium date and short time styles follow the default locale, so the printed date
        // and time vary with the device language.
        org.joda.time.format.DateTimeFormatter dateTimeFormatter                 = org.joda.time.format.DateTimeFormat.mediumDate();
        org.joda.time.format.DateTimeFormatter timeFormatter                     = org.joda.time.format.DateTimeFormat.shortTime();

        org.joda.time.DateTime dateTime = basket.getDueDate();

        String xDate = dateTimeFormatter.print(dateTime);
        String xTime = timeFormatter.print(dateTime);

        messageBuilder.append("\n");
        messageBuilder.append("Date:");
        messageBuilder.append(" ");
        messageBuilder.append(xDate);
        messageBuilder.append(" ");
        messageBuilder.append(xTime);
      }

      if (basket.getNote() != null) {
        messageBuilder.append("\n");
        messageBuilder.append("Payment Type:");
        messageBuilder.append(" ");
        messageBuilder.append(basket.getNote());
      }

      if(basket.getTitle() != null) {
        messageBuilder.append("\n\n");
        messageBuilder.append(getString(R.string.msg_dialog_invoice_ignore_payment_success_additional_info));
        messageBuilder.append(" ");
        messageBuilder.append(basket.getTitle());
      }

    } else {
      // The failure text is a fixed unknown-reason string when there are no items, otherwise the
      // first item's unit.
      title = getString(R.string.title_dialog_invoice_payment_failure);

      if (basket.getItems().size() == 0 ) {
        message = getString(R.string.msg_dialog_invoice_ignore_payment_failure_reason_unknown);
        messageBuilder.append(message);
      } else {
        BasketItem errorItems = basket.getItems().iterator().next();
        messageBuilder.append(errorItems.getUnit());
      }
    }

    // When success is false no listener is passed, so this fragment sets no result and keeps the
    // screen open when the dialog is confirmed.
    AlertConfig alertConfig = AlertConfig.builder(context)
            .setTitle(title)
        .setMessage(messageBuilder)
        .setPositiveButton(
            R.string.btn_dialog_invoice_payment_positive,
            success ? new ButtonListener() {
              @Override
              public void onClick(int button) {
                // navigate back and refresh the list
                Intent intent = new Intent();
                intent.putExtra(PaymentActivity.SHOULD_REFRESH_EXTRA, true);
                // setResult comes before finish so the result travels with the closing activity.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
              }
            } : null)
        .build();
    alertCallbacks.showAlert(this, alertConfig);


  }


  /**
   * Called from the focus listener; gaining focus selects the partial option, and losing focus
   * changes nothing.
   */
  public void onAmountFocusChanged(boolean focused) {
    if (focused) {
      partialAmountRadio.toggle();
    }
  }

  /**
   * Runs on every text change, including clears; the updatingAmount flag filters out the ones made
   * by showPartialAmount.
   */
  public void onAmountTextChanged(TextView textView, CharSequence text) {
    if (!updatingAmount) {
      partialAmountRadio.toggle();
    }
  }

  /**
   * The change listeners of both radio buttons call this, so one switch runs it once for each
   * button that changes state. Picking full clears the amount field with the flag set, so the text
   * watcher does not reselect partial, and moves focus to the pay button.
   */
  public void onPartialChoiceChanged() {
    if (partialAmountRadio.isChecked()) {
      amountEdit.requestFocus();
    } else {
      showPartialAmount((Money) null);
      payButton.requestFocus();
    }
  }

  /**
   * A partial amount counts only while the radio group is visible and partial is checked;
   * otherwise the presenter's partial amount is set to null before submitting.
   */
  public void onPayClicked() {
    if (partialPaymentGroup.getVisibility() == View.VISIBLE &&
        partialAmountRadio.isChecked()) {
      try {
        String amountStr = amountEdit.getText().toString();
        // Blank or non-numeric text throws NumberFormatException here. Money.of throws
        // ArithmeticException when there are more decimals than AUD allows, as with "12.345". Both
        // land in the catch, as does any exception from setPartialAmount.
        BigDecimal amount = new BigDecimal(amountStr);
        Money amountMoney = Money.of(CurrencyUnit.AUD, amount);
        presenter.setPartialAmount(amountMoney);
      } catch (Exception e) {
        // The (Money) null cast makes args a one-element array holding null, which showError needs
        // because it reads args[0]; returning skips submitPayment.
        showError(PaymentErrorType.INVALID_PARTIAL_PAYMENT_AMOUNT, (Money) null);
        return;
      }
    } else {
      presenter.setPartialAmount((Money) null);
    }
    presenter.submitPayment();
  }

  @Override
  public void showError(PaymentErrorType type, Object... args) {
    // Only INVALID_PARTIAL_PAYMENT_AMOUNT produces an alert; any other type falls through the
    // switch and shows nothing.
    switch (type) {
      case INVALID_PARTIAL_PAYMENT_AMOUNT:
        // Callers must pass at least one argument. A null maximum gives the shorter message, while
        // a maximum of 250.00 AUD ends the message with that amount printed by AMOUNT_FORMATTER.
        Money maxAmount = (Money) args[0];
        String message;
        if (maxAmount != null) {
          String maxAmtStr = AMOUNT_FORMATTER.print(maxAmount);
          message = "The partial payment amount is invalid. Please enter a value up to " +
              maxAmtStr + ".";
        } else {
          message = "The partial payment amount is invalid.";
        }
        AlertConfig invalidAmountAlert = AlertConfig.builder(context)
            .setTitle("Invoice payment")
            .setMessage(message)
            .setPositiveButton(R.string.alert_button_ok, null)
            .build();
        alertCallbacks.showAlert(this, invalidAmountAlert);
        break;
    }
  }

  @Override
  public void showApiError(PaymentException ex) {
    // How the exception is presented is left to the shared alert callbacks.
    alertCallbacks.showError(this, ex);
  }

  @Override
  public void showNoCards() {
    // The positive button leads to the wallet screen; the negative button's empty listener adds no
    // action of its own.
    AlertConfig alertConfig = AlertConfig.builder(context)
        .setTitle(R.string.title_dialog_invoice_payment_no_payment_card)
        .setMessage(R.string.msg_dialog_invoice_payment_no_payment_card)
        .setPositiveButton(
            R.string.btn_dialog_invoice_payment_no_payment_card_positive,
            new ButtonListener() {
              @Override
              public void onClick(int button) {
                navigateToWallet();
              }
            })
        .setNegativeButton(R.string.btn_dialog_invoice_payment_no_payment_card_negative, button -> { })
        .build();
    alertCallbacks.showAlert(this, alertConfig);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The presenter is attached before it receives the invoice ids, and both happen before onStart
    // calls presenter.start().
    presenter.attachView(this);
    presenter.setInvoiceIds(invoiceId, invoiceAccountId);
  }

  public void resetFocus() {
    // Clearing focus reports a focus loss to onAmountFocusChanged, which ignores it, so the radio
    // choice stays as it is.
    amountEdit.clearFocus();

    ButtonTintHelper.fixButtonTint(payButton);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with stop in onStop, so the presenter runs only while the fragment is started.
    presenter.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.stop();
  }

  protected void navigateToWallet() {
    // The current activity is finished before the wallet starts; the intent is built from this
    // fragment, so it must still be attached.
    getActivity().finish();
    WalletActivity_.intent(this).start();
  }
}
