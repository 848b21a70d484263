/*
 * Dependency component that injects the wallet list activity and fragment, adding PinDecorator's
 * members.
 */
package com.melravia.pay24.ui.wallet.list;

import com.melravia.pay24.ui.pin.PinDecorator;

public interface WalletListComponent extends PinDecorator {

    // region Injection Methods

    WalletListActivity inject(WalletListActivity activity);

    WalletListFragment inject(WalletListFragment fragment);

    // endregion
}
