/*
 * Generated subclass that gives InvoiceProviderSelectFragment its views and moves its view
 * callbacks to the UI thread. onCreate registers it on its own notifier, and onCreateView falls
 * back to inflating the provider-select layout. onViewCreated fires the notifier, which binds
 * listView, progressBar and swipeRefresh, wires item clicks to notifySelected and sets up
 * pull-to-refresh. onDestroyView nulls every bound view, and the three presenter callbacks are
 * re-posted to the UI thread with zero delay.
 */
package com.melravia.pay24.ui.invoice.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravia.payment.model.OrderInfo;
import com.melravia.pay24.R;

import java.util.Collection;

import com.melravia.model.Labeled;

public final class InvoiceProviderSelectFragmentInjector
    extends InvoiceProviderSelectFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Held from onCreateView until onDestroyView; lookups outside that span return null.
     */
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier injectorHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The swap makes init register on injectorHelper; the previous notifier is restored after
        // super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previouInjectorHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectorHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previouInjectorHelper);
    }

    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only when the superclass supplies no view; attachToRoot
        // false leaves adding the view to the container to the fragment machinery.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invoice_provider_select, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be freed while the fragment object
        // lives on, and it is why showRefreshing checks swipeRefresh for null.
        rootView = null;
        listView = null;
        progressBar = null;
        swipeRefresh = null;
    }

    private void init(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first and attaches the presenter; the notifier binds the views right after.
        super.onViewCreated(view, savedInstanceState);
        injectorHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Any of these may be null if the layout does not contain the id.
        listView = ((ListView) finder.internalFindViewById(android.R.id.list));
        progressBar = ((ProgressBar) finder.internalFindViewById(R.id.progress_circular));
        swipeRefresh = ((SwipeRefreshLayout) finder.internalFindViewById(R.id.swipe_refresh));
        // Click wiring is skipped when there is no list view.
        if (listView!= null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked item is cast to OrderInfo to match ProviderSelectionListener.
                    notifySelected(((OrderInfo) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // Runs whether or not swipeRefresh was found.
        setupSwipeRefresh();
    }

    @Override
    public void showRefreshing(final boolean refreshing) {
        // Each view update is posted with zero delay through org.androidannotations.api.UiThreadExecutor.runTask rather than applied
        // inline.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InvoiceProviderSelectFragmentInjector.super.showRefreshing(refreshing);
            }

        }
        , 0);
    }

    @Override
    public void showProviders(final Collection<Labeled> providers) {
        // Deferred in the same way as showRefreshing; the Runnable captures providers, so the
        // collection passed in is what gets drawn later.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InvoiceProviderSelectFragmentInjector.super.showProviders(providers);
            }

        }
        , 0);
    }

    @Override
    public void showLoadError(final Exception e) {
        // Also deferred; by the time it runs, the fragment may already be detached.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InvoiceProviderSelectFragmentInjector.super.showLoadError(e);
            }

        }
        , 0);
    }

}
