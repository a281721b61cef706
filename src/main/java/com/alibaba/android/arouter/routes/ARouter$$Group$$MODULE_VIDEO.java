package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_video.OneNewsShootDetailsActivity;
import com.dalrotia.client.ui.module_video.OneNewsShootDetailsStyle2Activity;
import com.dalrotia.client.ui.module_video.OneNewsVideoReviewActivity;

import java.util.Map;

/**
 * Route table for the MODULE_VIDEO group: each path string maps to the activity it opens, with the
 * defaults ARouter uses when a route annotation sets nothing else.
 */
public class ARouter$$Group$$MODULE_VIDEO implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_VIDEO/OneNewsShootDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsShootDetailsActivity.class, "/module_video/onenewsshootdetailsactivity", "module_video", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_VIDEO/OneNewsShootDetailsStyle2Activity", RouteMeta.build(RouteType.ACTIVITY, OneNewsShootDetailsStyle2Activity.class, "/module_video/onenewsshootdetailsstyle2activity", "module_video", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_VIDEO/OneNewsVideoReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsVideoReviewActivity.class, "/module_video/onenewsvideoreviewactivity", "module_video", null, -1, Integer.MIN_VALUE));
  }
}
