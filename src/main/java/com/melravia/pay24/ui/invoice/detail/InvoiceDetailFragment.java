/*
 * Shows one invoice's biller logo, biller name and account summary, and lets the user pick an
 * address from a spinner or type one, then asks the presenter to send. The view fields and the two
 * ids are package-visible and a subclass fills them in; SuppressPaperFragment reads the ids from
 * its arguments and binds the views. Lifecycle calls drive the presenter: onViewCreated attaches
 * this view and calls init with the ids, and onStart and onStop forward start and stop. The last
 * spinner entry is a free-entry slot that reveals the email field.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.validation.NicknameValidator;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.invoice.InvoiceItem;
import com.melravia.pay24.ui.view.ButtonTintHelper;

import java.util.List;

public class InvoiceDetailFragment extends BaseFragment<InvoiceDetailComponent> implements InvoiceDetailView {
    public interface Callback {
        void onInvoiceSelected(PaymentDetails payment);
    }

    /**
     * Read by onViewCreated and passed to presenter.init, so they must be set before the view is
     * created.
     */
    String invoiceId;
    String invoiceAccountId;
    ImageView billerIcon;
    TextView billerName;
    TextView accountName;
    Spinner accountSpinner;
    EditText emailField;
    Button suppressButton;
    View headerView;
    View dataView;

    ViewGroup buttonsLayout;

    ProgressButtonOverlay progressOverlay;

    InvoiceDetailPresenter2 presenter;

    NicknameValidator emailValidator;

    AccountViewRenderer imageLoader;

    Context context;

    /**
     * Copy of the list last given to showProviders; it backs the spinner adapter and is searched
     * by showSelectedProvider.
     */
    private List<String> emails;


    Context fragmentContext;

    /**
     * Non-null only between onAttach and onDetach, and only when the host activity implements
     * Callback.
     */
    private InvoiceDetailFragment.Callback callback;


    @Override
    protected void injectComponent(InvoiceDetailComponent component) {
        component.inject(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InvoiceDetailFragment.Callback) {
            callback = (InvoiceDetailFragment.Callback) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView comes first so the presenter already holds this view when init runs.
        presenter.attachView(this);
        presenter.init(invoiceId, invoiceAccountId);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    /**
     * INVISIBLE keeps the buttons' layout space while hidden, unlike GONE.
     */
    public void hideContent() {
        buttonsLayout.setVisibility(View.INVISIBLE);
        ButtonTintHelper.fixButtonTint(suppressButton);
        progressOverlay.setCancelButtonVisibility(View.GONE);
    }

    @Override
    public void showProviders(List<String> providers) {

        // Copied into a new list so later changes to the caller's list don't reach the adapter or
        // the indexOf lookup.
        emails = com.google.common.collect.Lists.newArrayList(providers);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                R.layout.simple_spinner_item, emails);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the free-entry slot: with three entries, position 2 shows
                // and focuses the email field, and the button is enabled only while
                // emailValidator.convert reports isNull for the field's current text.
                if (position == adapter.getCount() - 1) {
                    suppressButton.setEnabled(emailValidator.convert(emailField.getText().toString()).isNull());
                    emailField.setVisibility(View.VISIBLE);
                    emailField.requestFocus();
                } else {
                    // A listed address is taken as is: the button is enabled, the field is set to
                    // the chosen item and hidden.
                    suppressButton.setEnabled(true);
                    emailField.setText(String.valueOf(parent.getItemAtPosition(position)));
                    emailField.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showSelectedProvider(String provider) {
        emailField.setText(provider);
        // Requires showProviders to have run so emails is set. An address not in the list selects
        // the free-entry slot with the field holding that address; a listed one clears the field
        // and selects its own position, whose selection handler then refills the field.
        int spinnerPosition = emails.indexOf(provider);
        if (spinnerPosition < 0) {
            spinnerPosition = emails.size() - 1;
        } else {
            emailField.setText(null);
        }
        accountSpinner.setSelection(spinnerPosition);
    }

    @Override
    public void showInvoice(InvoiceItem invoice) {
        bindInvoice(invoice);
    }

    private void bindInvoice(InvoiceItem item) {
        PaymentDetails invoice = item.getInvoice();
        OrderInfo invoiceBiller = item.getBiller();
        item.getPayment();

        imageLoader.setLogoImage(billerIcon, invoiceBiller);
        imageLoader.setSummaryText(accountName, invoice);
        imageLoader.setTextFromLogo(billerName, invoiceBiller);
    }

    @Override
    public void setEditable(boolean editable) {
        if (editable) {
            viewAnimator.slideInFromLeft(progressOverlay);
        } else {
            viewAnimator.hide(progressOverlay);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading true slides the buttons in and enables the send button; false hides them and
        // disables it.
        if (loading) {
            viewAnimator.slideInFromLeft(buttonsLayout);
        } else {
            viewAnimator.hide(buttonsLayout);
        }
        suppressButton.setEnabled(loading);

    }

    @Override
    public void setContentVisible(boolean contentVisible) {
        headerView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        dataView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSendVisible(boolean sendVisible) {
        suppressButton.setVisibility(sendVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showError(PaymentException e) {
        alertCallbacks.showError(this, e);
    }

    @Override
    public void onInvoiceSelected(PaymentDetails invoice) {
        if (callback != null) {
            callback.onInvoiceSelected(invoice);
        }
    }

    /**
     * Revalidates only while the free-entry slot is selected; for a listed address the button
     * state set by the spinner handler stays.
     */
    public void onEmailChanged(TextView v, Editable s) {
        if (accountSpinner.getSelectedItemPosition() == accountSpinner.getAdapter().getCount() - 1) {
            suppressButton.setEnabled(emailValidator.convert(s.toString()).isNull());
        }
    }

    public void onSuppressClicked() {
        presenter.sendInvoice();
    }
}
