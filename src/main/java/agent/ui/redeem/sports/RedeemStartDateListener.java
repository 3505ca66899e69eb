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
        // The start calendar is updated first, and later reads use it. Calendar months are
        // zero-based, hence the added 1; output is day/month/year.
        fragment.startCalendar.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.twoDigitFormat.format(fragment.startCalendar.get(Calendar.DATE))).append("/");
        builder.append(fragment.twoDigitFormat.format(fragment.startCalendar.get(Calendar.MONTH) + 1)).append("/");
        builder.append(fragment.startCalendar.get(Calendar.YEAR));
        fragment.startDateView.setText(builder.toString());
    }
}
