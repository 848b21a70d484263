/*
 * The display operations NewsPresenterImpl drives; NewsFragment_ runs each one on the main thread.
 */
package com.melravia.pay24.ui.news;

import com.melravia.pay24.ui.common.MvpView;

public interface NewsView extends MvpView {
    void setContentVisible(boolean visible);

    void setPrevVisible(boolean visible);

    void setNextVisible(boolean visible);

    void setContent(String content);
}
