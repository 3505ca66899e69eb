/*
 * Update listener that sets the animated float as the text size of the PIN field's animatedPaint,
 * then invalidates the field so it redraws at that size.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.zaldaria.android.agent.widget.PinEntryEditText;

public class PinTextSizeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PinEntryEditText editText;

    public PinTextSizeAnimator(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxing requires an animator that produces Float values, such as one made with
        // ValueAnimator.ofFloat.
        float textSize = (Float) animation.getAnimatedValue();
        this.editText.animatedPaint.setTextSize(textSize);
        this.editText.invalidate();
    }
}
