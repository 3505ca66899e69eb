/*
 * Subclasses Glide's RequestBuilder so that a request chain stays on this type. Every override
 * calls the superclass method and casts the result back to GlideRequestBuilder. GlideRequests.as()
 * constructs these builders, so loads started from that manager pass through here before Glide
 * runs them. The option methods add no behaviour of their own, so a change to how a load behaves
 * goes inside one of these overrides. The raw supertype and raw parameters are why all warnings
 * are suppressed for the class.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * describe（扩展某项功能需要重写 RequestBuilder 里对应的 API）
 */
@SuppressWarnings("all")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable{

    /**
     * GlideRequests.as creates every builder through this constructor, so builders from that
     * manager are always this subclass.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        // All four arguments go straight to RequestBuilder; this subclass keeps no extra state.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * A clone keeps the GlideRequestBuilder type.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The unchecked cast lets callers of clone() keep the TranscodeType parameter without
        // casting themselves.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public BaseRequestOptions decode(Class r) {
        // The option overrides below share one pattern: delegate, then cast. The cast holds only
        // while super returns this builder or a clone of it; any other type would throw
        // ClassCastException here.
        return (GlideRequestBuilder) super.decode(r);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions error(int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    public BaseRequestOptions lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions placeholder(int size) {
        return (GlideRequestBuilder) super.placeholder(size);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean val) {
        return (GlideRequestBuilder) super.useAnimationPool(val);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean isMemoryCacheable) {
        return (GlideRequestBuilder) super.skipMemoryCache(isMemoryCacheable);
    }

    @Override
    public RequestBuilder listener(RequestListener requestListener) {
        // Unlike the option methods, this one is declared to return RequestBuilder, so callers can
        // continue to into() or load() without a cast.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        // apply() merges another options object into this builder, and the merged builder is
        // returned as this subclass.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    /**
     * This narrows the result of super.load.
     */
    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }
}
