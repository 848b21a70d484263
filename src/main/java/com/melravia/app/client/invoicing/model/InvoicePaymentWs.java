package com.melravia.app.client.invoicing.model;

/**
 * A payment made against an invoice; the amount is in minor units.
 */
public class InvoicePaymentWs {

  private Long id;
  private boolean success;
  private Integer amount;
  private String billerReceipt;
  private String responseMessage;
  private String additionalInfo;
  private String ipAddress;
  private String userId;
  private String cardType;
  private String cardNumber;
  private String createdDate;

  public Long getId() {
    return id;
  }

  public boolean isSuccess() {
    return success;
  }

  public Integer getAmount() {
    return amount;
  }

  public String getBillerReceipt() {
    return billerReceipt;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public String getUserId() {
    return userId;
  }

  public String getCardType() {
    return cardType;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public String getCreatedDate() {
    return createdDate;
  }

}
