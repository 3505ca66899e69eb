package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.lottery.model.FeeRecord;
import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawDetailsActivity;

// 切面闭包：从 state 取参数后打开 DepositOrWithdrawDetailsActivity
public class OpenDepositDetailsTask extends e.a.b.a.a_2 {

    public OpenDepositDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object b(Object[] args) {
        // The slot order is fixed: 0 context, 1 deposit-or-withdraw flag, 2 FeeRecord, 3 join
        // point. args is ignored and the result is always null.
        Object[] state = a;
        Context context = (Context) state[0];
        boolean depositOrWithdraw = ValueUtils.asBoolean(state[1]);
        FeeRecord depositOrWithdrawObject = (FeeRecord) state[2];
        e.a.a.a_2 joinPoint = (e.a.a.a_2) state[3];
        e.a.a.a_2.a_3 marker = DepositOrWithdrawDetailsActivity.startJoinPoint;
        // No new-task flag is added, so state[0] should be an Activity context.
        Intent intent = new Intent(context, DepositOrWithdrawDetailsActivity.class);
        intent.putExtra("depositOrWithdraw", depositOrWithdraw);
        intent.putExtra("depositOrWithdrawObject", depositOrWithdrawObject);
        context.startActivity(intent);
        return null;
    }
}
