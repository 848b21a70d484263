/*
 * Maps a service purchase record onto a new ledger Statement field by field. The time is parsed as
 * a date and the cost as AUD money through SafeParser, and the status string becomes a
 * PaymentState through convertStatus.
 */
package com.melravia.app.client.topup.convert;

import com.melravia.app.client.topup.model.TopupServicePurchaseRecord;
import com.melravia.model.Payment.PaymentState;
import com.melravia.ledger.model.Statement;
import com.melravia.util.parse.SafeParser;

import org.joda.money.CurrencyUnit;

public class PurchaseRecordConverter extends AbstractConverter<TopupServicePurchaseRecord, Statement> {

    @Override
    public Statement convert(TopupServicePurchaseRecord information) {
        Statement statement = new Statement();
        statement.setInstant(SafeParser.parseDate(information.getTime()));
        statement.setCurrencyCode(information.getProviderId());
        statement.setDescription(information.getBalanceId());
        statement.setKind(convertStatus(information.getStatus()));
        statement.setTitle(information.getTransactionId());
        statement.setExpiryMinutes(information.getBalance());
        statement.setReason(information.getMessage());
        statement.setBalanceMinutes(information.getAmount());
        // The cost is always read as AUD, whatever the record's provider.
        statement.setAmount(SafeParser.parseMoney(information.getCost(),
            CurrencyUnit.AUD));
        return statement;
    }

    /**
     * Matching is exact and case-sensitive: "ok" gives SUCCEEDED but "OK" gives null, as do null
     * and any unlisted status, so the statement's kind can be null.
     */
    public PaymentState convertStatus(String status) {
        if ("pending".equals(status)) {
            return PaymentState.PENDING;
        } else if ("ok".equals(status)) {
            return PaymentState.SUCCEEDED;
        } else if ("error".equals(status)) {
            return PaymentState.FAILED;
        } else if ("cancelled".equals(status)) {
            return PaymentState.CANCELLED;
        }
        return null;
    }

}
