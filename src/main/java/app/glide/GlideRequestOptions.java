package app.glide;

import b.c.a.h;
import b.c.a.o.s.k;
import b.c.a.s.a_2;

/**
 * describe（扩展某项功能需要重写 RequestOptions 里对应的 API）
 */
@SuppressWarnings("all")
public final class GlideRequestOptions extends b.c.a.s.f_2 implements Cloneable{

    /**
     * This is public and is not an override. GlideRequests.q uses it to copy plain options onto a
     * new instance of this class.
     */
    public GlideRequestOptions applyOptions(a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * Each override below casts the superclass result. The casts hold only while the superclass
     * returns an instance of this class; otherwise they throw ClassCastException.
     */
    @Override
    public a_2 a(a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public a_2 c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    /**
     * This delegates to c_4 rather than super.clone(), so both paths return the same kind of copy.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public a_2 d(Class r) {
        return (GlideRequestOptions) super.d(r);
    }

    @Override
    public a_2 e(k strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public a_2 f(int resourceId) {
        return (GlideRequestOptions) super.f(resourceId);
    }

    @Override
    public a_2 h() {
        I = true;
        return this;
    }

    @Override
    public a_2 i(int width, int height) {
        return (GlideRequestOptions) super.i(width, height);
    }

    @Override
    public a_2 j(int size) {
        return (GlideRequestOptions) super.j(size);
    }

    @Override
    public a_2 k(h priority) {
        return (GlideRequestOptions) super.k(priority);
    }

    @Override
    public a_2 m(b.c.a.o.k key) {
        return (GlideRequestOptions) super.m(key);
    }

    @Override
    public a_2 n(boolean val) {
        return (GlideRequestOptions) super.n(val);
    }

    @Override
    public a_2 q(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.q(isMemoryCacheable);
    }
}
