/** Stand-in for the Analysys SDK's AnalysysAgent: keeps the config, debug mode and upload URL; uploads nothing. */
package com.analysys;

import android.content.Context;

public class AnalysysAgent {

    private static AnalysysConfig config;
    private static int debugMode;
    private static String uploadUrl;

    public static void init(Context context, AnalysysConfig config) {
        AnalysysAgent.config = config;
    }

    public static void setDebugMode(Context context, int debugMode) {
        AnalysysAgent.debugMode = debugMode;
    }

    public static void setUploadURL(Context context, String url) {
        uploadUrl = url;
    }
}
