package com.melravia.app.client.invoicing.model;

import java.util.Collection;

/**
 * Plain data holder for the reply to a payment request; it has no validation, and any field may be
 * null.
 */
public class PaymentCreated {

  private String invoiceId;
  /**
   * Boxed, so the result can be unknown (null) as well as true or false.
   */
  private Boolean isSuccess;
  private Collection<ResponseMessage> responseMessages;
  private String receipt;
  private String additionalInfo;
  /**
   * Held as text; any parsing into a date is left to the caller.
   */
  private String updateDate;

  /**
   * Gets the value of the invoiceId property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getInvoiceId() {
    return invoiceId;
  }

  /**
   * Sets the value of the invoiceId property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setInvoiceId(String value) {
    this.invoiceId = value;
  }

  /**
   * Gets the value of the isSuccess property.
   *
   * @return possible object is
   * {@link Boolean }
   */
  public Boolean isSuccess() {
    // Returns a Boolean object, so unboxing it straight into a boolean fails when it is null.
    return isSuccess;
  }

  /**
   * Sets the value of the isSuccess property.
   *
   * @param value allowed object is
   * {@link Boolean }
   */
  public void setIsSuccess(Boolean value) {
    this.isSuccess = value;
  }

  /**
   * Gets the value of the responseMessages property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present inside
   * this object.
   *
   * <p>Objects of the following type(s) are allowed in list
   * {@link ResponseMessage }
   */
  public Collection<ResponseMessage> getResponseMessages() {
    return responseMessages;
  }

  /**
   * Sets the value of the responseMessages property.
   */
  public void setResponseMessages(Collection<ResponseMessage> list) {
    // Stores the caller's collection itself, not a copy.
    this.responseMessages = list;
  }

  /**
   * Gets the value of the receipt property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getReceipt() {
    return receipt;
  }

  /**
   * Sets the value of the receipt property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setReceipt(String value) {
    this.receipt = value;
  }

  /**
   * Gets the value of the additionalInfo property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getAdditionalInfo() {
    return additionalInfo;
  }

  /**
   * Sets the value of the additionalInfo property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setAdditionalInfo(String value) {
    this.additionalInfo = value;
  }

  /**
   * Gets the value of the updateDate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getUpdateDate() {
    return updateDate;
  }

  /**
   * Sets the value of the updateDate property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setUpdateDate(String value) {
    this.updateDate = value;
  }

}
