/*
 * Lets the user pick an e-mail address from a spinner or type one, and hands the finished step to
 * the hosting activity. The presenter drives the screen through the EmailAccountView callbacks:
 * showEmailAccounts fills the spinner, showSelectedEmail picks an entry and setLoading toggles the
 * checkbox. Each edit of the field passes through onEmailChanged, which stores the text and sets
 * whether OK is enabled. An OK click reaches onSubmitClicked, which notifies the activity only if
 * it implements EmailEntryListener. EmailEntryFragment must bind the views before bindPresenter or
 * any presenter callback runs.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.common.collect.Lists;
import com.melravia.validation.NicknameValidator;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.BaseFragment;

import java.util.List;

public class EmailEntryBaseFragment extends BaseFragment<InitialSetupComponent> implements EmailAccountView {

    EmailAccountPresenter presenter;

    boolean saveOnSubmit;

    Context context;

    private List<String> accounts;

    Button okButton;

    CheckBox wantCheckBox;

    Spinner accountSpinner;

    EditText emailField;

    /**
     * Last text seen by onEmailChanged. It is kept when the views are destroyed, so bindPresenter
     * can put it back into a newly created field.
     */
    Editable email;

    NicknameValidator validator;

    /**
     * Null unless the activity implements EmailEntryListener. It is reset on detach, so a detached
     * fragment does not call its old activity.
     */
    private EmailEntryListener listener;

    @Override
    protected void injectComponent(InitialSetupComponent component) {
        component.injectSettingsStep(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EmailEntryListener) {
            this.listener = (EmailEntryListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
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

    public void bindPresenter() {
        // bindPresenter runs after the views are bound. Restoring email brings back text typed
        // before the view was recreated; a null email leaves the field empty.
        presenter.attachView(this);
        emailField.setText(email);
    }

    @Override
    public void setLoading(boolean b) {
        wantCheckBox.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectedEmail(String s) {
        emailField.setText(s);
        // Falls back to the last entry when the address is not listed. For example, with three
        // entries and an unknown address, indexOf gives -1, so the selection becomes 2. accounts
        // must already have been set by showEmailAccounts.
        int idx = accounts.indexOf(s);
        if (idx < 0) idx = accounts.size() - 1;
        accountSpinner.setSelection(idx);
    }

    @Override
    public void showEmailAccounts(final List<String> accountEmails) {
        accounts = Lists.newArrayList((Iterable)accountEmails);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, R.layout.simple_spinner_item, accounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last entry lets the user type an address by hand
                if (position == adapter.getCount() - 1) {
                    // Choosing the manual row checks the typed text again, because the button may
                    // still be enabled from a listed address.
                    okButton.setEnabled(validator.convert(emailField.getText().toString()).isNull());
                    emailField.setVisibility(View.VISIBLE);
                    emailField.requestFocus();
                } else {
                    okButton.setEnabled(true);
                    // setText also fires the text watcher that EmailEntryFragment adds, so
                    // onEmailChanged stores the listed address and re-evaluates OK for it.
                    emailField.setText(String.valueOf(parent.getItemAtPosition(position)));
                    emailField.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        hideAccountSpinnerIfSingle();
    }

    private void hideAccountSpinnerIfSingle() {
        // With exactly one account there is nothing to choose. Nothing here shows the spinner
        // again.
        if (accounts != null && accounts.size() == 1) {
            accountSpinner.setVisibility(View.GONE);
        }
    }

    public String getEmail() {
        // email is set only by onEmailChanged, so at least one change to the field must come
        // first.
        return email.toString();
    }

    public void onEmailChanged(Editable text) {
        email = text;
        okButton.setEnabled(validator.convert(text.toString()).isNull());
    }

    public void onSubmitClicked() {
        if (listener != null) {
            listener.onAttached(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "E-mail Setup";
    }

    public interface EmailEntryListener {
        void onAttached(EmailEntryBaseFragment step);
    }

}
