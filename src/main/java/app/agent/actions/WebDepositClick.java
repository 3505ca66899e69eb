/*
 * Retry click listener that reloads the web deposit page by calling reload on the activity held by
 * its page state client.
 */
package app.agent.actions;

import android.view.View;

import com.zaldaria.android.agent.ui.activity.WebDepositActivity;


public final class WebDepositClick implements View.OnClickListener {
    public final WebDepositActivity.DepositPageStateClient owner;

    public WebDepositClick(WebDepositActivity.DepositPageStateClient owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebDepositActivity activity = this.owner.activity;
        activity.reload();
    }
}
