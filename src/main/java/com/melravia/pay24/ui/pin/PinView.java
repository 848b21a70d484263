package com.melravia.pay24.ui.pin;

/**
 * PIN screen contract adding loading-state callbacks to BaseView.
 */
public interface PinView extends BaseView {

  void showLoading();

  void hideLoading();

}
