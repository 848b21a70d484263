/*
 * Stores Lot values as LedgerRecord rows through LedgerMapper and the generic DaoRepository
 * operations, adding one bulk delete. deleteByKey removes every row whose "ac" column equals the
 * given entity's id in one DELETE statement, and reports SQL errors as WrappedPaymentException.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.InstrumentEntity;
import com.melravia.db.mapper.LedgerMapper;
import com.melravia.db.mapper.LedgerRecord;
import com.melravia.ledger.model.Lot;

public class RecordDao extends DaoRepository<LedgerRecord, Lot, Long> {

	public RecordDao(OrmLiteSqliteOpenHelper helper) {
		super(helper, new LedgerRecord(), new LedgerMapper());
	}

	@Override
	Class<LedgerRecord> getEntityClass() {
		return LedgerRecord.class;
	}

	public void deleteByKey(InstrumentEntity entity) throws WrappedPaymentException {
		try {
			DeleteBuilder<LedgerRecord, Long> builder = getDao2().deleteBuilder();
			builder.where().eq("ac", entity.getId());
			builder.delete();
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}
}
