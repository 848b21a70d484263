/*
 * Lists the history list component's injection entry points, adding activity, adapter and fragment
 * injection to the inherited PinDecorator.
 */
package com.melravia.pay24.ui.history.list;

import com.melravia.pay24.ui.pin.PinDecorator;
import com.lanberel.pay24.PurchaseHistoryFragment;

public interface HistoryListInjector extends PinDecorator {
  HistoryBaseActivity injectBaseActivity(HistoryBaseActivity target);

  PurchaseHistoryAdapter injectAdapter(PurchaseHistoryAdapter target);

  PurchaseHistoryFragment injectFragment(PurchaseHistoryFragment target);
}
