/*
 * Forwards scroll position changes to a single registered listener and also reports the position
 * after every layout. This lets the listener react to the initial position without any scrolling.
 * Setting a listener replaces the previous one, and null stops callbacks.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Extension of ScrollView that adds support for a callback when the scroll
 * position changes or the view is laid out.
 */
public class ListenableScrollView extends ScrollView {
    public interface OnScrollChangedListener {
        void onScrollChanged2(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedListener scrollListener;

    public ListenableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListenableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenableScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // After layout, the current offsets are passed as both the new and old values, marking a
        // report with no movement.
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, getScrollX(), getScrollY(),
                    getScrollX(), getScrollY());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, l, t, oldL, oldT);
        }
    }
}
