package com.melravia.pay24.ui.news;

import com.melravia.items.TopupAccountLoader;
import com.melravia.news.NewsPublisher;

/**
 * Sets the news service provider and one publisher taken from its provider.
 */
public final class NewsPresenterMembersInjector implements b.a_2<NewsPresenterImpl> {
  private final javax.a.a_2<TopupAccountLoader> newsServiceProvider;
  private final javax.a.a_2<NewsPublisher> newsRepositoryProvider;

  public NewsPresenterMembersInjector(javax.a.a_2<TopupAccountLoader> newsServiceProvider, javax.a.a_2<NewsPublisher> newsRepositoryProvider) {
    this.newsServiceProvider = newsServiceProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static b.a_2<NewsPresenterImpl> create(javax.a.a_2<TopupAccountLoader> newsServiceProvider, javax.a.a_2<NewsPublisher> newsRepositoryProvider) {
    return new NewsPresenterMembersInjector(newsServiceProvider, newsRepositoryProvider);
  }

  @Override
  public void a(NewsPresenterImpl instance) {
    injectService(instance, newsServiceProvider);
    // The publisher is fetched once here, while the service stays a provider for a new loader on
    // each load.
    injectRepository(instance, newsRepositoryProvider.b());
  }

  public static void injectService(NewsPresenterImpl instance, javax.a.a_2<TopupAccountLoader> newsServiceProvider) {
    instance.newsService = newsServiceProvider;
  }

  public static void injectRepository(NewsPresenterImpl instance, NewsPublisher newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
