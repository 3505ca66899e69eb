/*
 * Styles the app's title bars on top of LightBarStyle's defaults and changes two things: the title
 * view is a plain AppCompatTextView, and the background is a solid fill of the app's primary
 * colour.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldaria.android.agent.app.AppApplication;
import com.zaldaria.android.agentnga.R;
import androidx.core.content.ContextCompat;
import com.hjq.bar.style.LightBarStyle;

public final class PrimaryTitleBarStyle extends LightBarStyle {

    /**
     * Kept so the colour is read from the application's resources, whatever context a bar is built
     * with.
     */
    public final AppApplication application;

    public PrimaryTitleBarStyle(AppApplication application) {
        this.application = application;
    }

    /**
     * Each bar gets its own new view, because one view cannot sit in two bars.
     */
    @Override
    public TextView createTitleView(Context context) {
        // A plain AppCompatTextView with no attributes.
        return new AppCompatTextView(context, null);
    }

    /**
     * The colour is resolved through the application, not the passed context.
     */
    @Override
    public Drawable getTitleBarBackground(Context context) {
        // 背景使用主题色
        return new ColorDrawable(ContextCompat.getColor(application, R.color.common_primary_color));
    }
}
