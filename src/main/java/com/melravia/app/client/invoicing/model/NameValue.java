package com.melravia.app.client.invoicing.model;

/**
 * A named extra value shown with an invoice.
 */
public class NameValue {

  private String name;
  private String value;

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

}
