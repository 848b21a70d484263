package com.melravia.app.client.transport;

/**
 * A condition that can be checked before a call, such as whether the network is up.
 */
public interface Checkable {

    boolean isEnabled();

}
