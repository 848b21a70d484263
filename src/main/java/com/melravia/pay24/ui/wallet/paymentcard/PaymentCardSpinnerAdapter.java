/*
 * Spinner adapter for payment methods. The closed spinner shows PaymentCardView rows and the open
 * list shows PaymentCardDropdownView rows, and both are filled through PaymentCardBaseView.bind.
 * When the activity is an InjectingActivity, its injected component customizes each newly created
 * row before it is bound.
 */
package com.melravia.pay24.ui.wallet.paymentcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.common.collect.Lists;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.injection.InjectingActivity;

import java.util.Collection;

public class PaymentCardSpinnerAdapter extends ArrayAdapter<PaymentMethod> {

    /**
     * Used for inject item views with dependencies
     */
    private PaymentCardBaseView.ItemViewCustomizer itemViewCustomizer;
    private PaymentCardDropdownBase.DropdownViewCustomizer dropdownViewCustomizer;

    /**
     * Collection of items
     */
    private Collection<PaymentMethod> items;

    public PaymentCardSpinnerAdapter(Activity context, Collection<PaymentMethod> items) {
        // Lists.newArrayList copies the input once for the adapter and again for items. Later
        // changes to the caller's collection therefore reach neither.
        super(context, android.R.layout.simple_spinner_item, Lists.newArrayList(items));
        this.items = Lists.newArrayList(items);

        // If the component lacks either interface, the cast throws ClassCastException. Any other
        // activity leaves both customizers null, and rows are used as created.
        if (context instanceof InjectingActivity) {
            Object injComp = ((InjectingActivity) context).getInjectedComponent();
            this.itemViewCustomizer = (PaymentCardBaseView.ItemViewCustomizer) injComp;
            this.dropdownViewCustomizer = (PaymentCardDropdownBase.DropdownViewCustomizer) injComp;
        }

    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        PaymentCardBaseView itemView;
        // A recycled view is reused only if it is a PaymentCardBaseView. Either way bind runs on
        // every call, so a reused row shows the item at position.
        if (convertView != null && convertView instanceof PaymentCardBaseView) {
            itemView = (PaymentCardBaseView) convertView;
        } else {
            itemView = newItemView();
        }
        itemView.bind(getItem(position));
        return itemView;
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        PaymentCardBaseView itemView;
        if (convertView != null && convertView instanceof PaymentCardBaseView) {
            itemView = (PaymentCardBaseView) convertView;
        } else {
            itemView = newDropdownView();
        }
        itemView.bind(getItem(position));
        return itemView;
    }


    private PaymentCardBaseView newItemView() {
        PaymentCardBaseView itemView = PaymentCardView.create(getContext());
        if (itemViewCustomizer != null) {
            itemViewCustomizer.customize(itemView);
        }
        return itemView;
    }

    private PaymentCardBaseView newDropdownView() {
        PaymentCardBaseView itemView = PaymentCardDropdownView.create(getContext());
        if (dropdownViewCustomizer != null) {
            dropdownViewCustomizer.customize((PaymentCardDropdownBase) itemView);
        }
        return itemView;
    }

    @Override public boolean areAllItemsEnabled() {
        return true;
    }

    @Override public boolean isEnabled(int position) {
        return true;
    }
}
