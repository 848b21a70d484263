/*
 * Flattens a remote InvoiceWs into a PaymentDetails: identifiers, dates and amounts are copied
 * onto renamed slots, every amount is parsed in one currency, and the nested additional-info and
 * payment collections are rebuilt into AdditionalInfo and Charge lists. The client reference and
 * first customer identifier are also written as named params under the same keys LinkMapper uses.
 */
package com.melravia.app.client.invoicing.convert;

import com.google.common.collect.Lists;
import com.melravia.app.client.invoicing.model.InvoicePaymentWs;
import com.melravia.app.client.invoicing.model.InvoiceWs;
import com.melravia.app.client.invoicing.model.NameValue;
import com.melravia.app.client.topup.convert.AbstractConverter;
import com.melravia.payment.model.AdditionalInfo;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.util.parse.SafeParser;

import java.util.List;

import org.joda.money.CurrencyUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceMapper extends AbstractConverter<InvoiceWs, PaymentDetails> {

  private static final Logger LOG = LoggerFactory.getLogger(InvoiceMapper.class);

  @Override
  public PaymentDetails convert(InvoiceWs entity) {
    PaymentDetails response = new PaymentDetails();
    response.setCode(entity.getId());
    // Biller id wins; only when it is null does the label fall back to the biller code, which may
    // itself be null.
    if (entity.getBillerId() != null) {
      response.setLabel(entity.getBillerId());
    } else {
      response.setLabel(entity.getBillerCode());
    }
    // The null check keeps a missing link id as null, since String.valueOf on a null Long yields
    // the text "null"; a link id of 42 becomes "42".
    response.setMemo(entity.getLinkId() != null ? String.valueOf(entity.getLinkId()) : null);
    response.setStartDate(SafeParser.parseDate(entity.getCreatedDate()));
    response.setEndDate(SafeParser.parseDate(entity.getUpdatedDate()));

    // joda-money's AUD unit, shared by the invoice amounts and every payment amount below.
    CurrencyUnit currency = CurrencyUnit.AUD;
    response.setAmount(SafeParser.parseMoney(entity.getAmount(), currency));
    // Outstanding amount goes to fee and discounted amount to tax.
    response.setFee(SafeParser.parseMoney(entity.getAmountOutstanding(), currency));
    response.setTax(SafeParser.parseMoney(entity.getAmountDiscounted(), currency));
    response.setCreatedAt(SafeParser.parseDate(entity.getIssueDate()));
    response.setUpdatedAt(SafeParser.parseDate(entity.getDueDate()));
    response.setPaidAt(SafeParser.parseDate(entity.getDueDateDiscounted()));
    response.setReference(entity.getBillerCustomerRef());
    // Unlike LinkMapper, these params are written even when the value is null.
    response.putParam("ClientReference", entity.getBillerCustomerRef());
    response.putParam("ClientIdentifier", entity.getCustomerIdentifier1());
    response.setNote(entity.getAccountName());
    response.setSummary(entity.getDocumentLink());
    response.setActive(entity.getSuppressPaper());

    // A null source collection leaves the target list unset; null elements are skipped.
    if (entity.getAdditionalInfo() != null) {
      List<AdditionalInfo> items = Lists.newArrayList();
      for (NameValue item : entity.getAdditionalInfo()) {
        if (item == null) {
          continue;
        }
        items.add(new AdditionalInfo(item.getName(), item.getValue()));
      }
      response.setItems(items);
    }

    if (entity.getPaymentsList() != null) {
      List<Charge> items = Lists.newArrayList();
      for (InvoicePaymentWs charge : entity.getPaymentsList()) {
        if (charge == null) {
          continue;
        }
        Charge c = new Charge();
        c.setId(charge.getId());
        // The payment's success flag is stored in the taxable field.
        c.setTaxable(charge.isSuccess());
        c.setAmount(SafeParser.parseMoney(charge.getAmount(), currency));
        c.setName(charge.getBillerReceipt());
        c.setKind(charge.getResponseMessage());
        c.setCode(charge.getAdditionalInfo());
        c.setLabel(charge.getIpAddress());
        c.setComment(charge.getUserId());
        c.setReason(charge.getCardType());
        c.setNote(charge.getCardNumber());
        c.setDate(SafeParser.parseDate(charge.getCreatedDate()));
        items.add(c);
      }
      response.setCharges(items);
    }

    response.setNote(entity.getAccountName());

    return response;
  }

}
