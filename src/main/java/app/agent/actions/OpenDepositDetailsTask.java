/*
 * Body of an AspectJ around-closure: the woven call's arguments arrive in state, and run() unpacks
 * them to start DepositOrWithdrawDetailsActivity with the flag and the record as extras.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.lottery.model.FeeRecord;
import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.DepositOrWithdrawDetailsActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 DepositOrWithdrawDetailsActivity
public class OpenDepositDetailsTask extends AroundClosure {

    public OpenDepositDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // In order, state holds the Context, the deposit/withdraw flag, the FeeRecord and the
        // JoinPoint. If that order changes, the casts below throw ClassCastException.
        Object[] state = this.state;
        Context context = (Context) state[0];
        boolean depositOrWithdraw = ValueUtils.asBoolean(state[1]);
        FeeRecord depositOrWithdrawObject = (FeeRecord) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        Intent intent = new Intent(context, DepositOrWithdrawDetailsActivity.class);
        // The keys "depositOrWithdraw" and "depositOrWithdrawObject" are the strings the target
        // screen must read. Putting FeeRecord as an extra only compiles because it is Serializable
        // or Parcelable.
        intent.putExtra("depositOrWithdraw", depositOrWithdraw);
        intent.putExtra("depositOrWithdrawObject", depositOrWithdrawObject);
        context.startActivity(intent);
        return null;
    }
}
