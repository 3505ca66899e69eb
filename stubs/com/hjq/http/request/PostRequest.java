/*
 * Stand-in for EasyHttp (com.hjq.http): posts a request object to the configured server.
 * The body is a JSON object made of the request object's own fields (static ones and those marked
 * @HttpIgnore left out); the answer goes through the configured handler, and the listener is
 * called on the main thread, unless the owner has been destroyed by then.
 */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi api;

    public PostRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public PostRequest api(IRequestApi api) {
        this.api = api;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(final OnHttpListener listener) {
        final EasyConfig config = EasyConfig.getInstance();
        Request.Builder builder = new Request.Builder()
                .url(config.getServer().getHost() + api.getApi())
                .post(RequestBody.create(JSON, body(api).toString()));
        for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        final Request request = builder.build();
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", request.url() + " " + body(api));
        }
        final Call call = config.getClient().newCall(request);
        listener.onStart(call);
        call.enqueue(new Callback() {
            private int retries = config.getRetryCount();

            @Override
            public void onFailure(Call failed, IOException e) {
                if (retries-- > 0 && !failed.isCanceled()) {
                    failed.clone().enqueue(this);
                    return;
                }
                deliver(listener, call, null, config.getHandler().requestFail(e));
            }

            @Override
            public void onResponse(Call done, Response response) {
                try {
                    deliver(listener, call, config.getHandler().requestSucceed(response), null);
                } catch (Exception e) {
                    deliver(listener, call, null, config.getHandler().requestFail(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final OnHttpListener listener, final Call call, final Object result, final Exception error) {
        MAIN.post(() -> {
            // When the owner is destroyed, this stub only drops the callbacks and lets the call
            // run on, whereas the library ties the request to the owner's lifecycle and cancels
            // it.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error == null) {
                listener.onSucceed(result);
            } else {
                listener.onFail(error);
            }
            listener.onEnd(call);
        });
    }

    static JSONObject body(IRequestApi api) {
        JSONObject body = new JSONObject();
        for (Field field : api.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                    || field.isAnnotationPresent(HttpIgnore.class)) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(api);
                body.put(field.getName(), value instanceof JSONObject || value instanceof JSONArray
                        ? value : JSONObject.wrap(value));
            } catch (IllegalAccessException | JSONException e) {
                throw new IllegalArgumentException(field.getName(), e);
            }
        }
        return body;
    }
}
