package com.melravia.app.client.invoicing.model;

/**
 * A payment of an invoice by card or, with only the ignore flag set, an ignore or un-ignore
 * request; the amount is in minor units.
 */
public class PaymentData {

  private Boolean ignore;
  private Integer amount;
  private String nameOnCard;
  private String cardType;
  private String cardNumber;
  private String expiryMonth;
  private String expiryYear;
  private String cvn;

  public void setIgnore(Boolean ignore) {
    this.ignore = ignore;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }

  public void setNameOnCard(String nameOnCard) {
    this.nameOnCard = nameOnCard;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setExpiryMonth(String expiryMonth) {
    this.expiryMonth = expiryMonth;
  }

  public void setExpiryYear(String expiryYear) {
    this.expiryYear = expiryYear;
  }

  public void setCvn(String cvn) {
    this.cvn = cvn;
  }

}
