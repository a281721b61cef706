/*
 * Logs each call to android.util.Log under one tag, at the level chosen with setLevel; at NONE,
 * the starting level, requests pass through without logging. The levels are ordered, so both
 * HEADERS and BODY add the headers, and only BODY adds the bodies.
 */
package com.dalrotia.client.http.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its answer: the lines, with HEADERS the headers too, with BODY the bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final String TAG = "RxPanda";
    private Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) Log.d(TAG, request.headers().toString());
        if (level == Level.BODY && request.body() != null) {
            // The request body is copied into a buffer so it can be logged, and OkHttp writes it
            // again when it sends the request.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url());
        if (level.compareTo(Level.HEADERS) >= 0) Log.d(TAG, response.headers().toString());
        // peekBody copies up to 1 MiB without consuming the body, so the caller can still read the
        // whole body.
        if (level == Level.BODY) Log.d(TAG, response.peekBody(1024 * 1024).string());
        return response;
    }
}
