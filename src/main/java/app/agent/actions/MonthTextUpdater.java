/*
 * Sets CommissionStatementActivity's timeFilterView from a given Calendar, using an English
 * three-letter month name, a space and the year. This is the same format CommissionDateListener
 * uses for a picked date.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// 按 calendar 更新月份视图文本
public final class MonthTextUpdater implements Runnable {
    public final CommissionStatementActivity activity;
    public final Calendar calendar;

    public MonthTextUpdater(CommissionStatementActivity a, Calendar calendar1) {
        activity = a;
        calendar = calendar1;
    }

    @Override
    public final void run() {
        // Field 1 is YEAR, so a calendar set in March of year Y shows "Mar Y".
        Calendar calendar1 = calendar;
        activity.timeFilterView.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar1.getTime())
                + " " + calendar1.get(1));
    }
}
