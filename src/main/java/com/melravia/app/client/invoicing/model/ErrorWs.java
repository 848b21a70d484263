package com.melravia.app.client.invoicing.model;

/**
 * The body of an invoicing server error: an error code, the field it concerns and a message.
 */
public class ErrorWs {

  private int code;
  private String field;
  private String message;

  public int getCode() {
    return code;
  }

  public String getField() {
    return field;
  }

  public String getMessage() {
    return message;
  }

}
