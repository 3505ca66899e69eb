/*
 * A numeric EditText that hides its own background and cursor and draws its text itself, one
 * character per slot with an underline under each. init(length) sets the slot count, caps input
 * with a LengthFilter and resets each slot's rise value to 1. When text grows, onTextChanged
 * starts three 200 ms animators, whose listeners receive this view and, for the rise, the typed
 * index. onDraw reads charAnimatedValues and draws the last character with animatedPaint and the
 * rest with textPaint. Listeners passed to setOnClickListener are only stored, because the view's
 * own click listener is already taken.
 */
package com.zaldaria.android.agent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.PinAlphaAnimator;
import app.ui.PinCursorClickListener;
import app.ui.PinCursorLongClickListener;
import app.ui.PinDigitAnimator;
import app.ui.PinTextSizeAnimator;

import java.util.Arrays;

/**
 * A code field drawn as one underlined slot per digit; a typed digit rises into its slot and
 * fades in. Taps always put the cursor at the end.
 */
public class PinEntryEditText extends AppCompatEditText {

    /** Draws the digit that is being typed, while it animates. */
    public final Paint animatedPaint;
    /** How far each digit has risen into its slot, 0 to 1. */
    public float[] charAnimatedValues = new float[0];
    public View.OnClickListener clickListener;

    private final Paint textPaint;
    private final Paint linePaint;
    private int length;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // These are separate copies of the view's paint, so changes to animatedPaint do not reach
        // textPaint or the EditText's own paint.
        textPaint = new Paint(getPaint());
        animatedPaint = new Paint(getPaint());
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getCurrentTextColor());
        // The underline is 2 dp thick, for example 6 px on a density-3 screen.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // super is called so the internal listener holds the view's real click slot, because the
        // override below only stores listeners.
        super.setOnClickListener(new PinCursorClickListener(this));
        setOnLongClickListener(new PinCursorLongClickListener(this));
        // There are four slots by default; calling init again gives another length.
        init(4);
    }

    /** Sets how many digits the code has. */
    public void init(int length) {
        this.length = length;
        // setFilters replaces every filter, so one set earlier, for example a maxLength from XML,
        // is dropped.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        charAnimatedValues = new float[length];
        // A value of 1 means fully risen, so text that is already there draws in place without
        // animating.
        Arrays.fill(charAnimatedValues, 1f);
        invalidate();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is only stored, and the view keeps the listener set in the constructor.
        clickListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only additions at an index with a slot are animated; deletions, same-length replacements
        // and starts past the slot count return early. The null check is needed because the
        // superclass constructor can call this before the field initializer runs.
        if (charAnimatedValues == null || lengthAfter <= lengthBefore || start >= charAnimatedValues.length) {
            return;
        }
        // The rise animator gets the typed index; typing the third digit, for example, gives start
        // 2.
        ValueAnimator rise = ValueAnimator.ofFloat(0f, 1f);
        rise.addUpdateListener(new PinDigitAnimator(this, start));
        // The size goes from 60% to the full text size, so 40 px text grows from 24 px.
        ValueAnimator size = ValueAnimator.ofFloat(getTextSize() * 0.6f, getTextSize());
        size.addUpdateListener(new PinTextSizeAnimator(this));
        // Alpha runs from 0 to 255, fully transparent to opaque.
        ValueAnimator alpha = ValueAnimator.ofInt(0, 255);
        alpha.addUpdateListener(new PinAlphaAnimator(this));
        for (ValueAnimator animator : new ValueAnimator[] {rise, size, alpha}) {
            animator.setDuration(200);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is at least one slot, so the width division never divides by zero.
        int slots = Math.max(1, length);
        // For example, a width of 400, padding of 20 on each side and 4 slots give a slotWidth of
        // 90.
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) slots;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        animatedPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < slots; i++) {
            float left = getPaddingLeft() + i * slotWidth;
            // There is a 15% inset on each side, so with a slotWidth of 90 the line runs from
            // left+13.5 to left+76.5.
            float gap = slotWidth * 0.15f;
            canvas.drawLine(left + gap, bottom, left + slotWidth - gap, bottom, linePaint);
            if (i < text.length()) {
                // Only the last character uses animatedPaint, since it is the one a new addition
                // animates.
                boolean last = i == text.length() - 1;
                Paint paint = last ? animatedPaint : textPaint;
                // This guards against text longer than the array, for example after init shrinks
                // the length, because LengthFilter does not cut existing text.
                float rise = i < charAnimatedValues.length ? charAnimatedValues[i] : 1f;
                String digit = String.valueOf(text.charAt(i));
                float x = left + (slotWidth - paint.measureText(digit)) / 2;
                // The baseline sits four stroke widths above the underline, and at a rise of 0 it
                // is one full text size lower. With 40 px text, a rise of 0.5 puts the digit 20 px
                // below its resting place.
                float y = bottom - linePaint.getStrokeWidth() * 4 + (1 - rise) * getTextSize();
                canvas.drawText(digit, x, y, paint);
            }
        }
    }
}
