package app.glide;

import java.io.InputStream;

import okhttp3.Call;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * describe（自定义 ModelLoader）
 */
@SuppressWarnings("all")
public final class OkHttpGlideLoader implements ModelLoader {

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
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model is cast without a check; anything other than GlideUrl throws ClassCastException.
        GlideUrl glideUrl = (GlideUrl) model;
        return new ModelLoader.LoadData<>(glideUrl, new OkHttpFetcher(callFactory, glideUrl));
    }

    /**
     * This accepts every model, so the cast in buildLoadData() is the only type check.
     */
    @Override
    public boolean handles(Object model) {
        return true;
    }

    /**
     * 指向您的 ModelLoader 的工厂, 用于从 OkHttp 的类型 modelloaders
     */
    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * okhttp对象
         */
        public final Call.Factory callFactory;

        public OkHttpLoaderFactory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideLoader(callFactory);
        }

        /**
         * This factory holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void teardown() {

        }
    }
}
