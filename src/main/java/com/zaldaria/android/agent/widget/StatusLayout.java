/*
 * Overlay that inflates its status content on the first show, adds it as a child, and only
 * switches its visibility on later calls. While the content is shown, click listeners go to the
 * inflated container instead of the layout itself.
 */
package com.zaldaria.android.agent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldaria.android.agentnga.R;

/**
 *  状态布局
 */
public final class StatusLayout extends FrameLayout {

    public ViewGroup container; // 容器对象
    public ImageView iconView; // 图标对象
    public TextView statusText; // 状态文本
    public ProgressView loadingView; // 加载动画对象

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Being clickable and focusable, the layout takes touches and focus that would otherwise
        // reach the views beneath it.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
    /**
     *  显示状态布局
     */
    public void show() {
        // 首次调用时创建布局
        if (container == null) {
            // The inflated content is built and given a background before addView attaches it.
            container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
            iconView = container.findViewById(R.id.iv_status_icon);
            statusText = container.findViewById(R.id.iv_status_text);
            loadingView = container.findViewById(R.id.pb_hint_loading);

            // 布局没有背景时使用窗口背景
            if (container.getBackground() == null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
                container.setBackground(typedArray.getDrawable(0));
                typedArray.recycle();
            }

            addView(container);
        }

            // 如果提示View已经显示则不重新显示
            if (isShowing()) {
                return;
            }

        // Later calls only make the existing container visible again.
        container.setVisibility(VISIBLE);
    }

    /**
     *  是否正在显示状态中
     */
    public boolean isShowing() {
        return container != null && container.getVisibility() == VISIBLE;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        if (isShowing()) {
            // 显示中时点击事件交给状态布局
            container.setOnClickListener(listener);
        } else {
            // While hidden, or before the first show, the listener stays on the layout itself and
            // does not move to the container, so set it after show() for the container to get it.
            super.setOnClickListener(listener);
        }
    }
}
