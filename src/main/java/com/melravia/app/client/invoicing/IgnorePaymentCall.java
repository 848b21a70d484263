package com.melravia.app.client.invoicing;

import com.melravia.domain.model.invoice.Invoice;
import com.melravia.domain.model.invoice.InvoiceAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that unboxes the ignore flag from state index 3. The state order must match the array
 * built by ignorePayment.
 */
public class IgnorePaymentCall extends AroundClosure {
    public IgnorePaymentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        InvoiceAccount invoiceAccount = (InvoiceAccount) this.state[1];
        Invoice invoice = (Invoice) this.state[2];
        boolean ignore = Conversions.booleanValue(this.state[3]);
        JoinPoint joinPoint = (JoinPoint) this.state[4];
        return InvoicingClientImpl.submitIgnorePayment(client, invoiceAccount, invoice, ignore, joinPoint);
    }
}
