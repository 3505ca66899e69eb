/*
 * Around-advice closure that launches the sports result screen. Its state array holds the context
 * at index 0, the record id at 1 and the join point at 2.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.SportsResultActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SportsResultStarter extends AroundClosure {
    public SportsResultStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        // The id is converted with ValueUtils.asLong and put as a long extra, so the receiver must
        // read "id" as a long.
        long id = ValueUtils.asLong(values[1]);
        JoinPoint joinPoint = (JoinPoint) values[2];
        Intent intent = new Intent(context, SportsResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
