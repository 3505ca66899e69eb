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

// Card details selection
public final class MyCardDetailsPopup
        extends b.g.b.h.b_2<MyCardDetailsPopup> {

    public final TextView confirmView;
    public final TextView cancelView;
    public final WheelView wheelView;

    /**
     * Stays -1 until the wheel reports a selection. Confirm passes it as is.
     */
    public int selectedIndex = -1;

    public MyCardDetailsCallback callback;

    public MyCardDetailsPopup(Context context, List<String> list) {
        super(context);
        i(R.layout.popup_my_card_details);
        h(0.5F);
        confirmView = f(R.id.tv_popup_my_card_details_confirm);
        cancelView = f(R.id.tv_popup_my_card_details_cancel);
        wheelView = f(R.id.wv_popup_my_card_details);

        wheelView.O = false;
        wheelView.m(14.0f);

        Typeface typeface = ResourcesCompat.getFont(q, R.font.gotham_medium);
        wheelView.I = typeface;
        wheelView.y.setTypeface(typeface);
        wheelView.z.setTypeface(wheelView.I);
        wheelView.k(e().getColor(R.color.black));
        wheelView.l(e().getColor(R.color.common_text_hint_color));

        wheelView.B = new b.b.a.e.a_2<>(list);
        wheelView.f();
        wheelView.invalidate();

        wheelView.u = new MyCardSelectListener(this);
        d(confirmView, cancelView);
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        // Confirm reports selectedIndex only when callback is set, but b() runs either way.
        if (v == confirmView) {
            if (callback != null) {
                callback.onConfirm(selectedIndex);
            }

        } else if (v == cancelView) {
        } else {
            // Cancel has no callback method, so it only reaches b(). Other views return without
            // it.
            return;
        }
        b();
    }
}
