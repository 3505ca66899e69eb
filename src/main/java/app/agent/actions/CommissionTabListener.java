package app.agent.actions;

import android.view.View;
import android.widget.RadioGroup;

import com.zaldaria.android.agent.ui.activity.CommissionStatementActivity;
import com.zaldaria.android.agentnga.R;

// 左右二选一切换：显示对应的内容容器，隐藏另一个（chartLayout / gridLayout）
public final class CommissionTabListener implements RadioGroup.OnCheckedChangeListener {
    public final CommissionStatementActivity activity;

    public CommissionTabListener(CommissionStatementActivity a) {
        activity = a;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        CommissionStatementActivity commissionStatementActivity = activity;
        // Any id other than the left button shows the grid, including -1 after the check is
        // cleared. Exactly one of the two layouts stays visible.
        if (checkedId == R.id.rb_commission_statement_left) {
            commissionStatementActivity.chartLayout.setVisibility(View.VISIBLE);
            commissionStatementActivity.gridLayout.setVisibility(View.GONE);
        } else {
            commissionStatementActivity.gridLayout.setVisibility(View.VISIBLE);
            commissionStatementActivity.chartLayout.setVisibility(View.GONE);
        }
    }
}
