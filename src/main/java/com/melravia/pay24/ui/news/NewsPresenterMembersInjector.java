/*
 * Fills NewsPresenterImpl's package-private fields. The loader is injected as a provider so the
 * presenter can take a new instance per load, while the publisher is fetched once at injection
 * time and kept.
 */
package com.melravia.pay24.ui.news;

import com.melravia.items.TopupAccountLoader;
import com.melravia.news.NewsPublisher;

public final class NewsPresenterMembersInjector implements dagger.MembersInjector<NewsPresenterImpl> {
  private final javax.inject.Provider<TopupAccountLoader> newsServiceProvider;
  private final javax.inject.Provider<NewsPublisher> newsRepositoryProvider;

  public NewsPresenterMembersInjector(javax.inject.Provider<TopupAccountLoader> newsServiceProvider, javax.inject.Provider<NewsPublisher> newsRepositoryProvider) {
    this.newsServiceProvider = newsServiceProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static dagger.MembersInjector<NewsPresenterImpl> create(javax.inject.Provider<TopupAccountLoader> newsServiceProvider, javax.inject.Provider<NewsPublisher> newsRepositoryProvider) {
    return new NewsPresenterMembersInjector(newsServiceProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsPresenterImpl instance) {
    injectService(instance, newsServiceProvider);
    // Unlike the loader above, the publisher provider is called here, once per injectMembers call.
    injectRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectService(NewsPresenterImpl instance, javax.inject.Provider<TopupAccountLoader> newsServiceProvider) {
    instance.newsService = newsServiceProvider;
  }

  public static void injectRepository(NewsPresenterImpl instance, NewsPublisher newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
