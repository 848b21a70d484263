/*
 * Spinner adapter over amount strings that shows each item with a "$ " prefix, both in the closed
 * spinner and in each drop-down row, using separate layouts for the two.
 */
package com.melravia.pay24.ui.topup.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class AmountAdapter extends ArrayAdapter<String> {

    public AmountAdapter(Context context, int resource, int dropDownResource, List<String> objects) {
        super(context, resource, objects);
        setDropDownViewResource(dropDownResource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        bindAmount(view, getItem(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        bindAmount(view, getItem(position));
        return view;
    }

    /**
     * Runs after ArrayAdapter has bound the row and overwrites its text, so item "50" reads "$
     * 50". Both layouts must hold a TextView with id android.R.id.text1, or setText fails on null.
     */
    private void bindAmount(View view, String item) {
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText("$ " + item);
    }

}
