/** Stand-in for EasyHttp's EasyConfig: holds the client settings; into() makes them the global config. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;

import okhttp3.OkHttpClient;

public class EasyConfig {

    private static EasyConfig instance;

    private final OkHttpClient client;
    private boolean logEnabled;
    private String server;
    private IRequestHandler handler;
    private int retryCount;
    private IRequestInterceptor interceptor;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public EasyConfig setServer(String server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * This stub only stores the config as the global instance; EasyHttp's own into() first rejects
     * a missing client, server or handler.
     */
    public void into() {
        instance = this;
    }
}
