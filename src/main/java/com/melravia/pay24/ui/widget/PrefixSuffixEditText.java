/*
 * Text input that draws fixed prefix and suffix strings as left and right compound drawables, so
 * the framework reserves room for them beside the editable text. setPrefix and setSuffix each
 * rebuild both drawables, and a null value removes that side. Both strings are painted with the
 * view's own paint in prefixTextColor, which starts as the view's text colors.
 */
package com.melravia.pay24.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText view that can show an input prefix or suffix. */
public class PrefixSuffixEditText extends EditText {
    private String prefix;
    private String suffix;
    private ColorStateList prefixTextColor;

    public PrefixSuffixEditText(Context context) {
        this(context, null);
    }

    public PrefixSuffixEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PrefixSuffixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults the affix color to the normal text colors. The setters replace it and the
        // drawables read it at draw time, so a change shows on the next redraw.
        prefixTextColor = getTextColors();
    }

    public void setPrefix(String value) {
        this.prefix = value;
        updateDrawables();
    }
    
    public void setSuffix(String value) {
        this.suffix = value;
        updateDrawables();
    }

    /**
     * setCompoundDrawables uses each drawable's existing bounds, which the PrefixSuffixDrawable
     * constructor sets.
     */
    public void updateDrawables() {
         Drawable left = prefix != null ? new PrefixSuffixDrawable(prefix) : null;
         Drawable right = suffix != null ? new PrefixSuffixDrawable(suffix) : null;
         setCompoundDrawables(left, null, right, null);
    }

    public void setPrefixTextColor(int color) {
        this.prefixTextColor = ColorStateList.valueOf(color);
    }

    public void setPrefixTextColor(ColorStateList colorList) {
        this.prefixTextColor = colorList;
    }

    private class PrefixSuffixDrawable extends Drawable {
        private String text;

        public PrefixSuffixDrawable(String text) {
            this.text = "";
            this.text = text;
            // Width is the measured text plus 2 px and height is the text size, which fixes how
            // much space the view reserves for the affix.
            setBounds(0, 0, (int) getPaint().measureText(this.text) + 2, (int) getTextSize());
        }

        @Override
        public void draw(Canvas canvas) {
            Paint paint = getPaint();
            // The color follows the view's drawable state, so focus or enabled changes can change
            // the affix color. 0 is used when the list has no entry for that state.
            paint.setColor(prefixTextColor.getColorForState(getDrawableState(), 0));
            int baseLine = getLineBounds(0, null);
            Rect clipBounds = canvas.getClipBounds();
            // Drawing at the clip top plus the first line's baseline lines the affix up with the
            // first line of typed text.
            canvas.drawText(this.text, 0.0F, clipBounds.top + baseLine, paint);
        }

        @Override
        public int getOpacity() {
            return 1;
        }

        @Override
        public void setAlpha(int arg0) {
        }

        @Override
        public void setColorFilter(ColorFilter arg0) {
        }
    }
}
