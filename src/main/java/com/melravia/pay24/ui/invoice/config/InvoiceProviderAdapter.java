/*
 * List adapter that shows billers (OrderInfo) and top-up providers (PaymentRequest) in one list,
 * sorted by primary label. Each row shows up to two text lines and an icon drawn by an injected
 * AccountViewRenderer, which must be set before the list first asks for a row.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.model.Labeled;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.payment.model.OrderInfo;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

import java.util.Collection;
import java.util.Comparator;

public class InvoiceProviderAdapter
    extends ArrayAdapter<Labeled>
{
    /**
     * Set by InvoiceProviderAdapterMembersInjector; getView uses it for every OrderInfo and
     * PaymentRequest row.
     */
    AccountViewRenderer renderer;

    public InvoiceProviderAdapter(Context context, Collection<Labeled> accounts) {
        // The adapter is backed by a sorted copy, so the caller's collection keeps its order.
        // Example: "beta", "Alpha", null sorts to null, "Alpha", "beta".
        super(context,
              R.layout.listitem_invoice_add_provider_panel,
              // sorted by primary label, case-insensitive, missing labels first
              com.google.common.collect.Ordering.from(new Comparator<Labeled>() {
                  @Override
                  public int compare(Labeled o1, Labeled o2) {
                      return com.google.common.base.Strings.nullToEmpty(o1.getPrimaryLabel())
                              .compareToIgnoreCase(com.google.common.base.Strings.nullToEmpty(o2.getPrimaryLabel()));
                  }
              }).sortedCopy(accounts));
    }


    @Override
    public int getItemViewType(int position) {
        Labeled provider = getItem(position);
        // Must stay within 0 to getViewTypeCount() minus 1; OrderInfo and any other Labeled share
        // type 1.
        return provider instanceof PaymentRequest ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Recycled rows come back with their old contents, so every field below is reset for each
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                                        .inflate(R.layout.listitem_invoice_add_provider_panel,
                                                 parent,
                                                 false);
        }

        TextView invoicePName = ((TextView) convertView.findViewById(android.R.id.text1));
        TextView invoiceText = ((TextView) convertView.findViewById(android.R.id.text2));

        Labeled provider = getItem(position);

        String primary = provider.getPrimaryLabel();
        String secondary = provider.getSecondaryLabel();

        // Example: primary null and secondary "Water" makes primary "Water"; it then equals
        // secondary, so secondary becomes null and only the top line shows. If both labels are
        // null, both lines are hidden.
        if (primary == null) primary = secondary;
        if (primary != null && primary.equals(secondary)) secondary = null;

        invoicePName.setVisibility(primary != null ? View.VISIBLE : View.GONE);
        invoicePName.setText(primary);
        invoiceText.setVisibility(secondary != null ? View.VISIBLE : View.GONE);
        invoiceText.setText(secondary);

        ImageView invoiceImage = (ImageView) convertView.findViewById(android.R.id.icon);
        // Cleared first so that a recycled row never keeps an earlier provider's image, including
        // for types that neither branch below renders.
        invoiceImage.setImageDrawable(null);

        if (provider instanceof OrderInfo) {
            renderer.setLogoImage(invoiceImage, (OrderInfo) provider);
        } else if (provider instanceof PaymentRequest) {
            renderer.setAccountImage(invoiceImage, (PaymentRequest) provider);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the two values that getItemViewType returns.
        return 2;
    }
}
