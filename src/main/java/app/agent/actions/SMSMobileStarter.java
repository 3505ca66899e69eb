/*
 * Around-advice closure that launches the SMS mobile screen. Its state array holds the context,
 * smsFrom, loginFrom, firstName, surname, and the join point at index 5.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.SMSMobileActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SMSMobileStarter extends AroundClosure {
    public SMSMobileStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        int smsFrom = ValueUtils.asInt(values[1]);
        int loginFrom = ValueUtils.asInt(values[2]);
        String firstName = (String) values[3];
        String surname = (String) values[4];
        JoinPoint joinPoint = (JoinPoint) values[5];
        Intent intent = new Intent(context, SMSMobileActivity.class);
        // Both flags are always added as extras.
        intent.putExtra("smsFrom", smsFrom);
        intent.putExtra("loginFrom", loginFrom);
        // A name is added only when it is non-empty, so the target finds no extra rather than an
        // empty one. For example, firstName "" leaves no "firstName" key.
        if (!TextUtils.isEmpty(firstName)) {
            intent.putExtra("firstName", firstName);
        }
        if (!TextUtils.isEmpty(surname)) {
            intent.putExtra("surname", surname);
        }
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
