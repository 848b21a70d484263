/*
 * Converts between LedgerRecord rows and Lot models, with null mapping to null both ways. Bit 1 of
 * flags carries the enabled state, taxAmount the value, and netAmount the threshold.
 */
package com.melravia.db.mapper;


import com.melravia.ledger.model.Lot;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Value;

public class LedgerMapper extends BaseMapper {

	@Override
	public Object toDomain(Object record) {
		return toModel((LedgerRecord) record);
	}

	@Override
	public Object toEntity(Object model) {
		return toRecord((Lot) model);
	}

	public Lot toModel(LedgerRecord rec) {
		if (rec == null) {
			return null;
		}

		Lot model = new Lot();
		// Only the lowest bit is read, so flags 3 and 1 both mean enabled.
		model.setEnabled((rec.flags & 1) == 1);
		model.setValue(rec.taxAmount != null ? new MoneyValue(rec.taxAmount) : null);
		model.setThreshold(rec.netAmount);
		return model;
	}

	public LedgerRecord toRecord(Lot model) {
		if (model == null) {
			return null;
		}

		LedgerRecord rec = new LedgerRecord();
		if (model.isEnabled()) {
			rec.flags |= 1;
		}
		rec.taxAmount = extractAmount(model);
		rec.netAmount = model.getThreshold() != null ? model.getThreshold() : null;
		return rec;
	}

	/**
	 * Money values give their minor units and date values their epoch millis; any other value, or
	 * none, gives null.
	 */
	private Long extractAmount(Lot bill) {
		Value<?> val = bill.getValue();
		if (val == null) {
			return null;
		}
		if (val instanceof MoneyValue) {
			return ((MoneyValue) val).getValue().getAmountMinorLong();
		} else if (val instanceof DateValue) {
			return ((DateValue) val).getValue().getMillis();
		} else {
			return null;
		}
	}

}
