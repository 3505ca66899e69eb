/*
 * Stores a date chosen in the time picker as the end date of the scratch redeem-status fragment,
 * then writes it into the end date view as day/month/year.
 */
package agent.ui.redeem.sports;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class EndDateListener implements OnTimeSelectListener {
    private final RedeemStatusScratchFragment fragment;

    public EndDateListener(RedeemStatusScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.endCalendar.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.mFormat.format(fragment.endCalendar.get(Calendar.DATE))).append("/");
        // Calendar.MONTH counts from 0, so 1 is added; March comes back as 2 and is formatted as
        // month 3.
        builder.append(fragment.mFormat.format(fragment.endCalendar.get(Calendar.MONTH) + 1)).append("/");
        // The year goes in as a plain number, without the shared format applied to day and month.
        builder.append(fragment.endCalendar.get(Calendar.YEAR));
        fragment.endDateView.setText(builder.toString());
    }
}
