package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.lottery.model.AccountLog;
import com.zaldaria.android.agent.ui.activity.FinancialDetailsActivity;

// 切面闭包：从 state 取参数后打开 FinancialDetailsActivity
public class OpenFinancialDetailsTask extends e.a.b.a.a_2 {

    public OpenFinancialDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object b(Object[] args) {
        // Slots are 0 context, 1 AccountLog, 2 join point. args is ignored and the result is
        // always null.
        Object[] state = a;
        Context context = (Context) state[0];
        AccountLog financialObject = (AccountLog) state[1];
        e.a.a.a_2 joinPoint = (e.a.a.a_2) state[2];
        e.a.a.a_2.a_3 marker = FinancialDetailsActivity.joinPoint;
        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        // The AccountLog travels inside the intent, so it must stay a type that putExtra accepts.
        intent.putExtra("financialObject", financialObject);
        context.startActivity(intent);
        return null;
    }
}
