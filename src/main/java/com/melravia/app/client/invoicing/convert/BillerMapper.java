/*
 * Builds an OrderInfo from a remote Biller in one convert call, copying scalar fields onto setters
 * whose names differ from the source, so the pairings below are what readers of OrderInfo must
 * rely on. Date strings go through SafeParser, and the two nested collections are rebuilt item by
 * item into ContactInfo and TypedField lists.
 */
package com.melravia.app.client.invoicing.convert;

import com.google.common.collect.Lists;
import com.melravia.app.client.invoicing.model.Biller;
import com.melravia.app.client.invoicing.model.BillerCustomerLinkField;
import com.melravia.app.client.invoicing.model.BillerPaymentType;
import com.melravia.app.client.topup.convert.AbstractConverter;
import com.melravia.payment.model.ContactInfo;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.TypedField;
import com.melravia.util.parse.SafeParser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts the remote biller model into the payment model.
 * 
 * @see Biller
 * @see OrderInfo
 */
public class BillerMapper extends AbstractConverter<Biller, OrderInfo> {

  private static final Logger LOG = LoggerFactory.getLogger(BillerMapper.class);

  @Override
  public OrderInfo convert(Biller entity) {
    // The Biller id seeds the constructor; a null entity throws NullPointerException here, before
    // any other field is read.
    OrderInfo response = new OrderInfo(entity.getId());
    response.setOrderDate(SafeParser.parseDate(entity.getCreatedDate()));
    response.setDueDate(SafeParser.parseDate(entity.getUpdateDate()));
    response.setPaid(entity.getIsActive());
    response.setCode(entity.getCode());
    response.setDescription(entity.getShortName());
    response.setFamilyNames(entity.getLongName());

    // Address and contact fields fill payer, payee, bank, account, reference and notes in this
    // fixed pairing.
    response.setPayer(entity.getAddressLine1());
    response.setPayee(entity.getAddressLine2());
    response.setBank(entity.getTown());
    response.setAccount(entity.getPostCode());
    response.setReference(entity.getEmail());
    response.setNotes(entity.getPhone());
    // Boolean.TRUE.equals maps a null or false flag to false, so a missing value is never unboxed.
    response.setCancelled(Boolean.TRUE.equals(entity.getAllowPartialPayments()));

    // A null source list leaves history unset rather than empty; null entries are skipped, so the
    // output can be shorter than the input.
    if (entity.getAllowedPaymentTypes() != null) {
      List<ContactInfo> history = Lists.newArrayList();
      for (BillerPaymentType type : entity.getAllowedPaymentTypes()) {
        if (type == null) {
          continue;
        }
        ContactInfo i = new ContactInfo();
        i.setLine1(type.getId());
        i.setLine2(type.getName());
        i.setCity(type.getDescription());
        i.setPostcode(type.getSurchargePct());
        history.add(i);
      }
      response.setHistory(history);
    }

    if (entity.getBillerCustomerLinkFields() != null) {
      List<TypedField> customerFields = Lists.newArrayList();
      for (BillerCustomerLinkField field : entity.getBillerCustomerLinkFields()) {
        if (field == null) {
          continue;
        }
        TypedField t = new TypedField();
        t.setName(field.getId());
        t.setValue(field.getName());
        // The literal is the receiver, so a null value type cannot throw; matching ignores case,
        // so "number" gives NUMBER, while null or "Date" gives UNKNOWN.
        if ("String".equalsIgnoreCase(field.getValueType())) {
          t.setFieldType(TypedField.FieldType.STRING);
        } else if ("Number".equalsIgnoreCase(field.getValueType())) {
          t.setFieldType(TypedField.FieldType.NUMBER);
        } else {
          t.setFieldType(TypedField.FieldType.UNKNOWN);
        }
        customerFields.add(t);
      }
      response.setLines(customerFields);
    }

    return response;
  }


}
