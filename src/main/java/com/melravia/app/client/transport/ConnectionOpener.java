package com.melravia.app.client.transport;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a connection to a URL as the connection type the caller works with.
 */
public class ConnectionOpener<T extends URLConnection> {

    @SuppressWarnings("unchecked")
    public T open(URL url) throws IOException {
        return (T) url.openConnection();
    }

}
