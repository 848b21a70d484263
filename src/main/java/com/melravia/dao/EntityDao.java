package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.melravia.db.mapper.IvacEntity;
import com.melravia.db.mapper.IvacFieldEntity;
import com.melravia.db.mapper.IvacMapper;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.NamedEntityRepository;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Repository for IvacEntity rows whose IvacFieldEntity children are stored in a second table next
 * to the parent.
 */
public class EntityDao extends DomainRepository<IvacEntity,RequestParams,Long> implements NamedEntityRepository {
    public EntityDao(OrmLiteSqliteOpenHelper helper) {
        super(helper, new IvacEntity(), new IvacMapper());
    }

    @Override
    Class<IvacEntity> getEntityClass() {
        return IvacEntity.class;
    }

    @Override
    public void createTable() throws WrappedPaymentException {
        // The parent table is created first; if creating the field table then fails, the parent
        // table is left in place.
        super.createTable();
        try {
            TableUtils.createTable(getConnectionSource2(), IvacFieldEntity.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public IvacEntity insert2(IvacEntity group) throws WrappedPaymentException {
        // The parent row is written first so it exists before its field rows; nothing rolls it
        // back if a field insert fails.
        super.insert2(group);
        try {
            if (group.fields!=null) {
                Dao<IvacFieldEntity, Long> detailDao = getItemDao();
                // Fields are created one by one, so a duplicate key stops the loop with earlier
                // fields already stored.
                for(IvacFieldEntity e :group.fields)
                    detailDao.create(e);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
        return group;
    }

    @Override
    public RequestParams findByName(String name) throws WrappedPaymentException {
        try {
            // The name is matched against the "id" column; with several matches only the first
            // returned is used, and none gives null.
            Collection<RequestParams> entities = getMapper().toDomains(getDao2().queryForEq("id", name));
            return entities.size()>0?entities.iterator().next():null;
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    // An entity without an id takes over the id of the stored row with the same name.
    @Override
    public RequestParams saveOrUpdate(RequestParams entity) throws WrappedPaymentException {
        // Only entities without an id are looked up, so an explicit id is never replaced by the
        // name match.
        if (entity.getId()==null) {
            RequestParams existing = findByName(entity.getName());
            if (existing!=null)
                entity.setId(existing.getId());
        }
        return super.saveOrUpdate(entity);
    }

    private Dao<IvacFieldEntity, Long> getItemDao() throws WrappedPaymentException {
        try {
            return getHelper().getDao(IvacFieldEntity.class);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

}
