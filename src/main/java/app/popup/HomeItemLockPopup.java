/*
 * Shows a dimmed popup with a progress bar set to current as a whole percentage of total, and a
 * label reading current over total in naira.
 */
package app.popup;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;
import lib.base.BasePopupWindow;

// Home item lock popup
public final class HomeItemLockPopup extends BasePopupWindow.Builder<HomeItemLockPopup> {
    public HomeItemLockPopup(Context context, String current, String total) {
        super(context);
        setContentView(R.layout.popup_home_item_lock);
        setBackgroundDimAmount(0.5F);

        ProgressBar progressBar = findViewById(R.id.pb_home_item_lock);
        TextView rateView = findViewById(R.id.tv_home_item_lock_rate);
        int currentValue = Integer.parseInt(current);
        int scaled = currentValue * 100;
        int totalValue = Integer.parseInt(total);
        // Multiplying by 100 before dividing keeps integer precision: current "30" and total "120"
        // give 3000 / 120 = 25. A total of "0" throws ArithmeticException, and non-numeric strings
        // throw NumberFormatException at parseInt.
        int pro = scaled / totalValue;
        progressBar.setProgress(pro);
        rateView.setText(Html.fromHtml("<font color='#9916BB50'>₦" + current + "</font>/₦" + total));
    }
}
