/*
 * Dagger members injector for NewsPoller: injectMembers takes a NewsFetcher from the provider on
 * each call and writes it into the package-private fetcher field.
 */
package com.melravia.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPollerInjector implements MembersInjector<NewsPoller> {
    private final Provider<NewsFetcher> fetcherProvider;

    public NewsPollerInjector(Provider<NewsFetcher> fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    public static MembersInjector<NewsPoller> create(Provider<NewsFetcher> fetcherProvider) {
        return new NewsPollerInjector(fetcherProvider);
    }

    @Override
    public void injectMembers(NewsPoller instance) {
        injectFetcher(instance, fetcherProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; it overwrites any fetcher already
     * set.
     */
    public static void injectFetcher(NewsPoller instance, NewsFetcher fetcher) {
        instance.fetcher = fetcher;
    }
}
