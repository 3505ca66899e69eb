/*
 * Keeps a dialog action listener for a click handler whose only work is to check that listener's
 * type. A null owner is skipped, and a non-null owner of another type throws ClassCastException.
 */
package app.activity;

import android.view.View;

import com.star.paymentlibrary.activity.PayH5Activity;

import java.util.Objects;

import app.dialog2.CommonDialog;

public final class NullCheckClickListener implements View.OnClickListener {

    public final CommonDialog.ActionListener owner;

    public NullCheckClickListener(CommonDialog.ActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner != null) {
            // No further action; the cast only checks the listener's type.
            Objects.requireNonNull((PayH5Activity.DialogActionListener) owner);
        }
    }
}
