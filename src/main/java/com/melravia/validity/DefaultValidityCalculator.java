package com.melravia.validity;

import com.melravia.core.model.ledger.Account;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Registry;

import org.joda.money.Money;

public class DefaultValidityCalculator implements ValidityCalculator {

    // Integer.MIN_VALUE marks an exhausted group, Integer.MAX_VALUE a group without a requirement
    @Override
    public int remainingMinutes(Account account, ItemGroup group) {
        // A group with no active lot under its name has no requirement and falls through to
        // MAX_VALUE.
        Lot lot = account.findLot(group.getName());

        if (lot != null && lot.isActive()) {
            // A null minutes value means no requirement, so only the no-requirement result
            // applies.
            Long requiredRemainingMinutes = lot.getMinutes();

            if (group instanceof Period) {
                org.joda.time.DateTime expiryInstant = ((Period) group).latestInstant();
                org.joda.time.DateTime now = org.joda.time.DateTime.a();
                if (expiryInstant != null) {
                    if (requiredRemainingMinutes != null) {
                        // When expiryInstant.a(now) holds the group counts as exhausted; otherwise
                        // the millisecond gap is divided by 60000 to give whole minutes,
                        // truncating toward zero.
                        if (expiryInstant.a(now))
                            return Integer.MIN_VALUE;
                        else
                            return (int) ((expiryInstant.c() - now.a(org.joda.time.Days.a(
                                requiredRemainingMinutes.intValue())).c()) / (60 * 1000));
                    }
                } else {
                    // A requirement with no expiry at all counts as exhausted.
                    if (requiredRemainingMinutes != null)
                        return Integer.MIN_VALUE;
                }
            } else if (group instanceof MoneyAccount) {
                Money moneyBalance = ((MoneyAccount) group).totalMoney();
                if (moneyBalance != null) {
                    if (requiredRemainingMinutes != null) {
                        // Minor units are compared directly with the required minutes: a balance
                        // of 500 minor units against 120 required gives 380, and the int cast
                        // truncates very large differences.
                        long balance = moneyBalance.getAmountMinorLong();
                        if (balance <= 0)
                            return Integer.MIN_VALUE;
                        else
                            return (int) (balance - requiredRemainingMinutes);
                    }
                } else {
                    if (requiredRemainingMinutes != null)
                        return Integer.MIN_VALUE;
                }
            }
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public int minRemaining(Account account, Registry registry) {
        // An empty registry gives MAX_VALUE.
        int min = Integer.MAX_VALUE;
        for (ItemGroup group : registry.getGroups())
            min = Math.min(min, remainingMinutes(account, group));
        return min;
    }

}
