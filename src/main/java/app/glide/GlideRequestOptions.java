/*
 * Subclasses RequestOptions so that option chains return GlideRequestOptions, with each override
 * calling the superclass and casting its result. GlideRequests.setRequestOptions turns plain
 * default options into this type through applyOptions, so the manager's stored defaults have this
 * type. Because clone and autoClone are covered as well, copies made while chaining keep the
 * subclass.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * describe（扩展某项功能需要重写 RequestOptions 里对应的 API）
 */
@SuppressWarnings("all")
public final class GlideRequestOptions extends RequestOptions implements Cloneable{

    /**
     * This is public and is not an override. GlideRequests.setRequestOptions uses it to copy plain options onto a
     * new instance of this class.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Takes the wildcard-typed BaseRequestOptions<?> that setRequestOptions holds, merges its
        // set values onto this new instance and returns it.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        // Does the same delegation as applyOptions, but through the RequestOptions API, so chains
        // written against the base type also stay on this subclass.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After autoClone, later option calls work on copies; those copies come from clone(), so
        // the cast still holds.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class r) {
        return (GlideRequestOptions) super.decode(r);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int size) {
        return (GlideRequestOptions) super.placeholder(size);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean val) {
        return (GlideRequestOptions) super.useAnimationPool(val);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.skipMemoryCache(isMemoryCacheable);
    }
}
