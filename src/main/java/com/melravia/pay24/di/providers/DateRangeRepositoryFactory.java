/*
 * Supplies a DateRangeRepository from SessionModule.provideKeyHolder. On every get(), the module
 * wraps the DatabaseHelper fetched from the provider in a new ReceivedInvoiceDao.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.DateRangeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DateRangeRepositoryFactory implements Factory<DateRangeRepository> {

    private final SessionModule module;

    /**
     * Queried on each provideInstance call, so each new ReceivedInvoiceDao wraps whatever helper
     * the provider returns at that moment.
     */
    private final Provider<DatabaseHelper> sessionProvider;

    @Override
    public DateRangeRepository get() {
        return provideInstance();
    }

    public DateRangeRepositoryFactory(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public DateRangeRepository provideInstance() {
        return provideDateRangeRepositoryValue(module, sessionProvider.get());
    }

    public static DateRangeRepositoryFactory create(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        return new DateRangeRepositoryFactory(module, sessionProvider);
    }

    /**
     * Because the module builds a fresh DAO each time, two get() calls never return the same
     * repository object; the null check still applies the fixed message.
     */
    public static DateRangeRepository provideDateRangeRepositoryValue(SessionModule instance,
            DatabaseHelper component) {
        return Preconditions.checkNotNull(instance.provideKeyHolder(component),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
