/*
 * Reads Transaction rows as Payment values, newest first by the "et" then the "st" column. The two
 * range methods run a prepared query, take the raw Android cursor under ORMLite's iterator and
 * hand it, with the statement and a fresh TransactionMapper, to a CursorResultIterator. The two
 * lookups fetch a single row and convert it with TransactionMapper.
 */
package com.melravia.dao;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.PreparedQuery;

import java.sql.SQLException;

import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.Transaction;
import com.melravia.db.mapper.TransactionMapper;
import com.melravia.model.Payment;

public class ReceivedInvoiceDao extends DomainRepository<Transaction, Payment, Long> implements DateRangeRepository {

	private TransactionMapper converter = new TransactionMapper();

	public ReceivedInvoiceDao(OrmLiteSqliteOpenHelper helper) {
		super(helper, new Transaction(), new TransactionMapper());
	}

	@Override
	Class<Transaction> getEntityClass() {
		return Transaction.class;
	}

	@Override
	public ResultIterator<Payment> findAllPaged() throws WrappedPaymentException {
		try {
			PreparedQuery<Transaction> stmt = getDao2().queryBuilder().orderBy("et", false).orderBy("st", false).prepare();
			Cursor rc = ((AndroidDatabaseResults) getDao2().iterator(stmt).getRawResults()).getRawCursor();
			return new CursorResultIterator<Transaction, Payment>(stmt, rc, new TransactionMapper());
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	@Override
	public ResultIterator<Payment> findBetween(org.joda.time.DateTime from, org.joda.time.DateTime to) throws WrappedPaymentException {
		try {
			// and(2) joins the last two clauses and or(2) the last two groups, giving (et in
			// [from, to)) OR (et IS NULL AND st in [from, to)); a row with no "et" and "st" inside
			// the range is included, while one whose "et" falls outside is left out even if its
			// "st" is inside.
			PreparedQuery<Transaction> stmt = getDao2().queryBuilder()
					.orderBy("et", false).orderBy("st", false)
					.where()
					.ge("et", from.getMillis()).lt("et", to.getMillis()).and(2)
					.isNull("et")
					.ge("st", from.getMillis()).lt("st", to.getMillis()).and(3)
					.or(2)
					.prepare();
			Cursor rc = ((AndroidDatabaseResults) getDao2().iterator(stmt).getRawResults()).getRawCursor();
			return new CursorResultIterator<Transaction, Payment>(stmt, rc, new TransactionMapper());
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	@Override
	public Payment findById(long id) throws WrappedPaymentException {
		try {
			// Several rows can share the same "ad" value; ordering by "st" descending makes
			// queryForFirst pick the latest, and with no match it yields null, which goes to the
			// mapper unchanged.
			Transaction t = getDao2().queryBuilder().orderBy("st", false).where().eq("ad", id).queryForFirst();
			Payment p = converter.toDomainTransaction(t);
			return p;
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	@Override
	public Payment findByPair(String invoiceId, String invoicePaymentId) throws WrappedPaymentException {
		try {
			Transaction t = getDao2().queryBuilder().where()
					.eq("invid", invoiceId).and()
					.eq("invpid", invoicePaymentId)
					.queryForFirst();
			Payment p = converter.toDomainTransaction(t);
			return p;
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}
}
