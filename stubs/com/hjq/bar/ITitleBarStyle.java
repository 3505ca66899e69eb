/*
 * Stand-in for TitleBar (com.hjq.bar): how every title bar looks.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public interface ITitleBarStyle {

    TextView createTitleView(Context context);

    Drawable getTitleBarBackground(Context context);
}
