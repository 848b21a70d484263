/*
 * Plain repository for Limit domains stored as SettingEntity rows keyed by Long; DatabaseHelper
 * looks up a Limit by its account's id.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.melravia.ledger.model.Limit;
import com.melravia.db.mapper.SettingEntity;
import com.melravia.db.mapper.SettingMapper;

public class ItemRepository extends DaoRepository<SettingEntity, Limit, Long> {
    public ItemRepository(OrmLiteSqliteOpenHelper helper) {
        super(helper, new SettingEntity(), new SettingMapper());
    }

    @Override
    Class<SettingEntity> getEntityClass() {
        return SettingEntity.class;
    }
}
