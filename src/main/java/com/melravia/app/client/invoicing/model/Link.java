package com.melravia.app.client.invoicing.model;

/**
 * A link between the user and an account at a biller.
 */
public class Link {

  private Long id;
  private String billerId;
  private String clientIdentifier;
  private String clientReference;
  private String clientReference2;
  private String createdDate;
  private String updatedDate;

  public Long getId() {
    return id;
  }

  public String getBillerId() {
    return billerId;
  }

  public String getClientIdentifier() {
    return clientIdentifier;
  }

  public String getClientReference() {
    return clientReference;
  }

  public String getClientReference2() {
    return clientReference2;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getUpdatedDate() {
    return updatedDate;
  }

}
