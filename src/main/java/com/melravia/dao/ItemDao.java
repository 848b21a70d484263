/*
 * Stores ItemGroup values as BalanceRecord rows and queries them by the "ac" column. Saves go
 * through upsertRecord, which updates the row already stored for the same "ac" and "bi" pair
 * instead of adding another. Lookups map rows back through the inherited mapper, and SQL errors
 * leave as WrappedPaymentException.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.BalanceMapper;
import com.melravia.db.mapper.BalanceRecord;
import com.melravia.ledger.model.ItemGroup;

public class ItemDao extends DaoRepository<BalanceRecord, ItemGroup, Long> {

	private BalanceMapper converter = new BalanceMapper();

	public ItemDao(OrmLiteSqliteOpenHelper helper) {
		super(helper, new BalanceRecord(), new BalanceMapper());
	}

	@Override
	Class<BalanceRecord> getEntityClass() {
		return BalanceRecord.class;
	}

	public Collection<ItemGroup> findByAccount(long accountId) throws WrappedPaymentException {
		try {
			List<BalanceRecord> list = getDao2().queryBuilder()
					.where().eq("ac", accountId)
					.query();
			// An account with no rows yields an empty query list, which is passed to the mapper as
			// is.
			return mapper.toDomains(list);
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	public void saveItem(ItemGroup g) throws WrappedPaymentException {
		BalanceRecord record = converter.toRecord(g);
		upsertRecord(record);
	}

	public void upsertRecord(BalanceRecord record) throws WrappedPaymentException {
		try {
			List<BalanceRecord> list = getDao2().queryBuilder()
					.where()
					.eq("ac", record.accountId).and().eq("bi", record.productName)
					.query();
			// Reuse the id of an existing row for the same account and key
			if (list.size() > 0) {
				// If several rows match, only the first one's id is taken, so only that row is
				// overwritten.
				record.id = list.get(0).id;
				getDao2().update(record);
			} else {
				getDao2().create(record);
			}
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	public void deleteByAccount(long accountId) throws WrappedPaymentException {
		try {
			DeleteBuilder<BalanceRecord, Long> builder = getDao2().deleteBuilder();
			builder.where().eq("ac", accountId);
			// Removes every row for the account in a single DELETE statement.
			builder.delete();
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}
}
