/*
 * Declares the calls to the topup service: listing, finding and creating accounts, fetching
 * account summaries, buying and checking an offering for a target with a chosen payment method,
 * listing billers and obtaining account tokens. Every method may throw PaymentException.
 */
package com.melravia.service;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

import java.util.Collection;

import org.joda.money.Money;

public interface TopupService {

    Collection<RequestParams> listAccounts() throws PaymentException;

    PaymentDetails findAccount(String accountId) throws PaymentException;

    RequestParams createAccount(String providerId, String number) throws PaymentException;

    RequestParams listAccountSummaries(RequestParams account) throws PaymentException;

    Basket purchase(RequestParams offering, PaymentDetails target, PaymentMethod method,
        Money fee) throws PaymentException;

    Option checkPurchase(RequestParams offering, PaymentDetails target, boolean failIfUnconfirmed) throws PaymentException;

    /**
     * Only billers updated from dateFrom onward are listed.
     */
    Collection<OrderInfo> listBillers(org.joda.time.DateTime dateFrom) throws PaymentException;

    String getAccountToken(RequestParams target) throws PaymentException;

    /**
     * This overload takes a date instead of a target and returns a collection of PaymentDetails
     * rather than a single String.
     */
    Collection<PaymentDetails> getAccountToken(org.joda.time.DateTime dateFrom) throws PaymentException;

}
