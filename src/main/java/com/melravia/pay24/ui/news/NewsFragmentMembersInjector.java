/*
 * Fills a NewsFragment's dependencies. The alert callbacks and the view animator go to the base
 * fragment through BaseFragmentInjector, and the presenter is assigned directly to the fragment's
 * field.
 */
package com.melravia.pay24.ui.news;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class NewsFragmentMembersInjector implements dagger.MembersInjector<NewsFragment> {
  private javax.inject.Provider<AlertCallbacks> appComponentProvider;

  private javax.inject.Provider<ViewAnimator> navigatorProvider;

  private javax.inject.Provider<NewsPresenter> presenterProvider;

  public NewsFragmentMembersInjector(
      javax.inject.Provider<AlertCallbacks> appComponentProvider,
      javax.inject.Provider<ViewAnimator> navigatorProvider,
      javax.inject.Provider<NewsPresenter> presenterProvider) {
    this.appComponentProvider = appComponentProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Each injectMembers call takes a new value from every provider.
    BaseFragmentInjector.injectAlertCallbacks(instance, appComponentProvider.get());

    BaseFragmentInjector.injectViewAnimator(instance, navigatorProvider.get());

    setPresenter(instance, presenterProvider.get());
  }

  /**
   * The fragment's presenter field is package-private, so this static setter works only from the
   * same package.
   */
  public static void setPresenter(NewsFragment instance, NewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
