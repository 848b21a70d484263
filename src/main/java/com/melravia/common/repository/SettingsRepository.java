/*
 * Reads and saves Details keyed by String. It adds size updates, a current Details, key-value puts
 * and token handling, none of which declare WrappedPaymentException.
 */
package com.melravia.common.repository;

import com.melravia.model.Details;

public interface SettingsRepository extends
    ReadRepository<Details, String>, Saver<Details, String> {

    void updateSize(int count, int length);

    Details findCurrent();

    void putValue(String key, String value);

    String getToken();

    void setToken(String key);

    void removeToken(String key);

    void removeName(String key);
}
