/*
 * Supplies the refresh layout library with its default load-more footer: createRefreshFooter
 * builds a new ClassicsFooter from the context it is given.
 */
package app.base;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * One shared instance; the class holds no state of its own.
 */
public final class ClassicsFooterCreator implements DefaultRefreshFooterCreator {
    public static final ClassicsFooterCreator INSTANCE = new ClassicsFooterCreator();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new footer is built on each call, because a view can have only one parent; the layout
        // argument is not read.
        return new ClassicsFooter(context);
    }
}
