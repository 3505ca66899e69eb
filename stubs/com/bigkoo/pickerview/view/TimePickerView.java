/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: a date
 * picker dialog on the platform's DatePicker, starting at the options' date, kept within their
 * range, that hands the confirmed date to their listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions options;
    private AlertDialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show(final View v) {
        final DatePicker picker = new DatePicker(options.context);
        picker.setCalendarViewShown(false);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        dialog = new AlertDialog.Builder(options.context)
                .setView(picker)
                .setCancelable(options.cancelable)
                .setNegativeButton(options.textContentCancel, null)
                .setPositiveButton(options.textContentConfirm, (d, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    // Only the day is taken, so the time of day is the moment of confirming, and
                    // type and the labels go unused, unlike the library, whose wheels show the
                    // fields type picks.
                    chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (options.timeSelectListener != null) {
                        options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
                    }
                })
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
