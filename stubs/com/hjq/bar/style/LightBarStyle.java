/*
 * Stand-in for TitleBar (com.hjq.bar): the default light style, dark text on white.
 */
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {

    @Override
    public TextView createTitleView(Context context) {
        return new TextView(context);
    }

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }
}
