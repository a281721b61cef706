package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrotia.client.ui.common.HomeActivity;
// import com.dalrotia.client.ui.common.camera.CameraActivity;
// import com.dalrotia.client.ui.common.camera.CameraReleaseActivity;
// import com.dalrotia.client.ui.common.camera.OneNewsCameraActivity;
import com.dalrotia.client.ui.common.commonwidgetlist.CommonWidgetDataListActivity;
// import com.dalrotia.client.ui.common.search.NewSearchActivity;
// import com.dalrotia.client.ui.dev.DevelopingActivity;
import com.dalrotia.client.ui.module_main.PlateMenuActivity;
// import com.dalrotia.client.ui.module_main.call_for_papers.CallForPapersDetailsActivity;
// import com.dalrotia.client.ui.module_main.call_for_papers.CallForPapersListActivity;
// import com.dalrotia.client.ui.module_main.call_for_papers.IWantToContributeActivity;
// import com.dalrotia.client.ui.module_main.call_for_papers.MyWorksActivity;
// import com.dalrotia.client.ui.module_main.call_for_papers.SelectedWorksActivity;
import com.dalrotia.client.ui.module_main.fly_card.FlyCardActivity;
// import com.dalrotia.client.ui.module_main.losepublish.LosePublishActivity;
// import com.dalrotia.client.ui.module_main.losepublish.LosePublishDetailActivity;
// import com.dalrotia.client.ui.module_main.losepublish.LosePublishInputActivity;
// import com.dalrotia.client.ui.module_main.losepublish.NewLosePublishActivity;
import com.dalrotia.client.ui.module_main.my.AboutUsActivity;
// import com.dalrotia.client.ui.module_main.my.BindingPhoneNumberActivity;
// import com.dalrotia.client.ui.module_main.my.BrowseHistoryActivity;
// import com.dalrotia.client.ui.module_main.my.CollectionActivity;
// import com.dalrotia.client.ui.module_main.my.CommentActivity;
// import com.dalrotia.client.ui.module_main.my.DeviceListActivity;
import com.dalrotia.client.ui.module_main.my.EditMyInfoActivity;
// import com.dalrotia.client.ui.module_main.my.MessageActivity;
// import com.dalrotia.client.ui.module_main.my.MyActivity;
// import com.dalrotia.client.ui.module_main.my.OneNewsSubjectActivity;
// import com.dalrotia.client.ui.module_main.my.RealNameAuthenticationActivity;
import com.dalrotia.client.ui.module_main.my.SettingsActivity;
// import com.dalrotia.client.ui.module_main.my.SignActivity;
import com.dalrotia.client.ui.module_out.OutLinkActivity;
// import com.dalrotia.client.ui.module_out.StoreOutLinkActivity;

import java.util.Map;

/**
 * Route table for the MODULE_MAIN group. Each entry maps a path string to the activity class it
 * opens. Every entry is an activity route with no declared parameter types, priority -1 and extra
 * Integer.MIN_VALUE. These are the defaults ARouter uses when a route annotation sets none of
 * them.
 */
public class ARouter$$Group$$MODULE_MAIN implements IRouteGroup {
  /**
   * Adds this group's routes to atlas without clearing it. Map.put replaces the value for an equal
   * key, so a path already present is overwritten by the last put, whether it came from another
   * group or a repeated line here. Each key must therefore stay unique across groups. A null atlas
   * fails with NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route of an activity not yet in the build waits, commented, until the activity comes in.
    // The map key keeps the upper-case "/MODULE_MAIN/" prefix, while the path and group stored in
    // RouteMeta are lower-cased ("/module_main/aboutusactivity", "module_main"). String keys
    // compare case-sensitively, so callers must look up the exact upper-case form. Renaming one
    // side without the other breaks the lookup. The order of these puts has no effect, since no
    // two keys are equal.
    atlas.put("/MODULE_MAIN/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/module_main/aboutusactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/BindingPhoneNumberActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneNumberActivity.class, "/module_main/bindingphonenumberactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/BrowseHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, BrowseHistoryActivity.class, "/module_main/browsehistoryactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CallForPapersDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CallForPapersDetailsActivity.class, "/module_main/callforpapersdetailsactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CallForPapersListActivity", RouteMeta.build(RouteType.ACTIVITY, CallForPapersListActivity.class, "/module_main/callforpaperslistactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/module_main/cameraactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CameraReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, CameraReleaseActivity.class, "/module_main/camerareleaseactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/module_main/collectionactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/module_main/commentactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/CommonWidgetDataListActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWidgetDataListActivity.class, "/module_main/commonwidgetdatalistactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // Classes from packages outside module_main are still reached through the MODULE_MAIN prefix.
    // That covers this one in ui.dev and those in ui.common and ui.module_out, because the group
    // comes from the path, not from the package.
    // atlas.put("/MODULE_MAIN/DevelopingActivity", RouteMeta.build(RouteType.ACTIVITY, DevelopingActivity.class, "/module_main/developingactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/DeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/module_main/devicelistactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/EditMyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditMyInfoActivity.class, "/module_main/editmyinfoactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/FlyCardActivity", RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity.class, "/module_main/flycardactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/module_main/homeactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/IWantToContributeActivity", RouteMeta.build(RouteType.ACTIVITY, IWantToContributeActivity.class, "/module_main/iwanttocontributeactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/LosePublishActivity", RouteMeta.build(RouteType.ACTIVITY, LosePublishActivity.class, "/module_main/losepublishactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/LosePublishDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LosePublishDetailActivity.class, "/module_main/losepublishdetailactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/LosePublishInputActivity", RouteMeta.build(RouteType.ACTIVITY, LosePublishInputActivity.class, "/module_main/losepublishinputactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/module_main/messageactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/MyActivity", RouteMeta.build(RouteType.ACTIVITY, MyActivity.class, "/module_main/myactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/MyWorksActivity", RouteMeta.build(RouteType.ACTIVITY, MyWorksActivity.class, "/module_main/myworksactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/NewLosePublishActivity", RouteMeta.build(RouteType.ACTIVITY, NewLosePublishActivity.class, "/module_main/newlosepublishactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/NewSearchActivity", RouteMeta.build(RouteType.ACTIVITY, NewSearchActivity.class, "/module_main/newsearchactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/OneNewsCameraActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsCameraActivity.class, "/module_main/onenewscameraactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/OneNewsSubjectActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsSubjectActivity.class, "/module_main/onenewssubjectactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // OutLinkActivity and StoreOutLinkActivity live in module_out but are registered under
    // MODULE_MAIN. A path with a MODULE_OUT prefix will not find them in this table.
    atlas.put("/MODULE_MAIN/OutLinkActivity", RouteMeta.build(RouteType.ACTIVITY, OutLinkActivity.class, "/module_main/outlinkactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/PlateMenuActivity", RouteMeta.build(RouteType.ACTIVITY, PlateMenuActivity.class, "/module_main/platemenuactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/RealNameAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity.class, "/module_main/realnameauthenticationactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/SelectedWorksActivity", RouteMeta.build(RouteType.ACTIVITY, SelectedWorksActivity.class, "/module_main/selectedworksactivity", "module_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/MODULE_MAIN/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/module_main/settingsactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/module_main/signactivity", "module_main", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_MAIN/StoreOutLinkActivity", RouteMeta.build(RouteType.ACTIVITY, StoreOutLinkActivity.class, "/module_main/storeoutlinkactivity", "module_main", null, -1, Integer.MIN_VALUE));
  }
}
