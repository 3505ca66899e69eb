/*
 * Handles both outcomes of the register confirmation dialog on the SMS code screen. Each outcome
 * first finishes the activity chosen by smsFrom and then finishes the code screen. Confirming also
 * opens the deposit screen before that last step.
 */
package app.agent.actions;

import app.manager.AppHolder;
import app.dialog.RegisterConfirmCallback;
import com.zaldaria.android.agent.ui.activity.DepositActivity;
import com.zaldaria.android.agent.ui.activity.LoginActivity;
import com.zaldaria.android.agent.ui.activity.SMSCodeActivity;
import com.zaldaria.android.agent.ui.activity.SMSMobileActivity;

public class SMSCodeCallback implements RegisterConfirmCallback {
    public final SMSCodeActivity.BalanceCallback owner;

    public SMSCodeCallback(SMSCodeActivity.BalanceCallback owner) {
        this.owner = owner;
    }

    @Override // app.dialog.RegisterConfirmCallback
    public void onCancel() {
        // smsFrom 0 finishes LoginActivity; any other value, such as 1, finishes SMSMobileActivity
        // instead.
        if (this.owner.activity.smsFrom == 0) {
            AppHolder.getInstance().finishActivity(LoginActivity.class);
        } else {
            AppHolder.getInstance().finishActivity(SMSMobileActivity.class);
        }
        this.owner.activity.finish();
    }

    @Override // app.dialog.RegisterConfirmCallback
    public void onConfirm() {
        // Makes the same choice by smsFrom as onCancel.
        if (this.owner.activity.smsFrom == 0) {
            AppHolder.getInstance().finishActivity(LoginActivity.class);
        } else {
            AppHolder.getInstance().finishActivity(SMSMobileActivity.class);
        }
        // The deposit screen starts before finish, while the code screen can still be used as the
        // context for the launch.
        this.owner.activity.startActivity(DepositActivity.class);
        this.owner.activity.finish();
    }
}
