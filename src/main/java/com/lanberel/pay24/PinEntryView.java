/*
 * A four-digit PIN pad view that inflates panel_pin_entry, wires ten digit buttons plus submit,
 * clear and a hidden option button, and keeps the entered digits in a fixed array with a count.
 * Taps go through appendDigit or deleteDigit, which update both the digits array and the matching
 * display cell. Filling the last slot calls submit, which hands the array to the SubmitListener.
 * On each layout pass at a new size, layoutViews sizes the display cells, the buttons and their
 * text from the view's width and height.
 */
package com.lanberel.pay24;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.pay24.R;

public class PinEntryView extends LinearLayout {

    public interface SubmitListener {
        public void onPinComplete(PinEntryView sourceView, int[] digits);
    }

    public interface OptionListener {
        public void onOptionSelected(PinEntryView sourceView, int index);
    }

    /**
     * Must stay equal to the number of display cells found in initViews, which looks up exactly
     * four by id; digits and pinDisplays are both sized from it.
     */
    private int pinLength = 4;

    private SubmitListener submitListener;
    private OptionListener optionListener;
    private TextView[] pinDisplays;
    private FrameLayout[] pinButtons;
    private FrameLayout submitButton;
    private FrameLayout clearButton;
    private FrameLayout optionButton;
    /**
     * Holds each entered digit in order; slots at or past digitCount are kept at -1.
     */
    private int digits[];
    /**
     * Number of filled slots, from 0 to pinLength; it is also the index of the next cell to fill.
     */
    private int digitCount;
    /**
     * Size last handled by layoutViews, so a layout pass at an unchanged size does no work; -1
     * means no size has been seen yet.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    public PinEntryView(Context context) {
        super(context);
        initViews(context);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Returns only the entered digits, in a new array of length digitCount, so callers can't
     * change the view's state through it.
     */
    public int[] getDigits() {
        int digitsCopy[] = new int[digitCount];
        for(int i = 0; i< digitCount; i++) digitsCopy[i] = digits[i];
        return digitsCopy;
    }

    /**
     * Replays each digit through appendDigit after clearing, so cells are masked the same way as
     * typed input. Digits past pinLength are dropped, and a full-length array triggers submit just
     * as the last tap would.
     */
    public void setDigits(int[] digits) {
        clearDigits();
        if(digits == null) return;

        for(int i = 0; i< digits.length; i++){
            appendDigit(digits[i]);
        }
    }

    public void setOnSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Walks back from the last filled slot, resetting each slot to -1 and blanking its cell, and
     * leaves digitCount at 0.
     */
    public void clearDigits() {
        while(digitCount > 0){
            digitCount--;
            digits[digitCount] = -1;
            pinDisplays[digitCount].setText(" ");
        }
    }

