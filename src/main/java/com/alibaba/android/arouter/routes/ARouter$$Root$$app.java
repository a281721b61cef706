package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each route group name to its group class; only Class objects are stored here, so no group
 * is instantiated.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A group whose table the project does not have is left out.
    // Each put replaces an earlier entry with the same key, so a repeated group name keeps only
    // its last class.
    // routes.put("HUAI_NAN_HAO", ARouter$$Group$$HUAI_NAN_HAO.class);
    // routes.put("MEDIA_CONVERGENCE", ARouter$$Group$$MEDIA_CONVERGENCE.class);
    // routes.put("MODULE_ASK", ARouter$$Group$$MODULE_ASK.class);
    routes.put("MODULE_AUDIO", ARouter$$Group$$MODULE_AUDIO.class);
    // routes.put("MODULE_BUSINESS", ARouter$$Group$$MODULE_BUSINESS.class);
    // routes.put("MODULE_CAMERA", ARouter$$Group$$MODULE_CAMERA.class);
    routes.put("MODULE_HUAINAN_HELP", ARouter$$Group$$MODULE_HUAINAN_HELP.class);
    routes.put("MODULE_INTERACTION", ARouter$$Group$$MODULE_INTERACTION.class);
    // routes.put("MODULE_LEARN", ARouter$$Group$$MODULE_LEARN.class);
    routes.put("MODULE_LIVE", ARouter$$Group$$MODULE_LIVE.class);
    routes.put("MODULE_LOGIN", ARouter$$Group$$MODULE_LOGIN.class);
    routes.put("MODULE_MAIN", ARouter$$Group$$MODULE_MAIN.class);
    // routes.put("MODULE_MESSAGE", ARouter$$Group$$MODULE_MESSAGE.class);
    // routes.put("MODULE_MINE", ARouter$$Group$$MODULE_MINE.class);
    routes.put("MODULE_NEWS", ARouter$$Group$$MODULE_NEWS.class);
    // routes.put("MODULE_NICE_HUAINAN", ARouter$$Group$$MODULE_NICE_HUAINAN.class);
    routes.put("MODULE_POS", ARouter$$Group$$MODULE_POS.class);
    routes.put("MODULE_PROVINCE", ARouter$$Group$$MODULE_PROVINCE.class);
    // routes.put("MODULE_REVIEW", ARouter$$Group$$MODULE_REVIEW.class);
    // routes.put("MODULE_SERVICE", ARouter$$Group$$MODULE_SERVICE.class);
    routes.put("MODULE_SHOP", ARouter$$Group$$MODULE_SHOP.class);
    // routes.put("MODULE_STORE", ARouter$$Group$$MODULE_STORE.class);
    routes.put("MODULE_VIDEO", ARouter$$Group$$MODULE_VIDEO.class);
    // routes.put("MODULE_VOTE", ARouter$$Group$$MODULE_VOTE.class);
    // Keys are case-sensitive, so this lowercase group is distinct from "MODULE_REPORT" and must
    // be requested in exactly this case.
    // routes.put("module_report", ARouter$$Group$$module_report.class);
  }
}
