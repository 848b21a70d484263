/*
 * Fragment that lists every provider a user can pick from, billers and top-up providers alike, as
 * Labeled items. The presenter drives it through InvoiceProviderSelectView: it is attached in
 * onViewCreated, started and stopped with the fragment, and calls back showRefreshing,
 * showProviders and showLoadError. A pick goes to the host activity through
 * ProviderPickerListener, and the host decides by item type what to open next.
 */
package com.melravia.pay24.ui.invoice.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravia.model.Labeled;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.common.BaseFragment;

import java.util.Collection;

import dagger.MembersInjector;

public class InvoiceProviderPickerFragment
    extends BaseFragment<InvoiceConfigComponent>
    implements InvoiceProviderSelectView
{
    /**
     * Implemented by the host activity; the item passed may be an OrderInfo, a PaymentRequest or
     * any other Labeled.
     */
    public interface ProviderPickerListener {
        void onProviderPicked(Labeled provider);
    }

    Context context;

    InvoiceProviderSelectPresenter presenter;

    /**
     * Applied to each adapter this fragment builds, because adapters are created per result set
     * rather than by the object graph.
     */
    MembersInjector<InvoiceProviderAdapter> adapterProvider;

    ListView listView;

    ProgressBar progressBar;

    SwipeRefreshLayout swipeRefresh;

    boolean loaded;

    private ProviderPickerListener listener;

    @Override
    protected void injectComponent(InvoiceConfigComponent presenter) {
        presenter.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener is still accepted, but notifySelected then
        // drops every pick.
        if (activity instanceof ProviderPickerListener) {
            listener = (ProviderPickerListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a pick arriving after detach is not delivered to the old activity.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loaded flag is handed to the presenter before attaching so it can choose whether to
        // load the billers too.
        presenter.setNewAccount(loaded);
        presenter.attachView(this);
    }

    /**
     * Pull-to-refresh asks the presenter to submitAccount; call this only after swipeRefresh is
     * bound, since it is dereferenced without a check.
     */
    public void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.submitAccount();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started here and stopped in onStop, so its work is tied to the
        // fragment's started state.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The call may arrive after the view is gone, when the field is null.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void showProviders(final Collection<Labeled> providers) {
        FragmentActivity activity = getActivity();
        // Returns early when the fragment is detached, so a late result draws nothing.
        if (activity == null) {
            return;
        }

        // Each call builds a new adapter, which replaces the previous list contents entirely.
        InvoiceProviderAdapter adapter =
            new InvoiceProviderAdapter(activity, providers);

        // Injected before setAdapter so that the renderer exists when the list first calls
        // getView.
        adapterProvider.injectMembers(adapter);
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoadError(Exception e) {
        // The exception's details are not shown; the user sees a fixed title and message with an
        // OK button.
        alertCallbacks.showAlert(
            this,
            AlertConfig.builder(context)
                       .setTitle(R.string.title_dialog_invoice_provider_select_load_error)
                       .setMessage(R.string.msg_dialog_invoice_provider_select_load_error)
                       .setPositiveButton(R.string.alert_button_ok, null)
                       .build());
    }

    public void notifySelected(Labeled provider) {
        // Does nothing while no listener is attached.
        if (listener != null) {
            listener.onProviderPicked(provider);
        }
    }

}
