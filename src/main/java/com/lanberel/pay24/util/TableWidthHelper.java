/*
 * Sets a view's layout width from a dimension resource when that dimension is positive, otherwise
 * leaves the width unchanged.
 */
package com.lanberel.pay24.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.pay24.R;

public class TableWidthHelper {
    public static void applyTableWidth(Context context, View view) {
        // Any exception, such as a missing resource or a view without layout params, is swallowed
        // and the view keeps its width.
        try {
            int tableWidth = context.getResources().getDimensionPixelSize(R.dimen.layout_account_config_table);
            if (tableWidth > 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Only the params object changes, so the width takes effect at the view's next
                // layout pass.
                params.width = tableWidth;
            }
        }
        catch (Exception ex) {
        }
    }
}
