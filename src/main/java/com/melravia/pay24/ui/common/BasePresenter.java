package com.melravia.pay24.ui.common;

/**
 * Keeps the attached view for subclasses; start and stop do nothing unless overridden.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
