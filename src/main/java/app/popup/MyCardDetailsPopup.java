/*
 * Shows a dimmed wheel picker over the given strings with confirm and cancel buttons.
 * MyCardSelectListener writes each wheel selection into selectedIndex, and a confirm click hands
 * that index to callback before the popup dismisses. Set callback before the user can click, since
 * it is read only at click time.
 */
package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.contrarywind.view.WheelView;
import app.annotation.DelayMillis;
import com.zaldaria.android.agentnga.R;

import java.util.List;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import lib.base.BasePopupWindow;

// Card details selection
public final class MyCardDetailsPopup
        extends BasePopupWindow.Builder<MyCardDetailsPopup> {

    public final TextView confirmView;
    public final TextView cancelView;
    public final WheelView wheelView;

    /**
     * Stays -1 until the wheel listener reports a selection, so confirm can deliver -1.
     */
    public int selectedIndex = -1;

    public MyCardDetailsCallback callback;

    public MyCardDetailsPopup(Context context, List<String> list) {
        super(context);
        setContentView(R.layout.popup_my_card_details);
        setBackgroundDimAmount(0.5F);
        confirmView = findViewById(R.id.tv_popup_my_card_details_confirm);
        cancelView = findViewById(R.id.tv_popup_my_card_details_cancel);
        wheelView = findViewById(R.id.wv_popup_my_card_details);

        // Non-cyclic, so the wheel stops at the first and last entries.
        wheelView.setCyclic(false);
        wheelView.setTextSize(14.0f);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.gotham_medium);
        wheelView.setTypeface(typeface);
        wheelView.setTextColorCenter(getResources().getColor(R.color.black));
        wheelView.setTextColorOut(getResources().getColor(R.color.common_text_hint_color));

        // The adapter wraps the list passed in, so the picked index refers to positions in that
        // list.
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.invalidate();

        wheelView.setOnItemSelectedListener(new MyCardSelectListener(this));
        // Only these two views are registered, and onClick compares against the same fields.
        setOnClickListener(confirmView, cancelView);
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        // Confirm reports selectedIndex only when callback is set, but dismiss() runs either way.
        if (v == confirmView) {
            if (callback != null) {
                callback.onConfirm(selectedIndex);
            }

        } else if (v == cancelView) {
        } else {
            // Cancel has no callback method, so it only reaches dismiss(). Other views return without
            // it.
            return;
        }
        dismiss();
    }
}
