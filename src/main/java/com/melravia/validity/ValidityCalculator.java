/*
 * Contract for scoring one item group of an account, and the lowest score across a registry.
 */
package com.melravia.validity;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Registry;

public interface ValidityCalculator {

    int remainingMinutes(Account2 account, ItemGroup group);

    int minRemaining(Account2 account, Registry registry);

}
