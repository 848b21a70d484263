package com.melravia.service;

import com.melravia.common.exception.PaymentException;

/**
 * Sends a message to a recipient; the one-time PIN reaches the user this way.
 */
public interface AuditLog {

    void record(String recipient, String subject, String message) throws PaymentException;

}
