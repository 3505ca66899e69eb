/*
 * Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a bar with a back view on
 * the left, the title in the middle and a view on the right, which reports their clicks to its
 * listener. The title is the bar's android:text, else the activity's label.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.LightBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static ITitleBarStyle defaultStyle = new LightBarStyle();

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(defaultStyle.getTitleBarBackground(context));
        titleView = defaultStyle.createTitleView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        leftView = new TextView(context);
        leftView.setText("\u2039");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        rightView = new TextView(context);
        for (TextView view : new TextView[] {leftView, titleView, rightView}) {
            view.setTextColor(Color.BLACK);
            view.setPadding(dp(12), 0, dp(12), 0);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(this);
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        // This stub takes the title only from android:text or the activity's label; the library's
        // own bar attributes, such as title, left and right text, icons and bar style, are not
        // read here.
        CharSequence title = null;
        if (attrs != null) {
            int id = attrs.getAttributeResourceValue(ANDROID, "text", 0);
            title = id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID, "text");
        }
        if (title == null && context instanceof Activity) {
            title = ((Activity) context).getTitle();
        }
        titleView.setText(title);
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else {
            listener.onRightClick(v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48) + getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
