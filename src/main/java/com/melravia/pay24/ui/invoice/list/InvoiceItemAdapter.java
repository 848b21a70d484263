/*
 * Shows InvoiceItem rows as InvoiceItemView instances and turns their button presses into
 * InvoiceItemListener calls. A view is reused when the ListView offers an InvoiceItemView;
 * otherwise one is built and given its renderer through viewInjector, which must be set before the
 * first getView. Taps on the row body are forwarded to the ListView's item-click path.
 */
package com.melravia.pay24.ui.invoice.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.common.collect.Lists;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;

public class InvoiceItemAdapter extends ArrayAdapter<InvoiceItem> {
    dagger.MembersInjector<InvoiceItemView> viewInjector;

    private InvoiceItemListener listener;

    public InvoiceItemAdapter(Context context, Collection<InvoiceItem> invoices, InvoiceItemListener listener) {
        // The array adapter needs a viewResourceId for this constructor form.
        super(context, R.layout.listitem_invoice_panel, Lists.newArrayList(invoices));

        this.listener = listener;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        InvoiceItemView view;
        if (convertView != null && convertView instanceof InvoiceItemView) {
            view = (InvoiceItemView) convertView;
        } else {
            view = createView();
        }

        final InvoiceItem invoiceItem = getItem(position);
        // A new callback is bound on every getView and captures this position's item, so a
        // recycled view reports the item it now shows.
        view.bind(invoiceItem, new InvoiceItemView.InvoiceItemCallback() {
            @Override
            public void onDetailsClicked() {
                if (listener != null) {
                    listener.onDetails(invoiceItem);
                }
            }

            @Override
            public void onPayClicked() {
                if (listener != null) {
                    listener.onPay(invoiceItem);
                }
            }
        });

        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performItemClick with id 0 routes the tap to the ListView's OnItemClickListener;
                // with any other parent the tap is ignored.
                if (parent instanceof ListView) {
                    ((ListView) parent).performItemClick(v, position, 0);
                }
            }
        });

        return view;
    }

    private InvoiceItemView createView() {
        InvoiceItemView v = InvoiceItemView_.create(this.getContext());
        viewInjector.injectMembers(v);
        return v;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Every row counts as enabled, so all rows accept clicks and show selection.
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    public interface InvoiceItemListener {
        void onDetails(InvoiceItem invoice);

        void onPay(InvoiceItem invoice);
    }
}
