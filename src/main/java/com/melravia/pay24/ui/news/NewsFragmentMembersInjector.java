package com.melravia.pay24.ui.news;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

/**
 * Sets the base fragment's alert callbacks and animator, then the presenter, one instance from
 * each provider.
 */
public final class NewsFragmentMembersInjector implements b.a_2<NewsFragment> {
  private javax.a.a_2<AlertCallbacks> appComponentProvider;

  private javax.a.a_2<ViewAnimator> navigatorProvider;

  private javax.a.a_2<NewsPresenter> presenterProvider;

  @Override
  public void a(NewsFragment instance) {
    BaseFragmentInjector.injectAlerts(instance, appComponentProvider.b());

    BaseFragmentInjector.injectAnimator(instance, navigatorProvider.b());

    setPresenter(instance, presenterProvider.b());
  }

  public static void setPresenter(NewsFragment instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
