/*
 * Stand-in for EasyHttp (com.hjq.http): the one configuration that every PostRequest uses.
 */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static EasyConfig instance;

    private final OkHttpClient client;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private IRequestServer server;
    private IRequestHandler handler;
    private boolean logEnabled;
    private int retryCount;

    public EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EasyConfig.into() has not been called");
        }
        return instance;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Makes this the configuration of every request from now on. */
    public void into() {
        // Unlike the library's into(), which also refuses a missing OkHttp client, this stub
        // checks only the server and the handler.
        if (server == null || handler == null) {
            throw new IllegalArgumentException("a server and a handler are needed");
        }
        instance = this;
    }
}
