/*
 * Request validation contract: a full check through convert, plus a check of the credentials
 * alone.
 */
package com.melravia.validation;

import com.melravia.ledger.model.Account2;

public interface RequestValidator extends Converter<Account2, RequestResult>
{
    public RequestResult validateCredentials(Account2 account);
}
