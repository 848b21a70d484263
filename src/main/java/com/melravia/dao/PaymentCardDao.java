/*
 * Keeps the Bill values of each group as SpecialPayment rows keyed by the "ac" column, mapped by
 * CardPaymentMapper. findByGroup reads a group's rows. replaceByGroup swaps the whole set in one
 * transaction by first calling deleteByAccount and then saving each bill through the inherited
 * saveOrUpdate.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.CardPaymentMapper;
import com.melravia.db.mapper.SpecialPayment;
import com.melravia.model.Bill;

public class PaymentCardDao extends DomainRepository<SpecialPayment, Bill, Long> implements GroupedRepository {

	private static Logger log = LoggerFactory.getLogger(CardPaymentMapper.class);

	public PaymentCardDao(OrmLiteSqliteOpenHelper helper) {
		super(helper, new SpecialPayment(), new CardPaymentMapper());
	}

	@Override
	Class<SpecialPayment> getEntityClass() {
		return SpecialPayment.class;
	}


	@Override
	public Collection<Bill> findByGroup(final long accountId) throws WrappedPaymentException {
		try {
			List<SpecialPayment> rs = getDao2().queryForEq("ac", accountId);
			return getMapper().toDomains(rs);
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	@Override
	public void replaceByGroup(final long groupId, final Collection<Bill> bills) throws WrappedPaymentException {
		try {
			// Deletes the group's bills and stores the given ones in one transaction
			TransactionManager.callInTransaction(getDao2().getConnectionSource(), new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// Deleting first means bills left out of the new collection disappear; if a
					// later save throws, the transaction is rolled back and the old rows stay.
					deleteByAccount(groupId);
					// A null or empty collection just leaves the group with no rows.
					if (bills != null) {
						for (Bill bill: bills) {
							// Each bill is stamped with the group id through setBillAmount before
							// it is saved.
							bill.setBillAmount(groupId);
							saveOrUpdate(bill);
						}
					}
					return null;
				}
			});
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}

	public void deleteByAccount(long accountId) throws WrappedPaymentException {
		try {
			DeleteBuilder<SpecialPayment, Long> builder = getDao2().deleteBuilder();
			builder.where().eq("ac", accountId);
			int count = builder.delete();
			// The count is only logged at debug level, not returned.
			log.debug("{} stored payment cards deleted", count);
		} catch (SQLException ex) {
			throw new WrappedPaymentException(ex);
		}
	}
}
