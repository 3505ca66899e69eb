package app.agent.lib.common.toast;

import com.hjq.toast.IToastInterceptor;

import timber.log.Timber;

/**
 * Logs every toast and lets it show.
 */
public final class ToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        Timber.tag("ToastUtils");
        Timber.i(String.valueOf(text));
        return false;
    }
}
