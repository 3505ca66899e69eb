/*
 * Body of an AspectJ around-closure: the woven call's Context and AccountLog come from state, and
 * run() starts FinancialDetailsActivity with that log attached as an extra.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.lottery.model.AccountLog;
import com.zaldaria.android.agent.ui.activity.FinancialDetailsActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 FinancialDetailsActivity
public class OpenFinancialDetailsTask extends AroundClosure {

    public OpenFinancialDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // state order is Context, AccountLog, JoinPoint, and each cast depends on that order.
        Object[] state = this.state;
        Context context = (Context) state[0];
        AccountLog financialObject = (AccountLog) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        // Attaching AccountLog as an extra requires it to be Serializable or Parcelable, and the
        // reader must use the key "financialObject".
        intent.putExtra("financialObject", financialObject);
        context.startActivity(intent);
        return null;
    }
}
