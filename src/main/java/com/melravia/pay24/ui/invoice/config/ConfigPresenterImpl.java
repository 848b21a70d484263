/*
 * Drives the invoice confirmation screen. Calls must come in the order attachView, bindInvoice,
 * start, because start reads the view and both stored values. submitInvoice runs one link request
 * through InvoiceAccountLinker. Whether a request is in flight is held only as pendingCall being
 * non-null, and updateViewState derives every control state from that.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.pay24.ui.common.BasePresenter;

import javax.inject.Provider;

public class ConfigPresenterImpl extends BasePresenter<ConfigView> implements ConfigPresenter {

  /**
   * Package-private so ConfigPresenterMembersInjector can set it, and resolved again on every
   * submit.
   */
  Provider<InvoiceAccountLinker> serviceProvider;

  private RequestParams invoiceRequest;

  private OrderInfo invoiceAccount;

  private InvoiceAccountLinker pendingCall;

  @Override
  public void bindInvoice(OrderInfo invoice, RequestParams request) {
    this.invoiceRequest = request;
    this.invoiceAccount = invoice;
  }

  @Override
  public void attachView(ConfigView view) {
    this.view = view;
  }

  @Override
  public void stop() {

  }

  @Override
  public void start() {
    view.confirmInvoice(invoiceAccount, invoiceRequest);
    updateViewState();
  }

  @Override
  public void submitInvoice(RequestParams params) {
    pendingCall = serviceProvider.get();

    view.showProgressDialog(null, null, "Submitting...");
    view.setConfirmEnabled(false);
    view.setProgressVisible(true);
    pendingCall.link(params, new InvoiceAccountLinker.Callback() {
      @Override
      public void onSuccess(RequestParams result) {
        pendingCall = null;
        updateViewState();
        view.showInvoice(result);
      }

      @Override
      public void onError(PaymentException error) {
        pendingCall = null;
        updateViewState();
        view.showError(error);
      }
    });

    // Runs after link returns. If the callback already fired synchronously, pendingCall is null
    // and the controls show idle; otherwise they show busy.
    updateViewState();
  }

  private void updateViewState() {
    // Example: while a submit is pending, busy is true, so confirm and form are disabled and
    // progress is shown. Once either callback clears pendingCall, all three flip back.
    boolean busy = pendingCall != null;
    view.setConfirmEnabled(!busy);
    view.setProgressVisible(busy);
    view.setFormEnabled(!busy);
  }
}
