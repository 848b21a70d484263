/*
 * Concrete provider-list fragment: it inflates the provider selection layout, finds the list,
 * progress bar and swipe-refresh views, sends item clicks to notifySelected and sets up swipe
 * refresh. In onCreate it reads the invoicing flag from resources into loaded while its own
 * notifier is installed, so the view lookups run when onViewCreated notifies. The three view
 * callbacks always post to the main thread, even when called on it.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melravia.model.Labeled;
import com.melravia.pay24.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Collection;

public final class InvoiceProviderPickerFragment_ extends InvoiceProviderPickerFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();


    @Override
    public void onCreate(final android.os.Bundle bundle) {
        // Swaps in this fragment's notifier for the length of onCreate so the listener
        // registration goes to it, then restores the previous one.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectHelper);
        loadInvoicingFlag(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_invoice_provider_select, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        listView = null;
        progressBar = null;
        swipeRefresh = null;
    }

    private void loadInvoicingFlag(final Bundle bundle) {
        // Uses getActivity, so the fragment must already be attached when onCreate runs.
        final Resources resources = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Copies the invoicing_enabled boolean resource into loaded.
        loaded = resources.getBoolean(R.bool.invoicing_enabled);
    }

    @Override
    public void onViewCreated(final android.view.View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectHelper.notifyViewChanged(this);
    }


    public static InvoiceProviderSelectFragmentBuilder builder() {
        return new InvoiceProviderSelectFragmentBuilder();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // The list uses the platform list id, so the layout must declare android.R.id.list.
        listView = finder.internalFindViewById(android.R.id.list);
        progressBar = finder.internalFindViewById(R.id.progress_circular);
        swipeRefresh = finder.internalFindViewById(R.id.swipe_refresh);
        if (listView != null) {
            ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // Each adapter item is cast to Labeled, so the adapter must hold Labeled
                    // items.
                    notifySelected((Labeled) parent.getAdapter().getItem(position));
                }
            });
        }
        // Called after swipeRefresh is looked up, which may have left it null.
        setupSwipeRefresh();
    }

    @Override
    public void showRefreshing(final boolean isRefreshing) {
        // No thread check here: even calls made on the main thread are queued and take effect
        // after the caller returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceProviderPickerFragment_.super.showRefreshing(isRefreshing);
            }
        }, 0L);
    }

    @Override
    public void showProviders(final Collection<Labeled> items) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceProviderPickerFragment_.super.showProviders(items);
            }
        }, 0L);
    }

    @Override
    public void showLoadError(final Exception e) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                InvoiceProviderPickerFragment_.super.showLoadError(e);
            }
        }, 0L);
    }

    /**
     * Creates the concrete picker fragment with whatever arguments were collected; this builder
     * defines no argument setters of its own.
     */
    public static class InvoiceProviderSelectFragmentBuilder extends FragmentBuilder<InvoiceProviderSelectFragmentBuilder, InvoiceProviderPickerFragment> {

        @Override
        public InvoiceProviderPickerFragment build() {
            final InvoiceProviderPickerFragment_ fragment = new InvoiceProviderPickerFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
