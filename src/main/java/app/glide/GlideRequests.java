/*
 * Replaces Glide's RequestManager so that its requests use this app's subclasses. as() builds
 * GlideRequestBuilder, and setRequestOptions wraps the default options in GlideRequestOptions
 * before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * describe（扩展某项功能需要重写 RequestManager 里对应的 API）
 */
@SuppressWarnings("all")
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Glide's typed entry points such as asBitmap() go through as(), which is why the cast in
     * asBitmap() holds.
     */
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * This is the Bitmap builder with the bitmap decode options applied through apply.
     */
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    protected void setRequestOptions(RequestOptions defaultOptions) {
        // Options that already have the subclass type pass through untouched. Anything else, e.g.
        // a plain RequestOptions, is copied into a new GlideRequestOptions, so the defaults that
        // are stored always have that type.
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            defaultOptions = new GlideRequestOptions().applyOptions(defaultOptions);
        }
        super.setRequestOptions(defaultOptions);
    }
}
