/*
 * Operations ConfigPresenterImpl calls on the invoice confirmation screen. They show the bound
 * data, toggle the confirm, form and progress state while a link request runs, and report its
 * result or a PaymentException.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.common.MvpView;

public interface ConfigView extends MvpView {

  void showError(PaymentException error);

  void showInvoice(RequestParams request);

  void showProgressDialog(Integer titleResId, Integer messageResId, String message);

  void setConfirmEnabled(boolean enabled);

  void confirmInvoice(OrderInfo accountId, RequestParams data);

  void setProgressVisible(boolean visible);

  void setFormEnabled(boolean enabled);

}
