/*
 * Opens the app's main SQLite database through ORMLite at schema version 48 and serves accounts,
 * item groups, schedules and limits through the store interfaces it implements. The constructor
 * builds one repository per table, all sharing this helper; onCreate creates their tables and
 * onUpgrade hands version changes to DatabaseMigratorImpl. Summary queries assemble per-account
 * data in memory: an Account2 by id plus its item groups, its schedules and the Limit stored under
 * that same id.
 */
package com.melravia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.j256.ormlite.support.ConnectionSource;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.ledger.model.Schedule;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.DatabaseTables;
import com.melravia.domain.storage.TypeCatalogImpl;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.RecordStore;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.codec.PassthroughCodec;
import com.melravia.codec.TextCodec;

import java.util.Collection;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper
        implements ItemStore, RecordStore, PageStore, EntryStore {

    private static final Logger logger = LoggerFactory.getLogger(DatabaseHelper.class);

    private TextCodec converter;

    private TransferRepository transferRepository;
    private RecordDao paymentRepository;
    private ItemDao linkRepository;
    private AccountSettingRepository accountSettingRepository;
    private ItemRepository itemRepository;
    private KeyedRepository balanceStore;
    private GroupedRepository settingsStore;
    private CurrentRepository historyStore;
    private NamedEntityRepository profileStore;
    private ReceivedInvoiceDao dataStore;

    private DatabaseMigrator upgrader;
    /**
     * No constructor sets this; DatabaseHelperMembersInjector assigns it after construction, so
     * constructor code only sees the settings parameter.
     */
    TypeCatalog settings;

    public DatabaseHelper(Context context) {
        // Defaults to the built-in catalogue and PassthroughCodec.
        this(context, new TypeCatalogImpl(DatabaseTables.all()), new PassthroughCodec());
    }

    /**
     * Uses tmu.db, the same file name that DataCleanerImpl deletes.
     */
    public DatabaseHelper(Context context, TypeCatalog settings, TextCodec converter) {
        this(context, settings, converter, "tmu.db");
    }

    public DatabaseHelper(Context context, TypeCatalog settings, TextCodec converter, String databaseName) {
        // SQLiteOpenHelper compares this version with the one stored in the file and calls
        // onUpgrade(old, 48) when the file is older; a database at 45 therefore runs the
        // migrator's 46, 47 and 48 steps.
        super(context, databaseName, null, 48);

        this.converter = converter;

        transferRepository = new TransferRepository(this, settings, converter);
        linkRepository = new ItemDao(this);
        paymentRepository = new RecordDao(this);
        accountSettingRepository = new AccountSettingRepository(this);
        itemRepository = new ItemRepository(this);
        balanceStore = new ContactDao(this);
        historyStore = new AccountDao(this);
        profileStore = new EntityDao(this);
        settingsStore = new PaymentCardDao(this);
        dataStore = new ReceivedInvoiceDao(this);

        // The migrator gets the contact, account, entity and payment-card stores so that an
        // upgrade can create the tables those stores own.
        upgrader = new DatabaseMigratorImpl(balanceStore, historyStore, profileStore, settingsStore);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            logger.info("onCreate");

            // TransferRepository.createTable also creates the ShopDao, RecordDao, ItemRepository
            // and AccountSettingRepository tables, which is why paymentRepository,
            // accountSettingRepository and itemRepository have no call of their own here.
            transferRepository.createTable();
            linkRepository.createTable();
            settingsStore.createTable();
            balanceStore.createTable();
            historyStore.createTable();
            profileStore.createTable();
            dataStore.createTable();
        } catch (WrappedPaymentException e) {
            logger.error("Can't create database", e);
            // Rethrown unchecked because onCreate cannot throw checked exceptions; opening the
            // database then fails instead of continuing with missing tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
        try {
            logger.info("onUpgrade");

            // i is the version stored in the file and i2 the new one (48). Any exception,
            // including a SQLiteException from an unguarded migration step, is logged and rethrown
            // unchecked, so the open fails.
            upgrader.migrate(sqLiteDatabase, connectionSource, i, i2);

        } catch (Exception e) {
            logger.error("Can't upgrade databases", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public Collection<Quote> findAllSummaries() throws WrappedPaymentException {
        List<Quote> quotes = com.google.common.collect.Lists.newArrayList();

        Collection<Account2> transfers = findAll();

        // Makes one account query plus three more per account (item groups, schedules, limit); for
        // example, 10 accounts cost 31 queries.
        if(transfers!=null){
            for(Account2 transfer: transfers){
                final Quote quote = new Quote();
                quote.setAccount(transfer);
                quote.setRegistry(Registry.of(findLinksByTransfer(transfer.getId())));
                quote.setSchedules(findPaymentsByTransfer(transfer.getId()));
                // The Limit is read from ItemRepository using the account id as its primary key.
                quote.setLimit(findById2(transfer.getId()));

                quotes.add(quote);
            }
        }

        return quotes;
    }

    public KeyedRepository getBalanceStore() {
        return balanceStore;
    }

    public CurrentRepository getHistoryStore() {
        return historyStore;
    }

    public NamedEntityRepository getProfileStore() {
        return profileStore;
    }

    public GroupedRepository getSettingsStore() {
        return settingsStore;
    }

    @Override
    public Quote findSummary(long account_id) throws WrappedPaymentException {
        final Quote quote = new Quote();
        // Unlike findAllSummaries, this does not check that the account exists; the three child
        // lookups still run for an unknown id.
        quote.setAccount(findById(account_id));
        quote.setRegistry(Registry.of(findLinksByTransfer(account_id)));
        quote.setSchedules(findPaymentsByTransfer(account_id));
        quote.setLimit(findById2(account_id));

        return quote;
    }

    @Override
    public Collection<Account2> findAll() throws WrappedPaymentException {
        return transferRepository.findAllDomains();
    }

    @Override
    public Collection<Account2> findByName(String name) throws WrappedPaymentException{
        // Matches the name exactly against the pi column of the account table.
        return transferRepository.findByPi(name);
    }

    @Override
    public Account2 findById(long id) throws WrappedPaymentException {
        return transferRepository.findDomainById(Long.valueOf(id));
    }

    @Override
    public Account2 save(Account2 account) throws WrappedPaymentException {
        // Goes through DomainRepository.insertDomain, so the entity's id is copied back onto the
        // account, and TransferRepository.insert2 also stores the account's holders and
        // attributes.
        return transferRepository.insertDomain(account);
    }

    @Override
    public Account2 merge(Account2 account) throws WrappedPaymentException {
        // updateDomain calls TransferRepository.update2, which replaces the stored holders and
        // attributes when the entity carries them.
        return transferRepository.updateDomain(account);
    }

    @Override
    public void deleteById(long id) throws WrappedPaymentException {
        // Removes the account row, then its item groups, then its schedules, each in its own call,
        // so a failure part way leaves the earlier deletions in place.
        transferRepository.delete(Long.valueOf(id));

        deleteLink(id);
        deleteById4(id);
    }

    @Override
    public Collection<ItemGroup> findAll5() throws WrappedPaymentException {
        return linkRepository.findAllDomains();
    }

    public Collection<ItemGroup> findLinksByTransfer(long transfer_id) throws WrappedPaymentException {
        return linkRepository.findByAccount(transfer_id);
    }

    @Override
    public ItemGroup save(ItemGroup entry) throws WrappedPaymentException {
        // ItemDao.saveItem decides how the group is stored; the argument itself is returned.
        linkRepository.saveItem(entry);
        return entry;
    }

    public void deleteLink(long transfer_id) throws WrappedPaymentException {
        linkRepository.deleteByAccount(transfer_id);
    }

    @Override
    public Collection<Schedule> findAll4() throws WrappedPaymentException {
        return accountSettingRepository.findAllDomains();
    }

    public Collection<Schedule> findPaymentsByTransfer(long transfer_id) throws WrappedPaymentException{
        return accountSettingRepository.findByAccountId(transfer_id);
    }

    @Override
    public Schedule save(Schedule schedule) throws WrappedPaymentException {
        // Upserts by account id: an existing schedule row for the same account is updated,
        // otherwise a row is created.
        accountSettingRepository.save(schedule);
        return schedule;
    }

    @Override
    public void deleteById4(long transfer_id) throws WrappedPaymentException{
        accountSettingRepository.deleteByAccountId(transfer_id);
    }

    @Override
    public Collection<Limit> findAll3() throws WrappedPaymentException {
        return itemRepository.findAllDomains();
    }

    @Override
    public Limit findById2(long account_id) throws WrappedPaymentException {
        return itemRepository.findDomainById(Long.valueOf(account_id));
    }

    @Override
    public Limit save(Limit balance) throws WrappedPaymentException {
        // Inserts unconditionally, unlike save(Schedule), which first checks for an existing row.
        itemRepository.insertDomain(balance);
        return balance;
    }

    @Override
    public Limit update(Limit item) throws WrappedPaymentException {
        itemRepository.updateDomain(item);
        return item;
    }

    @Override
    public void deleteById3(long account_id) throws WrappedPaymentException {
        // Removes only the Limit keyed by this account id; deleteById does not call this method.
        itemRepository.delete(account_id);
    }

}
