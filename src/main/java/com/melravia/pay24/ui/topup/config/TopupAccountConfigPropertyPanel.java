/*
 * Shows one editable property either as a text field with prefix and suffix or, once an options
 * adapter is set, as a spinner with the text field hidden. The value, hint, error, prefix, suffix
 * and adapter are kept in fields and pushed to the child views by the update methods. The child
 * view fields are bound from outside, after which initViews must be called; text and selection
 * events arrive through onTextChanged and onItemSelected, and only text changes notify the
 * listener.
 */
package com.melravia.pay24.ui.topup.config;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Objects;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressState;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.melravia.pay24.ui.widget.PrefixSuffixEditText;

public class TopupAccountConfigPropertyPanel extends FrameLayout {
    public interface OnPropertyChangeListener {
        void onPropertyChanged(String value);
    }

    TextInputLayout inputLayout;

    TextView labelView;

    TextView errorView;

    PrefixSuffixEditText editText;

    LinearLayout spinnerContainer;

    Spinner spinner;

    private CharSequence hint;
    private String value;
    private String error;
    private boolean editable = true;
    private String prefix;
    private String suffix;
    private int labelColor;

    private SpinnerAdapter optionsAdapter;

    private int errorAppearance;

    private OnPropertyChangeListener listener;

    public TopupAccountConfigPropertyPanel(Context context) {
        this(context, null);
    }

    public TopupAccountConfigPropertyPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopupAccountConfigPropertyPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, com.google.android.material.R.styleable.TextInputLayout, defStyle, R.style.Widget_Design_TextInputLayout);
        // Reads the error text appearance resource and the hint from the TextInputLayout
        // attributes, falling back to the Widget_Design_TextInputLayout style; missing values
        // become 0 and null, and recycle releases the array.
        errorAppearance = a.getResourceId(16, 0);
        hint = a.getText(1);
        a.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // An uneditable panel stays disabled whatever is passed; setEditable itself changes
        // nothing on screen until setEnabled is called again.
        enabled = editable && enabled;
        super.setEnabled(enabled);
        inputLayout.setEnabled(enabled);
        editText.setEnabled(enabled);
        editText.setCursorVisible(enabled);
        spinner.setEnabled(enabled);
    }

    public void initViews() {
        editText.setSingleLine(true);
        // Captures the label's normal color before any error appearance is applied, so updateHint
        // can restore it once the error is cleared.
        labelColor = labelView.getCurrentTextColor();

        if (isInEditMode()) {
            spinnerContainer.setVisibility(View.GONE);
        }

        updateEditText();
        updateSpinner();
        updateHint();
        updateError();
    }

    public void setOnPropertyChangeListener(OnPropertyChangeListener listener) {
        this.listener = listener;
    }

    public OnPropertyChangeListener getOnPropertyChangeListener() {
        return listener;
    }

    public String getValue() {
        // Reads the text field rather than the value field; in spinner mode onItemSelected copies
        // the chosen option into the text so both agree.
        return editText.getText().toString();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void applyInputType(ProgressState state, boolean editable, boolean verified) {
        TextViewHelper.applyInputType(editText, state, editable, verified);
    }

    public void setHint(String hint) {
        this.hint = hint;
        updateHint();
    }

    public void setError(String error) {
        this.error = error;
        updateHint();
        updateError();
    }

    public void setValue(String value) {
        this.value = value;
        updateEditText();
        updateSpinner();
    }

    public void setOptionsAdapter(SpinnerAdapter optionsAdapter) {
        this.optionsAdapter = optionsAdapter;
        updateEditText();
        updateSpinner();
    }

    public void onTextChanged(TextView view, Editable text) {
        // Stores the text without writing it back to editText, and passes null to the listener
        // when the text is null.
        value = text != null ? text.toString() : null;
        if (listener != null) {
            listener.onPropertyChanged(value);
        }
    }

    public void onItemSelected(boolean selected, int position) {
        if (optionsAdapter != null) {
            // Uses the adapter item's string form; a null item clears both value and text.
            Object item = optionsAdapter.getItem(position);
            value = item != null ? String.valueOf(item) : null;
            editText.setText(value);
        }
    }

    private int indexOf(String value) {
        if (optionsAdapter != null) {
            // Compares value with each item via Objects.equal, so only items equal to the string
            // match; searching from the end means the last match wins, and -1 comes back when
            // nothing matches or there is no adapter.
            for (int i = optionsAdapter.getCount() - 1; i >= 0; --i) {
                if (Objects.equal(value, optionsAdapter.getItem(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void requestFocusField() {
        // The spinner takes focus only when it is VISIBLE.
        if (spinnerContainer.getVisibility() == VISIBLE) {
            spinner.requestFocus();
        } else if (inputLayout.getVisibility() != GONE) {
            editText.requestFocus();
        }
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        updateEditText();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        updateEditText();
    }

    private void updateEditText() {
        // The null check lets prefix, suffix and value setters run before the views are bound; the
        // input layout is made INVISIBLE, not GONE, so it keeps its space in the layout.
        if (editText != null) {
            editText.setText(value);
            editText.setPrefix(prefix);
            editText.setSuffix(suffix);

            if (optionsAdapter != null) {
                inputLayout.setVisibility(INVISIBLE);
            } else {
                inputLayout.setVisibility(VISIBLE);
            }
        }
    }

    private void updateSpinner() {
        // Needs the spinner bound, so setValue and setOptionsAdapter may only run after binding;
        // with an adapter the saved value is selected and the spinner shown.
        spinner.setAdapter(optionsAdapter);

        if (optionsAdapter != null) {
            spinner.setSelection(indexOf(this.value));
            spinnerContainer.setVisibility(VISIBLE);
        } else {
            spinnerContainer.setVisibility(INVISIBLE);
        }
    }

    private void updateHint() {
        // setError also calls this because the label's look depends on the error: a non-null error
        // applies errorAppearance to the label, otherwise the color saved in initViews returns.
        if (inputLayout != null) {
            inputLayout.setHint(hint);
        }

        if (labelView != null) {
            labelView.setText(hint);
        }

        if (errorView != null) {
            if (error != null) {
                int resId = errorAppearance;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    labelView.setTextAppearance(resId);
                } else //noinspection deprecation
                {
                    labelView.setTextAppearance(getContext(), resId);
                }
            } else {
                labelView.setTextColor(labelColor);
            }
        }
    }

    private void updateError() {
        // The error display is turned on only for a non-null error, and errorView is taken out of
        // the layout with GONE when there is none.
        if (inputLayout != null) {
            inputLayout.setError(error);
            inputLayout.setErrorEnabled(error != null);
        }

        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorView.setTextAppearance(errorAppearance);
            } else //noinspection deprecation
            {
                errorView.setTextAppearance(getContext(), errorAppearance);
            }
        }
    }
}
