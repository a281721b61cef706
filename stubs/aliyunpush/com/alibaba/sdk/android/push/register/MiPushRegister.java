/* Stand-in for the Aliyun push SDK's MiPush channel: registers nothing (no vendor channel here). */
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static void register(Application application, String appKey, String appSecret) {
    }
}
