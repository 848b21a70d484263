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
    // HistoryActivity_ calls this after the views are bound, and every call adds one more fragment
    // to the container.
    addHistoryFragment();
  }

  private void addHistoryFragment() {
    PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
    // Uses add, not replace: calling this twice stacks two fragments inside fragment_container.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
        fragment).commit();
  }

  @Override
  protected String getScreenName() {
    return "History";
  }
}
