package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopBusinessProductDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopCategoryActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopClothDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopHomeActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopHotelDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopMerchantListActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopNameDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopNavigationDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopPayCodeActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopProductDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopProductSearchActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopReceiptRecordActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopScanRecordActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopSettingActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopShopScanPayResultActivity;
// import com.dalrotia.client.ui.module_shop.ui.OneNewsOneShopSuixiPayActivity;
// import com.dalrotia.client.ui.module_shop.ui.address.OneNewsOneShopAddAddressActivity;
// import com.dalrotia.client.ui.module_shop.ui.address.OneNewsOneShopAddSchoolActivity;
// import com.dalrotia.client.ui.module_shop.ui.address.OneNewsOneShopAddressListActivity;
// import com.dalrotia.client.ui.module_shop.ui.business.OneNewsOneShopBusinessMoreProductActivity;
// import com.dalrotia.client.ui.module_shop.ui.business.OneNewsOneShopBusinessShopActivity;
// import com.dalrotia.client.ui.module_shop.ui.coupon.OneNewsOneShopCouponActivity;
// import com.dalrotia.client.ui.module_shop.ui.coupon.OneNewsOneShopCouponQrCodeDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.meal.OneNewsOneShopBusinessMealActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopClothOrderExpressDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderCardDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderClassActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderExpressDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderQrCodeDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderRecordDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderRefundActivity;
// import com.dalrotia.client.ui.module_shop.ui.order.OneNewsOneShopOrderUserRefundActivity;
// import com.dalrotia.client.ui.module_shop.ui.pickup.OneNewsOneShopMyPickupPointActivity;
// import com.dalrotia.client.ui.module_shop.ui.pickup.OneNewsOneShopPickupOrderActivity;
// import com.dalrotia.client.ui.module_shop.ui.pickup.OneNewsOneShopPickupOrderDetailActivity;
// import com.dalrotia.client.ui.module_shop.ui.pickup.OneNewsOneShopSelfPickupListActivity;
// import com.dalrotia.client.ui.module_shop.ui.shop.OneNewsOneShopMyShopActivity;
// import com.dalrotia.client.ui.module_shop.ui.shop.OneNewsOneShopReceiptCodeActivity;
// import com.dalrotia.client.ui.module_shop.ui.shop.OneNewsOneShopReceiptMoneyActivity;
// import com.dalrotia.client.ui.module_shop.ui.shop.OneNewsOneShopShopSettingActivity;
// import com.dalrotia.client.ui.module_shop.ui.support.OneNewsOneShopSupportActivity;
// import com.dalrotia.client.ui.module_shop.ui.support.OneNewsShopSupportVideoActivity;
// import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopPwdSettingActivity;
// import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserCenterActivity;
// import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserPayActivity;
// import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserPayRecordActivity;
// import com.dalrotia.client.ui.module_shop.ui.user.OneNewsOneShopUserRechargeRecordActivity;
// import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopBuyVipActivity;
// import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipMoreProductActivity;
// import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipProductListActivity;
// import com.dalrotia.client.ui.module_shop.ui.vip.OneNewsOneShopVipShopActivity;

import java.util.Map;

/**
 * THIS CODE IS GENERATED BY ARouter, DO NOT EDIT!
 */

