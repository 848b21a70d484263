package com.melravia.pay24.ui.pin;

/**
 * PIN setup contract adding loading-state and completion callbacks to BaseView.
 */
public interface PinView extends BaseView {

  void showLoading();

  void hideLoading();

  void onSetupComplete();

}
