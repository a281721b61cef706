/* Stand-in for the Aliyun push SDK's notification-permission callback. */
package com.alibaba.sdk.android.push;

public interface IPushPermissionCallback {
    void onPushPermissionGranted();

    void onPushPermissionForbidden();
}
