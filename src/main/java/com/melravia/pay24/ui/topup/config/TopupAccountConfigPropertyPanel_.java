/*
 * Makes TopupAccountConfigPropertyPanel usable as a view whose fields are bound to its own layout.
 * Each constructor registers the panel on its private notifier. The first onFinishInflate inflates
 * panel_topup_account_edit_property into the panel, binds the input, spinner and label fields,
 * attaches the spinner and text listeners, and finally runs initViews. Code that builds the panel
 * in Java goes through create(), which calls onFinishInflate itself.
 */
package com.melravia.pay24.ui.topup.config;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.widget.PrefixSuffixEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TopupAccountConfigPropertyPanel_ extends TopupAccountConfigPropertyPanel
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures that inflation and binding happen once per panel, even if onFinishInflate is called
     * more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

    public TopupAccountConfigPropertyPanel_(Context context) {
        super(context);
        initAnnotations();
    }

    public TopupAccountConfigPropertyPanel_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnnotations();
    }

    public TopupAccountConfigPropertyPanel_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnnotations();
    }

    /**
     * A panel built in code gets no onFinishInflate call from the view system, so create() calls
     * it to trigger inflation and binding before returning.
     */
    public static TopupAccountConfigPropertyPanel create(Context context) {
        TopupAccountConfigPropertyPanel_ view = new TopupAccountConfigPropertyPanel_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.panel_topup_account_edit_property, this);
            viewRegistry.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers while viewRegistry is current and restores the previous notifier right after, so
     * the registration never lands in whichever notifier was current before.
     */
    private void initAnnotations() {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewRegistry);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    /**
     * Searches this panel's own children; after the first onFinishInflate those include the views
     * inflated from the layout.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Runs once, from the first onFinishInflate. Views missing from the layout leave their fields
     * null and skip their listeners, and initViews runs last, after every field and listener is
     * set.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        this.inputLayout = (TextInputLayout) finder.internalFindViewById(R.id.textinputlayout_value);
        editText = (PrefixSuffixEditText) finder.internalFindViewById(R.id.et_value);
        spinnerContainer = (LinearLayout) finder.internalFindViewById(R.id.layout_spin_value);
        labelView = (TextView) finder.internalFindViewById(R.id.tv_spin_heading);
        spinner = (Spinner) finder.internalFindViewById(R.id.spin_value);
        errorView = (TextView) finder.internalFindViewById(R.id.tv_spin_error);
        if (spinner != null) {
            spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int p3, long p4) {
                    TopupAccountConfigPropertyPanel_.this.onItemSelected(true, p3);
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
                    // -1 marks that no item is selected, alongside the false flag.
                    TopupAccountConfigPropertyPanel_.this.onItemSelected(false, -1);
                }

            });
        }
        TextView btValue = (TextView) finder.internalFindViewById(R.id.et_value);
        if (btValue != null) {
            btValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Passes the edited view along with its full text after each change, so
                    // onTextChanged knows which field changed.
                    TopupAccountConfigPropertyPanel_.this.onTextChanged(btValue, s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });
        }
        initViews();
    }

}
