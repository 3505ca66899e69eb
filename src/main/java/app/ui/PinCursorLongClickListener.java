/*
 * Long-click listener that puts the cursor at the end of the PIN text.
 */
package app.ui;

import android.view.View;

import com.zaldaria.android.agent.widget.PinEntryEditText;

public class PinCursorLongClickListener implements View.OnLongClickListener {
    public final PinEntryEditText editText;

    public PinCursorLongClickListener(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onLongClick(View v) {
        this.editText.setSelection(this.editText.getText().length());
        // Returning true consumes the long press, so the view's default long-click handling does
        // not run.
        return true;
    }
}
