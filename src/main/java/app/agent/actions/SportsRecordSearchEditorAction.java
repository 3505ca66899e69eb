/*
 * Editor-action listener for the sports record search field that runs search when the keyboard's
 * search action fires.
 */
package app.agent.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zaldaria.android.agent.ui.activity.SportsRecordListActivity;

import java.util.Objects;

public final class SportsRecordSearchEditorAction implements TextView.OnEditorActionListener {
    public final SportsRecordListActivity activity;

    public SportsRecordSearchEditorAction(SportsRecordListActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Objects.requireNonNull(activity);
        // 3 is the IME search action
        if (actionId != 3) {
            // Returning false for any other action, such as done or next, leaves it to the default
            // handling.
            return false;
        }
        activity.search();
        // Returning true consumes the search action, so no other handling runs for it.
        return true;
    }
}
