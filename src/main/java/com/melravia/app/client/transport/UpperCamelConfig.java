package com.melravia.app.client.transport;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Adapter for servers whose JSON keys start with a capital letter ("BillerId" for billerId).
 */
public class UpperCamelConfig implements RestAdapterFactory {

    @Override
    public RestAdapter createAdapter(String endpoint, Client client) {
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setClient(client)
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()))
                .build();
    }

}
