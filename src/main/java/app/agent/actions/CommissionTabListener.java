/*
 * Switches CommissionStatementActivity between its two content containers when the radio group's
 * checked button changes, so that exactly one of chartLayout and gridLayout stays visible.
 */
package app.agent.actions;

import android.view.View;
import android.widget.RadioGroup;

import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;
import com.zaldaria.android.agentnga.R;

// 左右二选一切换：显示对应的内容容器，隐藏另一个（chartLayout / gridLayout）
public final class CommissionTabListener implements RadioGroup.OnCheckedChangeListener {
    public final CommissionStatementActivity activity;

    public CommissionTabListener(CommissionStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_commission_statement_left) {
            activity.chartLayout.setVisibility(View.VISIBLE);
            activity.gridLayout.setVisibility(View.GONE);
        } else {
            activity.gridLayout.setVisibility(View.VISIBLE);
            activity.chartLayout.setVisibility(View.GONE);
        }
    }
}
