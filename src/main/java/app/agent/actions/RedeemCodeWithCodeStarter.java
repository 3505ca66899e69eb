/*
 * Around-advice closure that launches the redeem code screen with a code. Its state array holds
 * the context, the index value, the code and the join point, at indexes 0 to 3.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.RedeemCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RedeemCodeWithCodeStarter extends AroundClosure {
    public RedeemCodeWithCodeStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        // The index is converted with ValueUtils.asInt. The code is cast directly, so a null code
        // is passed as a null "code" extra.
        int index = ValueUtils.asInt(values[1]);
        String code = (String) values[2];
        JoinPoint joinPoint = (JoinPoint) values[3];
        Intent intent = new Intent(context, RedeemCodeActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("code", code);
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
