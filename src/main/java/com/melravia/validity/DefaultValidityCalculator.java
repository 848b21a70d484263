/*
 * Scores how close each item group of an account is to running out. remainingMinutes compares a
 * Period's latest expiry, or a MoneyAccount's money total, against the threshold of the account's
 * Lot with the same name, and minRemaining takes the lowest score across a registry's groups.
 */
package com.melravia.validity;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Registry;

import org.joda.money.Money;

public class DefaultValidityCalculator implements ValidityCalculator {

    // Integer.MIN_VALUE marks an exhausted group, Integer.MAX_VALUE a group without a requirement
    @Override
    public int remainingMinutes(Account2 account, ItemGroup group) {
        // With no enabled Lot for the group, a null threshold, or a group that is neither Period
        // nor MoneyAccount, the result falls through to MAX_VALUE.
        Lot lot = account.getLot(group.getName());

        if (lot != null && lot.isEnabled()) {
            Long requiredRemainingMinutes = lot.getThreshold();

            if (group instanceof Period) {
                org.joda.time.DateTime expiryInstant = ((Period) group).latestInstant();
                org.joda.time.DateTime now = org.joda.time.DateTime.now();
                if (expiryInstant != null) {
                    // The threshold counts as days here. An expiry three days ahead with threshold
                    // 1 gives 2880 minutes, while one 12 hours ahead gives -720, so a negative
                    // score means inside the threshold but not yet expired.
                    if (requiredRemainingMinutes != null) {
                        // When expiryInstant.isBefore(now) holds the group counts as exhausted; otherwise
                        // the millisecond gap is divided by 60000 to give whole minutes,
                        // truncating toward zero.
                        if (expiryInstant.isBefore(now))
                            return Integer.MIN_VALUE;
                        else
                            return (int) ((expiryInstant.getMillis() - now.plus(org.joda.time.Days.days(
                                requiredRemainingMinutes.intValue())).getMillis()) / (60 * 1000));
                    }
                } else {
                    if (requiredRemainingMinutes != null)
                        return Integer.MIN_VALUE;
                }
            } else if (group instanceof MoneyAccount) {
                Money moneyBalance = ((MoneyAccount) group).totalMoney();
                if (moneyBalance != null) {
                    if (requiredRemainingMinutes != null) {
                        // The balance is in minor units and the threshold is subtracted directly,
                        // so 1500 against 500 gives 1000.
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
    public int minRemaining(Account2 account, Registry registry) {
        // An empty registry leaves MAX_VALUE, the no-requirement score.
        int min = Integer.MAX_VALUE;
        for (ItemGroup group : registry.getGroups())
            min = Math.min(min, remainingMinutes(account, group));
        return min;
    }

}
