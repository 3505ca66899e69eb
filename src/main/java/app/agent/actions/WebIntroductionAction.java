/*
 * AspectJ around-closure that opens WebIntroductionDetailsActivity. It takes its inputs from the
 * captured state array and ignores the args passed to run.
 */
package app.agent.actions;

import android.content.Context;
import android.content.Intent;

import com.zaldaria.android.agent.ui.activity.WebIntroductionDetailsActivity;

import org.aspectj.runtime.internal.AroundClosure;

/** 切面闭包：打开 WebIntroductionDetailsActivity */
public class WebIntroductionAction extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // The state must hold the Context at index 0 and the webFrom String at index 1. Any other
        // order or type throws ClassCastException.
        final Context context = (Context) state[0];
        final String webFrom = (String) state[1];
        Intent intent = new Intent(context, WebIntroductionDetailsActivity.class);
        // webFrom is put as a String extra.
        intent.putExtra("webFrom", webFrom);
        context.startActivity(intent);
        return null;
    }

    public WebIntroductionAction(Object[] state) {
        super(state);
    }

}
