package com.melravia.app.client.invoicing.model;

/**
 * A field a customer fills in to link a biller account; the value type is "String" or "Number".
 */
public class BillerCustomerLinkField {

  private String id;
  private String name;
  private String valueType;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getValueType() {
    return valueType;
  }

}
