/*
 * Body of an AspectJ around-closure: the woven call's Context and card id come from state, and
 * run() starts MyCardDetailsActivity with the id as a long extra.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面闭包：从 state 取参数后打开 MyCardDetailsActivity
public class OpenMyCardDetailsTask extends AroundClosure {

    public OpenMyCardDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // state order is Context, id, JoinPoint, and ValueUtils.asLong converts the id at index 1.
        Object[] state = this.state;
        Context context = (Context) state[0];
        long id = ValueUtils.asLong(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        Intent intent = new Intent(context, MyCardDetailsActivity.class);
        // The id is put as a long, so the reader must use getLongExtra with the key "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
        return null;
    }
}
