/* Stand-in for the Aliyun push SDK's Oppo channel: registers nothing (no vendor channel here). */
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void registerAsync(Application application, String appKey, String appSecret) {
    }
}
