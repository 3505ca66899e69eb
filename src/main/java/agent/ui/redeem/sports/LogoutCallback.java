/*
 * Handles the server's reply to a logout request started from MeFragment. The raw text is logged
 * and parsed into a return code, and only a code of 1 counts as success. On success it clears the
 * stored session, shows a toast, redraws the fragment's balance area and opens the home screen.
 */
package agent.ui.redeem.sports;

import app.json.JsonUtils;
import app.lottery.model.ReturnCode;
import app.util.SessionStore;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zaldaria.android.agent.ui.activity.HomeActivity;
import com.zaldaria.android.agentnga.R;
import timber.log.Timber;
import com.hjq.toast.ToastUtils;

public class LogoutCallback extends HttpCallback<String> {
    private final MeFragment fragment;

    public LogoutCallback(MeFragment fragment, OnHttpListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        Timber.d(result, new Object[0]);

        ReturnCode returnCode = JsonUtils.fromJson(result, ReturnCode.class);
        if (returnCode != null && 1 == returnCode.getRet()) {
            // Clearing comes before the redraw so that updateBalanceDisplay reads the emptied
            // session.
            SessionStore.clearSession(fragment.attachActivity);
            ToastUtils.show(fragment.getString(R.string.logout_success_toast));
            fragment.updateBalanceDisplay();
            HomeActivity.launch(fragment.attachActivity, HomeFragment.class);
        }
    }
}
