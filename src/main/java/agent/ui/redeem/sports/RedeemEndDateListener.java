/*
 * Stores a date picked in the time picker as the end date of the sports redeem-status fragment,
 * and shows it in the end date view as day/month/year.
 */
package agent.ui.redeem.sports;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public final class RedeemEndDateListener implements OnTimeSelectListener {
    private final RedeemStatusSportsFragment fragment;

    public RedeemEndDateListener(RedeemStatusSportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.endCal.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.decimalFormat.format(fragment.endCal.get(Calendar.DATE))).append("/");
        // Calendar.MONTH runs from 0 to 11, so 1 is added: a December date gives 11 and is written
        // as 12.
        builder.append(fragment.decimalFormat.format(fragment.endCal.get(Calendar.MONTH) + 1)).append("/");
        builder.append(fragment.endCal.get(Calendar.YEAR));
        fragment.endDateView.setText(builder.toString());
    }
}
