package com.melravia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.ConnectionSource;

import java.util.Collection;

import com.melravia.common.store.ItemRepository;
import com.melravia.codec.TextCodec;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.PaymentMethod;

/**
 * Stores PaymentMethod items in "cc.db" through EntityDao2. The TextCodec is handed to the card
 * mapper.
 */
public class DatabaseHelper2 extends OrmLiteSqliteOpenHelper implements ItemRepository {

	private static final Logger log = LoggerFactory.getLogger(DatabaseHelper2.class);

	private EntityDao2 entityDao;

	public DatabaseHelper2(Context context, TextCodec cipher) {
		this(context, "cc.db", cipher);
	}

	public DatabaseHelper2(Context context, String databaseName, TextCodec cipher) {
		// Schema version 2. When an existing database has a lower version, onUpgrade runs.
		super(context, databaseName, null, 2);
		this.entityDao = new EntityDao2(this, cipher);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			log.info("onCreate");
			// A failure here is rethrown unchecked, so the database cannot open with a missing
			// table.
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
			// No table is dropped here. Any existing table and its rows are left to createTable.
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
	public void remove(Object id) throws WrappedPaymentException {
		// The id must be a Long. Any other type throws ClassCastException.
		this.deleteById((Long) id);
	}

	@Override
	public Object update(Object item) throws WrappedPaymentException {
		// update goes through save in the DAO, not updateDomain.
		Object s = this.upsertEntity((PaymentMethod) item);
		return s;
	}

	public void deleteById(Long id) throws WrappedPaymentException {
		entityDao.deleteById2(id);
	}

	@Override
	public PaymentMethod findById(Long id) throws WrappedPaymentException {
		return  entityDao.findDomainById(id);
	}

	public PaymentMethod insertEntity(PaymentMethod c) throws WrappedPaymentException {
		return entityDao.insertDomain(c);
	}

	public PaymentMethod updateEntity(PaymentMethod c) throws WrappedPaymentException {
		return entityDao.updateDomain(c);
	}

	public PaymentMethod upsertEntity(PaymentMethod c) throws WrappedPaymentException {
		PaymentMethod p = entityDao.save(c);
		return p;
	}

	@Override
	public Object upsert(Object item) throws WrappedPaymentException {
		// upsert goes through updateDomain, not save.
		PaymentMethod c = this.updateEntity((PaymentMethod) item);
		return c;
	}

	@Override
	public Object insert(Object item) throws WrappedPaymentException {
		PaymentMethod c = this.insertEntity((PaymentMethod) item);
		return c;
	}
}
