/*
 * Opens the SQLite database through ORMLite and serves payment-method records as an
 * ItemRepository. Every repository call is passed unchanged to one EntityDao2, built in the
 * constructor with the given TextCodec, which maps between stored rows and PaymentMethod objects.
 * onCreate creates that DAO's table, and onUpgrade reruns onCreate whatever the old and new
 * versions are.
 */
package com.melravia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.ConnectionSource;

import java.util.Collection;

import com.melravia.common.repository.ItemRepository;
import com.melravia.codec.TextCodec;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.PaymentMethod;

public class DatabaseHelper2 extends OrmLiteSqliteOpenHelper implements ItemRepository {

	private static final Logger log = LoggerFactory.getLogger(DatabaseHelper2.class);

	private EntityDao2 entityDao;

	/**
	 * Opens the default database file; the other constructor lets a caller pick the file name.
	 */
	public DatabaseHelper2(Context context, TextCodec cipher) {
		this(context, "cc.db", cipher);
	}

	public DatabaseHelper2(Context context, String databaseName, TextCodec cipher) {
		// The null is the cursor factory and 2 is the schema version; raising it makes the
		// framework call onUpgrade for databases created at a lower version.
		super(context, databaseName, null, 2);
		this.entityDao = new EntityDao2(this, cipher);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			log.info("onCreate");
			// A failure is rethrown unchecked because onCreate cannot declare
			// WrappedPaymentException.
			entityDao.createTable();
		} catch (WrappedPaymentException ex) {
			log.error("Can't create database", ex);
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
		// Upgrades are handled by running onCreate again
		try {
			log.info("onUpgrade");
			onCreate(sqLiteDatabase, connectionSource);
		} catch (Exception ex) {
			log.error("Can't drop databases", ex);
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void close() {
		super.close();
	}

	@Override
	public Collection<PaymentMethod> findAll2() throws WrappedPaymentException {
		return entityDao.findAllDomains();
	}

	@Override
	public void delete(Long id) throws WrappedPaymentException {
		entityDao.delete(id);
	}

	@Override
	public PaymentMethod find(Long id) throws WrappedPaymentException {
		return  entityDao.findDomainById(id);
	}

	@Override
	public PaymentMethod insert(PaymentMethod c) throws WrappedPaymentException {
		return entityDao.insertDomain(c);
	}

	@Override
	public PaymentMethod updateEntity(PaymentMethod c) throws WrappedPaymentException {
		return entityDao.updateDomain(c);
	}

	@Override
	public PaymentMethod save(PaymentMethod c) throws WrappedPaymentException {
		// stored cards are saved again under a new key, so a card with an id is updated
		PaymentMethod p = entityDao.saveOrUpdate(c);
		return p;
	}

}
