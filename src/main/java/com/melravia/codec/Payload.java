package com.melravia.codec;

import com.melravia.common.exception.PaymentException;

/**
 * Byte payload storage with listeners.
 */
public interface Payload {
    /**
     * Register listener.
     * @param listener listener for updates
     */
    void addListener(Listener listener);

    /**
     * Update payload data.
     * @param data source data
     */
    void setData(byte[] data);

    /**
     * Get current payload.
     * @return payload data
     */
    byte[] getData();

    /**
     * Clear the payload.
     */
    void clear();

    /**
     * @return true when the payload is ready
     */
    boolean isReady();

    /**
     * @return true when data is loaded
     */
    boolean isLoaded();

    /**
     * @return true once data has been stored in the key store
     */
    boolean isKeyStoreUsed();

    /**
     * Event callback.
     */
    interface Listener {
        /**
         * Called when the stored data changes.
         */
        void onChanged();

        /**
         * Called when an update completes.
         * @param error error when failed or null when succeed
         */
        void onUpdated(PaymentException error);
    }
}
