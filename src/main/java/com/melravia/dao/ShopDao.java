package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.melravia.codec.TextCodec;
import com.melravia.db.mapper.Credentials;
import com.melravia.db.mapper.CredentialsMapper;
import com.melravia.db.mapper.InstrumentEntity;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.TextPair;

import java.sql.SQLException;

/**
 * Repository for Credentials rows whose mapper is given the codec used for stored values.
 */
public class ShopDao extends DaoRepository<Credentials,TextPair,Long> {
    public ShopDao(OrmLiteSqliteOpenHelper helper, TextCodec cipher) {
        super(helper, new Credentials(), new CredentialsMapper(cipher));
    }

    @Override
    Class<Credentials> getEntityClass() {
        return Credentials.class;
    }

    public void deleteByAccount(InstrumentEntity primary) throws WrappedPaymentException {
        try {
            DeleteBuilder<Credentials, Long> builder = getDao2().deleteBuilder();
            // Removes all credential rows whose "ac" column equals the id of the given instrument;
            // a null argument throws before any query.
            builder.where().eq("ac", primary.getId());
            builder.delete();
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

}
