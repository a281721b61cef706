package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_huainan_help.OneNewsHuaiNanDetailActivity;

import java.util.Map;

/**
 * Route table for the MODULE_HUAINAN_HELP group, built the same way as MODULE_MAIN: the detail that
 * the help plate's lists open by path.
 */
public class ARouter$$Group$$MODULE_HUAINAN_HELP implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_HUAINAN_HELP/OneNewsHuaiNanDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsHuaiNanDetailActivity.class, "/module_huainan_help/onenewshuainandetailactivity", "module_huainan_help", null, -1, Integer.MIN_VALUE));
  }
}
