/*
 * On click, finishes the activity behind a dialog action listener by casting it to
 * PayH5Activity.DialogActionListener; a null owner makes the click do nothing.
 */
package app.activity;

import android.view.View;

import com.star.paymentlibrary.activity.PayH5Activity;

import app.dialog2.CommonDialog;

public final class FinishClickListener implements View.OnClickListener {

    public final CommonDialog.ActionListener owner;

    public FinishClickListener(CommonDialog.ActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner != null) {
            ((PayH5Activity.DialogActionListener) owner).activity.finish();
        }
    }
}
