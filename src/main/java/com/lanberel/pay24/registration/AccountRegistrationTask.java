/*
 * Drains the pending-registration store in one pass, sends each pending entry to the payment
 * session, and then deletes or updates its pending record. doWork turns the outcome into a status
 * code. It returns 0 when every entry succeeded, -2 when at least one entry failed with a response
 * error, -3 on a network error and -1 on any other exception. The three stores and the session are
 * package fields, and the members injector must set them before doWork runs. updateAccount falls
 * back to registerAccount when the ledger has no account for the pending id.
 */
package com.lanberel.pay24.registration;

import com.melravia.service.PaymentSession;
import com.melravia.model.TextPair;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Validation;
import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;

import java.io.IOException;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AccountRegistrationTask extends RegistrationTask {
    private Logger logger = LoggerFactory.getLogger(AccountRegistrationTask.class);

    EntryStore accountRepository;
    PageStore pendingRegistrationStore;
    PaymentSession registrationApi;

    public AccountRegistrationTask(RegistrationService service, int retryCount) {
        super(service, retryCount);
    }

    @Override
    protected int doWork() {
        // Only the last response error is kept, and only to pick -2 after the loop, so one failing
        // entry does not stop the others.
        ResponseException lastError = null;
        try {
            Collection<Limit> pending = pendingRegistrationStore.findAll3();
            for (Limit account : pending) {
                try {
                    // An entry with the first flag is handled and then removed. One with only the
                    // second flag is updated and kept with that flag cleared, so the next pass
                    // skips it. The store write comes after the remote call, so a failed call
                    // leaves the entry pending for a later run.
                    if (account.isFirstFlag()) {
                        registerAccount(account);
                        pendingRegistrationStore.deleteById3(account.getId());
                    } else if (account.isSecondFlag()) {
                        updateAccount(account);
                        account.setSecondFlag(false);
                        pendingRegistrationStore.update(account);
                    }
                } catch (ResponseException e) {
                    lastError = e;
                    logger.error("Error performing account registration: ", lastError);
                }
            }
        } catch (NetworkException e) {
            logger.error("Error performing account registration: ", e);
            return -3;
        } catch (Exception e) {
            logger.error("Error performing account registration: ", e);
            return -1;
        }
        if (lastError != null) {
            return -2;
        }
        return 0;
    }

    private void registerAccount(Limit account) throws IOException, PaymentException {
        try {
            if (account.getKey() != null) {
                registrationApi.cancel(account.getKey());
            }
        } catch (ResponseException e) {
            // A 404 means the server no longer knows the key, so the pending entry is deleted
            // here; when doWork is the caller it deletes the same id again afterwards. Other
            // statuses propagate to doWork's per-entry catch.
            if (404 != e.getStatusCode()) {
                throw e;
            }
            pendingRegistrationStore.deleteById3(account.getId());
        }
    }

    private void updateAccount(Limit limit) throws IOException, PaymentException {
        Account2 account = accountRepository.findById(limit.getId());
        if (account == null) {
            registerAccount(limit);
            return;
        }

        PaymentRequest request = account.getPaymentRequest();
        Validation validation = account.getValidation();
        TextPair currentAlias = account.getCredentials().copy();
        // When the validation rejects the account's payment request, the copy returned by copy()
        // is blanked, so the session gets an alias with null primary and secondary values.
        if (!validation.isSatisfiedBy(request)) {
            currentAlias.setPrimary(null);
            currentAlias.setSecondary(null);
        }

        // A null key starts a new payment and stores the returned key on the pending entry, which
        // doWork then persists; an existing key triggers a retry instead.
        if (limit.getKey() == null) {
            limit.setKey(registrationApi.startPayment(limit, account, currentAlias));
        } else {
            registrationApi.retryPayment(limit, account, currentAlias);
        }
    }
}
