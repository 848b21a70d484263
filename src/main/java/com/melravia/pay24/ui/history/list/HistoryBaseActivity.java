package com.melravia.pay24.ui.history.list;

import android.view.View;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.lanberel.pay24.PurchaseHistoryFragment;

/**
 * Base history activity. It builds a new component on every getComponent call and injects itself
 * into that component each time.
 */
public class HistoryBaseActivity extends BaseActivity {
  View fragmentContainer;

  @Override
  public Object getComponent() {
    return buildComponent();
  }

  /**
   * Every call creates a new component and injects this activity again, so injected members are
   * replaced with fresh instances.
   */
  public HistoryListInjector buildComponent() {
    HistoryListInjector component = DaggerHistoryListComponent.builder()
        .appComponent(getSubComponent())
        .build();
    component.injectBaseActivity(this);
    return component;
  }

  public void initFragment() {
    // HistoryActivity_ calls this after the views are bound, also when the activity is recreated.
    addHistoryFragment();
  }

  private void addHistoryFragment() {
    PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
    // Replaces a restored fragment, so a recreated screen does not stack two lists.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
        fragment).commit();
  }

  @Override
  protected String getScreenName() {
    return "History";
  }
}
