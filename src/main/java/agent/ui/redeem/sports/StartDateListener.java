package agent.ui.redeem.sports;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class StartDateListener implements b.b.a.g.b_2 {
    private final RedeemStatusScratchFragment fragment;

    public StartDateListener(RedeemStatusScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Date date, View v) {
        // The start calendar is set first, and later reads use it. Calendar months are zero-based,
        // so 1 is added; output is day/month/year.
        fragment.startCalendar.setTime(date);
        StringBuilder builder = new StringBuilder();
        builder.append(fragment.twoDigitFormat.format(fragment.startCalendar.get(Calendar.DATE))).append("/");
        builder.append(fragment.twoDigitFormat.format(fragment.startCalendar.get(Calendar.MONTH) + 1)).append("/");
        builder.append(fragment.startCalendar.get(Calendar.YEAR));
        fragment.startDateView.setText(builder.toString());
    }
}
