/*
 * Supplies labels for a spinner whose first row is a header and whose remaining rows are the given
 * Query2 entries, shifted down by one position. Both the closed view and the drop-down rows reuse
 * one FrameLayout wrapper per row and fill its text1 from buildLabel; the drop-down hides the
 * header row's content. A label is the entry's label or id, followed by a formatted amount when
 * the entry's registry holds a MoneyAccount group named like a payment method whose handler class
 * is MoneyAccount.
 */
package com.melravia.pay24.ui.topup.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Query2;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

import java.util.List;

public class TopupConfigAdapter extends ArrayAdapter<Object> {

    /**
     * Set from outside by the members injector; buildLabel uses it only when an entry has a
     * matching money account.
     */
    AccountViewRenderer labelFormatter;

    private List<Query2> items;
    private PaymentRequest config;
    private String header;
    private int itemLayout;
    private int dropDownLayout;

    public TopupConfigAdapter(@NonNull Context context, @LayoutRes int resource, @LayoutRes int dropDownResource, @NonNull List<Query2> objects, PaymentRequest config, String header) {
        super(context, resource, (List) objects);
        // Guava copies the list, so the count and lookups come from this copy rather than from the
        // list handed to the base adapter.
        this.items = com.google.common.collect.Lists.newArrayList((Iterable<Query2>) objects);
        this.config = config;
        this.header = header;
        this.itemLayout = resource;
        this.dropDownLayout = dropDownResource;
    }

    @Override
    public int getCount() {
        // One extra row for the header, so three entries give a count of four.
        return items.size() + 1;
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    /**
     * Position 0 is the header and yields null; position 2 maps to items.get(1).
     */
    public Query2 getEntry(int index) {
        if (index == 0) {
            return null;
        }

        return items.get(index - 1);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FrameLayout v = (FrameLayout) inflateView(position, convertView, dropDownLayout);
        // In the drop-down, position 0 keeps its wrapper but hides the inflated layout, so the
        // header is not offered as a choice.
        v.getChildAt(0).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        return v;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return inflateView(position, convertView, itemLayout);
    }

    private View inflateView(int index, @Nullable View existing, @LayoutRes int layout) {
        FrameLayout frame;
        View view;

        // A new wrapper gets the layout inflated into it; a recycled one must be a FrameLayout
        // built here, with the layout as its first child.
        if (existing == null) {
            frame = new FrameLayout(getContext());
            view = LayoutInflater.from(getContext()).inflate(layout, frame, true);
        } else {
            frame = (FrameLayout) existing;
            view = frame.getChildAt(0);
        }

        TextView text = view.findViewById(android.R.id.text1);
        text.setText(buildLabel(index));

        return frame;
    }

    private String buildLabel(int index) {
        StringBuilder result = new StringBuilder();

        // A header "Account" becomes "--- Account ---".
        if (index == 0) {
            // add group header
            return result
                    .append("--- ")
                    .append(header)
                    .append(" ---")
                    .toString();
        }

        // Label falls back to the id when no label is set.
        Query2 entry = items.get(index - 1);
        result.append(
                entry.getLabel() != null ? entry.getLabel() : entry.getId()
        );

        // special case: parameter contains monetary account
        MoneyAccount moneyAccount = null;
        // The inner break only ends the group search, so if several methods match, the account
        // found for the last one is kept.
        for (PaymentMethod m : config.getPaymentMethods()) {
            if (m.getHandlerClass() != MoneyAccount.class) {
                continue;
            }

            for (ItemGroup item : entry.getRegistry().getGroups()) {
                if (item instanceof MoneyAccount && m.getName().equals(item.getName())) {
                    moneyAccount = (MoneyAccount) item;
                    break;
                }
            }
        }

        if (moneyAccount != null) {
            result.append(" / ");
            result.append(labelFormatter.formatAmount(getContext(), moneyAccount));
        }

        return result.toString();
    }

}
