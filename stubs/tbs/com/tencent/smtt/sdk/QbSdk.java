/**
 * Stand-in for the X5 (TBS) browser SDK: the real one downloads its browser core from the Internet
 * when it starts. Here no X5 core is ever available, so start-up reports that and web pages use the
 * system WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
