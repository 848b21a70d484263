package com.melravia.pay24.ui.news;

public final class NewsPresenterFactory implements b.a.b_2 {
  private NewsModule module;

  private javax.a.a_2<b.a_2<NewsPresenterImpl>> presenterImplProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public NewsPresenter createPresenter() {
    return providePresenter(module, presenterImplProvider.b());
  }

  /**
   * A null presenter from the module fails here with the given message.
   */
  public static NewsPresenter providePresenter(NewsModule module, b.a_2<NewsPresenterImpl> impl) {
    return b.a.f.a(module.providePresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
