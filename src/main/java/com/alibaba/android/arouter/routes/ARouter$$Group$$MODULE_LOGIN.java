package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.login.PasswordLoginActivity;

import java.util.Map;

/**
 * Route table for the MODULE_LOGIN group. The login gates all over the app open
 * "/MODULE_LOGIN/CodeLoginActivity"; the login screen this app has is PasswordLoginActivity, so
 * that path leads to it. The group's other paths (OldForgetPasswordActivity, BindPhoneActivity)
 * have no screen here and are reported lost.
 */
public class ARouter$$Group$$MODULE_LOGIN implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_LOGIN/CodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordLoginActivity.class, "/module_login/codeloginactivity", "module_login", null, -1, Integer.MIN_VALUE));
  }
}
