package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_interaction.OneNewsInteractionCircleUserActivity;

import java.util.Map;

/**
 * Route table for the MODULE_INTERACTION group, built the same way as MODULE_MAIN: the user home
 * page that the Mine tab opens by path.
 */
public class ARouter$$Group$$MODULE_INTERACTION implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_INTERACTION/OneNewsInteractionCircleUserActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsInteractionCircleUserActivity.class, "/module_interaction/onenewsinteractioncircleuseractivity", "module_interaction", null, -1, Integer.MIN_VALUE));
  }
}
