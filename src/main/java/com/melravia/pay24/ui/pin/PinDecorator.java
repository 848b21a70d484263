package com.melravia.pay24.ui.pin;

/**
 * Injects a PIN fragment from the host screen's component; returns the same fragment.
 */
public interface PinDecorator {
  BasePinFragment decorate(BasePinFragment fragment);
}
