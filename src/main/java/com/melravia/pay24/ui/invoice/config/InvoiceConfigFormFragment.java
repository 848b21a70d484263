/*
 * Renders a form for one biller (OrderInfo) and writes the user's entries into a RequestParams
 * draft that a ConfigPresenter submits. The host binds the account and draft through bindInvoice,
 * and initPresenter then attaches this view and passes them to the presenter. The presenter drives
 * the screen back through confirmInvoice, setFormEnabled, the progress methods, showError and
 * showInvoice. Each input is a TextInputLayout tagged with its line's name, and building, reading
 * and enabling fields all look fields up by that tag, so two lines with the same name share one
 * field. On success showInvoice hands the draft to the host listener.
 */
package com.melravia.pay24.ui.invoice.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.payment.model.TypedField;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.util.MathUtils;

public class InvoiceConfigFormFragment extends BaseFragment<InvoiceConfigComponent> implements ConfigView {

    Context context;
    ConfigPresenter presenter;
    AccountViewRenderer accountViewRenderer;
    /**
     * Read from fragment arguments by the concrete subclass.
     */
    boolean isNewAccount;
    Long billerId;
    LinearLayout layout_invoice_account_fields;
    Button btn_invoice_config_submit;
    ImageView iv_invoice_biller_icon;
    TextView tv_invoice_biller_name;
    ProgressButtonOverlay layout_action_progress;
    private OrderInfo account;
    private RequestParams accountDraft;
    private InvoiceConfigListener listener;
    /**
     * Stored so setFieldsEnabled can apply the latest state the presenter sent.
     */
    private boolean fieldsEnabled;

    @Override
    protected void injectComponent(InvoiceConfigComponent component) {
        component.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host implements InvoiceConfigListener; otherwise
        // showInvoice does nothing.
        if (activity instanceof InvoiceConfigListener) {
            listener = (InvoiceConfigListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a showInvoice arriving after detach is dropped instead of reaching the
        // old activity.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs the injected presenter and is called only after the views are found, so presenter
     * callbacks can draw into them. If bindInvoice has not run yet, account and draft are passed
     * as null.
     */
    public void initPresenter() {
        presenter.attachView(this);
        presenter.bindInvoice(account, accountDraft);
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
     * Copies what is on screen into the draft first, so the presenter submits the current entries.
     */
    public void submit() {
        collectValues(account, accountDraft);
        presenter.submitInvoice(accountDraft);
    }

    /**
     * Works in either order: before injection the presenter is null and the values are only
     * stored, and initPresenter forwards them later.
     */
    public void bindInvoice(OrderInfo selected, RequestParams editedInvoice) {
        account = selected;
        accountDraft = editedInvoice;
        if (presenter != null) {
            presenter.bindInvoice(selected, editedInvoice);
        }
    }

    @Override
    public void setConfirmEnabled(boolean isEnabled) {
        if (isEnabled) {
            viewAnimator.slideInFromLeft(btn_invoice_config_submit);
        } else {
            viewAnimator.hide(btn_invoice_config_submit);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            viewAnimator.slideInFromLeft(layout_action_progress);
        } else {
            viewAnimator.hide(layout_action_progress);
        }
    }

    @Override
    public void showProgressDialog(Integer phase, Integer phases, String label) {
        // Progress is per mille computed from phase over phases, e.g. phase 1 of 4 gives 250.
        layout_action_progress.setProgress(MathUtils.permilleOf(phase, phases), label);
    }

    @Override
    public void confirmInvoice(OrderInfo account, RequestParams invoice) {
        // The biller header is drawn first, then any missing input fields are added for this
        // account's lines.
        showBiller(account);
        buildFields(account, invoice);
    }

    @Override
    public void setFormEnabled(boolean missedLines) {
        // Despite the name, the flag is used directly as the enabled state of every field.
        fieldsEnabled = missedLines;

        setFieldsEnabled();
    }

    @Override
    public void showInvoice(RequestParams invoice) {
        if (listener != null) {
            listener.onProviderPicked(invoice);
        }
    }

    @Override
    public void showError(PaymentException e) {
        alertCallbacks.showErrorWithMessages(
                this,
                e,
                R.string.title_dialog_invoice_config_submit_error,
                R.string.msg_dialog_invoice_config_submit_error
        );
    }

    /**
     * Clears the draft first, so a line with no field on screen is left out rather than keeping an
     * old value; with no account or lines the draft ends empty. Example: lines "acct" and "ref"
     * where only "acct" has a field holding "123" give a draft of just acct=123.
     */
    private void collectValues(OrderInfo orderInfo, RequestParams invoice) {
        invoice.clearParams();

        if (orderInfo == null ||
                orderInfo.getLines() == null)
            return;

        for (TypedField property : orderInfo.getLines()) {
            TextInputLayout field = layout_invoice_account_fields.findViewWithTag(property.getName());
            EditText editText = (field == null) ? null : field.getEditText();
            if (editText == null) {
                continue;
            }
            invoice.putParam(property.getName(), editText.getText().toString());
        }
    }

    private void showBiller(OrderInfo account) {
        this.accountViewRenderer.setLogoImage(iv_invoice_biller_icon, account);
        this.accountViewRenderer.setTextFromLogo(tv_invoice_biller_name, account);
    }

    /**
     * Adds a field only for lines without an existing tagged TextInputLayout, so repeated
     * confirmInvoice calls neither duplicate fields nor erase typed text.
     */
    private void buildFields(OrderInfo orderInfo, RequestParams invoice) {

        if (orderInfo == null ||
                orderInfo.getLines() == null)
            return;

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (TypedField property : orderInfo.getLines()) {

            View field = layout_invoice_account_fields.findViewWithTag(property.getName());
            TextInputLayout inputField;
            if (field == null || !(field instanceof TextInputLayout)) {
                // Inflated without attaching so the row can be added explicitly to the fields
                // container.
                field = inflater.inflate(R.layout.panel_invoice_account_edit_property,
                        layout_invoice_account_fields, false);
                layout_invoice_account_fields.addView(field);

                inputField = field.findViewById(R.id.textinputlayout_value);
                // The tag goes on the TextInputLayout, not the inflated row, so later tag lookups
                // return the input layout itself; the line's value becomes its hint.
                inputField.setTag(property.getName());
                inputField.setHint(property.getValue());

                EditText editText = inputField.getEditText();
                editText.setSingleLine(true);
                // With no field type the layout's own input type stays.
                if (property.getFieldType() != null)
                    switch (property.getFieldType()) {
                        case STRING: {
                            // The visible-password variation plus no-suggestions keeps the
                            // keyboard from suggesting or autocorrecting codes; NUMBER limits
                            // input to digits.
                            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            break;
                        }
                        case NUMBER: {
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        }
                    }
            }
        }
    }

    private void setFieldsEnabled() {
        // Reads the account bound through bindInvoice, not the one passed to confirmInvoice.
        if (account == null ||
                account.getLines() == null)
            return;

        for (TypedField property : this.account.getLines()) {
            TextInputLayout field = layout_invoice_account_fields.findViewWithTag(property.getName());
            EditText editText = (field == null) ? null : field.getEditText();
            if (field == null) {
                continue;
            }
            // Both the layout and its text box are switched, so the hint styling and the input
            // stay in step.
            field.setEnabled(fieldsEnabled);
            if (editText == null) {
                continue;
            }
            editText.setEnabled(fieldsEnabled);
        }
    }

    /**
     * Implemented by the host activity to receive the submitted draft.
     */
    public interface InvoiceConfigListener {

        void onProviderPicked(RequestParams invoice);
    }
}
