/* Stand-in for SoulPermission (com.qw.soul.permission): checks the permissions with the system and
 * answers at once; it shows no request dialog, so a permission not yet granted is reported refused. */
package com.qw.soul.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public final class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context context = Utils.getApp();
        List<Permission> granted = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (String name : permissions.getPermissionsString()) {
            int result = context.checkSelfPermission(name);
            (result == PackageManager.PERMISSION_GRANTED ? granted : refused).add(new Permission(name, result));
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(granted.toArray(new Permission[0]));
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }
}
