/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): what a picker shows and whom it tells.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public String textContentCancel;
    public String textContentConfirm;
    public int textColorConfirm;
    public int textColorCancel;
    public int textSizeContent;
    /**
     * Defaults to false here, whereas the library starts the picker as cancelable.
     */
    public boolean cancelable;
    /** Which of year, month, day, hours, minutes and seconds are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int itemsVisibleCount;
    public float lineSpacingMultiplier;
    public boolean isAlphaGradient;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
