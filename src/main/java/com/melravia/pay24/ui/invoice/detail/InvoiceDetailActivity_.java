/*
 * Activity subclass that wires InvoiceDetailActivity's view fields and launch extras through
 * AndroidAnnotations. onCreate installs this instance's notifier, registers the activity as a
 * listener, reads the extras, lets the parent create, and then sets the layout. Setting the
 * content view fires the notifier, so onViewChanged binds the views, calls setupViews and may show
 * the action fragment. IntentBuilder writes the same three extra keys that readExtras reads, so
 * renaming a key on one side breaks the other.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.melravia.pay24.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceDetailActivity_ extends InvoiceDetailActivity
    implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private boolean restoredFromState;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped in before init, so that registerOnViewChangedListener
    // attaches this activity to injectionHelper.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back, so later registrations go to it again.
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(R.layout.activity_invoice_config);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Recorded before the layout is set, so onViewChanged knows whether the activity was recreated
    // from saved state.
    restoredFromState = savedInstanceState != null;
    readExtras();
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.notifyViewChanged(this);
  }

  public static InvoiceDetailActivity_.IntentBuilder intent(Context context) {
    return new InvoiceDetailActivity_.IntentBuilder(context);
  }

  public static InvoiceDetailActivity_.IntentBuilder intent(Fragment fragment) {
    return new InvoiceDetailActivity_.IntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    toolbar = finder.internalFindViewById(R.id.toolbar);
    tabLayout = finder.internalFindViewById(R.id.tabs);
    viewPager = finder.internalFindViewById(R.id.viewpager);
    drawerLayout = finder.internalFindViewById(R.id.drawer_layout);
    navigationView = finder.internalFindViewById(R.id.navigation);
    rootView = finder.internalFindViewById(R.id.fragment_container);
    setupViews();
    // Runs only on a fresh start; after recreation from saved state, showActionFragment is not
    // called again.
    if (!restoredFromState) {
      showActionFragment();
    }
  }

  /**
   * A field is overwritten only when its key is present, so a missing key or a null extras bundle
   * keeps the field's current value.
   */
  private void readExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("interactive")) {
        editable = bundle.getBoolean("interactive");
      }
      if (bundle.containsKey("invoiceId")) {
        invoiceId = bundle.getString("invoiceId");
      }
      if (bundle.containsKey("invoiceAccountId")) {
        linkId = bundle.getString("invoiceAccountId");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extras so a replacing intent updates editable, invoiceId and linkId; the views
    // are not rebound.
    super.setIntent(newIntent);
    readExtras();
  }

  public static class IntentBuilder extends ActivityIntentBuilder<InvoiceDetailActivity_.IntentBuilder> {
    private Fragment supportFragment;

    private android.app.Fragment fragment;

    public IntentBuilder(Context context) {
      super(context, InvoiceDetailActivity_.class);
    }

    public IntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), InvoiceDetailActivity_.class);
      supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // When a support fragment is given, it starts the activity so the result returns to that
      // fragment.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
          // A non-Activity context has no startActivityForResult, so requestCode is dropped and a
          // plain start is made.
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stored under the interactive key and read back into editable.
     */
    public InvoiceDetailActivity_.IntentBuilder setInteractive(boolean interactive) {
      return super.extra("interactive", interactive);
    }

    public InvoiceDetailActivity_.IntentBuilder setInvoiceId(String invoiceId) {
      return super.extra("invoiceId", invoiceId);
    }

    public InvoiceDetailActivity_.IntentBuilder setInvoiceAccountId(String invoiceAccountId) {
      return super.extra("invoiceAccountId", invoiceAccountId);
    }
  }
}
