/*
 * Both answers reach the screen through owner.activity, so the RegisterResultHandler must still
 * refer to a live LoginActivity when the dialog responds.
 */
package app.agent.actions;

import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;

// 对话框回调：取消→finish；确认→跳 DepositActivity 再 finish
public class LoginCallbacks implements app.dialog.RegisterConfirmCallback {
    public final LoginActivity.RegisterResultHandler owner;

    public LoginCallbacks(LoginActivity.RegisterResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.activity.finish();

    }

    @Override
    public void onConfirm() {
        // Both choices close this screen; confirm first starts DepositActivity.
        owner.activity.startActivity(DepositActivity.class);
        // finish() comes after startActivity, so the deposit screen is launched while this screen
        // is still the caller.
        owner.activity.finish();
    }
}
