package com.melravia.app.client.invoicing.model;

/**
 * A message the server returns about a payment, optionally naming the field it concerns.
 */
public class ResponseMessage {

  private Integer code;
  private String field;
  private String message;

  public Integer getCode() {
    return code;
  }

  public String getField() {
    return field;
  }

  public String getMessage() {
    return message;
  }

}
