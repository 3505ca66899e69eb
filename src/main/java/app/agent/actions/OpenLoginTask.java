/*
 * Body of an AspectJ around-closure: the woven call's Context, login origin and register flag come
 * from state, and run() starts LoginActivity with both values as extras.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 LoginActivity
public class OpenLoginTask extends AroundClosure {

    public OpenLoginTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // state order is Context, loginFrom, loginToRegister, JoinPoint. ValueUtils converts
        // indexes 1 and 2, so only the Context and JoinPoint casts can throw.
        Object[] state = this.state;
        Context context = (Context) state[0];
        int loginFrom = ValueUtils.asInt(state[1]);
        boolean loginToRegister = ValueUtils.asBoolean(state[2]);
        JoinPoint joinPoint = (JoinPoint) state[3];
        Intent intent = new Intent(context, LoginActivity.class);
        // loginFrom goes in as an int extra and loginToRegister as a boolean, so the reader must
        // fetch them with the matching typed getters.
        intent.putExtra("loginFrom", loginFrom);
        intent.putExtra("loginToRegister", loginToRegister);
        context.startActivity(intent);
        return null;
    }
}
