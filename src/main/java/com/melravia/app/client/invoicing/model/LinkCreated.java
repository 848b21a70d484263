package com.melravia.app.client.invoicing.model;

/**
 * The reply to a link request, holding the new link's id.
 */
public class LinkCreated {

  private Long linkId;

  public Long getLinkId() {
    return linkId;
  }

}
