/*
 * Update listener that copies each animated alpha value onto the PIN field's animatedPaint.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.zaldaria.android.agent.widget.PinEntryEditText;

public class PinAlphaAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PinEntryEditText editText;

    public PinAlphaAnimator(PinEntryEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that produces Integer values; a float-valued one throws
        // ClassCastException here.
        int alpha = (Integer) animation.getAnimatedValue();
        this.editText.animatedPaint.setAlpha(alpha);
    }

}
