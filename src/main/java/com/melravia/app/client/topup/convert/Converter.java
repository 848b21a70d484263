/*
 * Single-method contract turning one service object into a domain object.
 */
package com.melravia.app.client.topup.convert;

public interface Converter<Service, Domain> {

    Domain convert(Service service);

}
