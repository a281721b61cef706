/* Stand-in for the Aliyun push SDK's entry point: one CloudPushService and one PushControlService
 * per process. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.PushControlService;

public final class PushServiceFactory {
    private static final CloudPushService CLOUD_PUSH = new CloudPushService();
    private static final PushControlService CONTROL = new PushControlService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return CLOUD_PUSH;
    }

    public static PushControlService getPushControlService() {
        return CONTROL;
    }
}
