package com.melravia.pay24.ui.pin;

/**
 * Hook for adjusting a PinBuilder; returns the builder to use.
 */
public interface PinDecorator {
  PinBuilder decorate(PinBuilder builder);
}
