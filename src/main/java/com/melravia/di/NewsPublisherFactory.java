/*
 * Provides NewsPublisher objects by calling AppModule.createNewsPublisher with a MembersInjector
 * for NewsPoller from the Provider; that method constructs a new NewsPoller and runs it through
 * Injections.injectMembers.
 */
package com.melravia.di;

import com.melravia.news.NewsPoller;
import com.melravia.news.NewsPublisher;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsPublisherFactory implements Factory<NewsPublisher> {
  private AppModule module;
  private Provider<MembersInjector<NewsPoller>> provider;

  public NewsPublisherFactory(AppModule module, Provider<MembersInjector<NewsPoller>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NewsPublisher get() {
    return provideNewsPublisher();
  }
  
  public NewsPublisher provideNewsPublisher() {
    // The injector is fetched on each call, and each call makes a new NewsPoller.
    return provideNewsPublisher(module, provider.get());
  }

  public static NewsPublisher provideNewsPublisher(AppModule module, MembersInjector<NewsPoller> provider) {
    // Throws NullPointerException if createNewsPublisher yields null.
    return Preconditions.checkNotNull(module.createNewsPublisher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
