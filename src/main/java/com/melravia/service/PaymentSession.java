/*
 * Declares a payment session: starting a topup for a profile, or a payment against a limit and
 * account, each returning a String; listing progress summaries; and cancelling, confirming or
 * retrying.
 */
package com.melravia.service;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.TextPair;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Summary;
import com.melravia.payment.profile.UserProfile;

import java.util.List;

public interface PaymentSession {

    String startTopup(UserProfile profile) throws PaymentException;

    String startPayment(Limit limit, Account2 account, TextPair text) throws PaymentException;

    List<Summary> listProgressItems();

    void cancel(String sessionId) throws PaymentException;

    void confirm(UserProfile profile) throws PaymentException;

    void retryPayment(Limit limit, Account2 account, TextPair text) throws PaymentException;

}
