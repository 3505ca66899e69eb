/*
 * Update listener that stores one character slot's animated float in the PIN field's
 * charAnimatedValues, then asks the field to redraw.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.zaldaria.android.agent.widget.PinEntryEditText;

public class PinDigitAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PinEntryEditText editText;
    public final int index;

    public PinDigitAnimator(PinEntryEditText editText, int index) {
        this.editText = editText;
        // index must lie within charAnimatedValues, or each update throws when it writes to the
        // array.
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float animatedFraction = (Float) animation.getAnimatedValue();
        this.editText.charAnimatedValues[this.index] = animatedFraction;
        // invalidate schedules a redraw, so the field draws with the value just stored.
        this.editText.invalidate();
    }
}
