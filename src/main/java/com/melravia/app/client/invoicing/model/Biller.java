package com.melravia.app.client.invoicing.model;

import java.util.Collection;

/**
 * A biller as listed by the invoicing server, with the fields a customer fills in to link an
 * account.
 */
public class Biller {

  private String id;
  private String code;
  private String shortName;
  private String longName;
  private String addressLine1;
  private String addressLine2;
  private String town;
  private String postCode;
  private String email;
  private String phone;
  private Boolean isActive;
  private Boolean allowPartialPayments;
  private String createdDate;
  private String updateDate;
  private Collection<BillerPaymentType> allowedPaymentTypes;
  private Collection<BillerCustomerLinkField> billerCustomerLinkFields;

  public String getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public String getShortName() {
    return shortName;
  }

  public String getLongName() {
    return longName;
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getTown() {
    return town;
  }

  public String getPostCode() {
    return postCode;
  }

  public String getEmail() {
    return email;
  }

  public String getPhone() {
    return phone;
  }

  public Boolean getIsActive() {
    return isActive;
  }

  public Boolean getAllowPartialPayments() {
    return allowPartialPayments;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getUpdateDate() {
    return updateDate;
  }

  public Collection<BillerPaymentType> getAllowedPaymentTypes() {
    return allowedPaymentTypes;
  }

  public Collection<BillerCustomerLinkField> getBillerCustomerLinkFields() {
    return billerCustomerLinkFields;
  }

}
