package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;

// 切面闭包：从 state 取参数后打开 DepositOrWithdrawListActivity
public class OpenDepositWithdrawListTask extends e.a.b.a.a_2 {

    public OpenDepositWithdrawListTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object b(Object[] args) {
        // Slots are 0 context, 1 deposit-or-withdraw flag, 2 join point. args is ignored and the
        // result is always null.
        Object[] state = a;
        Context context = (Context) state[0];
        boolean depositOrWithdraw = ValueUtils.asBoolean(state[1]);
        e.a.a.a_2 joinPoint = (e.a.a.a_2) state[2];
        e.a.a.a_2.a_3 marker = DepositOrWithdrawListActivity.joinPoint;
        // No new-task flag is set, so state[0] should be an Activity context.
        Intent intent = new Intent(context, DepositOrWithdrawListActivity.class);
        intent.putExtra("depositOrWithdraw", depositOrWithdraw);
        context.startActivity(intent);
        return null;
    }
}
