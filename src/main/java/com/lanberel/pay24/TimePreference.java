/*
 * A dialog preference that holds a time of day as milliseconds since midnight, edited with a
 * TimePicker whose minutes snap to multiples of five. The picker is created in onCreateDialogView,
 * filled from timeMillis on bind, and read back on a positive close, when the new value is offered
 * to the change listener and persisted as a long.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.melravia.pay24.R;

public class TimePreference extends DialogPreference {

    private long timeMillis;
    private TimePicker picker = null;
    /**
     * Set while the listener adjusts the picker itself, so that change isn't snapped again.
     */
    private boolean ignoreChanges = false;
    private TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            if (ignoreChanges) return;
            // Snap the minute to a multiple of five
            if (minute % 5 != 0) {
                // A minute one above a multiple of five counts as a step up, and others round
                // down: 11 gives 15, 14 gives 10, and 56 gives 60, which wraps to 0 without
                // changing the hour.
                int minuteRounded = minute - (minute % 5);
                int correction = (minute == minuteRounded + 1) ? 5 : 0;
                minute = minuteRounded + correction;
                if(minute == 60) minute = 0;

                ignoreChanges = true;
                view.setCurrentMinute(minute);
                ignoreChanges = false;
            }
        }

    };

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeMillis = 0L;
        setPositiveButtonText(R.string.btn_pref_timepicker_set);
        setNegativeButtonText(R.string.btn_pref_timepicker_cancel);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeMillis = 0L;
        setPositiveButtonText(R.string.btn_pref_timepicker_set);
        setNegativeButtonText(R.string.btn_pref_timepicker_cancel);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        picker.setOnTimeChangedListener(timeChangedListener);
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // For 34,200,000 ms, the hour is 9 and the minute is 570 % 60 = 30.
        picker.setCurrentHour((int) (timeMillis / DateUtils.HOUR_IN_MILLIS));
        picker.setCurrentMinute((int) (((timeMillis / DateUtils.MINUTE_IN_MILLIS) % 60)));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            timeMillis = picker.getCurrentHour() * DateUtils.HOUR_IN_MILLIS + picker.getCurrentMinute() * DateUtils.MINUTE_IN_MILLIS;
            setSummary(getSummary());
            // The value is persisted and listeners are notified only when the change listener
            // accepts it; timeMillis is already updated either way.
            if (callChangeListener(timeMillis)) {
                persistLong(timeMillis);
                notifyChanged();
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            if (defaultValue == null) {
                timeMillis = getPersistedLong(0L);
            } else {
                timeMillis = Long.parseLong(getPersistedString((String) defaultValue));
            }
        } else {
            if (defaultValue == null) {
                timeMillis = 0L;
            } else {
                // Defaults are read as strings by onGetDefaultValue and must be numeric
                // millisecond values, or Long.parseLong throws NumberFormatException.
                timeMillis = Long.parseLong((String) defaultValue);
            }
        }

        setSummary(getSummary());
    }
}
