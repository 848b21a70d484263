package com.melravia.app.client.transport;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Builds the Retrofit adapter for one server; implementations differ in how JSON field names are
 * mapped.
 */
public interface RestAdapterFactory {

    RestAdapter createAdapter(String endpoint, Client client);

}
