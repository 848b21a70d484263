/*
 * Converts a Link into RequestParams, copying id and biller id, parsing dates with DateConverter
 * and adding client identifiers as named params.
 */
package com.melravia.app.client.invoicing.convert;

import com.melravia.app.client.invoicing.model.Link;
import com.melravia.app.client.topup.convert.AbstractConverter;
import com.melravia.payment.model.RequestParams;
import com.melravia.util.parse.DateConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkMapper extends AbstractConverter<Link, RequestParams> {

  private static final Logger LOG = LoggerFactory.getLogger(LinkMapper.class);

  @Override
  public RequestParams convert(Link entity) {
    RequestParams response = new RequestParams();
    // The null check keeps a missing id as null rather than "null"; id 7 becomes "7".
    response.setName(entity.getId() != null ? String.valueOf(entity.getId()) : null);
    response.setSource(entity.getBillerId());
    // Created date fills "to" and updated date fills "from".
    response.setTo(DateConverter.parseDate(entity.getCreatedDate()));
    response.setFrom(DateConverter.parseDate(entity.getUpdatedDate()));
    // Each param is added only when non-null, so an absent key means the link had no value.
    if (entity.getClientIdentifier() != null) {
      response.putParam("ClientIdentifier", entity.getClientIdentifier());
    }
    if (entity.getClientReference() != null) {
      response.putParam("ClientReference", entity.getClientReference());
    }
    if (entity.getClientReference2() != null) {
      response.putParam("ClientReference2", entity.getClientReference2());
    }
    return response;
  }

}
