/*
 * Turns one registration top-up account status into a ledger Summary. It copies the account key,
 * update time and auth state, then builds one Bill per stored payment card and one ItemGroup per
 * balance. Each group is filled with the items that the shared BalanceConverter produces from that
 * balance's entries.
 */
package com.melravia.app.client.registration.convert;

import com.melravia.app.client.registration.model.RegistrationTopupAccountAuthState;
import com.melravia.app.client.registration.model.RegistrationTopupAccountBalanceStatus;
import com.melravia.app.client.registration.model.RegistrationTopupAccountStatus;
import com.melravia.app.client.topup.convert.AbstractConverter;
import com.melravia.app.client.topup.convert.BalanceConverter;
import com.melravia.app.client.topup.model.TopupServiceBalanceItem;
import com.melravia.app.client.topup.model.TopupServicePaymentCard;
import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Summary;

import java.util.ArrayList;
import java.util.Collection;

import org.joda.time.DateTime;

public class RegistrationTopupAccountConverter extends
		AbstractConverter<RegistrationTopupAccountStatus, Summary> {

	/**
	 * One instance is reused for every balance item; when its convertItem returns null, that item
	 * is skipped and not added to the group.
	 */
	private BalanceConverter itemConverter = new BalanceConverter();

	@Override
	public Summary convert(RegistrationTopupAccountStatus source) {
		final Summary summary = new Summary();
		summary.setAccountKey(source.getId());
		if (source.getUpdated() != null) {
			summary.setRemoteUpdatedAt(new DateTime(source.getUpdated()));
		}
		RegistrationTopupAccountAuthState auth = source.getAuth();
		// Auth success and start date are set together or not at all, so an auth state with no
		// time leaves both unset even if it has a success flag.
		if (auth != null && auth.getTime() != null) {
			summary.setAuthSuccess(auth.isSuccess());
			summary.setStartDate(new DateTime(auth.getTime()));
		}
		final Collection<TopupServicePaymentCard> cards = source
				.getStoredPaymentCards();
		// A null card collection leaves stored bills unset, while an empty one gives an empty
		// list; each card becomes a Bill with only its card type filled in.
		if (cards != null) {
			summary.setStoredBills(new ArrayList<Bill>());
			for (TopupServicePaymentCard card : cards) {
				final Bill bill = new Bill();
				bill.setCardType(PaymentMethod.CardType.fromName(card.getType()));
				summary.getStoredBills().add(bill);
			}
		}
		// Accounts is set before the early return for null balances, so callers always get a list
		// here, empty when no balances were sent.
		summary.setAccounts(new ArrayList<ItemGroup>());
		final Collection<RegistrationTopupAccountBalanceStatus> balanceList = source
				.getBalances();
		if (balanceList == null) {
			return summary;
		}

		for (RegistrationTopupAccountBalanceStatus balance : balanceList) {
			ItemGroup group;
			// The id "mykiPass" makes a Period group and any other id makes a MoneyAccount, in
			// both cases named by the balance id.
			switch (balance.getId()) {
			case "mykiPass":
				group = new Period(balance.getId());
				break;
			default:
				group = new MoneyAccount(balance.getId());
			}
			// A balance with a null item list still adds its group, just with no items in it.
			if (balance.getItems() != null) {
				for (TopupServiceBalanceItem i : balance.getItems()) {
					Item item = itemConverter.convertItem(i);
					if (item != null) {
						group.getItems().add(item);
					}
				}
			}
			summary.getAccounts().add(group);
		}

		return summary;
	}

}
