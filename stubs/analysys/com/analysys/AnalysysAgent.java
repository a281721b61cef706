/** Stand-in for the Analysys SDK's AnalysysAgent: keeps the config, debug mode, upload URL and tracked events; uploads nothing. */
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

    private static final java.util.List<String> events = new java.util.ArrayList<>();

    public static void track(Context context, String event, java.util.Map<String, Object> properties) {
        events.add(event);
    }
}
