package app.glide;

import android.content.Context;

import b.c.a.h;
import b.c.a.j;
import b.c.a.o.s.k;
import b.c.a.s.a_2;
import b.c.a.s.e_2;

/**
 * describe（扩展某项功能需要重写 RequestBuilder 里对应的 API）
 */
@SuppressWarnings("all")
public class GlideRequestBuilder<TranscodeType> extends j implements Cloneable{

    /**
     * GlideRequests.l creates every builder through this constructor, so builders from that
     * manager are always this subclass.
     */
    public GlideRequestBuilder(b.c.a.c_2 glide, b.c.a.k requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This routes to s_3, not to super.a, so both entry points share one path.
     */
    @Override
    public a_2 a(a_2 options) {
        return (GlideRequestBuilder) super.s_3(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_4() {
        return (GlideRequestBuilder<TranscodeType>) super.c_4();
    }

    /**
     * This delegates to c_4, so a clone keeps the GlideRequestBuilder type.
     */
    @Override
    public Object clone() {
        return c_4();
    }

    @Override
    public a_2 d(Class r) {
        return (GlideRequestBuilder) super.d(r);
    }

    @Override
    public a_2 e(k strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public a_2 f(int resourceId) {
        return (GlideRequestBuilder) super.f(resourceId);
    }

    @Override
    public a_2 h() {
        I = true;
        return this;
    }

    @Override
    public a_2 i(int width, int height) {
        return (GlideRequestBuilder) super.i(width, height);
    }

    @Override
    public a_2 j(int size) {
        return (GlideRequestBuilder) super.j(size);
    }

    @Override
    public a_2 k(h priority) {
        return (GlideRequestBuilder) super.k(priority);
    }

    @Override
    public a_2 m(b.c.a.o.k key) {
        return (GlideRequestBuilder) super.m(key);
    }

    @Override
    public a_2 n(boolean val) {
        return (GlideRequestBuilder) super.n(val);
    }

    @Override
    public a_2 q(boolean isMemoryCacheable) {
        return (GlideRequestBuilder) super.q(isMemoryCacheable);
    }

    /**
     * The casts assume the superclass returns this subclass; any other type throws
     * ClassCastException.
     */
    @Override
    public j r(e_2 requestListener) {
        return (GlideRequestBuilder) super.r(requestListener);
    }

    @Override
    public j s_3(a_2 requestOptions) {
        return (GlideRequestBuilder) super.s_3(requestOptions);
    }

    /**
     * This goes through x rather than super.w, then narrows the result.
     */
    @Override
    public j w(Object model) {
        return (GlideRequestBuilder) x(model);
    }
}
