/* Stand-in for the Aliyun push SDK's Vivo channel: registers nothing (no vendor channel here). */
package com.alibaba.sdk.android.push.register;

import android.app.Application;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Application application) {
    }
}
