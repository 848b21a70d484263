package com.melravia.app.client.invoicing.model;

import java.util.Collection;

/**
 * Plain data holder for one invoice as received from the remote service; it has no validation, and
 * every field may be null.
 */
public class InvoiceWs {

  private String id;
  private String billerId;
  private String billerInvoiceNumber;
  private String billerCustomerRef;
  private String billerCode;
  private String dueDate;
  private String dueDateDiscounted;
  /**
   * Amounts are whole numbers held as Integer, so they can be null.
   */
  private Integer amount;
  private Integer amountDiscounted;
  private Integer amountOutstanding;
  private String issueDate;
  private String accountName;
  /**
   * The collection is held as given, so changes made through the getter or by the caller who set
   * it are seen here.
   */
  private Collection<NameValue> additionalInfo;
  private String documentLink;
  private String createdDate;
  private String updatedDate;
  private Collection<InvoicePaymentWs> paymentsList;
  private String customerIdentifier1;
  private String customerIdentifier2;
  /**
   * Kept as a Long and turned into text by the mapper only when not null.
   */
  private Long linkId;
  /**
   * Boxed, so null is possible in addition to true and false.
   */
  private Boolean suppressPaper;

  /**
   * Gets the value of the id property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the billerId property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getBillerId() {
    return billerId;
  }

  /**
   * Sets the value of the billerId property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setBillerId(String value) {
    this.billerId = value;
  }

  /**
   * Gets the value of the billerInvoiceNumber property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getBillerInvoiceNumber() {
    return billerInvoiceNumber;
  }

  /**
   * Sets the value of the billerInvoiceNumber property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setBillerInvoiceNumber(String value) {
    this.billerInvoiceNumber = value;
  }

  /**
   * Gets the value of the billerCustomerRef property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getBillerCustomerRef() {
    return billerCustomerRef;
  }

  /**
   * Sets the value of the billerCustomerRef property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setBillerCustomerRef(String value) {
    this.billerCustomerRef = value;
  }

  /**
   * Gets the value of the billerCode property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getBillerCode() {
    return billerCode;
  }

  /**
   * Sets the value of the billerCode property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setBillerCode(String value) {
    this.billerCode = value;
  }

  /**
   * Gets the value of the dueDate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getDueDate() {
    return dueDate;
  }

  /**
   * Sets the value of the dueDate property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setDueDate(String value) {
    this.dueDate = value;
  }

  /**
   * Gets the value of the dueDateDiscounted property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getDueDateDiscounted() {
    return dueDateDiscounted;
  }

  /**
   * Sets the value of the dueDateDiscounted property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setDueDateDiscounted(String value) {
    this.dueDateDiscounted = value;
  }

  /**
   * Gets the value of the amount property.
   *
   * @return possible object is
   * {@link Integer }
   */
  public Integer getAmount() {
    return amount;
  }

  /**
   * Sets the value of the amount property.
   *
   * @param value allowed object is
   * {@link Integer }
   */
  public void setAmount(Integer value) {
    this.amount = value;
  }

  /**
   * Gets the value of the amountDiscounted property.
   *
   * @return possible object is
   * {@link Integer }
   */
  public Integer getAmountDiscounted() {
    return amountDiscounted;
  }

  /**
   * Sets the value of the amountDiscounted property.
   *
   * @param value allowed object is
   * {@link Integer }
   */
  public void setAmountDiscounted(Integer value) {
    this.amountDiscounted = value;
  }

  /**
   * Gets the value of the amountOutstanding property.
   *
   * @return possible object is
   * {@link Integer }
   */
  public Integer getAmountOutstanding() {
    return amountOutstanding;
  }

  /**
   * Sets the value of the amountOutstanding property.
   *
   * @param value allowed object is
   * {@link Integer }
   */
  public void setAmountOutstanding(Integer value) {
    this.amountOutstanding = value;
  }

  /**
   * Gets the value of the issueDate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getIssueDate() {
    return issueDate;
  }

  /**
   * Sets the value of the issueDate property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setIssueDate(String value) {
    this.issueDate = value;
  }

  /**
   * Gets the value of the accountName property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getAccountName() {
    return accountName;
  }

  /**
   * Sets the value of the accountName property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setAccountName(String value) {
    this.accountName = value;
  }

  /**
   * Gets the value of the additionalInfo property.
   *
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside this object.
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NameValue }
   */
  public Collection<NameValue> getAdditionalInfo() {
    return additionalInfo;
  }

  /**
   * Stores the caller's collection itself, not a copy.
   */
  public void setAdditionalInfo(Collection<NameValue> additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  /**
   * Gets the value of the documentLink property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getDocumentLink() {
    return documentLink;
  }

  /**
   * Sets the value of the documentLink property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setDocumentLink(String value) {
    this.documentLink = value;
  }

  /**
   * Gets the value of the createdDate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getCreatedDate() {
    return createdDate;
  }

  /**
   * Sets the value of the createdDate property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setCreatedDate(String value) {
    this.createdDate = value;
  }

  /**
   * Gets the value of the updatedDate property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getUpdatedDate() {
    return updatedDate;
  }

  /**
   * Sets the value of the updatedDate property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setUpdatedDate(String value) {
    this.updatedDate = value;
  }

  /**
   * Gets the value of the paymentsList property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present inside
   * this object.
   *
   * <p>Objects of the following type(s) are allowed in the list
   * {@link InvoicePaymentWs }
   */
  public Collection<InvoicePaymentWs> getPaymentsList() {
    return paymentsList;
  }

  /**
   * Sets the value of the paymentsList property.
   */
  public void setPaymentsList(Collection<InvoicePaymentWs> paymentsList) {
    // Stores the caller's collection itself, not a copy.
    this.paymentsList = paymentsList;
  }

  /**
   * Gets the value of the customerIdentifier1 property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getCustomerIdentifier1() {
    return customerIdentifier1;
  }

  /**
   * Sets the value of the customerIdentifier1 property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setCustomerIdentifier1(String value) {
    this.customerIdentifier1 = value;
  }

  /**
   * Gets the value of the customerIdentifier2 property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getCustomerIdentifier2() {
    return customerIdentifier2;
  }

  /**
   * Sets the value of the customerIdentifier2 property.
   *
   * @param value allowed object is
   * {@link String }
   */
  public void setCustomerIdentifier2(String value) {
    this.customerIdentifier2 = value;
  }

  /**
   * May return null when no link id was set.
   */
  public Long getLinkId() {
    return linkId;
  }

  public void setLinkId(Long linkId) {
    this.linkId = linkId;
  }

  /**
   * May return null; callers that unbox it must check for null first.
   */
  public Boolean getSuppressPaper() {
    return suppressPaper;
  }

  public void setSuppressPaper(Boolean suppressPaper) {
    this.suppressPaper = suppressPaper;
  }
}
