/*
 * Hides the typed text at first and uses an eye icon in the end drawable slot as a toggle: a
 * finger lifted over the icon switches between masked and plain text. The icon's alpha shows the
 * state, 120 while hidden and 255 while shown.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password field that hides what is typed, with an eye icon at its end that shows or hides it.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable eyeIcon;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mutate gives this view its own drawable state, so changing its alpha does not dim the
        // same icon elsewhere in the app.
        eyeIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view).mutate();
        int size = (int) (getTextSize() * 1.2f);
        eyeIcon.setBounds(0, 0, size, size);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], eyeIcon, drawables[3]);
        eyeIcon.setAlpha(120);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - eyeIcon.getBounds().width()) {
            // The current transformation method decides the direction, so each tap reverses the
            // last one.
            boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
            setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            eyeIcon.setAlpha(hidden ? 255 : 120);
            // Puts the cursor back after the last character once the method has changed.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
