/* Stand-in for the Aliyun push SDK's Huawei channel: registers nothing (no vendor channel here). */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
