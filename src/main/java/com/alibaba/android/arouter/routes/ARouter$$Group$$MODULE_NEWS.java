package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.modules_news.CommonNewsReviewActivity;

import java.util.Map;

/**
 * Route table for the MODULE_NEWS group: each path string maps to the activity it opens, with the
 * defaults ARouter uses when a route annotation sets nothing else.
 */
public class ARouter$$Group$$MODULE_NEWS implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_NEWS/CommonNewsReviewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonNewsReviewActivity.class, "/module_news/commonnewsreviewactivity", "module_news", null, -1, Integer.MIN_VALUE));
  }
}
