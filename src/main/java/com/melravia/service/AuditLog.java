package com.melravia.service;

/**
 * Records an audit entry under a category and operation.
 */
public interface AuditLog {

    void log(String category, String operation, String message);

}
