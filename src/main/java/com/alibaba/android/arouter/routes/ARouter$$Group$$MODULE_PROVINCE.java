package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.module_province.ProvinceMainActivity;
import com.dalrotia.client.ui.module_province.cb.NewImagsActivity;
import com.dalrotia.client.ui.module_province.cb.NewMediaActivity;
import com.dalrotia.client.ui.module_province.cb.NewVideoActivity;
// import com.dalrotia.client.ui.module_province.message.MessageDetailActivity;
// import com.dalrotia.client.ui.module_province.mine.ScanLoginActivity;
// import com.dalrotia.client.ui.module_province.oa.ApplyMenuActivity;
import com.dalrotia.client.ui.module_province.oa.SealApplicationActivity;
import com.dalrotia.client.ui.module_province.oa.UserListActivity;
import com.dalrotia.client.ui.module_province.wen.MineWenActivity;
// import com.dalrotia.client.ui.module_province.wen.SetWenActivity;
import com.dalrotia.client.ui.module_province.wen.WenListActivity;
// import com.dalrotia.client.ui.module_province.wengao.NewWenGaoActivity;
// import com.dalrotia.client.ui.module_province.wengao.WenGaoListActivity;
import com.dalrotia.client.ui.module_shop.ui.meal.MealApplyActivity;

import java.util.Map;

/**
 * Route table for the MODULE_PROVINCE group, built the same way as MODULE_MAIN. It holds only
 * activity routes, with no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
public class ARouter$$Group$$MODULE_PROVINCE implements IRouteGroup {
  /**
   * Adds to atlas in place. An equal key already in the map is replaced, so paths must not repeat
   * across groups. The stored path and group are lower-case while the key stays upper-case, and
   * lookups must use the key's exact case.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route of an activity not yet in the build waits, commented, until the activity comes in.
    // atlas.put("/MODULE_PROVINCE/ApplyMenuActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyMenuActivity.class, "/module_province/applymenuactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // MealApplyActivity sits in the module_shop package yet is registered here, so it is reachable
    // only as "/MODULE_PROVINCE/MealApplyActivity". Moving or re-grouping the class means changing
    // this key and its lower-case path together.
    atlas.put("/MODULE_PROVINCE/MealApplyActivity", RouteMeta.build(RouteType.ACTIVITY, MealApplyActivity.class, "/module_province/mealapplyactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_PROVINCE/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/module_province/messagedetailactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/MineWenActivity", RouteMeta.build(RouteType.ACTIVITY, MineWenActivity.class, "/module_province/minewenactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/NewImagsActivity", RouteMeta.build(RouteType.ACTIVITY, NewImagsActivity.class, "/module_province/newimagsactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/NewMediaActivity", RouteMeta.build(RouteType.ACTIVITY, NewMediaActivity.class, "/module_province/newmediaactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/NewVideoActivity", RouteMeta.build(RouteType.ACTIVITY, NewVideoActivity.class, "/module_province/newvideoactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_PROVINCE/NewWenGaoActivity", RouteMeta.build(RouteType.ACTIVITY, NewWenGaoActivity.class, "/module_province/newwengaoactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/ProvinceMainActivity", RouteMeta.build(RouteType.ACTIVITY, ProvinceMainActivity.class, "/module_province/provincemainactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_PROVINCE/ScanLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ScanLoginActivity.class, "/module_province/scanloginactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/SealApplicationActivity", RouteMeta.build(RouteType.ACTIVITY, SealApplicationActivity.class, "/module_province/sealapplicationactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_PROVINCE/SetWenActivity", RouteMeta.build(RouteType.ACTIVITY, SetWenActivity.class, "/module_province/setwenactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/UserListActivity", RouteMeta.build(RouteType.ACTIVITY, UserListActivity.class, "/module_province/userlistactivity", "module_province", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_PROVINCE/WenGaoListActivity", RouteMeta.build(RouteType.ACTIVITY, WenGaoListActivity.class, "/module_province/wengaolistactivity", "module_province", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_PROVINCE/WenListActivity", RouteMeta.build(RouteType.ACTIVITY, WenListActivity.class, "/module_province/wenlistactivity", "module_province", null, -1, Integer.MIN_VALUE));
  }
}
