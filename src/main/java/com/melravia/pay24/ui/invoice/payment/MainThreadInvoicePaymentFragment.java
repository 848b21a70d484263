/*
 * Binds InvoicePaymentFragment's views and arguments and lets every PaymentView callback be called
 * from any thread. During onCreate it registers itself with a private view-change notifier and
 * reads the invoice ids from the arguments. Once the view exists, onViewCreated fires that
 * notifier: each widget is looked up, listeners are wired to the parent's handlers and initial
 * focus is cleared. Each overridden view method runs the parent's version at once on the main
 * thread and posts it there otherwise. The nested builder creates the fragment with its id
 * arguments, and onDestroyView drops every view reference.
 */
package com.melravia.pay24.ui.invoice.payment;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;

import java.util.Collection;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.joda.money.Money;

/**
 * HasViews supplies view lookup against rootView, and OnViewChangedListener receives the
 * notification that triggers binding.
 */
public final class MainThreadInvoicePaymentFragment
    extends InvoicePaymentFragment
    implements HasViews, OnViewChangedListener
{

  /**
   * The layout root from onCreateView; it is null before the view is created and after
   * onDestroyView, and then every lookup returns null.
   */
  private View                     rootView;

  /**
   * Each instance has its own notifier, so the listener registered in onCreate is notified only by
   * this fragment's own onViewCreated.
   */
  private final OnViewChangedNotifier VIEW_INJECTOR = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installing this notifier as the current one makes the registration inside initInjection land
    // on it; the previous notifier is put back after super.onCreate so other components keep
    // theirs.
    OnViewChangedNotifier oldViewInjector = OnViewChangedNotifier.replaceNotifier(VIEW_INJECTOR);

    // The arguments are read before super.onCreate runs.
    initInjection(savedInstanceState);

    super.onCreate(savedInstanceState);

    OnViewChangedNotifier.replaceNotifier(oldViewInjector);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the type the caller expects must match the widget in the layout, or a
    // ClassCastException follows at the caller's assignment.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState)
  {
    // Falls back to inflating fragment_invoice_payment, without attaching it to the container,
    // only when the parent returns no view.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView =
          inflater.inflate(R.layout.fragment_invoice_payment, container, false);
    }
    return rootView;
  }

  public void onDestroyView() {
    // After super.onDestroyView every widget reference is dropped so the old view hierarchy is not
    // held; UI callbacks arriving before the next onViewChanged will find these fields null.
    super.onDestroyView();
    rootView = null;
    logoImage = null;
    billerNameText = null;
    accountNameText = null;
    balanceText = null;
    balanceDueDaysText = null;
    balanceDueDateText = null;
    additionalInfoLayout = null;
    partialPaymentLayout = null;
    partialPaymentGroup = null;
    fullAmountRadio = null;
    partialAmountRadio = null;
    amountEdit = null;
    cardSelector = null;
    payButton = null;
    layoutInvoiceData = null;
    paymentButtonsView = null;
    layoutActionProgress = null;
  }

  private void initInjection(Bundle savedInstanceState) {
    // Registers with whichever notifier is current, which onCreate has set to VIEW_INJECTOR.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The parent's onViewCreated attaches the presenter and passes the ids before
    // notifyViewChanged binds the widgets; the fields are bound by the time onStart starts the
    // presenter.
    super.onViewCreated(view, savedInstanceState);
    VIEW_INJECTOR.notifyViewChanged(this);
  }

  /**
   * Entry point for creating the fragment together with its id arguments.
   */
  public static MainThreadInvoicePaymentFragmentBuilder builder() {
    return new MainThreadInvoicePaymentFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Any lookup returns null if its id is missing from the layout, and the listeners below are
    // attached only to views that were found.
    this.logoImage = (ImageView) finder.internalFindViewById(R.id.iv_invoice_biller_icon);
    this.billerNameText = (TextView) finder.internalFindViewById(R.id.tv_invoice_biller_name);
    this.accountNameText = (TextView) finder.internalFindViewById(R.id.tv_invoice_account_name);
    this.balanceText = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance);
    this.balanceDueDaysText = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance_due_days);
    this.balanceDueDateText = (TextView) finder.internalFindViewById(R.id.tv_invoice_balance_due_date);
    this.additionalInfoLayout = (LinearLayout) finder.internalFindViewById(R.id.layout_invoice_additional_info);
    this.partialPaymentLayout = (ViewGroup) finder.internalFindViewById(R.id.layout_partial_payment);
    this.partialPaymentGroup = (RadioGroup) finder.internalFindViewById(R.id.radiogroup_partial_payment);
    this.fullAmountRadio = (RadioButton) finder.internalFindViewById(R.id.radio_full_amount);
    this.partialAmountRadio = (RadioButton) finder.internalFindViewById(R.id.radio_partial_amount);
    this.amountEdit = (EditText) finder.internalFindViewById(R.id.et_payment_partial_amount);
    this.cardSelector = (Spinner) finder.internalFindViewById(R.id.spin_invoice_payment_card_select);
    this.payButton = (Button) finder.internalFindViewById(R.id.btn_invoice_pay);
    this.layoutInvoiceData = finder.internalFindViewById(R.id.layout_invoice_data);
    this.paymentButtonsView = finder.internalFindViewById(R.id.layout_payment_buttons);
    this.layoutActionProgress = (ProgressButtonOverlay) finder.internalFindViewById(R.id.layout_action_progress);
    if (payButton != null) {
      // Pay taps go to onPayClicked, which checks any partial amount before submitting.
      payButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            MainThreadInvoicePaymentFragment.this.onPayClicked();
          }
      });
    }
    if (amountEdit != null) {
      amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          public void onFocusChange(View view, boolean hasFocus) {
            MainThreadInvoicePaymentFragment.this.onAmountFocusChanged(hasFocus);
          }
      });
    }
    if (partialAmountRadio != null) {
      // Both radio buttons report to the same handler, which reads partialAmountRadio itself, so
      // the checked argument is not passed on.
      partialAmountRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            MainThreadInvoicePaymentFragment.this.onPartialChoiceChanged();
          }
      });
    }
    if (fullAmountRadio != null) {
      fullAmountRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          public void onCheckedChanged(CompoundButton button, boolean checked) {
            MainThreadInvoicePaymentFragment.this.onPartialChoiceChanged();
          }
      });
    }
    // The amount field is looked up again as a TextView for the text watcher; only onTextChanged
    // forwards, passing the new text.
    final TextView partialAmountText = (TextView) finder.internalFindViewById(R.id.et_payment_partial_amount);
    if (partialAmountText != null) {
      partialAmountText.addTextChangedListener(new TextWatcher() {
          public void afterTextChanged(Editable s) {
          }
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            MainThreadInvoicePaymentFragment.this.onAmountTextChanged(partialAmountText, s);
          }
      });
    }
    // Runs last, after the focus listener is in place, so clearing focus reaches
    // onAmountFocusChanged with false and leaves the radio choice alone.
    this.resetFocus();
  }

  /**
   * The keys must match those written by the builder; a missing bundle or key leaves the id null.
   */
  private void readArguments() {
    final Bundle ___arguments = getArguments();
    if (___arguments != null) {
      if (___arguments.containsKey("invoiceId")) {
        invoiceId = ___arguments.getString("invoiceId");
      }
      if (___arguments.containsKey("invoiceAccountId")) {
        invoiceAccountId = ___arguments.getString("invoiceAccountId");
      }
    }
  }

  /**
   * Every view callback below follows the same pattern. On the main thread it runs the parent's
   * method at once. From any other thread UiThreadExecutor posts it with no delay, so the call
   * returns before the view changes and the final parameters are captured for the later run.
   */
  public void showCards(final Collection<PaymentMethod> cards) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showCards(cards);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
              MainThreadInvoicePaymentFragment.super.showCards(cards);
          }
      }, 0);
    }
  }

  public void showSettings(final OrderInfo orderInfo) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showSettings(orderInfo);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
             MainThreadInvoicePaymentFragment.super.showSettings(orderInfo);
          }
      }, 0);
    }
  }

  public void showInvoice(final PaymentDetails paymentDetails) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showInvoice(paymentDetails);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showInvoice(paymentDetails);
          }
      }, 0);
    }
  }

  public void showSettingsDetails(final OrderInfo orderInfo) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showSettingsDetails(orderInfo);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showSettingsDetails(orderInfo);
          }
      }, 0);
    }
  }

  public void showInvoiceDetails(final PaymentDetails paymentDetails) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showInvoiceDetails(paymentDetails);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showInvoiceDetails(paymentDetails);
          }
      }, 0);
    }
  }

  /**
   * The viewAnimator calls in the parent then always run on the main thread, whichever thread
   * asked for them.
   */
  public void setProgressVisible(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setProgressVisible(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setProgressVisible(visible);
          }
      }, 0);
    }
  }

  public void setInvoiceVisible(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setInvoiceVisible(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setInvoiceVisible(visible);
          }
      }, 0);
    }
  }

  public void setPayVisible(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setPayVisible(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setPayVisible(visible);
          }
      }, 0);
    }
  }

  /**
   * Enabling the pay button is a widget change too, so it is moved to the main thread in the same
   * way.
   */
  public void setEmptyVisible(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setEmptyVisible(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setEmptyVisible(visible);
          }
      }, 0);
    }
  }

  public void setCancelVisible(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setCancelVisible(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setCancelVisible(visible);
          }
      }, 0);
    }
  }

  public void setCardSelectorEnabled(final boolean enabled) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setCardSelectorEnabled(enabled);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setCardSelectorEnabled(enabled);
          }
      }, 0);
    }
  }

  public void setAmountEnabled(final boolean enabled) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setAmountEnabled(enabled);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setAmountEnabled(enabled);
          }
      }, 0);
    }
  }

  public void setConfirmEnabled(final boolean visible) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.setConfirmEnabled(visible);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.setConfirmEnabled(visible);
          }
      }, 0);
    }
  }

  /**
   * Off the main thread the clear happens later, so updatingAmount is set and reset inside that
   * posted run, not on the caller's thread.
   */
  public void showPartialAmount(final Money amount) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showPartialAmount(amount);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showPartialAmount(amount);
          }
      }, 0);
    }
  }

  public void resetForm() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.resetForm();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.resetForm();
          }
      }, 0);
    }
  }

  /**
   * The boxed Integer values and the message are passed through unchanged.
   */
  public void showProgress(final Integer current, final Integer total, final String message) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showProgress(current, total, message);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showProgress(current, total, message);
          }
      }, 0);
    }
  }

  public void showAmountHint(final Money amount) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showAmountHint(amount);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showAmountHint(amount);
          }
      }, 0);
    }
  }

  /**
   * The basket is read only when the posted task runs, so changes the caller makes to it in
   * between show up in the dialog.
   */
  public void showPaymentResult(final Basket basket, final boolean success) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showPaymentResult(basket, success);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showPaymentResult(basket, success);
          }
      }, 0);
    }
  }

  /**
   * The varargs array is passed on as it is, so showError still finds args[0] on either path.
   */
  public void showError(final PaymentErrorType type, final Object ... args) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showError(type, args);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showError(type, args);
          }
      }, 0);
    }
  }

  /**
   * The exception object reaches the alert callbacks on the main thread.
   */
  public void showApiError(final PaymentException ex) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showApiError(ex);
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showApiError(ex);
          }
      }, 0);
    }
  }

  public void showNoCards() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.showNoCards();
    } else {
      UiThreadExecutor.runTask("", new Runnable() {
          public void run() {
            MainThreadInvoicePaymentFragment.super.showNoCards();
          }
      }, 0);
    }
  }

  /**
   * Creates the fragment with the arguments that readArguments expects; build returns the parent
   * type.
   */
  public static class MainThreadInvoicePaymentFragmentBuilder
      extends
      FragmentBuilder<MainThreadInvoicePaymentFragmentBuilder, InvoicePaymentFragment>
  {

    @Override
    public InvoicePaymentFragment build() {
      MainThreadInvoicePaymentFragment fragment_ = new MainThreadInvoicePaymentFragment();
      // args is the FragmentBuilder's bundle; the setters below add to it before build is called.
      fragment_.setArguments(args);
      return fragment_;
    }

    public MainThreadInvoicePaymentFragmentBuilder invoiceId(String invoiceId) {
      // Stored under "invoiceId", the key readArguments looks up.
      args.putString("invoiceId", invoiceId);
      return this;
    }

    public MainThreadInvoicePaymentFragmentBuilder invoiceAccountId(String invoiceAccountId) {
      // Stored under "invoiceAccountId", the key readArguments looks up.
      args.putString("invoiceAccountId", invoiceAccountId);
      return this;
    }

  }

}
