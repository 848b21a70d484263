package com.melravia.app.client.invoicing.model;

/**
 * One filled-in link field, sent when a link is created.
 */
public class Field {

  private String fieldId;
  private String fieldValue;

  public void setFieldId(String fieldId) {
    this.fieldId = fieldId;
  }

  public void setFieldValue(String fieldValue) {
    this.fieldValue = fieldValue;
  }

}
