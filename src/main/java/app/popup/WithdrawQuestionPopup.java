/*
 * Builds a dimmed popup that shows two caller-supplied strings in its two text views; it keeps no
 * state and registers no click listeners.
 */
package app.popup;

import android.content.Context;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;
import lib.base.BasePopupWindow;

// withdraw question
public final class WithdrawQuestionPopup extends BasePopupWindow.Builder<WithdrawQuestionPopup> {
    public WithdrawQuestionPopup(Context context,  String amt1, String amt2) {
        super(context);
        setContentView(R.layout.popup_me_question);
        setBackgroundDimAmount(0.5F);

        TextView withdrawView = findViewById(R.id.tv_me_question_pop_withdraw);
        TextView withdrawNoView = findViewById(R.id.tv_me_question_pop_withdraw_no);

        // The strings are shown as given, with no parsing or formatting, so callers pass
        // ready-to-display text.
        withdrawView.setText(amt1);
        withdrawNoView.setText(amt2);
    }
}
