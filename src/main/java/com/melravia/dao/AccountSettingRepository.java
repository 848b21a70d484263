/*
 * Stores Schedule domains as EventEntity rows in an ORMLite table, and finds, replaces and deletes
 * them by the account id held in column ac. ORMLite's SQLException is rethrown as
 * WrappedPaymentException.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Schedule;
import com.melravia.db.mapper.EventEntity;
import com.melravia.db.mapper.EventMapper;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class AccountSettingRepository extends DaoRepository<EventEntity, Schedule, Long>{
    /**
     * Used only by save to turn a Schedule into an entity; reads go through the inherited mapper,
     * which is a separate EventMapper instance.
     */
    private EventMapper converter = new EventMapper();

    public AccountSettingRepository(OrmLiteSqliteOpenHelper helper){
        super(helper, new EventEntity(), new EventMapper());
    }

    @Override
    Class<EventEntity> getEntityClass() {
        return EventEntity.class;
    }

    public Collection<Schedule> findByAccountId(long account_id) throws WrappedPaymentException{
        List<EventEntity> entities;
        try {
            entities = getDao2().queryBuilder().where().
                    eq("ac", account_id).query();

            return mapper.toDomains(entities);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    public void save(Schedule e) throws WrappedPaymentException{
        upsert(converter.convertDomain(e));
    }

    /**
     * Chooses between update and create by account id, not by row id: if any row already has the
     * same ac value it issues an update, otherwise it creates a row. For example, the first save
     * for account 7 creates a row and a second save for account 7 updates.
     */
    public void upsert(EventEntity balanceEntity) throws WrappedPaymentException{
        try {
            if(getDao2().queryBuilder().where().eq("ac", balanceEntity.accountId).query().size()>0){
                getDao2().update(balanceEntity);
            }else{
                getDao2().create(balanceEntity);
            }
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    public void deleteByAccountId(long account_id) throws WrappedPaymentException{
        try {
            DeleteBuilder<EventEntity, Long> deleteBuilder = getDao2().deleteBuilder();
            deleteBuilder.where().eq("ac", account_id);

            deleteBuilder.delete();
        } catch (SQLException e) {
           throw new WrappedPaymentException(e);
        }
    }

}
