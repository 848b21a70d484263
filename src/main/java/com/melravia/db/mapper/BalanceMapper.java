/*
 * Converts between stored balance rows and ledger item groups. A row whose product name is
 * mykiPass becomes a Period holding one instant item and two time items; any other row becomes a
 * MoneyAccount of three AUD money items, one per status: AVAILABLE, PENDING and UNCONFIRMED. The
 * build methods turn sentinel values in the nullable Long columns into absent or valueless items.
 * toRecord goes the other way, summing each status and copying the hold reason and limit from
 * unconfirmed items.
 */
package com.melravia.db.mapper;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

import com.melravia.ledger.model.InstantItem;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyItem;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.TimeItem;

public class BalanceMapper extends BaseMapper {

	@Override
	public Object toDomain(Object record) {
		return toModel((BalanceRecord) record);
	}

	@Override
	public Object toEntity(Object model) {
		return toRecord((ItemGroup) model);
	}

	public ItemGroup toModel(BalanceRecord rec) {
		ItemGroup model;

		Long available = rec.available;
		Long pending = rec.pending;
		Long unconfirmed = rec.unconfirmed;

		// For mykiPass the available column is read as epoch millis, and pending and unconfirmed
		// as durations in millis; otherwise all three are AUD minor units, so 1250 becomes AUD
		// 12.50.
		if ("mykiPass".equals(rec.productName)) {
			Period account = new Period(rec.productName);
			model = account;
			account.addInstant(buildLimitedAmount(Item.Status.AVAILABLE, available, null, null));
			account.addDuration(buildHoldAmount(Item.Status.PENDING, pending, null, null));
			// Only the unconfirmed item receives the row's hold limit as its instant and the hold
			// reason as its text.
			account.addDuration(buildHoldAmount(Item.Status.UNCONFIRMED, unconfirmed, rec.holdLimit, rec.holdReason));
		} else {
			MoneyAccount account = new MoneyAccount(rec.productName);
			model = account;
			account.add2(buildAmount(Item.Status.AVAILABLE, available, null, null));
			account.add2(buildAmount(Item.Status.PENDING, pending, null, null));
			account.add2(buildAmount(Item.Status.UNCONFIRMED, unconfirmed, rec.holdLimit, rec.holdReason));
		}
		// accountId travels as the group's version, and toRecord copies it back from getVersion.
		model.withName(rec.productName);
		model.withVersion(rec.accountId);

		return model;
	}

	// Long.MIN_VALUE marks an absent entry, Long.MIN_VALUE + 1 an entry without a value
	private MoneyItem buildAmount(Item.Status status, Long amount, Long holdForTime, String reason) {
		if (amount == null || amount == Long.MIN_VALUE) {
			return new MoneyItem().status(status).flag(false);
		} else if (amount == -9223372036854775807l) {
			return new MoneyItem().status(status).flag(true).setMoney((Money) null)
					.instant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		} else {
			return new MoneyItem().status(status).flag(true).setMoney(Money.ofMinor(CurrencyUnit.AUD, amount))
					.instant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		}
	}

	/**
	 * Same sentinel handling as buildAmount, but a real value becomes an epoch-millis instant
	 * rather than money.
	 */
	private InstantItem buildLimitedAmount(Item.Status status, Long limit, Long holdForTime, String reason) {
		if (limit == null || limit == Long.MIN_VALUE) {
			return new InstantItem().status(status).flag(false);
		} else if (limit == -9223372036854775807l) {
			return new InstantItem().status(status).flag(true).setInstantValue((DateTime) null)
					.withInstant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		} else {
			return new InstantItem().status(status).flag(true).setInstantValue(new DateTime(limit))
					.withInstant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		}
	}

	/**
	 * Same sentinel handling, with a real value read as a Duration in millis, so 60000 is one
	 * minute.
	 */
	private TimeItem buildHoldAmount(Item.Status status, Long holdLimit, Long holdForTime, String reason) {
		if (holdLimit == null || holdLimit == Long.MIN_VALUE) {
			return new TimeItem().status(status).flag(false);
		} else if (holdLimit == -9223372036854775807l) {
			return new TimeItem().status(status).flag(true).duration((Duration) null)
					.instant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		} else {
			return new TimeItem().status(status).flag(true).duration(new Duration(holdLimit))
					.instant(holdForTime != null ? new DateTime(holdForTime) : null).text(reason);
		}
	}

	/**
	 * Only Period and MoneyAccount models get the three status totals and value; any other
	 * ItemGroup leaves them null.
	 */
	public BalanceRecord toRecord(ItemGroup model) {
		BalanceRecord rec = new BalanceRecord();

		rec.productName = model.getName();
		rec.accountId = model.getVersion();

		if (model instanceof Period) {
			rec.available = model.sumMinutes(Item.Status.AVAILABLE);
			rec.pending = model.sumMinutes(Item.Status.PENDING);
			rec.unconfirmed = model.sumMinutes(Item.Status.UNCONFIRMED);

			// For a Period, value holds the latest instant in epoch millis.
			DateTime instant = ((Period) model).latestInstant();
			rec.value = instant != null ? instant.getMillis() : null;
		} else if (model instanceof MoneyAccount) {
			rec.available = model.sumMinutes(Item.Status.AVAILABLE);
			rec.pending = model.sumMinutes(Item.Status.PENDING);
			rec.unconfirmed = model.sumMinutes(Item.Status.UNCONFIRMED);

			// For a MoneyAccount, value holds the total in minor units.
			Money total = ((MoneyAccount) model).totalMoney();
			rec.value = total != null ? total.getAmountMinorLong() : null;
		}

		// When several unconfirmed items carry text or an instant, the last one in iteration order
		// sets holdReason and holdLimit; with none, both stay null.
		for (Item item : (Iterable<Item>) model.itemsWithStatus(Item.Status.UNCONFIRMED)) {
			if (item.getText() != null) {
				rec.holdReason = item.getText();
			}
			if (item.getInstant() != null) {
				rec.holdLimit = item.getInstant().getMillis();
			}
		}

		return rec;
	}
}
