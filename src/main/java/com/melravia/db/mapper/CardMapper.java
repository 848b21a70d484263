/*
 * Converts between Card rows and PaymentMethod domain objects in both directions. The brand is
 * translated through two hand-kept maps. The holder, expiry month, expiry year and token are
 * packed into one semicolon-separated string. The TextCodec encodes that string on write and
 * decodes it on read, and parts that fail to parse or hold placeholders come back unset.
 */
package com.melravia.db.mapper;

import java.util.HashMap;
import java.util.Map;

import com.google.common.base.MoreObjects;
import com.melravia.codec.TextCodec;
import com.melravia.model.PaymentMethod;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardMapper extends BaseMapper {
	
	private static Logger logger = LoggerFactory.getLogger(CardMapper.class); 

	/**
	 * Must stay the exact inverse of brandToType. A stored code with no entry here leaves the card
	 * type unset on read.
	 */
	private Map<Integer, PaymentMethod.CardType> typeToBrand = new HashMap<Integer, PaymentMethod.CardType>() { {
		put(1, PaymentMethod.CardType.VISA);
		put(2, PaymentMethod.CardType.MASTERCARD);
		put(3, PaymentMethod.CardType.DINERS);
		put(6, PaymentMethod.CardType.AMEX);
	} };

	private Map<PaymentMethod.CardType, Integer> brandToType = new HashMap<PaymentMethod.CardType, Integer>() { {
		put(PaymentMethod.CardType.VISA, 1);
		put(PaymentMethod.CardType.MASTERCARD, 2);
		put(PaymentMethod.CardType.DINERS, 3);
		put(PaymentMethod.CardType.AMEX, 6);
	} };

	private TextCodec crypto;

	@Override
	public Object toDomain(Object source) {
		return toDomainCard((Card)source);
	}

	@Override
	public Object toEntity(Object source) {
		return toEntityCard((PaymentMethod)source);
	}

	public CardMapper(final TextCodec crypto) {
		super();
		this.crypto = crypto;
	}
	
	public PaymentMethod toDomainCard(Card src) {
		final PaymentMethod dst = new PaymentMethod();
		dst.setPaymentId(src.getRowId());
		if (src.type != null && typeToBrand.containsKey(src.type)) {
			dst.setCardType(typeToBrand.get(src.type));
		}
		dst.setName(src.getName());
		dst.setMaskedNumber(src.getNumber());
		String[] items;
		// Any exception while decoding or converting is logged and leaves an empty array. The card
		// then still loads with only its id, brand, name and masked number.
		try {
			String text = src.getExpiryDate();
			String data = crypto.decode(text).toString();
			items = data.split(";");
		} catch (Exception e) {
			logger.warn("Error loading card details", e);
			items = new String[] {};
		}
		// A value made only of dashes is treated as the missing placeholder and skipped.
		if (items.length > 0 && !items[0].isEmpty() && !items[0].matches("-+")) {
			dst.setHolder(items[0]);
		}
		// Month and year become the last millisecond of that month. For example, month "2" gives
		// the 1st of February plus one month minus 1 ms, which is the final instant of February,
		// leap day included. A "--" placeholder fails to parse and is only logged.
		if (items.length > 2) try {
			int month = Integer.parseInt(items[1]);
			int year = Integer.parseInt(items[2]);
			dst.setExpiry(new DateTime(year, month, 1, 0, 0, 0).plusMonths(1).minusMillis(1));
		} catch (Exception e) {
			logger.warn("Error parsing card details", e);
		}
		// Any token containing a dash counts as missing, which covers the "----" placeholder.
		if (items.length > 3 && !items[3].isEmpty() && !items[3].contains("-")) {
			dst.setToken(items[3]);
		}
		return dst;
	}

	public Card toEntityCard(PaymentMethod src) {
		final Card dst = new Card();
		if (src.getCardType() != null && brandToType.containsKey(src.getCardType())) {
			dst.setType(brandToType.get(src.getCardType()));
		}
		dst.setRowId(src.getPaymentId());
		dst.setName(src.getName());
		dst.setNumber(src.getMaskedNumber());
		// holder;month;year;token, dashes stand for missing parts
		StringBuilder sb = new StringBuilder()
		.append(MoreObjects.firstNonNull(src.getHolder(), "----------------")).append(';')
		.append(MoreObjects.firstNonNull(src.getExpiryMonth(), "--")).append(';')
		.append(MoreObjects.firstNonNull(src.getExpiryYear(), "--")).append(';')
		.append(MoreObjects.firstNonNull(src.getToken(), "----"));
		// firstNonNull keeps all four parts in position even when some are null, so split(";") on
		// read finds each field at a fixed index.
		dst.setExpiryDate(crypto.encode(sb).toString());
		return dst;
	}

}
