/*
 * Body of an AspectJ around-closure: the woven call's Context and flag come from state, and run()
 * starts DepositOrWithdrawListActivity with that flag as its only extra.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 DepositOrWithdrawListActivity
public class OpenDepositWithdrawListTask extends AroundClosure {

    public OpenDepositWithdrawListTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // state is laid out as Context, flag, JoinPoint; reordering it breaks the cast at index 0
        // or 2, and ValueUtils.asBoolean reads index 1.
        Object[] state = this.state;
        Context context = (Context) state[0];
        boolean depositOrWithdraw = ValueUtils.asBoolean(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        Intent intent = new Intent(context, DepositOrWithdrawListActivity.class);
        // The target screen must read the flag under the same literal key "depositOrWithdraw".
        intent.putExtra("depositOrWithdraw", depositOrWithdraw);
        context.startActivity(intent);
        return null;
    }
}
