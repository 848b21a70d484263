/*
 * Contract for the invoice confirmation presenter: bindInvoice hands in the order and request to
 * display, and submitInvoice sends a request.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.common.MvpPresenter;

public interface ConfigPresenter extends MvpPresenter<ConfigView> {

  void submitInvoice(RequestParams params);

  void bindInvoice(OrderInfo accountId, RequestParams data);

}
