/*
 * Carries one Payment given at construction, returned by getStatement; the field is never
 * reassigned after the constructor runs.
 */
package com.melravia.common.event;

import com.melravia.model.Payment;

/**
 * Statement model holder
 */
public class StatementHolder {

    private Payment statement;

    public StatementHolder(Payment statement) {
        this.statement = statement;
    }

    public Payment getStatement() {
        return statement;
    }

}
