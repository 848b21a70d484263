/*
 * Groups the settings for one balance: a header and name, an enable checkbox, a notification
 * threshold with its checkbox, a default top-up property panel, and a column of extra property
 * panels. The child view fields stay null until a subclass binds them, so the other methods need a
 * bound panel. Extra properties are added under a tag built from their field name and found again
 * by that tag, and setEnabled carries the enabled state down to every input, including added
 * properties.
 */
package com.melravia.pay24.ui.topup.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.melravia.ledger.model.Binding;
import com.melravia.pay24.ui.topup.payment.SpinnerAdapterFactory;
import com.melravia.pay24.ui.widget.PrefixSuffixEditText;

public class TopupAccountConfigBalancePanel extends LinearLayout {
    View headerView;

    View contentView;

    TextView balanceName;

    CheckBox balanceEnabled;

    View thresholdLayout;

    CheckBox thresholdCheckBox;

    PrefixSuffixEditText thresholdEditText;

    TopupAccountConfigPropertyPanel defaultTopupPropertyPanel;

    LinearLayout propertiesLayout;

    /**
     * One adapter factory per panel, used only for the default top-up options.
     */
    private SpinnerAdapterFactory spinnerAdapterFactory = new SpinnerAdapterFactory();

    public TopupAccountConfigBalancePanel(Context context) {
        super(context);
    }

    public TopupAccountConfigBalancePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopupAccountConfigBalancePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        defaultTopupPropertyPanel.setEnabled(enabled);
        thresholdEditText.setEnabled(enabled);
        thresholdCheckBox.setEnabled(enabled);
        propertiesLayout.setEnabled(enabled);
        // Covers property views added through addBalanceProperty, which enabling propertiesLayout
        // alone does not reach, since a ViewGroup does not pass setEnabled to its children.
        for (int i = propertiesLayout.getChildCount() - 1; i >= 0; --i) {
            propertiesLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    public PrefixSuffixEditText getNotificationThresholdEditText() {
        return thresholdEditText;
    }

    public CheckBox getNotificationThresholdCheckBox() {
        return thresholdCheckBox;
    }

    public TopupAccountConfigPropertyPanel getDefaultTopupPropertyPanel() {
        return defaultTopupPropertyPanel;
    }

    public ViewGroup getPropertiesLayout() {
        return propertiesLayout;
    }

    public void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
    }

    public void setContentVisibility(int visibility) {
        contentView.setVisibility(visibility);
    }

    public void setNotificationThresholdVisibility(int visibility) {
        // Ties the threshold layout's enabled state to whether the threshold checkbox is checked.
        if (getNotificationThresholdCheckBox().isChecked()) {
            thresholdLayout.setEnabled(true);
        } else {
            thresholdLayout.setEnabled(false);
        }
    }

    public boolean isBalanceEnabled() {
        return balanceEnabled.isChecked();
    }

    public void setBalanceEnabled(boolean balanceEnabled) {
        this.balanceEnabled.setChecked(balanceEnabled);
    }

    public void setOnBalanceEnabledChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        balanceEnabled.setOnCheckedChangeListener(listener);
    }

    public void setDefaultTopupPrefix(String prefix) {
        defaultTopupPropertyPanel.setPrefix(prefix);
    }

    public void setDefaultTopupSuffix(String suffix) {
        defaultTopupPropertyPanel.setSuffix(suffix);
    }

    public void setNotificationThresholdPrefix(String prefix) {
        thresholdEditText.setPrefix(prefix);
    }

    public void setNotificationThresholdSuffix(String suffix) {
        thresholdEditText.setSuffix(suffix);
    }

    public void setBalanceName(String balanceName) {
        this.balanceName.setText(balanceName);
    }

    public void addBalanceProperty(String field, View view) {
        // The tag is set after adding and findBalanceProperty looks views up by the same tag, e.g.
        // field limit gives balanceProperty:limit; two views added for one field share a tag, so
        // only one can be found.
        propertiesLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setTag(propertyTag(field));
    }

    public TopupAccountConfigPropertyPanel findBalanceProperty(String field) {
        // Returns null when no view has the tag; a tagged view that is not a
        // TopupAccountConfigPropertyPanel makes the cast throw.
        return (TopupAccountConfigPropertyPanel) propertiesLayout.findViewWithTag(propertyTag(field));
    }

    private String propertyTag(String field) {
        return "balanceProperty:" + field;
    }

    public void setDefaultTopupOptions(Binding binding) {
        // Giving the default panel an adapter switches it to spinner mode, which hides its text
        // input.
        SpinnerAdapter spinnerAdapter = spinnerAdapterFactory.createAdapter(getContext(), binding.getValues());
        defaultTopupPropertyPanel.setOptionsAdapter(spinnerAdapter);
    }
}
