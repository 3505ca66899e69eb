package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import app.util.ValueUtils;
import com.zaldaria.android.agent.ui.activity.MyCardDetailsActivity;

// 切面闭包：从 state 取参数后打开 MyCardDetailsActivity
public class OpenMyCardDetailsTask extends e.a.b.a.a_2 {

    public OpenMyCardDetailsTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object b(Object[] args) {
        // Slots are 0 context, 1 id, 2 join point. args is ignored and the result is always null.
        Object[] state = a;
        Context context = (Context) state[0];
        long id = ValueUtils.asLong(state[1]);
        e.a.a.a_2 joinPoint = (e.a.a.a_2) state[2];
        e.a.a.a_2.a_3 marker = MyCardDetailsActivity.joinPoint;
        Intent intent = new Intent(context, MyCardDetailsActivity.class);
        // id goes in as a long, so the reader must use getLongExtra.
        intent.putExtra("id", id);
        context.startActivity(intent);
        return null;
    }
}
