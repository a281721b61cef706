/**
 * Stand-in for iPlayer's VideoCache: a singleton whose initCache keeps the application context.
 * It caches nothing: a preload task is only remembered, and the play URL is the source URL.
 */
package com.android.iplayer.video.cache;

import android.content.Context;

public class VideoCache {

    private static final VideoCache INSTANCE = new VideoCache();

    private Context context;

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    public void initCache(Context context) {
        this.context = context.getApplicationContext();
    }

    private final java.util.Set<String> preloaded = new java.util.LinkedHashSet<>();

    public void startPreloadTask(String url) {
        preloaded.add(url);
    }

    public void startPreloadTask(String url, int position, long preloadLength) {
        preloaded.add(url);
    }

    public String getPlayPreloadUrl(String url) {
        return url;
    }
}
