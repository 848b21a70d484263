package com.melravia.pay24.push;

/**
 * The device's push registration as the registration service sees it.
 */
public interface PushManager {

    boolean isRegistered();

    /**
     * Fetches the current push token and stores it, so the next registration update sends it.
     */
    void refreshToken() throws Exception;
}
