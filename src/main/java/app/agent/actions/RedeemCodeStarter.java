/*
 * Around-advice closure that launches the redeem code screen. Its state array holds the context at
 * index 0, the index value at 1 and the join point at 2. run ignores its args and uses this state.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RedeemCodeStarter extends AroundClosure {
    public RedeemCodeStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        // ValueUtils converts the boxed value to an int, which is passed as the "index" extra.
        int index = ValueUtils.asInt(values[1]);
        JoinPoint joinPoint = (JoinPoint) values[2];
        Intent intent = new Intent(context, RedeemCodeActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
