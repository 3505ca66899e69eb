/*
 * Takes the month picked in a time picker and stores it in CommissionStatementActivity. The shared
 * selectedDate calendar, the selectedMonth string and the filter label are all set before
 * getMonth() is called, so that call sees the new month.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

// 年月选择器确认回调：更新 CommissionStatementActivity#selectedDate/selectedMonth/timeFilterView 后刷新数据
public final class CommissionDateListener implements OnTimeSelectListener {
    public final CommissionStatementActivity activity;

    public CommissionDateListener(CommissionStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        activity.selectedDate.setTime(date);
        // Calendar fields 1 and 2 are YEAR and MONTH. MONTH counts from zero, hence the +1, and it
        // is not zero-padded, so a March pick in year Y gives "Y-3-01".
        activity.selectedMonth = activity.selectedDate.get(1)
                + "-" + (activity.selectedDate.get(2) + 1) + "-01";
        activity.timeFilterView.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
                + " " + activity.selectedDate.get(1));
        activity.getMonth();
    }
}
