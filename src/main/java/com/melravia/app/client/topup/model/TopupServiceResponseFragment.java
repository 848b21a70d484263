/*
 * Holds one piece of a topup service reply, in which any of its seven sections may be present:
 * progress, result, balances, payment cards, accounts, purchase result and confirm request. Every
 * field starts null, and the accessors neither copy nor check, so readers must test each section
 * before use.
 */
package com.melravia.app.client.topup.model;

import java.util.Collection;

public class TopupServiceResponseFragment {

    private TopupServiceProgress progress;

    private TopupServiceResult result;

    /**
     * As an ArrayList of TopupServiceBalance, this list can go straight to
     * BalanceConverter.convertAll, which returns an empty list when it is null or empty.
     */
    private TopupServiceBalanceList balances;

    /**
     * Likewise feeds PaymentCardConverter.convertAll to get Bills carrying card types.
     */
    private TopupServicePaymentCardList paymentCards;

    private Collection<TopupServiceAccount> accounts;

    private TopupServicePurchaseResult purchaseResult;

    private TopupServiceConfirmRequest confirmRequest;

    public TopupServiceProgress getProgress() {
        return progress;
    }

    public void setProgress(TopupServiceProgress progress) {
        this.progress = progress;
    }

    public TopupServiceResult getResult() {
        return result;
    }

    public void setResult(TopupServiceResult result) {
        this.result = result;
    }

    public TopupServiceBalanceList getBalances() {
        return balances;
    }

    public void setBalances(TopupServiceBalanceList balances) {
        this.balances = balances;
    }

    public TopupServicePaymentCardList getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCards(TopupServicePaymentCardList paymentCards) {
        this.paymentCards = paymentCards;
    }

    public Collection<TopupServiceAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(Collection<TopupServiceAccount> accounts) {
        this.accounts = accounts;
    }

    public TopupServicePurchaseResult getPurchaseResult() {
        return purchaseResult;
    }

    public void setPurchaseResult(TopupServicePurchaseResult purchaseResult) {
        this.purchaseResult = purchaseResult;
    }

    public TopupServiceConfirmRequest getConfirmRequest() {
        return confirmRequest;
    }

    public void setConfirmRequest(TopupServiceConfirmRequest confirmRequest) {
        this.confirmRequest = confirmRequest;
    }

}
