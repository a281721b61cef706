package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_live.OneNewsLiveDetailsActivity;

import java.util.Map;

/**
 * Route table for the MODULE_LIVE group, built the same way as MODULE_MAIN: the live page that the
 * live lists and widgets open by path.
 */
public class ARouter$$Group$$MODULE_LIVE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_LIVE/OneNewsLiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsLiveDetailsActivity.class, "/module_live/onenewslivedetailsactivity", "module_live", null, -1, Integer.MIN_VALUE));
  }
}
