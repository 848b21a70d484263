package com.melravia.dao;

import com.google.common.collect.Iterables;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.TableUtils;
import com.melravia.db.mapper.Invoice;
import com.melravia.db.mapper.InvoiceMapper;
import com.melravia.db.mapper.InvoicePayment;
import com.melravia.db.mapper.IvacItemEntity;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.common.repository.KeyedRepository;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Repository for invoices, keyed by the pair of "id" and "lid", with item and payment child
 * tables.
 */
public class ContactDao extends DomainRepository<Invoice, PaymentDetails, Long> implements KeyedRepository {
    public ContactDao(OrmLiteSqliteOpenHelper helper) {
        super(helper, new Invoice(), new InvoiceMapper());
    }

    @Override
    Class<Invoice> getEntityClass() {
        return Invoice.class;
    }

    @Override
    public void createTable() throws WrappedPaymentException {
        super.createTable();
        try {
            TableUtils.createTable(getConnectionSource2(), IvacItemEntity.class);
            // The payment table is created through its own method so it can also be created on its
            // own later.
            createExtraTable();
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    public void createExtraTable() throws WrappedPaymentException {
        try {
            TableUtils.createTable(getConnectionSource2(), InvoicePayment.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public Invoice insert2(Invoice instance) throws WrappedPaymentException {
        super.insert2(instance);
        try {
            if (instance.items!=null) {
                Dao<IvacItemEntity, Long> detailDao = getGroupDao();
                for(IvacItemEntity i: instance.items)
                    detailDao.create(i);
            }
            if (instance.payments!=null) {
                Dao<InvoicePayment, Long> tagDao = getNoteDao();
                for(InvoicePayment q: instance.payments)
                    tagDao.create(q);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
        return instance;
    }

    // Takes over the row id of the stored invoice with the same id and lid, then replaces its child rows.
    @Override
    public Invoice update2(Invoice instance) throws WrappedPaymentException {
        try {

            // Matches on externalId and ledgerId; without a match the instance keeps its current
            // rowId for the update below.
            Invoice existing = getDao2().queryBuilder().where().eq("id", instance.externalId).and().eq("lid", instance.ledgerId).queryForFirst();
            if (existing!=null)
                instance.rowId = existing.rowId;
        // The update runs after the row id lookup so it targets the stored row with the same keys.
        super.update2(instance);
        Dao<IvacItemEntity, Long> detailDao = getGroupDao();
            DeleteBuilder<IvacItemEntity, Long> deleteBuilder = detailDao.deleteBuilder();
            // Children are linked through "iid" to the row id, so the row id must be settled
            // before these deletes.
            deleteBuilder.where().eq("iid", instance.getRowId());
            deleteBuilder.delete();
            if (instance.items != null) {
                for(IvacItemEntity g: instance.items)
                    detailDao.createOrUpdate(g);
            }
            Dao<InvoicePayment, Long> tagDao = getNoteDao();
            DeleteBuilder<InvoicePayment, Long> tagBuilder = tagDao.deleteBuilder();
            // Payments are cleared and rewritten the same way; a null list leaves the invoice with
            // none.
            tagBuilder.where().eq("iid", instance.getRowId());
            tagBuilder.delete();
            if (instance.payments != null) {
                for(InvoicePayment tag: instance.payments)
                    tagDao.createOrUpdate(tag);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
        return instance;
    }

    @Override
    public PaymentDetails findByKeys(String key0, String key1) throws WrappedPaymentException {
        try {
            // Both keys must match; key0 goes to "id" and key1 to "lid".
            Collection<PaymentDetails> entities = getMapper().toDomains(getDao2().queryBuilder().where()
                    .eq("id", key0)
                    .and()
                    .eq("lid", key1)
                    .query());
            return Iterables.getFirst(entities, null);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public PaymentDetails findLatest() throws WrappedPaymentException {
        try {
            Collection<PaymentDetails> entities = getMapper().toDomains(getDao2().queryBuilder().orderBy("upd", false).limit(1L).query());
            return Iterables.getFirst(entities, null);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public void deleteByName(String name) throws WrappedPaymentException {
        try {
            DeleteBuilder<Invoice, Long> builder = getDao2().deleteBuilder();
            // Deletes every invoice whose "lid" equals the given value, which may remove several
            // rows; child rows are not deleted here.
            builder.where().eq("lid", name);
            builder.delete();
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    // An entity without an id takes over the id of the stored row with the same keys.
    @Override
    public PaymentDetails saveOrUpdate(PaymentDetails entity) throws WrappedPaymentException {
        if (entity.getId()==null) {
            // Code and memo form the lookup keys, in the same order as findByKeys expects.
            PaymentDetails existing = findByKeys(entity.getCode(), entity.getMemo());
            if (existing!=null)
                entity.setId(existing.getId());
        }
        return super.saveOrUpdate(entity);
    }

    private Dao<IvacItemEntity, Long> getGroupDao() throws WrappedPaymentException {
        try {
            return getHelper().getDao(IvacItemEntity.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    private Dao<InvoicePayment, Long> getNoteDao() throws WrappedPaymentException {
        try {
            return getHelper().getDao(InvoicePayment.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

}