public class ARouter$$Group$$MODULE_SHOP implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route of an activity not yet in the build waits, commented, until the activity comes in.
    // atlas.put("/MODULE_SHOP/OneNewsOneBeanActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopActivity.class, "/module_shop/onenewsonebeanactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopAddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopAddAddressActivity.class, "/module_shop/onenewsoneshopaddaddressactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopAddSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopAddSchoolActivity.class, "/module_shop/onenewsoneshopaddschoolactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopAddressListActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopAddressListActivity.class, "/module_shop/onenewsoneshopaddresslistactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopBusinessMealActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopBusinessMealActivity.class, "/module_shop/onenewsoneshopbusinessmealactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopBusinessMoreProductActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopBusinessMoreProductActivity.class, "/module_shop/onenewsoneshopbusinessmoreproductactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopBusinessProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopBusinessProductDetailActivity.class, "/module_shop/onenewsoneshopbusinessproductdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopBusinessShopActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopBusinessShopActivity.class, "/module_shop/onenewsoneshopbusinessshopactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopBuyVipActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopBuyVipActivity.class, "/module_shop/onenewsoneshopbuyvipactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopCategoryActivity.class, "/module_shop/onenewsoneshopcategoryactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopClothDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopClothDetailActivity.class, "/module_shop/onenewsoneshopclothdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopClothOrderExpressDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopClothOrderExpressDetailActivity.class, "/module_shop/onenewsoneshopclothorderexpressdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopCouponActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopCouponActivity.class, "/module_shop/onenewsoneshopcouponactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopCouponQrCodeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopCouponQrCodeDetailActivity.class, "/module_shop/onenewsoneshopcouponqrcodedetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopDetailActivity.class, "/module_shop/onenewsoneshopdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopHomeActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopHomeActivity.class, "/module_shop/onenewsoneshophomeactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopHotelDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopHotelDetailActivity.class, "/module_shop/onenewsoneshophoteldetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopMerchantListActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopMerchantListActivity.class, "/module_shop/onenewsoneshopmerchantlistactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopMyPickupPointActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopMyPickupPointActivity.class, "/module_shop/onenewsoneshopmypickuppointactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopMyShopActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopMyShopActivity.class, "/module_shop/onenewsoneshopmyshopactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopNameDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopNameDetailActivity.class, "/module_shop/onenewsoneshopnamedetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopNavigationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopNavigationDetailActivity.class, "/module_shop/onenewsoneshopnavigationdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderCardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderCardDetailActivity.class, "/module_shop/onenewsoneshopordercarddetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderClassActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderClassActivity.class, "/module_shop/onenewsoneshoporderclassactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderExpressDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderExpressDetailActivity.class, "/module_shop/onenewsoneshoporderexpressdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderQrCodeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderQrCodeDetailActivity.class, "/module_shop/onenewsoneshoporderqrcodedetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderRecordDetailActivity.class, "/module_shop/onenewsoneshoporderrecorddetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderRefundActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderRefundActivity.class, "/module_shop/onenewsoneshoporderrefundactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopOrderUserRefundActivity.class, "/module_shop/onenewsoneshoporderuserrefundactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopPayActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopPayActivity.class, "/module_shop/onenewsoneshoppayactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopPayCodeActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopPayCodeActivity.class, "/module_shop/onenewsoneshoppaycodeactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopPickupOrderActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopPickupOrderActivity.class, "/module_shop/onenewsoneshoppickuporderactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopPickupOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopPickupOrderDetailActivity.class, "/module_shop/onenewsoneshoppickuporderdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopProductDetailActivity.class, "/module_shop/onenewsoneshopproductdetailactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopProductSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopProductSearchActivity.class, "/module_shop/onenewsoneshopproductsearchactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopPwdSettingActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopPwdSettingActivity.class, "/module_shop/onenewsoneshoppwdsettingactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopReceiptCodeActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopReceiptCodeActivity.class, "/module_shop/onenewsoneshopreceiptcodeactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopReceiptMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopReceiptMoneyActivity.class, "/module_shop/onenewsoneshopreceiptmoneyactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopReceiptRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopReceiptRecordActivity.class, "/module_shop/onenewsoneshopreceiptrecordactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopScanRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopScanRecordActivity.class, "/module_shop/onenewsoneshopscanrecordactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopSelfPickupListActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopSelfPickupListActivity.class, "/module_shop/onenewsoneshopselfpickuplistactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopSettingActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopSettingActivity.class, "/module_shop/onenewsoneshopsettingactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopShopScanPayResultActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopShopScanPayResultActivity.class, "/module_shop/onenewsoneshopshopscanpayresultactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopShopSettingActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopShopSettingActivity.class, "/module_shop/onenewsoneshopshopsettingactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopSuixiPayActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopSuixiPayActivity.class, "/module_shop/onenewsoneshopsuixipayactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopSupportActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopSupportActivity.class, "/module_shop/onenewsoneshopsupportactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopUserCenterActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopUserCenterActivity.class, "/module_shop/onenewsoneshopusercenteractivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopUserPayActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopUserPayActivity.class, "/module_shop/onenewsoneshopuserpayactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopUserPayRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopUserPayRecordActivity.class, "/module_shop/onenewsoneshopuserpayrecordactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopUserRechargeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopUserRechargeRecordActivity.class, "/module_shop/onenewsoneshopuserrechargerecordactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopVipMoreProductActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopVipMoreProductActivity.class, "/module_shop/onenewsoneshopvipmoreproductactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopVipProductListActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopVipProductListActivity.class, "/module_shop/onenewsoneshopvipproductlistactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsOneShopVipShopActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsOneShopVipShopActivity.class, "/module_shop/onenewsoneshopvipshopactivity", "module_shop", null, -1, Integer.MIN_VALUE));
    // atlas.put("/MODULE_SHOP/OneNewsShopSupportVideoActivity", RouteMeta.build(RouteType.ACTIVITY, OneNewsShopSupportVideoActivity.class, "/module_shop/onenewsshopsupportvideoactivity", "module_shop", null, -1, Integer.MIN_VALUE));
  }
}
