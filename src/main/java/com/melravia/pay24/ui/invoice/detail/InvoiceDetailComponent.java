/*
 * Declares injection into the invoice detail activity and its two fragments, each returning the
 * given instance; decorate comes through PinDecorator.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.melravia.pay24.ui.pin.PinDecorator;

public interface InvoiceDetailComponent extends PinDecorator {
  InvoiceDetailActivity inject(InvoiceDetailActivity invoiceTopupActivity);

  InvoiceDetailFragment2 inject(InvoiceDetailFragment2 invoiceTopupFragment);

  InvoiceDetailFragment inject(InvoiceDetailFragment suppressPaperFragment);
}
