/*
 * Fetches a Glide image URL over OkHttp and hands the response body to Glide as an InputStream.
 * loadData() builds the request from the GlideUrl's address and headers, stores the callback, and
 * enqueues the call with this object as the OkHttp Callback. onResponse or onFailure then report
 * back through that callback on OkHttp's thread. cancel() can stop the call from another thread,
 * and cleanup() closes the stream and body once Glide has finished.
 */
package app.glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

/**
 * describe（自定义 Fetcher）
 */
public final class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

    /**
     * okhttp对象
     */
    public final Call.Factory callFactory;
    /**
     * 请求地址
     */
    public final GlideUrl glideUrl;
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
    public DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * This holds one request. The call starts only when loadData() runs.
     */
    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @SuppressWarnings("all")
    @Override
    public void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
        // toStringUrl() gives the URL as text. Every header attached to the GlideUrl is copied
        // with addHeader, which keeps repeated names rather than replacing them.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        okhttp3.Request request = requestBuilder.build();
        // The callback is stored before enqueue because onResponse and onFailure may run on
        // another thread as soon as the call is queued, and both read this field.
        this.callback = callback;
        // call is assigned before enqueue so that a cancel() arriving from another thread can find
        // it and cancel it.
        call = callFactory.newCall(request);
        // enqueue is asynchronous, so loadData returns at once and the result arrives later in
        // onResponse or onFailure.
        call.enqueue(this);
    }

    @Override
    public void cleanup() {
        // The stream is closed first and an IOException from it is ignored, so the body is still
        // closed and the callback still cleared even when closing the stream fails.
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
     * cancel may run on another thread than loadData(). That is why call is volatile.
     */
    @Override
    public void cancel() {
        // 取消加载数据
        Call local = call;
        // Reading call once into a local keeps the null check and the cancel on the same object.
        // The reference is null when cancel() runs before loadData(), and then nothing is
        // cancelled.
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide that the data came from the network.
        return DataSource.REMOTE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this for transport failures, including a cancelled call; the IOException is
        // passed to Glide unchanged.
        callback.onLoadFailed(e);
    }

    /**
     *
     * @param call          网络请求
     * @param response      响应数据
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept even on failure so that cleanup() can close it.
        responseBody = response.body();
        // isSuccessful() means a status code from 200 to 299; a 404, for example, takes the else
        // branch.
        if (response.isSuccessful()) {
            // If the body is null, requireNonNull throws a NullPointerException with this message
            // instead of the stream being opened.
            long contentLength = Objects.requireNonNull(responseBody, "Argument must not be null").contentLength();
            InputStream is = responseBody.byteStream();
            // 包装为带内容长度的输入流
            responseStream = ContentLengthInputStream.obtain(is, contentLength);
            // The stream stays open after this call; Glide reads it, and cleanup() closes it
            // later.
            callback.onDataReady(responseStream);
        }
        else {
            // A non-2xx reply becomes Glide's HttpException carrying the status message and code,
            // e.g. 404.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
