/*
 * Builds the NewsPresenter on each get call. It takes a MembersInjector from its provider and
 * passes it to NewsModule.providePresenter, and a null result throws NullPointerException.
 */
package com.melravia.pay24.ui.news;

public final class NewsPresenterFactory implements dagger.internal.Factory {
  private NewsModule module;

  private javax.inject.Provider<dagger.MembersInjector<NewsPresenterImpl>> presenterImplProvider;

  public NewsPresenterFactory(NewsModule module, javax.inject.Provider<dagger.MembersInjector<NewsPresenterImpl>> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public NewsPresenter createPresenter() {
    // The injector provider is asked again on every call, and each call yields a new presenter
    // instance.
    return providePresenter(module, presenterImplProvider.get());
  }

  public static NewsPresenter providePresenter(NewsModule module, dagger.MembersInjector<NewsPresenterImpl> impl) {
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
