/*
 * Stores Account2 domains as InstrumentEntity rows and keeps their child rows in step: Credentials
 * in holders go through ShopDao and LedgerRecord items in attributes through RecordDao. Because
 * DomainRepository.insertDomain and updateDomain call the overridden insert2 and update2, domain
 * saves also write the children. createTable builds this table plus four related ones.
 */
package com.melravia.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.codec.TextCodec;
import com.melravia.db.mapper.Credentials;
import com.melravia.db.mapper.InstrumentEntity;
import com.melravia.db.mapper.InstrumentMapper;
import com.melravia.db.mapper.LedgerRecord;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class TransferRepository extends DomainRepository<InstrumentEntity, Account2, Long> {
    private ShopDao linkRepository;
    private RecordDao detailRepository;
    /**
     * These two are used here only to create their tables.
     */
    private ItemRepository accountRepository;
    private AccountSettingRepository balanceRepository;

    public TransferRepository(OrmLiteSqliteOpenHelper helper, TypeCatalog settings, TextCodec converter) {
        super(helper, new InstrumentEntity(), new InstrumentMapper(settings, converter));

        linkRepository = new ShopDao(helper, converter);
        detailRepository = new RecordDao(helper);
        accountRepository = new ItemRepository(helper);
        balanceRepository = new AccountSettingRepository(helper);
    }

    @Override
    Class<InstrumentEntity> getEntityClass() {
        return InstrumentEntity.class;
    }

    @Override
    public void createTable() throws WrappedPaymentException {
        super.createTable();

        linkRepository.createTable();
        detailRepository.createTable();
        accountRepository.createTable();
        balanceRepository.createTable();
    }

    public Collection<Account2> findByPi(String pi) throws WrappedPaymentException {
        try{
            // Exact equality match on the pi column.
            List<InstrumentEntity> list = getDao2().queryForEq("pi", pi);

            return mapper.toDomains(list);
        }catch(SQLException e){
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public InstrumentEntity insert2(InstrumentEntity transferEntity) throws WrappedPaymentException{
        // The parent row is created first, then each child is inserted in its own call, so a
        // failure on a child leaves the parent and the earlier children stored.
        super.insert2(transferEntity);

        if(transferEntity.holders!=null){
            for(Credentials credentials: transferEntity.holders){
                linkRepository.insert2(credentials);
            }
        }

        if(transferEntity.attributes!=null){
            for(LedgerRecord ledgerRecord: transferEntity.attributes){
                detailRepository.insert2(ledgerRecord);
            }
        }

        return transferEntity;
    }

    @Override
    public InstrumentEntity update2(InstrumentEntity transferEntity) throws WrappedPaymentException{
        super.update2(transferEntity);

        // A null holders list leaves the stored credentials untouched, while an empty list deletes
        // them all and inserts none; the same holds for attributes below.
        if(transferEntity.holders!=null){
            // Deletes the old credentials for this entity before reinserting, so updating with two
            // holders replaces, for example, three stored ones with exactly two.
            linkRepository.deleteByAccount(transferEntity);
            for(Credentials credentials: transferEntity.holders){
                linkRepository.insert2(credentials);
            }
        }

        if(transferEntity.attributes!=null){
            detailRepository.deleteByKey(transferEntity);
            for(LedgerRecord ledgerRecord: transferEntity.attributes){
                detailRepository.insert2(ledgerRecord);
            }
        }

        return transferEntity;
    }

}
