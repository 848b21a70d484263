package com.melravia.pay24.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress shown over an action button: a bar in per mille (indeterminate when unknown), a status
 * line and an optional cancel button.
 */
public class ProgressButtonOverlay extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;
    private final ImageButton cancelButton;

    public ProgressButtonOverlay(Context context) {
        this(context, null);
    }

    public ProgressButtonOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1000);
        messageView = new TextView(context);
        column.addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        cancelButton = new ImageButton(context);
        cancelButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cancelButton.setVisibility(GONE);
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null permille shows an indeterminate bar.
     */
    public void setProgress(Integer permille, String message) {
        progressBar.setIndeterminate(permille == null);
        if (permille != null) {
            progressBar.setProgress(permille);
        }
        messageView.setText(message);
    }

    public void showProgress(Integer permille, String message) {
        setProgress(permille, message);
        setVisibility(VISIBLE);
    }

    public void setCancelButtonVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public void setCancelButtonClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
