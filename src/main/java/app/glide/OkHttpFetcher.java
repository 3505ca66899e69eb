package app.glide;

import b.c.a.h;
import b.c.a.o.r.d_2;
import b.c.a.o.t.g;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * describe（自定义 Fetcher）
 */
public final class OkHttpFetcher implements d_2<InputStream>, Callback {

    /**
     * okhttp对象
     */
    public final Call.Factory callFactory;
    /**
     * 请求地址
     */
    public final g glideUrl;
    /**
     * 响应主体
     */
    public ResponseBody responseBody;
    /**
     * 输入流
     */
    public InputStream responseStream;
    /**
     * 当前网络请求
     */
    public volatile Call call;
    /**
     * 数据回调
     */
    public d_2.a_2<? super InputStream> callback;

    /**
     * This holds one request. The call starts only when e() runs.
     */
    public OkHttpFetcher(Call.Factory callFactory, g glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @SuppressWarnings("all")
    @Override
    public void e(h priority, final d_2.a_2<? super InputStream> callback) {
        // Every header carried by the URL object is copied onto the OkHttp request.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(glideUrl.d());
        for (Map.Entry<String, String> headerEntry : glideUrl.b_4.a().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        okhttp3.Request request = requestBuilder.build();
        // The callback must be stored before enqueue, because onResponse or onFailure may run on
        // another thread as soon as the call starts.
        this.callback = callback;
        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void b() {
        // The stream is closed before the body. An IOException from the stream is ignored so the
        // body still gets closed.
        try {
            if (responseStream != null){
                responseStream.close();
            }
        } catch (IOException ignored) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    /**
     * cancel may run on another thread than e(). That is why call is volatile.
     */
    @Override
    public void cancel() {
        // 取消加载数据
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public b.c.a.o.a_2 c() {
        return b.c.a.o.a_2.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.d(e);
    }

    /**
     *
     * @param call          网络请求
     * @param response      响应数据
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even on failure so that b() can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            // A successful response with no body throws NullPointerException here.
            long contentLength = Objects.requireNonNull(responseBody, "Argument must not be null").contentLength();
            InputStream is = responseBody.byteStream();
            // 包装为带内容长度的输入流
            responseStream = new b.c.a.u.c_2(is, contentLength);
            callback.f(responseStream);
        }
        else {
            // For a non-2xx reply the error carries the HTTP message and status code.
            callback.d(new b.c.a.o.e_2(response.message(), response.code()));
        }
    }
}
