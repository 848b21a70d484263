/*
 * The navigation commands that the news view's previous and next buttons send to the presenter.
 */
package com.melravia.pay24.ui.news;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface NewsPresenter extends MvpPresenter<NewsView> {
    void previousItem();

    void nextItem();
}
