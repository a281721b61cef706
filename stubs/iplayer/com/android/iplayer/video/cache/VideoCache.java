/** Stand-in for iPlayer's VideoCache: a singleton whose initCache keeps the application context. */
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
}
