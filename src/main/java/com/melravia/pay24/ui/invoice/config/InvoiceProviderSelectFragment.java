/*
 * Fragment that lists providers for selection and reports a chosen one to the host activity as an
 * OrderInfo. Its presenter wiring matches the picker fragment's: attachView in onViewCreated,
 * start and stop with the fragment's lifecycle, and view callbacks that may arrive after the view
 * or the activity is gone. InvoiceProviderSelectFragmentInjector fills its view fields and click
 * handling, and InvoiceProviderSelectFragmentMembersInjector sets its injected members.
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
import com.melravia.payment.model.OrderInfo;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.common.BaseFragment;

import java.util.Collection;

import dagger.MembersInjector;

public class InvoiceProviderSelectFragment
    extends BaseFragment<InvoiceConfigComponent>
    implements InvoiceProviderSelectView
{
    /**
     * Host callback that only receives OrderInfo values, so a top-up provider cannot be reported
     * through it.
     */
    public interface ProviderSelectionListener {
        void onProviderSelected(OrderInfo provider);
    }

    Context context;

    InvoiceProviderSelectPresenter presenter;

    MembersInjector<InvoiceProviderAdapter> adapterProvider;

    ListView listView;

    ProgressBar progressBar;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Set only when the attached activity implements the listener; it is null otherwise and after
     * detach.
     */
    private ProviderSelectionListener listener;

    @Override
    protected void injectComponent(InvoiceConfigComponent presenter) {
        presenter.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProviderSelectionListener) {
            listener = (ProviderSelectionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter attaches here, and the subclass's notifier binds the view fields only
        // after this method returns.
        presenter.attachView(this);
    }

    public void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh calls submitAccount on the presenter.
                presenter.submitAccount();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // start and stop are paired with onStart and onStop, so the presenter works only while the
        // fragment is started.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The field is null after the subclass's onDestroyView clears it.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    @Override
    public void showProviders(final Collection<Labeled> providers) {
        FragmentActivity activity = getActivity();
        // Draws nothing if the fragment has already been detached.
        if (activity == null) {
            return;
        }

        InvoiceProviderAdapter adapter =
            new InvoiceProviderAdapter(activity, providers);

        // The renderer must be injected before setAdapter leads to getView calls.
        adapterProvider.injectMembers(adapter);
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoadError(Exception e) {
        // Shown through the injected alert callbacks with this fragment as owner; the exception's
        // details are not displayed.
        alertCallbacks.showAlert(
            this,
            AlertConfig.builder(context)
                       .setTitle(R.string.title_dialog_invoice_provider_select_load_error)
                       .setMessage(R.string.msg_dialog_invoice_provider_select_load_error)
                       .setPositiveButton(R.string.alert_button_ok, null)
                       .build());
    }

    public void notifySelected(OrderInfo provider) {
        // Dropped without notice when no listener is set.
        if (listener != null) {
            listener.onProviderSelected(provider);
        }
    }

}
