package app.popup;

import android.content.Context;
import android.content.res.Resources;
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

// Banks selection
public final class BankSelectPopup
        extends BasePopupWindow.Builder<BankSelectPopup> {

    public final TextView confirmView;
    public final TextView cancelView;
    public final WheelView wheelView;

    /**
     * Stays -1 until an item is selected by selectItem or the wheel, so onConfirm receives -1 if
     * neither happened.
     */
    public int selectedIndex = -1;

    public BankSelectCallback callback;

    public BankSelectPopup(Context context, List<String> bankNames) {
        super(context);
        setContentView(R.layout.popup_banks_select);
        setBackgroundDimAmount(0.5F);
        confirmView = findViewById(R.id.tv_banks_popup_select_confirm);
        cancelView = findViewById(R.id.tv_banks_popup_select_cancel);
        wheelView = findViewById(R.id.wv_banks_popup_select);

        // 设置 WheelView 的参数
        wheelView.setCyclic(false);
        wheelView.setTextSize(14.0f);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.gotham_medium);
        wheelView.setTypeface(typeface);
        Resources resources = getResources();
        wheelView.setTextColorCenter(resources.getColor(R.color.black));
        wheelView.setTextColorOut(resources.getColor(R.color.common_text_hint_color));

        // Wheel items follow the bankNames order, so confirmed indexes point back into that list.
        wheelView.setAdapter(new ArrayWheelAdapter<>(bankNames));
        wheelView.invalidate();

        wheelView.setOnItemSelectedListener(new BankSelectListener(this));

        setOnClickListener(confirmView, cancelView);
    }

    /**
     * Jumps the wheel to index, which confirm reports until the wheel reports a change.
     */
    public BankSelectPopup selectItem(int index) {
        // move the wheel straight to the given item
        wheelView.setCurrentItem(index);
        selectedIndex = index;
        wheelView.invalidate();
        return this;
    }

    @DelayMillis
    @Override
    public void onClick(View v) {
        // Only confirm and cancel reach dismiss(). Any other view returns early.
        if (v == confirmView) {
            if (callback != null) {
                callback.onConfirm(selectedIndex);
            }
        } else if (v == cancelView) {
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            return;
        }
        dismiss();
    }
}
