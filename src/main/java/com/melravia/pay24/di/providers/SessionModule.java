/*
 * Builds the session-scoped storage objects: a DatabaseHelper, a DatabaseHelper2, a TypeCatalog
 * over all DatabaseTables, and the repositories and stores drawn from the helper. The helper, the
 * DatabaseHelper2 and the catalog are created lazily under the module's monitor and then reused,
 * so the arguments of their first callers fix them for the module's lifetime. The helper is built
 * with the shared catalog. The repository methods take their results from the helper's getters,
 * and the four store methods return the helper itself. Cleaners, loaders, settings readers and
 * DAOs are built new on each call.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.codec.TextCodec;
import com.melravia.dao.AccountNameProvider;
import com.melravia.dao.DataCleaner;
import com.melravia.dao.DataCleanerImpl;
import com.melravia.dao.DatabaseHelper;
import com.melravia.dao.DatabaseHelper2;
import com.melravia.dao.ReceivedInvoiceDao;
import com.melravia.dao.SettingsDbHelper;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.DatabaseTables;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.RecordStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.domain.storage.TypeCatalogImpl;
import com.melravia.pay24.data.SecureRandomSource;
import com.melravia.util2.Injections;
import dagger.MembersInjector;

import java.security.SecureRandom;

public class SessionModule {

    // created lazily once per module instance
    private DatabaseHelper sessionComponent;
    /**
     * Lazily built by buildSessionStore; the context and codec of the first call are the ones it
     * keeps.
     */
    private DatabaseHelper2 sessionStore;
    /**
     * One catalog over DatabaseTables.all(), shared by the helper and by provideDeviceStore.
     */
    private TypeCatalog deviceStore;

    public DataCleaner provideHandler(MembersInjector<DataCleanerImpl> membersInjector) {
        DataCleanerImpl handler = new DataCleanerImpl();
        return Injections.injectMembers(membersInjector, handler);
    }

    /**
     * Returns one helper per module instance; after the first call, the arguments are ignored.
     */
    public DatabaseHelper provideSession(Context context,
                                         MembersInjector<DatabaseHelper> membersInjector,
                                         TextCodec cryptographer) {
        return buildSession(context, membersInjector, cryptographer);
    }

    public ItemRepository provideSessionStore(Context context,
                                              TextCodec cryptographer) {
        return buildSessionStore(context, cryptographer);
    }

    /**
     * A new DAO on each call, wrapping the helper passed in.
     */
    public DateRangeRepository provideKeyHolder(DatabaseHelper sessionComponent) {
        return new ReceivedInvoiceDao(sessionComponent);
    }

    public TypeCatalog provideDeviceStore(Context context) {
        return buildDeviceStore(context);
    }

    /**
     * These four accessors forward the helper's stores, so repeated calls return whatever the
     * helper's getters return.
     */
    public KeyedRepository provideKeyedRepository(DatabaseHelper component) {
        return component.getBalanceStore();
    }

    public CurrentRepository provideCurrentRepository(DatabaseHelper component) {
        return component.getHistoryStore();
    }

    public NamedEntityRepository provideNamedEntityRepository(DatabaseHelper component) {
        return component.getProfileStore();
    }

    public GroupedRepository provideGroupedRepository(DatabaseHelper component) {
        return component.getSettingsStore();
    }


    public SecureRandom provideRandom() {
        return SecureRandomSource.getSecureRandom();
    }

    public StringRepository provideLoader(Context context,
                                          MembersInjector<AccountNameProvider> membersInjector) {
        AccountNameProvider instance = new AccountNameProvider(context);
        return Injections.injectMembers(membersInjector, instance);
    }

    public SettingsRepository provideReader(Context context,
                                            MembersInjector<SettingsDbHelper> membersInjector) {
        final SettingsDbHelper instance = new SettingsDbHelper(context);
        return Injections.injectMembers(membersInjector, instance);
    }

    /**
     * Synchronized on the module so two threads racing on the first call cannot both build a
     * helper; the nested buildDeviceStore call takes the same monitor again, which Java's
     * reentrant locks allow.
     */
    private synchronized DatabaseHelper buildSession(Context context,
                                                     MembersInjector<DatabaseHelper> membersInjector,
                                                     TextCodec cryptographer) {
        if (sessionComponent == null) {
            // The helper receives the shared catalog, so provideDeviceStore and the helper see the
            // same TypeCatalog.
            DatabaseHelper instance = new DatabaseHelper(context, buildDeviceStore(context), cryptographer);
            sessionComponent = Injections.injectMembers(membersInjector, instance);
        }
        return sessionComponent;
    }

    private synchronized DatabaseHelper2 buildSessionStore(Context context, TextCodec cryptographer) {
        if (sessionStore == null) {
            sessionStore = new DatabaseHelper2(context, cryptographer);
        }
        return sessionStore;
    }

    private synchronized TypeCatalog buildDeviceStore(Context context) {
        if (deviceStore == null) {
            deviceStore = new TypeCatalogImpl(DatabaseTables.all());
        }
        return deviceStore;
    }

    /**
     * The helper itself is returned under four store interfaces, so EntryStore, ItemStore,
     * RecordStore and PageStore callers all work on one object.
     */
    public EntryStore provideEntryStore(DatabaseHelper component) {
        return component;
    }

    public ItemStore provideItemStore(DatabaseHelper component) {
        return component;
    }

    public RecordStore provideRecordStore(DatabaseHelper component) {
        return component;
    }

    public PageStore providePageStore(DatabaseHelper component) {
        return component;
    }
}
