package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.TableUtils;
import com.melravia.db.mapper.VerificationEntity;
import com.melravia.db.mapper.VerificationFieldEntity;
import com.melravia.db.mapper.VerificationMapper;
import com.melravia.db.mapper.VerificationPointEntity;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.common.repository.CurrentRepository;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Repository for VerificationEntity rows with two child tables, field entries and points, written
 * alongside the parent.
 */
public class AccountDao extends DomainRepository<VerificationEntity,OrderInfo,Long> implements CurrentRepository {
    public AccountDao(OrmLiteSqliteOpenHelper helper) {
        super(helper, new VerificationEntity(), new VerificationMapper());
    }

    @Override
    Class<VerificationEntity> getEntityClass() {
        return VerificationEntity.class;
    }

    @Override
    public void createTable() throws WrappedPaymentException {
        super.createTable();
        try {
            // Child tables are created after the parent; a failure on the second leaves the first
            // child table already created.
            TableUtils.createTable(getConnectionSource2(), VerificationPointEntity.class);
            TableUtils.createTable(getConnectionSource2(), VerificationFieldEntity.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public VerificationEntity insert2(VerificationEntity instance) throws WrappedPaymentException {
        // The parent is inserted before its children; a null child list is skipped, an empty one
        // writes nothing.
        super.insert2(instance);
        try {
            if (instance.fieldEntries!=null) {
                Dao<VerificationFieldEntity, Long> detailDao = getDetailDao();
                for(VerificationFieldEntity field: instance.fieldEntries)
                    detailDao.create(field);
            }
            if (instance.points!=null) {
                Dao<VerificationPointEntity, Long> tagDao = getTagDao();
                for(VerificationPointEntity tag :instance.points)
                    tagDao.create(tag);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
        return instance;
    }

    // The child rows are replaced as a whole.
    @Override
    public VerificationEntity update2(VerificationEntity instance) throws WrappedPaymentException {
        // The parent is updated first; the deletes below are not in a transaction, so a failure
        // partway leaves children removed but not rewritten.
        super.update2(instance);
        try {
            Dao<VerificationFieldEntity, Long> detailDao = getDetailDao();
            DeleteBuilder<VerificationFieldEntity, Long> deleteBuilder = detailDao.deleteBuilder();
            // Children are linked to the parent through "bid"; all rows for this parent are
            // removed even when the new list is null, which clears them.
            deleteBuilder.where().eq("bid", instance.getId());
            deleteBuilder.delete();
            if (instance.fieldEntries != null) {
                for(VerificationFieldEntity field: instance.fieldEntries)
                    detailDao.createOrUpdate(field);
            }
            Dao<VerificationPointEntity, Long> tagDao = getTagDao();
            DeleteBuilder<VerificationPointEntity, Long> tagBuilder = tagDao.deleteBuilder();
            // Points are cleared the same way as fields, so a null points list leaves the parent
            // with no points.
            tagBuilder.where().eq("bid", instance.getId());
            tagBuilder.delete();
            if (instance.points != null) {
                for(VerificationPointEntity tag: instance.points)
                    tagDao.createOrUpdate(tag);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
        return instance;
    }

    @Override
    public OrderInfo findByName(String name) throws WrappedPaymentException {
        try {
            // Matches on the "id" column; saveOrUpdate passes the type here, so the type is what
            // is stored in that column.
            Collection<OrderInfo> entities = getMapper().toDomains(getDao2().queryForEq("id", name));
            return entities.size()>0?entities.iterator().next():null;
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public OrderInfo findCurrent() throws WrappedPaymentException {
        try {
            // Newest row by "upd" descending, limited to one; an empty table yields null.
            Collection<OrderInfo> entities = getMapper().toDomains(getDao2().queryBuilder()
                    .orderBy("upd", false).limit(1L).query());
            return entities.size()>0?entities.iterator().next():null;
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    // An entity without an id takes over the id of the stored row of the same type.
    @Override
    public OrderInfo saveOrUpdate(OrderInfo entity) throws WrappedPaymentException {
        if (entity.getId()==null) {
            // The type, not a name, is used as the lookup key, so one stored row per type is
            // reused.
            OrderInfo existing = findByName(entity.getType());
            if (existing!=null)
                entity.setId(existing.getId());
        }
        return super.saveOrUpdate(entity);
    }

    private Dao<VerificationFieldEntity, Long> getDetailDao() throws SQLException {
        return getHelper().getDao(VerificationFieldEntity.class);
    }

    private Dao<VerificationPointEntity, Long> getTagDao() throws SQLException {
        return getHelper().getDao(VerificationPointEntity.class);
    }

}
