/*
 * Converts between SpecialPayment rows and Bill models, carrying the row id, the account id and a
 * card scheme stored as an integer code. The two maps are inverses of each other, so a new
 * CardType needs an entry in both or it is dropped in one direction.
 */
package com.melravia.db.mapper;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod.CardType;

public class CardPaymentMapper extends BaseMapper {

	private static Logger log = LoggerFactory.getLogger(CardPaymentMapper.class);

	/**
	 * Codes 1, 2, 3, 6 and 0 map to VISA, MASTERCARD, DINERS, AMEX and UNKNOWN.
	 */
	private Map<Integer, CardType> schemeByCode = new HashMap<Integer, CardType>() {
		{
			put(1, CardType.VISA);
			put(2, CardType.MASTERCARD);
			put(3, CardType.DINERS);
			put(6, CardType.AMEX);
			put(0, CardType.UNKNOWN);
		}
	};

	private Map<CardType, Integer> codeByScheme = new HashMap<CardType, Integer>() {
		{
			put(CardType.VISA, 1);
			put(CardType.MASTERCARD, 2);
			put(CardType.DINERS, 3);
			put(CardType.AMEX, 6);
			put(CardType.UNKNOWN, 0);
		}
	};

	@Override
	public Object toDomain(Object record) {
		return toModel((SpecialPayment) record);
	}

	@Override
	public Object toEntity(Object model) {
		return toRecord((Bill) model);
	}

	public Bill toModel(SpecialPayment rec) {
		Bill model = new Bill();
		model.setBillAmount(rec.getAccountId());
		model.setBillId(rec.getRowId());
		// A null or unmapped code, such as 4, skips setCardType instead of choosing UNKNOWN.
		if (rec.type != null) {
			if (schemeByCode.containsKey(rec.type)) {
				model.setCardType(schemeByCode.get(rec.type));
			}
		}
		return model;
	}

	public SpecialPayment toRecord(Bill model) {
		SpecialPayment rec = new SpecialPayment();
		rec.setRowId(model.getBillId());
		rec.setAccountId(model.getBillAmount());
		if (model.getCardType() != null) {
			if (codeByScheme.containsKey(model.getCardType())) {
				rec.setType(codeByScheme.get(model.getCardType()));
			}
		}
		return rec;
	}

}
