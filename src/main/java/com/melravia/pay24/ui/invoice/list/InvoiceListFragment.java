/*
 * Binds the invoice list screen's views and moves its view updates onto the UI thread. onCreate
 * registers the fragment on its own view-change notifier. onViewCreated fires that notifier, so
 * onViewChanged looks up the list, the empty layout, the add button, the progress bar and the
 * refresh layout, wires the click listeners to onAddClicked and onItemClicked, and then calls
 * initViews. Six view methods hand the inherited call to the UI thread, and onDestroyView drops
 * the stored views.
 */
package com.melravia.pay24.ui.invoice.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceListFragment extends InvoiceListScreen
        implements HasViews, OnViewChangedListener {

    /**
     * Root of the inflated layout; set in onCreateView and cleared in onDestroyView, so
     * internalFindViewById returns null outside that window.
     */
    private View rootView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration below lands on it,
        // and keeps the previous notifier to put back afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        registerLifecycle(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so registrations made after onCreate do not attach to
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        final View rootView = this.rootView;
        if (rootView == null)
            return null;

        // The cast to T is unchecked, so a wrong expected type only fails with ClassCastException
        // where the result is used.
        return (T)rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        // A null from the superclass means it supplied no view, so fragment_invoice_list is
        // inflated without attaching it to the container; the fragment manager attaches the
        // returned view itself.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_invoice_list, container, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing these keeps the fragment from holding views of a destroyed hierarchy; a later
        // onCreateView and onViewCreated bind them again.
        rootView = null;
        listView = null;
        addContainer = null;
        addButton = null;
        progressBar = null;
        refreshLayout = null;
    }

    /** Register this fragment for view change notifications. */
    private void registerLifecycle(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // lifecycleHelper; the bundle is not used.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so the lookups in onViewChanged search the
        // inflated layout.
        lifecycleHelper.notifyViewChanged(this);
    }

    /**
     * Returns the builder rather than a fragment; callers fill its arguments and then call build.
     */
    public static InvoiceListFragmentFactory newInstance() {
        return new InvoiceListFragmentFactory();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // Each lookup yields null when the id is missing from the layout, which is why listeners
        // are attached only after a null check.
        listView = (ListView)finder.internalFindViewById(android.R.id.list);
        addContainer = finder.internalFindViewById(R.id.layout_list_empty);
        addButton = (Button)finder.internalFindViewById(R.id.btn_invoice_list_add);
        progressBar = (ProgressBar) finder.internalFindViewById(R.id.progress_circular);
        refreshLayout = (SwipeRefreshLayout)finder.internalFindViewById(R.id.swipe_refresh);

        if (addButton != null)
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClicked();
                }
            });

        if (listView != null)
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    onItemClicked(position);
                }
            });

        initViews();
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posts the inherited call to the UI thread with no delay and an empty task id, so the
        // presenter may call this from a worker thread; each view method below follows the same
        // pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.setLoading(loading);
            }
        }, 0L);
    }

    @Override
    public void setEmptyViewVisible(final boolean visible) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.setEmptyViewVisible(visible);
            }
        }, 0L);
    }

    @Override
    public void setAddButtonVisible(final boolean visible) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.setAddButtonVisible(visible);
            }
        }, 0L);
    }

    @Override
    public void showInvoices(final Collection<InvoiceItem> invoices) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.showInvoices(invoices);
            }
        }, 0L);
    }

    @Override
    public void showError(final PaymentException error) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.showError(error);
            }
        }, 0L);
    }

    @Override
    public void openInvoice(final InvoiceItem invoice) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceListFragment.super.openInvoice(invoice);
            }
        }, 0L);
    }

    // @formatter:off
    public static class InvoiceListFragmentFactory extends
            FragmentBuilder<InvoiceListFragmentFactory, InvoiceListScreen> {
        @Override
        public InvoiceListScreen build() {
            // Creates the concrete fragment and hands it the argument bundle the builder has
            // filled.
            InvoiceListScreen fragment = new InvoiceListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    // @formatter:on
}
