package com.melravia.app.client.invoicing.model;

/**
 * A way of paying a biller, with its surcharge in percent.
 */
public class BillerPaymentType {

  private String id;
  private String name;
  private String description;
  private String surchargePct;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getSurchargePct() {
    return surchargePct;
  }

}
