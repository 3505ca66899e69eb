/*
 * Click listener for the PIN field that moves the cursor to the end of the text, then forwards the
 * click to the field's own clickListener if one is set.
 */
package app.ui;

import android.view.View;

import com.zaldaria.android.agent.widget.PinEntryEditText;

public class PinCursorClickListener implements View.OnClickListener {
    public final PinEntryEditText editText;

    public PinCursorClickListener(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Keep the cursor at the end of the entered text
        this.editText.setSelection(this.editText.getText().length());
        // The forwarded listener sees the click only after the cursor has moved; when no listener
        // is set, only the cursor move happens.
        if (this.editText.clickListener != null) {
            this.editText.clickListener.onClick(v);
        }

    }
}
