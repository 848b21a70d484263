/*
 * Supplies a NewsFetcher through ClientModule.provideFeedService, handing it a MembersInjector for
 * NewsFetcherImpl fetched from the provider on every get().
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.news.NewsFetcherImpl;
import com.melravia.news.NewsFetcher;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestFactory implements Factory<NewsFetcher> {

    private final ClientModule module;

    /**
     * Yields the injector for NewsFetcherImpl, resolved inside each provideInstance call rather
     * than stored once.
     */
    private final Provider<MembersInjector<NewsFetcherImpl>> requestProvider;

    @Override
    public NewsFetcher get() {
        return provideInstance();
    }

    public RequestFactory(ClientModule module,
            Provider<MembersInjector<NewsFetcherImpl>> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public NewsFetcher provideInstance() {
        return provideNewsFetcher(module, requestProvider.get());
    }

    public static RequestFactory create(ClientModule module,
            Provider<MembersInjector<NewsFetcherImpl>> requestProvider) {
        return new RequestFactory(module, requestProvider);
    }

    /**
     * Passes the injector through unchanged; a null fetcher from the module throws
     * NullPointerException with the fixed message, so callers never see null.
     */
    public static NewsFetcher provideNewsFetcher(ClientModule instance,
            MembersInjector<NewsFetcherImpl> requestMembersInjector) {
        return Preconditions.checkNotNull(instance.provideFeedService(requestMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
