/*
 * AspectJ around-closure that opens WebLoginActivity, using the origin and the URL taken from its
 * captured state.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import com.zaldaria.android.agent.ui.activity.WebLoginActivity;

import org.aspectj.runtime.internal.AroundClosure;

import app.util.ValueUtils;

/** 切面闭包：打开 WebLoginActivity */
public class WebLoginAction extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        final Context context = (Context) state[0];
        // The state order is Context, webFrom, webUrl. webFrom goes through ValueUtils.asInt, so
        // it is put as an int extra, unlike the String webFrom of WebIntroductionAction.
        final int webFrom = ValueUtils.asInt(state[1]);
        final String webUrl = (String) state[2];
        Intent intent = new Intent(context, WebLoginActivity.class);
        intent.putExtra("webFrom", webFrom);
        intent.putExtra("webUrl", webUrl);
        context.startActivity(intent);
        return null;
    }

    public WebLoginAction(Object[] state) {
        super(state);
    }

}
