package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_audio.OneNewsAudioReviewActivity;

import java.util.Map;

/**
 * Route table for the MODULE_AUDIO group: each path string maps to the activity it opens, with the
 * defaults ARouter uses when a route annotation sets nothing else.
 */
public class ARouter$$Group$$MODULE_AUDIO implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MODULE_AUDIO/OneNewsAudioReviewActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsAudioReviewActivity.class, "/module_audio/onenewsaudioreviewactivity", "module_audio", null, -1, Integer.MIN_VALUE));
  }
}
