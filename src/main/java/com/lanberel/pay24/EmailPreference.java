/*
 * A settings entry that opens a dialog for choosing an email address, either from the device's
 * account names or typed by hand, and stores the chosen address encoded through a TextCodec keyed
 * with device key bytes. The framework first calls onSetInitialValue, which decodes the stored
 * string into savedEmail. When the dialog opens, onCreateDialogView builds the spinner and text
 * field, and onBindDialogView selects the saved address. When the dialog closes, onDialogClosed
 * reads the choice back through getEmailFromView and persists it. While the dialog is open,
 * spinner and text listeners re-run isValidEmailEntry to enable or disable the OK button.
 */
package com.lanberel.pay24;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.melravia.codec.TextCodec;
import com.melravia.pay24.R;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;
import com.lanberel.pay24.data.DeviceIdProvider;
import com.lanberel.pay24.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * EmailPreference shows a DialogPreference containing the following:
 *
 * Checkbox - whether an email address is wanted
 *   -> this is bound to a boolean value
 * Selection edit
 *   -> this either uses the email of one of the device's accounts or allows an arbitrary address
 *      to be entered.
 *   -> this is bound to a string value (null if "want" is false).
 */
public class EmailPreference extends DialogPreference {
    /**
     * Whether an address is wanted. It is copied into the hidden checkbox on bind; when it is
     * false, getEmailFromView returns null and the spinner and text field are disabled.
     */
    private boolean valueSaved = false;
    /**
     * The plain, decoded address, which may be null. A null value never matches an account name
     * during bind, so the text field is shown instead.
     */
    private String savedEmail = null;
    private View dialogView;
    private CheckBox wantCheckBox;
    private Spinner accountSpinner;
    /**
     * Holds the account names followed by one extra label entry. The last position stands for
     * manual entry, so index size-1 is handled specially when selecting, binding and validating.
     */
    private List<String> accountList = null;
    private EditText emailEditText;
    /**
     * Created lazily by getCryptographer and reused for both encoding and decoding.
     */
    private DeviceKeyProtectedCryptographer cryptographer;

    public EmailPreference(Context context, AttributeSet attributeSet) {
        // Wrapping the context in the AlertDialog style themes the dialog and its inflated views.
        // Both constructors do the same setup.
        super(new ContextThemeWrapper(context, R.style.AlertDialog), attributeSet);
        setPositiveButtonText(R.string.btn_pref_timepicker_set);
        setNegativeButtonText(R.string.btn_pref_timepicker_cancel);
    }

    public EmailPreference(Context context, AttributeSet attributeSet, int defStyle) {
        super(new ContextThemeWrapper(context, R.style.AlertDialog), attributeSet, defStyle);
        setPositiveButtonText(R.string.btn_pref_timepicker_set);
        setNegativeButtonText(R.string.btn_pref_timepicker_cancel);
    }

    @Override
    protected View onCreateDialogView() {
        dialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_pref_email_entry, null);
        wantCheckBox = (CheckBox) dialogView.findViewById(R.id.cb_email_entry_want);
        accountSpinner = (Spinner) dialogView.findViewById(R.id.spin_email_entry_account);
        emailEditText = (EditText) dialogView.findViewById(R.id.et_email_entry_email);

        // The checkbox is never shown. Its checked state, set in onBindDialogView, is all that
        // decides whether an address is returned.
        wantCheckBox.setVisibility(View.GONE);

        wantCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean wantFlag) {
                emailEditText.setEnabled(wantFlag);
                accountSpinner.setEnabled(wantFlag);
            }
        });

        // getAccountEmails returns a fixed-size Arrays.asList view, so it is copied into an
        // ArrayList before the manual-entry label is appended. With two accounts the list is [a,
        // b, label], and position 2 means manual entry.
        accountList = new ArrayList<>(getAccountEmails(getContext()));
        accountList.add(
                getContext().getResources().getString(R.string.mi_email_account_select));
        final ArrayAdapter adapter = new ArrayAdapter<>(
                getContext(), R.layout.simple_spinner_item, accountList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setEnabled(wantCheckBox.isChecked());
        accountSpinner.setAdapter(adapter);
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View v, int position, long l) {
                // Selecting the last entry (the label) reveals and focuses the text field.
                // Selecting an account hides it, which also makes getEmailFromView read the
                // spinner instead of the text.
                if (position == adapter.getCount() - 1) {
                    emailEditText.setVisibility(View.VISIBLE);
                    emailEditText.requestFocus();
                } else {
                    emailEditText.setVisibility(View.GONE);
                }
                updateOkButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateOkButton();
            }
        });
        emailEditText.setEnabled(wantCheckBox.isChecked());

        return dialogView;
    }

    /**
     * Runs on every spinner or text change. getDialog is null before the dialog is shown, and
     * getButton can return null, so both are checked before the button is touched.
     */
    private void updateOkButton() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog instanceof AlertDialog) {
            Button okButton = ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            if (okButton != null) {
                okButton.setEnabled(isValidEmailEntry(dialogView));
            }
        }
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        // When the state changes, setting the checkbox fires its listener, which enables or
        // disables the spinner and text field to match.
        wantCheckBox.setChecked(valueSaved);
        boolean emailInSpinner = false;

        // A size above 1 means at least one account besides the label. Only the first size-1
        // entries are searched, case-insensitively, so the label itself is never matched.
        if (accountList.size() > 1) {
            for (int ii = 0; ii < accountList.size() - 1; ii++) {
                if (accountList.get(ii).equalsIgnoreCase(savedEmail)) {
                    emailEditText.setVisibility(View.GONE);
                    accountSpinner.setSelection(ii);
                    emailInSpinner = true;
                    break;
                }
            }
        } else {
            // No accounts
            accountSpinner.setVisibility(View.GONE);
        }

        // Covers three cases: no match, no accounts, or a null savedEmail. The text field shows
        // the saved value and the spinner sits on the label entry, whose listener keeps the field
        // visible.
        if (!emailInSpinner) {
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.setText(savedEmail);
            accountSpinner.setSelection(accountList.size() - 1);
        }
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            // getEmailFromView returns null when the want checkbox is unchecked, so valueSaved
            // also records whether an address was chosen.
            savedEmail = getEmailFromView(dialogView);
            valueSaved = savedEmail != null;
            setSummary(getSummary());
            // The change listener receives the plain address. Only when the listener accepts is
            // the value encoded and stored; a null address is persisted as null.
            if (callChangeListener(savedEmail)) {
                String emailValue = savedEmail != null
                        ? getCryptographer().encode(savedEmail).toString() : null;
                persistString(emailValue);
                notifyChanged();
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        Log.d("WalletApp", "onSetInitialValue: " + restorePersistedValue + ", " + defaultValue);

        // Restoring reads the encoded string. A null or empty stored value is kept as it is rather
        // than passed to decode.
        if (restorePersistedValue) {
            String encodedEmail = getPersistedString(null);

            if (encodedEmail != null && encodedEmail.length() != 0) {
                CharSequence decodedEmail = getCryptographer().decode(encodedEmail);
                savedEmail = decodedEmail.toString();
            } else {
                savedEmail = encodedEmail;
            }
        } else {
            // The default arrives as the string that onGetDefaultValue read from the attribute
            // array.
            savedEmail = (String) defaultValue;
        }

        // Unlike onDialogClosed, this marks the value as wanted even when savedEmail is null or
        // empty.
        valueSaved = true;
        setSummary(getSummary());
    }

    /**
     * Key bytes from DeviceIdProvider are set once, at creation, so every encode and decode in
     * this preference uses the same key.
     */
    private TextCodec getCryptographer() {
        if (cryptographer == null) {
            cryptographer = new DeviceKeyProtectedCryptographer(getContext());
            cryptographer.setKey(DeviceIdProvider.getDeviceKeyBytes(getContext()));
        }

        return cryptographer;
    }

    /**
     * Looks up the three views by id, so it works on any view that holds this layout. The text
     * field's visibility decides the source: if visible, the typed text is returned; if hidden,
     * the spinner's selected string.
     */
    public static String getEmailFromView(View view) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_email_entry_want);
        Spinner spin = (Spinner) view.findViewById(R.id.spin_email_entry_account);
        EditText et = (EditText) view.findViewById(R.id.et_email_entry_email);

        if (cb.isChecked()) {
            if (et.getVisibility() == View.VISIBLE) {
                return et.getText().toString();
            } else {
                return (String) spin.getSelectedItem();
            }
        } else {
            return null;
        }
    }

    /**
     * Names are collected in a TreeSet, so the returned list is sorted in natural String order,
     * free of duplicates and fixed in size.
     */
    public static List<String> getAccountEmails(Context context) {
        Account[] accounts = AccountManager.get(context).getAccounts();
        Set<String> emailSet = new TreeSet<>();

        for (Account account : accounts) {
            if (CurrencyFormatter.isEmpty(account.name)) {
                emailSet.add(account.name);
            }
        }

        return Arrays.asList(emailSet.toArray(new String[emailSet.size()]));
    }

    /**
     * With accounts [a, b, label], positions 0 and 1 return true at once, and only position 2
     * falls through to the check on the typed text.
     */
    public static boolean isValidEmailEntry(View dialog) {
        // If want is not ticked or value is selected from list currently, even if null, we're OK
        CheckBox cb = (CheckBox) dialog.findViewById(R.id.cb_email_entry_want);
        if (!cb.isChecked()) {
            return true;
        }

        Spinner spin = (Spinner) dialog.findViewById(R.id.spin_email_entry_account);
        if (spin.getSelectedItemPosition() < spin.getAdapter().getCount() - 1) {
            return true;
        }

        // If we're here, should only be OK when text entry has a useful value
        EditText et = (EditText)dialog.findViewById(R.id.et_email_entry_email);
        return CurrencyFormatter.isEmpty(et.getText().toString());
    }
}
