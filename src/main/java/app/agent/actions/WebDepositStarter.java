/*
 * Around-advice closure that launches the web deposit screen. Its state array holds the context,
 * the deposit URL, the deposit name and the join point at index 3. The URL and the name become the
 * "depositUrl" and "depositName" extras.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import com.zaldaria.android.agent.ui.activity.WebDepositActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebDepositStarter extends AroundClosure {
    public WebDepositStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        // Both strings are cast directly, so a null entry becomes a null extra.
        String depositUrl = (String) values[1];
        String depositName = (String) values[2];
        JoinPoint joinPoint = (JoinPoint) values[3];
        Intent intent = new Intent(context, WebDepositActivity.class);
        intent.putExtra("depositUrl", depositUrl);
        intent.putExtra("depositName", depositName);
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
