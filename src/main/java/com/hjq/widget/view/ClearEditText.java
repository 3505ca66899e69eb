/*
 * The clear icon sits in the end compound-drawable slot and shows only while the field has focus
 * and text; focus changes and text changes both check that again, and the constructor starts with
 * the icon hidden. onTouchEvent treats a finger lifted over the icon as a clear and consumes that
 * event. The view is its own focus listener, so a later setOnFocusChangeListener call would
 * replace it.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear icon at its end while it has focus and text; a tap on it empties the
 * field.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // For example, with 40 px text the icon is 48 px square; bounds are needed because
        // setCompoundDrawablesRelative draws a drawable at its own bounds.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        showClearIcon(false);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Any start, top and bottom drawables from XML are kept; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because the slot is checked, a tap there does nothing while the icon is hidden. getX
        // counts from the left edge, so the hit zone is the rightmost strip the width of the icon
        // plus the end padding.
        if (getCompoundDrawablesRelative()[2] == clearIcon && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - clearIcon.getBounds().width()) {
            // setText triggers onTextChanged, which hides the icon again now that the text is
            // empty.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        showClearIcon(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClearIcon(isFocused() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
