package app.glide;

import b.c.a.o.m;
import b.c.a.o.t.g;
import b.c.a.o.t.n;
import b.c.a.o.t.o;
import b.c.a.o.t.r;

import java.io.InputStream;

import okhttp3.Call;

/**
 * describe（自定义 ModelLoader）
 */
@SuppressWarnings("all")
public final class OkHttpGlideLoader implements n {

    /**
     * okhttp对象
     */
    public final Call.Factory callFactory;

    /**
     * This is private, so instances come only from OkHttpLoaderFactory.
     */
    private OkHttpGlideLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    /**
     *
     * @param model             URL对象
     * @param width             宽度占位符
     * @param height            高度占位符
     * @param options           配置
     * @return                  网络请求url与接收数据对象
     */
    @Override
    public n.a_2 a(Object model, int width, int height, m options) {
        // The model is cast without a check; anything other than g throws ClassCastException.
        g glideUrl = (g) model;
        return new n.a_2<>(glideUrl, new OkHttpFetcher(callFactory, glideUrl));
    }

    /**
     * This accepts every model, so the cast in a() is the only type check.
     */
    @Override
    public boolean b(Object model) {
        return true;
    }

    /**
     * 指向您的 ModelLoader 的工厂, 用于从 OkHttp 的类型 modelloaders
     */
    public static class OkHttpLoaderFactory implements o<g, InputStream> {

        /**
         * okhttp对象
         */
        public final Call.Factory callFactory;

        public OkHttpLoaderFactory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public n<g, InputStream> b(r multiFactory) {
            return new OkHttpGlideLoader(callFactory);
        }

        /**
         * This factory holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void c() {

        }
    }
}
