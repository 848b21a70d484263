package com.melravia.pay24.ui.common;

/**
 * Presenter contract: the view is attached once its widgets exist, and start/stop follow the
 * fragment's onStart/onStop.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void start();

    void stop();
}
