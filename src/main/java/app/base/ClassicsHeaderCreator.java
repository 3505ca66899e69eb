/*
 * Supplies the refresh layout library with its default pull-to-refresh header: createRefreshHeader
 * builds a new ClassicsHeader from the context it is given.
 */
package app.base;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * Shared instance; no fields are declared here.
 */
public final class ClassicsHeaderCreator implements DefaultRefreshHeaderCreator {
    public static final ClassicsHeaderCreator INSTANCE = new ClassicsHeaderCreator();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new header is built on each call, because a view can have only one parent; the layout
        // parameter is not read.
        return new ClassicsHeader(context);
    }
}
