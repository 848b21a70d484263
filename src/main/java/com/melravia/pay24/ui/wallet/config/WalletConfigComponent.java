/*
 * Declares injection entry points for the wallet config activity and fragment, adding them to what
 * PinDecorator declares.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.pay24.ui.pin.PinDecorator;

/**
 * Wallet configuration component dagger
 *
 */
public interface WalletConfigComponent extends PinDecorator {
    WalletConfigActivity inject(WalletConfigActivity activity);

    WalletConfigFragmentBase inject(WalletConfigFragmentBase fragment);
}
