package com.melravia.app.client.topup.model;

/**
 * The final fragment of a streamed call: the error code, if the call failed, and a message.
 */
public class TopupServiceResult {

    private String error;

    private String value;

    public String getError() {
        return error;
    }

    public String getValue() {
        return value;
    }

}
