package com.melravia.app.client.transport;

import com.google.gson.Gson;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Adapter for servers whose JSON keys are the Java field names as they are.
 */
public class IdentityConfig implements RestAdapterFactory {

    @Override
    public RestAdapter createAdapter(String endpoint, Client client) {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setClient(client)
                .setConverter(new GsonConverter(new Gson()))
                .build();
    }

}