    /**
     * Yields null until all pinLength digits are in; for entries 1, 2, 3, 4 it returns "1234".
     */
    public String getPinAsString(){
        if(digitCount < pinLength) return null;
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<pinLength;i++) builder.append(digits[i]);
        return builder.toString();
    }

    /**
     * Shows pb_btn_pin in place of the tv_btn_pin label and disables the submit button while
     * processing is true; passing false restores the label and re-enables the button.
     */
    public void setSubmitProcessing(boolean processing){
        submitButton.findViewById(R.id.tv_btn_pin).setVisibility(processing ? INVISIBLE : VISIBLE);
        submitButton.findViewById(R.id.pb_btn_pin).setVisibility(processing ? VISIBLE : INVISIBLE);
        submitButton.setEnabled(!processing);
    }

    public void setSubmitButtonText(int resourceId){
        ((TextView) submitButton.findViewById(R.id.tv_btn_pin)).setText(resourceId);
    }
    public void setSubmitButtonText(String text){
        ((TextView) submitButton.findViewById(R.id.tv_btn_pin)).setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("Pay24", "PinEntryView: onDraw called");
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the superclass has placed the children, passing the final width and height to
        // layoutViews.
        layoutViews(r-l,b-t);
    }

    private void initViews(Context context){
        // Inflating with this view as root attaches the layout's views directly to this
        // LinearLayout, so the later findViewById calls search its children.
        View content = LayoutInflater.from(context).inflate(R.layout.panel_pin_entry, this);

        pinDisplays = new TextView[pinLength];
        pinDisplays[0] = (TextView) content.findViewById(R.id.tv_pin_display1);
        pinDisplays[1] = (TextView) content.findViewById(R.id.tv_pin_display2);
        pinDisplays[2] = (TextView) content.findViewById(R.id.tv_pin_display3);
        pinDisplays[3] = (TextView) content.findViewById(R.id.tv_pin_display4);

        // Cells start with a space rather than empty text, the same blank that clearDigits and
        // deleteDigit write back.
        for(int i=0;i<pinDisplays.length;i++){
            pinDisplays[i].setText(" ");
        }

        pinButtons = new FrameLayout[10];
        pinButtons[0] = (FrameLayout) content.findViewById(R.id.btn_pin_0);
        pinButtons[1] = (FrameLayout) content.findViewById(R.id.btn_pin_1);
        pinButtons[2] = (FrameLayout) content.findViewById(R.id.btn_pin_2);
        pinButtons[3] = (FrameLayout) content.findViewById(R.id.btn_pin_3);
        pinButtons[4] = (FrameLayout) content.findViewById(R.id.btn_pin_4);
        pinButtons[5] = (FrameLayout) content.findViewById(R.id.btn_pin_5);
        pinButtons[6] = (FrameLayout) content.findViewById(R.id.btn_pin_6);
        pinButtons[7] = (FrameLayout) content.findViewById(R.id.btn_pin_7);
        pinButtons[8] = (FrameLayout) content.findViewById(R.id.btn_pin_8);
        pinButtons[9] = (FrameLayout) content.findViewById(R.id.btn_pin_9);

        for(int i=0;i<pinButtons.length;i++){
            // Button i always enters digit i; the final copy lets the click listener capture the
            // loop value.
            final int digit = i;
            pinButtons[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDigitPressed(digit);
                }
            });
        }

        submitButton = (FrameLayout) content.findViewById(R.id.btn_pin_ok);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        clearButton = (FrameLayout) content.findViewById(R.id.btn_pin_clear);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDigit();
            }
        });

        optionButton = (FrameLayout)content.findViewById(R.id.btn_pin_option_1);
        optionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int option = 0;
                onOptionPressed(option);
            }
        });
        // The option button is wired to option index 0 but starts hidden, and nothing in this
        // class makes it visible.
        optionButton.setVisibility(INVISIBLE);

        // Every slot starts at -1, so unfilled positions can be told apart from the digit 0.
        digits = new int[pinLength];
        for(int i=0;i<digits.length;i++) digits[i] = -1;
        digitCount = 0;

        // ViewGroups skip onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
    }

    private void layoutViews(int width, int height){
        // Setting layout params below requests another layout; this guard makes the repeat pass at
        // the same size return early instead of recomputing.
        if(lastWidth >=0 && lastHeight >=0 && lastWidth == width && lastHeight == height) return;
        // The size is recorded before the zero-width check, so a pass that returns there is not
        // retried at the same size.
        lastWidth = width;
        lastHeight = height;
        LinearLayout buttonsLayout = (LinearLayout)findViewById(R.id.layout_pin_entry_buttons);

        // Counts the cells in the widest LinearLayout row of the button grid; starting at 1 keeps
        // the divisions below from dividing by zero when no row is found.
        int maxColumns = 1;
        for(int r=0;r<buttonsLayout.getChildCount();r++){
            View child = buttonsLayout.getChildAt(r);
            if(child instanceof LinearLayout){
                int cols = ((LinearLayout)child).getChildCount();
                if(cols > maxColumns) maxColumns = cols;
            }
        }

        // Calculate the size of the pin buttons in the display area. Part of the view needs to
        // allow for padding and margins, so do a calculation that allows room for the buttons,
        // and the paddings/margins by dividing these values proportionately.
        int squareWidth = 4 * width / maxColumns / 2 + 5 * (width / pinDisplays.length) / 4;
        // squareWidth is 0 when the width is too small, for example 0 during an early layout, so
        // there is nothing to size yet.
        if(squareWidth == 0) return;
        // For width 400, height 600, 3 columns and 4 cells: squareWidth = 266 + 125 = 391,
        // squareHeight = 240000 / 391 = 613, and 400 is not greater than 613, so squareSide is
        // 400. At 800 by 300, squareWidth is 783 and squareHeight is 306, so squareSide is 306.
        int squareHeight = width * height / squareWidth;
        int squareSide;
        if(width > squareHeight){
            squareSide = squareHeight;
        } else {
            squareWidth = squareWidth * width / width;
            squareSide = width;
        }

        // Figure out spacing around buttons/displays
        int spacing = 0;
        // Sums every cell's horizontal margins and keeps the largest top and bottom margins.
        int topSpacing = 0;
        int bottomSpacing = 0;
        for(int i=0;i<pinDisplays.length;i++){
            MarginLayoutParams params = (MarginLayoutParams)pinDisplays[i].getLayoutParams();
            spacing += params.leftMargin + params.rightMargin;
            if(topSpacing < params.topMargin) topSpacing = params.topMargin;
            if(bottomSpacing < params.bottomMargin) bottomSpacing = params.bottomMargin;
        }

        // Each cell gets an equal share of squareSide minus its share of the horizontal margins:
        // with squareSide 400 and 8 px of margins per cell (32 in total), digitSize is 100 - 8 =
        // 92 px and the font is 5 * 92 / 8 = 57 px.
        int digitSize = squareSide / pinDisplays.length - spacing / pinDisplays.length;
        int digitFontSize = 5 * digitSize / 8;

        for (int i = 0; i < pinDisplays.length; i++) {
            // Works on a copy of the cell's params, so the new width and height take effect only
            // through setLayoutParams.
            LinearLayout.LayoutParams layoutParams = toLinearLayoutParams(pinDisplays[i]);
            layoutParams.width = digitSize;
            layoutParams.height = digitSize;
            pinDisplays[i].setLayoutParams(layoutParams);
            pinDisplays[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, digitFontSize);
        }

        // Buttons are about twice as wide as they are tall, less fixed 4 px trims: with squareSide
        // 400 and 3 columns, the width is 133 - 4 = 129, the height 64 - 4 = 60 and the font 5 *
        // 60 / 8 = 37 px.
        int buttonSideWidth = squareSide / maxColumns - 4;
        int buttonSideHeight = buttonSideWidth / 2 - 4;
        int buttonFontSize = 5 * buttonSideHeight / 8;
        // One params object is shared by every button set below, so editing it later would change
        // all of them at once.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSideWidth, buttonSideHeight);
        params.rightMargin = 2;
        params.leftMargin = 2;
        params.bottomMargin = 2;
        params.topMargin = 2;

        for (int i = 0; i < pinButtons.length; i++) {
            pinButtons[i].setLayoutParams(params);
            ((TextView)pinButtons[i].findViewById(R.id.tv_btn_pin)).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);
        }

        submitButton.setLayoutParams(params);
        ((TextView) submitButton.findViewById(R.id.tv_btn_pin)).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

        clearButton.setLayoutParams(params);
        ((TextView)clearButton.findViewById(R.id.tv_btn_pin)).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

        // The option button takes the same size as the others, but its text size is not set here.
        optionButton.setLayoutParams(params);
    }

    /**
     * Builds a fresh LinearLayout.LayoutParams that carries the view's current values. From KitKat
     * on, the copy constructor keeps gravity, weight and margins only when the source is already a
     * LinearLayout.LayoutParams; the ViewGroup.LayoutParams constructor keeps just the width and
     * height.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private LinearLayout.LayoutParams toLinearLayoutParams(View view){
        ViewGroup.LayoutParams params0 = view.getLayoutParams();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(params0 instanceof LinearLayout.LayoutParams) {
                return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) view.getLayoutParams());
            } else {
                return new LinearLayout.LayoutParams(view.getLayoutParams());
            }
        } else {
            // Older releases lack that copy constructor, so the width and height are copied here,
            // and the LinearLayout fields are copied by hand when the source has them.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(params0.width, params0.height);
            if(params0 instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)params0;
                params1.gravity = params2.gravity;
                params1.weight = params2.weight;
                params1.topMargin = params2.topMargin;
                params1.leftMargin = params2.leftMargin;
                params1.bottomMargin = params2.bottomMargin;
                params1.rightMargin = params2.rightMargin;
            }
            return params1;
        }
    }

    private void onDigitPressed(int digit){
        appendDigit(digit);
    }

    /**
     * Ignores input once pinLength digits are held, so extra taps and surplus setDigits values do
     * nothing.
     */
    private void appendDigit(int digit) {
        if(digitCount >= pinLength) return;

        digits[digitCount] = digit;
        // The cell shows a bullet instead of the digit; the real value lives only in digits.
        pinDisplays[digitCount].setText(String.valueOf('\u2022'));
        digitCount++;

        // Reaching the last slot submits without any tap on the submit button.
        if(digitCount == pinLength){
            submit();
        }
    }

    /**
     * Does nothing when there is no listener or before all digits are in. The listener receives
     * the view's own digits array rather than a copy, so a later clearDigits or deleteDigit
     * overwrites what it holds with -1.
     */
    private void submit(){
        if(submitListener == null) return;
        if(digitCount < pinLength) return;
        submitListener.onPinComplete(this, digits);
    }

    private void onOptionPressed(int option) {
        if(optionListener == null) return;
        optionListener.onOptionSelected(this, option);
    }

    /**
     * Removes only the last digit and blanks its cell; with nothing entered it returns at once.
     */
    private void deleteDigit(){
        if(digitCount == 0) return;

        digitCount--;
        digits[digitCount] = -1;
        pinDisplays[digitCount].setText(" ");
    }
}
