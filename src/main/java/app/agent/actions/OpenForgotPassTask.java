/*
 * Body of an AspectJ around-closure: the woven call's Context, mobile and code come from state,
 * and run() starts ForgotPassActivity with both strings as extras.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import com.zaldaria.android.agent.ui.activity.ForgotPassActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 ForgotPassActivity
public class OpenForgotPassTask extends AroundClosure {

    public OpenForgotPassTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // state order is Context, mobile, code, JoinPoint. Swapping mobile and code would not fail
        // any cast; it would silently exchange the two extras.
        Object[] state = this.state;
        Context context = (Context) state[0];
        String mobile = (String) state[1];
        String code = (String) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        Intent intent = new Intent(context, ForgotPassActivity.class);
        // null strings are stored as null extras, and the keys "mobile" and "code" must match what
        // the target reads.
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);
        context.startActivity(intent);
        return null;
    }
}
