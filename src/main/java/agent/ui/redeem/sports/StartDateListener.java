/*
 * Stores a date chosen in the time picker as the start date of the scratch redeem-status fragment,
 * then writes it into the start date view as day/month/year.
 */
package agent.ui.redeem.sports;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class StartDateListener implements OnTimeSelectListener {
    private final RedeemStatusScratchFragment fragment;

    public StartDateListener(RedeemStatusScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.startCalendar.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.mFormat.format(fragment.startCalendar.get(Calendar.DATE))).append("/");
        // Calendar.MONTH starts at 0, so 1 is added: a July date returns 6 and is formatted as 7.
        builder.append(fragment.mFormat.format(fragment.startCalendar.get(Calendar.MONTH) + 1)).append("/");
        builder.append(fragment.startCalendar.get(Calendar.YEAR));
        fragment.startDateView.setText(builder.toString());
    }
}
