// Stand-in for Fabric Answers' PurchaseEvent (not served from Maven Central): records what is put on it.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent {

    public PurchaseEvent() {
        super("purchase");
    }

    public PurchaseEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    public PurchaseEvent putItemType(String itemType) {
        attributes.put("itemType", itemType);
        return this;
    }

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        attributes.put("itemPrice", itemPrice);
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        attributes.put("currency", currency);
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
