/* Stand-in for the Aliyun push SDK's CloudPushService. There is no push server here: register
 * succeeds on the device alone and gives this installation a device id of its own (kept in the
 * app's preferences); the channel, badge and icon settings are kept and nothing is pushed. */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class CloudPushService {
    private String deviceId = "";
    private boolean channelOn;
    private int badgeNum;
    private int smallIcon;

    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        deviceId = prefs.getString("deviceId", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        callback.onSuccess("register success");
    }

    /** The id given at register, or "" before it. */
    public String getDeviceId() {
        return deviceId;
    }

    public void turnOnPushChannel(CommonCallback callback) {
        channelOn = true;
        callback.onSuccess("channel on");
    }

    public void requestNotificationPermission(Activity activity, int requestCode, IPushPermissionCallback callback) {
        if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            callback.onPushPermissionGranted();
        } else {
            callback.onPushPermissionForbidden();
        }
    }

    public void setBadgeNum(Context context, int num) {
        badgeNum = num;
    }

    public void setNotificationSmallIcon(int icon) {
        smallIcon = icon;
    }
}
