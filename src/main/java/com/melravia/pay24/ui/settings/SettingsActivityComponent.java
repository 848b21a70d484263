/*
 * Component contract that adds injection of SettingsActivity to PinDecorator.
 */
package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.pin.PinDecorator;

public interface SettingsActivityComponent extends PinDecorator {

    SettingsActivity inject(SettingsActivity activity);
}
