/*
 * Around-advice closure that launches the SMS code screen. Its state array holds, in order, the
 * context, smsFrom, loginFrom, mobile, code, pass, firstName, surname, and the join point at index
 * 8. Every value except the context and the join point becomes an intent extra under its own name.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SMSCodeStarter extends AroundClosure {
    public SMSCodeStarter(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        Context context = (Context) values[0];
        // The two flags are converted with ValueUtils.asInt. The five strings are cast directly,
        // so a null string stays null.
        int smsFrom = ValueUtils.asInt(values[1]);
        int loginFrom = ValueUtils.asInt(values[2]);
        String mobile = (String) values[3];
        String code = (String) values[4];
        String pass = (String) values[5];
        String firstName = (String) values[6];
        String surname = (String) values[7];
        JoinPoint joinPoint = (JoinPoint) values[8];
        Intent intent = new Intent(context, SMSCodeActivity.class);
        intent.putExtra("smsFrom", smsFrom);
        intent.putExtra("loginFrom", loginFrom);
        // Each string is added even when it is null or empty, unlike the mobile starter, which
        // skips empty names.
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        intent.putExtra("pass", pass);
        intent.putExtra("firstName", firstName);
        intent.putExtra("surname", surname);
        context.startActivity(intent);
        // The closure always returns null.
        return null;
    }
}
