/*
 * Stores a date picked in the time picker as the start date of the sports redeem-status fragment,
 * and writes it into the start date view as day/month/year.
 */
package agent.ui.redeem.sports;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class RedeemStartDateListener implements OnTimeSelectListener {
    private final RedeemStatusSportsFragment fragment;

    public RedeemStartDateListener(RedeemStatusSportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.startCal.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.decimalFormat.format(fragment.startCal.get(Calendar.DATE))).append("/");
        // Calendar.MONTH is zero-based, so 1 is added: January comes back as 0 and is shown as
        // month 1.
        builder.append(fragment.decimalFormat.format(fragment.startCal.get(Calendar.MONTH) + 1)).append("/");
        builder.append(fragment.startCal.get(Calendar.YEAR));
        fragment.startDateView.setText(builder.toString());
    }
}
