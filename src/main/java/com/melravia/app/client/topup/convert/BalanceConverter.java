/*
 * Turns service balance records into ledger item groups. convert picks a MoneyAccount or Period by
 * the record's type, then fills it either from the itemised entries through convertItem or, when
 * there are none, from the record's total. Records and entries whose type or status is not
 * recognised come back as null, so convertAll can yield null groups.
 */
package com.melravia.app.client.topup.convert;

import com.melravia.app.client.topup.model.TopupServiceBalance;
import com.melravia.app.client.topup.model.TopupServiceBalanceItem;
import com.melravia.ledger.model.InstantItem;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.Item.Kind;
import com.melravia.ledger.model.Item.Status;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyItem;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.TimeItem;

import java.util.Collection;

import org.joda.money.CurrencyUnit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalanceConverter extends AbstractConverter<TopupServiceBalance, ItemGroup> {

    private static final Logger logger = LoggerFactory.getLogger(BalanceConverter.class);

    @Override
    public ItemGroup convert(TopupServiceBalance result) {
        ItemGroup group = null;

        // Type matching ignores case, so "Money" and "EXPIRY" both qualify; any other type,
        // including null, returns null before items are read.
        if ("money".equalsIgnoreCase(result.getType()))
            group = new MoneyAccount(result.getId());
        else if ("expiry".equalsIgnoreCase(result.getType()))
            group = new Period(result.getId());
        if (group == null)
            return null;

        Collection<TopupServiceBalanceItem> items = result.getItems();
        if (items != null && items.size() > 0) {
            for (TopupServiceBalanceItem item : items) {
                // Entries that convertItem rejects are skipped rather than stored as nulls in the
                // group.
                Item converted = convertItem(item);
                if (converted == null)
                    continue;
                group.getItems().add(converted);
            }
        } else if (result.getTotal() != null) {
            // no itemised balance, so the total becomes a single available item
            Item item = new MoneyItem().withCurrency(CurrencyUnit.AUD);
            // The type is upper-cased to match a Kind constant, so "money" becomes Kind.MONEY; a
            // failed lookup is only logged, leaving the owner unset while the item is still added.
            try {
                if (result.getType() != null)
                    item.setOwner(Enum.valueOf(Kind.class, result.getType().toUpperCase()));
            } catch (Exception e) {
                logger.warn("Error parsing topup account balance item type {}", result.getType());
            }
            item.setStatus(Status.AVAILABLE);
            item.setMinutes(result.getTotal());
            item.setFlag(true);
            group.getItems().add(item);
        }
        return group;
    }

    public Item convertItem(TopupServiceBalanceItem item) {
        String type = item.getType();
        String status = item.getName();
        // The entry's name serves as its status; an entry lacking either the name or a type is
        // rejected.
        if (type == null || status == null)
            return null;

        Item result;
        Kind kind;
        // Lower-casing makes both switches case-insensitive: type "Time" with name "Pending"
        // yields a TimeItem owned by Kind.TIME in PENDING status, while an unknown type or status
        // returns null.
        switch (type.toLowerCase()) {
            case "money":
                kind = Kind.MONEY;
                result = new MoneyItem().withCurrency(CurrencyUnit.AUD);
                break;
            case "expiry":
                kind = Kind.EXPIRY;
                result = new InstantItem();
                break;
            case "time":
                kind = Kind.TIME;
                result = new TimeItem();
                break;
            default:
                return null;
        }

        Status st;
        switch (status.toLowerCase()) {
            case "available":
                st = Status.AVAILABLE;
                break;
            case "pending":
                st = Status.PENDING;
                break;
            case "unconfirmed":
                st = Status.UNCONFIRMED;
                break;
            default:
                return null;
        }

        result.setOwner(kind);
        result.setStatus(st);
        result.setMinutes(item.getValue());
        result.setFlag(true);
        result.setText(item.getUserMessage());
        // A missing expiry leaves the instant null rather than defaulting to now.
        result.setInstant(item.getExpiry() != null ? new org.joda.time.DateTime(item.getExpiry()) : null);

        return result;
    }

}
