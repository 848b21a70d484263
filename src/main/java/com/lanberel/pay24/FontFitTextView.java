/*
 * Resizes the text so the current string fits on one line within the view's width minus padding.
 * The size is recomputed when the text changes or the width changes. fitTextToWidth runs a binary
 * search on a private copy of the view's paint, so measuring never alters the view's own paint
 * until the final setTextSize.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** Simple TextView extension that handles switching to a smaller font to fit the
 * current text value in its container.
 */
public class FontFitTextView extends TextView {
    private Paint paint;

    public FontFitTextView(Context context) {
        super(context);
        initPaint();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.set(getPaint());
    }

    /**
     * Searches sizes from 2 to 100 px and stops once the range is 0.5 px or less, which takes
     * eight halvings of 98. A size whose width reaches availableWidth becomes the new upper bound,
     * otherwise the new lower bound. minTextSize therefore ends as the largest size tried that
     * fit, or 2 if none did. A zero width, as before layout, returns early.
     */
    private void fitTextToWidth(String text, int viewWidth) {
        if (viewWidth <= 0) return;
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float testTextSize, minTextSize = 2, maxTextSize = 100;

        paint.set(getPaint());

        while (maxTextSize - minTextSize > 0.5) {
            testTextSize = (maxTextSize + minTextSize) / 2;
            paint.setTextSize(testTextSize);
            if (paint.measureText(text) >= availableWidth) {
                maxTextSize = testTextSize;
            } else {
                minTextSize = testTextSize;
            }
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        fitTextToWidth(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (w != oldW) {
            fitTextToWidth(getText().toString(), w);
        }
    }
}
