/*
 * Shows a paged, pull-to-refresh list of orders and binds each order row's state label and up to
 * four action buttons from the order's status, outboundStatus, receiveWay and category.
 * initVariable reads page_type, order_type, shop_id and pickup_id from the fragment arguments.
 * loadData, onRefresh and onLoadMore then choose one of three presenter queries by the order_type
 * value, and getOrderDataSuccess merges each result into circleTree and hands it to storeAdapter.
 * In storeAdapter.convert, a row whose outboundStatus is 0 is labelled by status and any other row
 * by outboundStatus, and each button's click handler repeats the same split so the action matches
 * the label. Actions that change an order show the shared loading popup and call the presenter; on
 * code 0 they post OrderRefreshPage, which onMessage turns into a list refresh.
 */
package com.dalrotia.client.ui.module_shop.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.OrderDetail
import com.brineno.guanhuaiclient.entity.OrderItem
import com.brineno.guanhuaiclient.entity.OrderRefreshPage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.ItemOrderImageAndNameBinding
import com.dalrotia.client.databinding.ItemShopOrderBinding
import com.dalrotia.client.databinding.ShopOrderFragmentBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.gotoPayActivity
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.listener.PwdListener
import com.dalrotia.client.ui.module_shop.popup.UserPwdPopup
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal

/**
 * 我的订单列表界面
 */
class ShopOrderListFragment :
    BaseFragment<ShopOrderListPresenter, ShopOrderFragmentBinding>(),
    ShopOrderListView ,OnRefreshLoadMoreListener{

    /**
     * Passed as the first argument of every list request. It stays null only when the fragment has
     * no arguments bundle, because Bundle.getInt returns 0 for a missing key, and null becomes 0
     * at each call site.
     */
    private var mPageType: Int? = null
    /**
     * Read by the list dispatch and by the row binder. The value 3 selects getPickupOrderList, 2
     * selects getShopOrderList, 1 makes no request at all, and any other value uses getOrderList.
     * Because ORDER_SHIPPED_TYPE is also 2, the same value makes rows show sname and mobile and
     * hides several buttons on category "6" and receiveWay "7" orders.
     */
    var mOrderType: Int? = null
    /**
     * Sent only to getShopOrderList and getPickupOrderList; it becomes 0 when absent.
     */
    private var mShopId: Int? = null
    /**
     * Sent only to getPickupOrderList; it becomes 0 when absent.
     */
    private var mPickupId: Int? = null

    /**
     * These codes are matched against order.status, both when a row is bound and when its buttons
     * are clicked. The literal 6 checked in the outboundStatus branches has the same value as
     * ORDER_RETURN_TYPE. A status outside 0 to 6 matches no branch, so no state text is set for it
     * here and all of its buttons stay invisible.
     */
    companion object {
        /**
         * 待付款
         */
        const val ORDER_PENDING_PAYMENT_TYPE = 0

        /**
         * 待发货
         */
        const val ORDER_PENDING_SHIPMENT_TYPE = 1

        /**
         * 已发货
         */
        const val ORDER_SHIPPED_TYPE = 2

        /**
         * 已完成
         */
        const val ORDER_FINISH_TYPE = 3

        /**
         * 已关闭
         */
        const val ORDER_CLOSE_TYPE = 4

        /**
         * 无效订单（已删除）
         */
        const val ORDER_INVALID_TYPE = 5

        /**
         * 退货的
         */
        const val ORDER_RETURN_TYPE = 6

        /**
         * 全部订单
         */
        const val ALL_ORDER_TYPE = -1
    }

    /**
     * Adapter for the outer list, whose data is circleTree as set in getOrderDataSuccess. It is
     * created with the fragment, but convert reads mOrderType at bind time, so it sees the value
     * that initVariable stored.
     */
    private val storeAdapter =
        object : BindingQuickAdapter<OrderDetail, ItemShopOrderBinding>() {
            // Binds one order row in a fixed order: reset visibility, sum the quantities, build
            // the price text, set the state label and buttons, attach click handlers that repeat
            // the same dispatch, attach the item sub-list, then fill the header and the order
            // time. Rows are recycled, so all buttons are reset first; otherwise a button shown
            // for an earlier order could stay visible on this one.
            override fun convert(holder: BindingHolder<ItemShopOrderBinding>, order: OrderDetail) {
                with(holder.binding) {
                    // orderLayout is only touched when mOrderType is 2. In that mode it is shown
                    // for receiveWay "7" or category "6" orders and hidden for all others. In
                    // other modes its visibility is left as it is.
                    if (mOrderType == 2){
                        if (order.receiveWay =="7"||order.category == "6"){
                            orderLayout.visibility = View.VISIBLE
                        }else{
                            orderLayout.visibility = View.GONE
                        }
                    }
                    // 初始化为看不见
                    button0.visibility = View.INVISIBLE
                    button1.visibility = View.INVISIBLE
                    button2.visibility = View.INVISIBLE
                    button3.visibility = View.INVISIBLE
                    // returnState starts hidden on every bind. Only the outboundStatus branches
                    // make it visible, and only when status is 6.
                    returnState.visibility = View.GONE
                    // Sums productQuantity over orderItemList, and a null list gives 0. Example:
                    // items with quantities 2 and 3 give nunNum 5 and the text 共5件.
                    var nunNum = 0
                    order.orderItemList?.apply {
                        for (item in this) {
                            nunNum += item.productQuantity
                        }
                    }
                    // 获取订单价格计算
                    var price = ""
                    // Appends one "name:amount " segment per availVirtualCoinList entry, with a
                    // trailing space after each. Example: entries (A, 10) and (B, 5) give "A:10
                    // B:5 ". A null or empty list leaves price empty, so orderMoney is blank.
                    order.availVirtualCoinList?.let {
                        for (item in it){
                            price += item.virtualCoinName
                            price += ":"
                            price += item.amount
                            price += " "
                        }
                    }
                    orderNum.text = "共${nunNum}件"
                    orderMoney.text = price
                    // An outboundStatus of 0 selects the status-driven layout, and any other value
                    // is read as one of the codes 100 to 106 in the else branch. The click
                    // handlers for button2 and button3 make the same split, and the two must stay
                    // in step for labels and actions to agree.
                    if (order.outboundStatus == 0){
                        when (order.status) {
                        /**
                         * 待付款
                         */
                            ORDER_PENDING_PAYMENT_TYPE -> {
                                // Pending payment: button2 cancels the order and button3 pays for
                                // it. For category "6" orders in mOrderType 2, both buttons are
                                // hidden.
                                orderState.text = "待付款"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button2.visibility = View.VISIBLE
                                button3.visibility = View.VISIBLE
                                button2.text = "取消订单"
                                button3.text = "立即支付"
                                // Background and text colour are set in every branch that shows
                                // button3, because the same view carries different actions across
                                // recycled rows.
                                button3.setBackgroundResource(R.drawable.bg_button_shop_green_radius10)
                                button3.setTextColor(Color.WHITE)
                                if (order.category == "6"){
                                    if (mOrderType == ORDER_SHIPPED_TYPE){
                                        button2.visibility = View.GONE
                                        button3.visibility = View.GONE
                                    }
                                }
                            }
                        /**
                         * 待发货
                         */
                            ORDER_PENDING_SHIPMENT_TYPE -> {
                                // The confirm-receipt label on button3 leads to
                                // confirmReceiveOrder in its click handler. Category "6" orders
                                // also get button1, whose click opens the cloth express detail
                                // page.
                                orderState.text = "待发货"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button2.visibility = View.VISIBLE
                                button3.visibility = View.VISIBLE
                                button2.text = "申请退款"
                                button3.text = "确认收货"
                                button3.setBackgroundResource(R.drawable.bg_button_shop_green_line_radius10)
                                button3.setTextColor(Color.parseColor("#00C161"))
                                if (order.category == "6"){
                                    button1.visibility = View.VISIBLE
                                    button1.text = "查看订单"
                                    if (mOrderType == ORDER_SHIPPED_TYPE){
                                        button2.visibility = View.GONE
                                        button3.visibility = View.GONE
                                    }
                                }
                            }
                        /**
                         * 已发货
                         */
                            ORDER_SHIPPED_TYPE -> {
                                // receiveWay "1" or "5" gets a view-code button3 that opens the QR
                                // code detail page. Other receive ways get confirm receipt
                                // instead, plus a logistics button1 when a deliverySn is present.
                                if (order.receiveWay=="1"||order.receiveWay=="5"){
                                    orderState.text = "待使用"
                                    orderState.setTextColor(Color.parseColor("#F28E27"))
                                    button2.visibility = View.VISIBLE
                                    button3.visibility = View.VISIBLE
                                    button2.text = "申请退款"
                                    button3.text = "查看券码"
                                    button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                    button3.setTextColor(Color.parseColor("#333333"))
                                }else{
                                    orderState.text = "待收货"
                                    orderState.setTextColor(Color.parseColor("#F28E27"))
                                    button2.visibility = View.VISIBLE
                                    button3.visibility = View.VISIBLE
                                    // The safe call plus isNullOrEmpty keeps button1 hidden when
                                    // delivery is null or when deliverySn is null or empty.
                                    if (!order.delivery?.deliverySn.isNullOrEmpty()) {
                                        button1.visibility = View.VISIBLE
                                        button1.text = "查看物流"
                                    }
                                    button2.text = "申请退款"
                                    button3.text = "确认收货"
                                    button3.setBackgroundResource(R.drawable.bg_button_shop_green_line_radius10)
                                    button3.setTextColor(Color.parseColor("#00C161"))
                                    // For category "6", button1 is shown as view order even
                                    // without a deliverySn, and it overrides the logistics label
                                    // set above. Example: a category "6" order with a deliverySn
                                    // ends with button1 reading 查看订单.
                                    if (order.category == "6"){
                                        button1.visibility = View.VISIBLE
                                        button1.text = "查看订单"
                                        if (mOrderType == ORDER_SHIPPED_TYPE){
                                            button2.visibility = View.GONE
                                            button3.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        /**
                         * 已完成
                         */
                            ORDER_FINISH_TYPE -> {
                                orderState.text = "已完成"
                                orderState.setTextColor(Color.parseColor("#666666"))
                                // receiveWay "7" shows refund and view-code buttons, and the
                                // view-code click opens the card detail page. In mOrderType 2 only
                                // the refund button is hidden, so view code stays visible.
                                if (order.receiveWay == "7"){

                                    button3.visibility = View.VISIBLE
                                    button2.visibility = View.VISIBLE
                                    button2.text = "申请退款"
                                    button3.text = "查看券码"
                                    button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                    button3.setTextColor(Color.parseColor("#333333"))
                                    if (mOrderType == ORDER_SHIPPED_TYPE){
                                        button2.visibility = View.GONE
                                    }
                                }else{
                                    // Other finished orders offer refund and delete. Category "6"
                                    // adds a view-order button1 and, in mOrderType 2, hides both
                                    // refund and delete.
                                    button2.visibility = View.VISIBLE
                                    button3.visibility = View.VISIBLE
                                    button2.text = "申请退款"
                                    button3.text = "删除订单"
                                    button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                    button3.setTextColor(Color.parseColor("#333333"))
                                    if (order.category == "6"){
                                        button1.visibility = View.VISIBLE
                                        button1.text = "查看订单"
                                        if (mOrderType == ORDER_SHIPPED_TYPE){
                                            button2.visibility = View.GONE
                                            button3.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        /**
                         * 其他(已关闭，无效订单，退货)
                         */
                            ORDER_CLOSE_TYPE,  ORDER_INVALID_TYPE,ORDER_RETURN_TYPE -> {
                                // The nested when only picks the label. The colour and the delete
                                // button that follow are shared by all three statuses.
                                when (order.status) {
                                    ORDER_CLOSE_TYPE -> {
                                        orderState.text = "已关闭"
                                    }

                                    ORDER_INVALID_TYPE -> {
                                        orderState.text = "无效订单"
                                    }

                                    ORDER_RETURN_TYPE -> {
                                        // Uses the same applyStatus texts as getApplyStatusString,
                                        // written inline, so the two lists must be kept matching.
                                        // Codes other than 0 to 4 fall to the generic
                                        // refund-in-progress text.
                                        when (order.applyStatus) {
                                        //待商家同意
                                            0 -> {
                                                orderState.text = "退款申请中,待商家同意"
                                            }
                                        //待商品寄回
                                            1 -> {
                                                orderState.text = "商家已同意退款,待商品寄回"
                                            }
                                        //退款完成
                                            2 -> {
                                                orderState.text = "退款完成"
                                            }
                                        //已完成
                                            3 -> {
                                                orderState.text = "已完成"
                                            }
                                        //商家拒绝退款
                                            4 -> {
                                                orderState.text = "商家拒绝退款"
                                            }

                                            else -> {
                                                orderState.text = "退款申请中"
                                            }
                                        }
                                    }
                                }
                                // For all three statuses, button3 is delete. button2 appears only
                                // for category "6" or receiveWay "7".
                                orderState.setTextColor(Color.parseColor("#666666"))
                                button3.visibility = View.VISIBLE
                                button3.text = "删除订单"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                // button2 becomes view order for category "6", and its click opens
                                // the cloth express detail page.
                                if (order.category == "6"){
                                    button2.visibility = View.VISIBLE
                                    button2.text = "查看订单"
                                    if (mOrderType == ORDER_SHIPPED_TYPE){
                                        button3.visibility = View.GONE
                                    }
                                }
                                // This check runs after the category check. An order with both
                                // receiveWay "7" and category "6" therefore ends with button2
                                // labelled view code.
                                if (order.receiveWay == "7"){
                                    button2.visibility = View.VISIBLE
                                    button2.text = "查看券码"
                                    if (mOrderType == ORDER_SHIPPED_TYPE){
                                        button3.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }else{
                        // Codes 100 to 103 show a single refund button3, while 104 and 105 put
                        // refund on button2. When status is 6, that refund button is set INVISIBLE
                        // and returnState shows the applyStatus text instead. Code 106 ignores
                        // status. Any other non-zero value sets no label here and leaves all
                        // buttons invisible.
                        when(order.outboundStatus) {
                            100->{
                                orderState.text = "待备货"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button3.visibility = View.VISIBLE
                                button3.text = "申请退款"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                // Example: outboundStatus 100 with status 6 and applyStatus 2
                                // hides button3 and shows 退款完成 in returnState.
                                if (order.status == 6){
                                    button3.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            101->{
                                orderState.text = "备货中"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button3.visibility = View.VISIBLE
                                button3.text = "申请退款"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                if (order.status == 6){
                                    button3.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            102->{
                                orderState.text = "已出库"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button3.visibility = View.VISIBLE
                                button3.text = "申请退款"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                if (order.status == 6){
                                    button3.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            103->{
                                orderState.text = "配送中"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button3.visibility = View.VISIBLE
                                button3.text = "申请退款"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                if (order.status == 6){
                                    button3.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            // Code 104 is labelled as awaiting receipt, yet its button3 reads view
                            // code, and the click opens the QR code detail page with receiveWay
                            // passed along.
                            104->{
                                orderState.text = "等待收货"
                                orderState.setTextColor(Color.parseColor("#F28E27"))
                                button2.visibility = View.VISIBLE
                                button3.visibility = View.VISIBLE
                                button2.text = "申请退款"
                                button3.text = "查看券码"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                if (order.status == 6){
                                    button2.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            105->{
                                orderState.text = "已提货"
                                orderState.setTextColor(Color.parseColor("#666666"))
                                button2.visibility = View.VISIBLE
                                button3.visibility = View.VISIBLE
                                button2.text = "申请退款"
                                button3.text = "删除订单"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                                if (order.status == 6){
                                    button2.visibility = View.INVISIBLE
                                    returnState.visibility = View.VISIBLE
                                    returnState.text = getApplyStatusString(order.applyStatus)
                                }
                            }
                            // Code 106 has only the delete button, which the shared 105/106 click
                            // branch handles.
                            106->{
                                orderState.text = "退款成功"
                                orderState.setTextColor(Color.parseColor("#666666"))
                                button3.visibility = View.VISIBLE
                                button3.text = "删除订单"
                                button3.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
                                button3.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }
                    // button1 is only made visible in the status-driven branches. Its click opens
                    // one of two express detail pages, the cloth one for category "6", passing the
                    // whole OrderDetail as a Parcelable plus shopName. Handlers are reattached on
                    // every bind, so they always capture the order currently shown in this row.
                    button1.clickNoRepeat {
                        if (order.category == "6"){
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopClothOrderExpressDetailActivity")
                                .withParcelable("OrderDetail",order)
                                .withString("shopName",order.shopName)
                                .navigation()
                        }else{
                            ARouter.getInstance()
                                .build("/MODULE_SHOP/OneNewsOneShopOrderExpressDetailActivity")
                                .withParcelable("OrderDetail",order)
                                .withString("shopName",order.shopName)
                                .navigation()
                        }
                    }
                    // Mirrors the binding split above so each action matches its label. For a
                    // non-zero outboundStatus, only 104 and 105 react, which are the codes that
                    // show button2.
                    button2.clickNoRepeat {
                        if (order.outboundStatus == 0){
                            when (order.status) {
                                ORDER_PENDING_PAYMENT_TYPE -> {
                                    // Cancelling needs confirmation in a dialog that outside touch
                                    // or back cannot close. Confirming shows the loading popup and
                                    // calls cancelUserOrder.
                                    XPopup.Builder(requireContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(OrderHistoryPop(
                                            requireContext(), "是否取消订单？", "我再看看","取消订单", object : DefaultListener {
                                                override fun clickConfirm(content: String) {
                                                    showPopupLoading()
                                                    mPresenter?.cancelUserOrder(order.id) {
                                                        // OrderRefreshPage is posted only on code 0, but the
                                                        // server message is toasted in both cases.
                                                        if (it.code == 0) {
                                                            EventBus.getDefault().post(OrderRefreshPage())
                                                        }
                                                        ToastUtils.showShort(it.message)
                                                    }
                                                }

                                                override fun clickCancel() {

                                                }
                                            })
                                        ).show()
                                }
                                // Statuses 1 to 3 share the refund page. Ids and amounts are sent
                                // as strings through toString, so a null shopName arrives as the
                                // text "null".
                                ORDER_PENDING_SHIPMENT_TYPE, ORDER_SHIPPED_TYPE, ORDER_FINISH_TYPE -> {
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity")
                                        .withString("shopId", order.shopId.toString())
                                        .withString("shopName", order.shopName.toString())
                                        .withString("orderId", order.id.toString())
                                        .withString("money", order.totalAmount.toString())
                                        .navigation()
                                }
                                // receiveWay "7" opens the card detail page, passing mOrderType as
                                // order_type (0 when null). Category "6" opens the cloth express
                                // page.
                                ORDER_CLOSE_TYPE,  ORDER_INVALID_TYPE,ORDER_RETURN_TYPE ->{
                                    if (order.receiveWay == "7"){
                                        ARouter.getInstance()
                                            .build("/MODULE_SHOP/OneNewsOneShopOrderCardDetailActivity")
                                            .withString("shopId", order.shopId.toString())
                                            .withInt("order_type", mOrderType ?:0)
                                            .withString("shopName", order.shopName.toString())
                                            .withString("orderId", order.id.toString())
                                            .withString("receiveWay", order.receiveWay.toString())
                                            .withString("money", order.totalAmount.toString())
                                            .navigation()
                                    }
                                    if (order.category == "6"){
                                        ARouter.getInstance()
                                            .build("/MODULE_SHOP/OneNewsOneShopClothOrderExpressDetailActivity")
                                            .withParcelable("OrderDetail",order)
                                            .withString("shopName",order.shopName)
                                            .navigation()
                                    }
                                }
                            }
                        }else{
                            // Codes 104 and 105 open the same refund page with identical extras.
                            // Codes 100 to 103 put refund on button3 instead, which the button3
                            // listener handles.
                            when(order.outboundStatus) {
                                104->{
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity")
                                        .withString("shopId", order.shopId.toString())
                                        .withString("shopName", order.shopName.toString())
                                        .withString("orderId", order.id.toString())
                                        .withString("money", order.totalAmount.toString())
                                        .navigation()
                                }
                                105->{
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity")
                                        .withString("shopId", order.shopId.toString())
                                        .withString("shopName", order.shopName.toString())
                                        .withString("orderId", order.id.toString())
                                        .withString("money", order.totalAmount.toString())
                                        .navigation()
                                }
                            }
                        }
                    }
                    // Like button2, button3 repeats the binding's status/outboundStatus dispatch,
                    // so each label maps to one action.
                    button3.clickNoRepeat {
                        if (order.outboundStatus == 0){
                            when (order.status) {
                            /**
                             * 待付款
                             */
                                ORDER_PENDING_PAYMENT_TYPE -> {
                                    // A positive payAmount goes to gotoPayActivity with the amount
                                    // text, orderSn (empty when null) and the fixed tag "order".
                                    // The BigDecimal comparison goes through compareTo, so 0.00 is
                                    // not greater than zero and takes the password route below.
                                    if (order.payAmount!! > BigDecimal(0)) {
                                        gotoPayActivity(
                                            order.payAmount.toString(),
                                            order.orderSn ?: "", "order"
                                        )
                                    } else {
                                        // Zero-amount orders pay through UserPwdPopup, which shows
                                        // payMethodAndAmount. Unlike the other confirmation
                                        // dialogs here, this popup closes on outside touch or
                                        // back.
                                        XPopup.Builder(requireContext())
                                            .dismissOnTouchOutside(true)
                                            .dismissOnBackPressed(true)
                                            .asCustom(
                                                UserPwdPopup(
                                                    context = requireContext(),
                                                    mTitle = order.shopName ?: "",
                                                    mHint = "",
                                                    mIsQr = false,
                                                    mAmount = order.payMethodAndAmount ?: "",
                                                    listener = object : PwdListener {
                                                        override fun clickConfirm(
                                                            password: String,
                                                            paymentMethod: String,
                                                            isQr: Boolean,
                                                            extraInfo: String
                                                        ) {
                                                            // The extraInfo from the popup is forwarded together
                                                            // with the password, shopId and order id. Success
                                                            // toasts a fixed message and posts OrderRefreshPage;
                                                            // failure toasts the server message and posts
                                                            // nothing.
                                                            showPopupLoading()
                                                            mPresenter?.shopOrderPayByBalance(password, extraInfo, order.shopId, order.id) {
                                                                if (it.code == 0) {
                                                                    ToastUtils.showShort("付款成功")
                                                                    EventBus.getDefault().post(OrderRefreshPage())
                                                                } else {
                                                                    ToastUtils.showShort(it.message)
                                                                }
                                                            }
                                                        }

                                                        override fun clickCancel() {

                                                        }
                                                    }
                                                )
                                            )
                                            .show()
                                    }
                                }
                                /**
                                 * 待发货
                                 */
                                ORDER_PENDING_SHIPMENT_TYPE -> {
                                    // Confirms receipt for a pending-shipment order. The callback
                                    // follows the same rule as cancel: refresh on code 0, toast in
                                    // every case.
                                    XPopup.Builder(requireContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(OrderHistoryPop(
                                            requireContext(), "请确认商品是否收货？", "我再看看","确认收货", object : DefaultListener {
                                                override fun clickConfirm(content: String) {
                                                    showPopupLoading()
                                                    mPresenter?.confirmReceiveOrder(order.id) {
                                                        if (it.code == 0) {
                                                            EventBus.getDefault().post(OrderRefreshPage())
                                                        }
                                                        ToastUtils.showShort(it.message)
                                                    }
                                                }
                                                override fun clickCancel() {

                                                }
                                            })
                                        ).show()
                                }
                                /**
                                 * 已发货
                                 */
                                ORDER_SHIPPED_TYPE -> {
                                    // receiveWay "1" or "5" matches the view-code label set at
                                    // bind time and opens the QR code detail page with receiveWay
                                    // included. Any other receive way confirms receipt.
                                    if (order.receiveWay == "1" || order.receiveWay == "5") {
                                        ARouter.getInstance()
                                            .build("/MODULE_SHOP/OneNewsOneShopOrderQrCodeDetailActivity")
                                            .withString("shopId", order.shopId.toString())
                                            .withString("shopName", order.shopName.toString())
                                            .withString("orderId", order.id.toString())
                                            .withString("receiveWay", order.receiveWay.toString())
                                            .withString("money", order.totalAmount.toString())
                                            .navigation()
                                    } else {
                                        XPopup.Builder(requireContext())
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(OrderHistoryPop(
                                                requireContext(), "是否确认收货？", "我再看看","确认收货", object : DefaultListener {
                                                    override fun clickConfirm(content: String) {
                                                        showPopupLoading()
                                                        mPresenter?.confirmReceiveOrder(order.id) {
                                                            if (it.code == 0) {
                                                                EventBus.getDefault().post(OrderRefreshPage())
                                                            }
                                                            ToastUtils.showShort(it.message)
                                                        }
                                                    }

                                                    override fun clickCancel() {

                                                    }
                                                })
                                            ).show()
                                    }
                                }
                                /**
                                 * 已完成
                                 */
                                ORDER_FINISH_TYPE -> {
                                    if (order.receiveWay == "7"){
                                        // Setting the text here repeats the label that convert
                                        // already gave this button for receiveWay "7". The
                                        // navigation passes mOrderType as order_type, or 0 when it
                                        // is null.
                                        button3.text = "查看券码"
                                        ARouter.getInstance()
                                            .build("/MODULE_SHOP/OneNewsOneShopOrderCardDetailActivity")
                                            .withString("shopId", order.shopId.toString())
                                            .withInt("order_type", mOrderType ?:0)
                                            .withString("shopName", order.shopName.toString())
                                            .withString("orderId", order.id.toString())
                                            .withString("receiveWay", order.receiveWay.toString())
                                            .withString("money", order.totalAmount.toString())
                                            .navigation()
                                    }else{
                                        // Deletion is confirmed first. On success deleteOrder
                                        // posts OrderRefreshPage, whose handler reloads the first
                                        // page so the deleted row disappears.
                                        XPopup.Builder(requireContext())
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(OrderHistoryPop(
                                                requireContext(), "是否删除此订单？", "我再看看","删除订单", object : DefaultListener {
                                                    override fun clickConfirm(content: String) {
                                                        showPopupLoading()
                                                        mPresenter?.deleteOrder(order.id) {
                                                            if (it.code == 0) {
                                                                EventBus.getDefault().post(OrderRefreshPage())
                                                            }
                                                            ToastUtils.showShort(it.message)
                                                        }
                                                    }

                                                    override fun clickCancel() {

                                                    }
                                                })
                                            ).show()
                                    }
                                }
                                /**
                                 * 其他(已关闭，无效订单，退货)
                                 */
                                ORDER_CLOSE_TYPE,  ORDER_INVALID_TYPE,ORDER_RETURN_TYPE -> {
                                    // Closed, invalid and returned orders all map button3 to
                                    // delete, which matches its label for every status in this
                                    // group.
                                    XPopup.Builder(requireContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(OrderHistoryPop(
                                            requireContext(), "是否删除此订单？", "我再看看","删除订单", object : DefaultListener {
                                                override fun clickConfirm(content: String) {
                                                    showPopupLoading()
                                                    mPresenter?.deleteOrder(order.id) {
                                                        if (it.code == 0) {
                                                            EventBus.getDefault().post(OrderRefreshPage())
                                                        }
                                                        ToastUtils.showShort(it.message)
                                                    }
                                                }

                                                override fun clickCancel() {

                                                }
                                            })
                                        ).show()
                                }
                            }
                        }else{
                            // Codes 100 to 103 open the refund page, matching button3's refund
                            // label. When status is 6 that button is INVISIBLE, and invisible
                            // views receive no clicks, so this branch is not reached then.
                            when (order.outboundStatus){
                                100,101,102,103 ->{
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopOrderUserRefundActivity")
                                        .withString("shopId", order.shopId.toString())
                                        .withString("shopName", order.shopName.toString())
                                        .withString("orderId", order.id.toString())
                                        .withString("money", order.totalAmount.toString())
                                        .navigation()
                                }
                                // Code 104 opens the QR code detail page, matching its view-code
                                // label.
                                104->{
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopOrderQrCodeDetailActivity")
                                        .withString("shopId", order.shopId.toString())
                                        .withString("shopName", order.shopName.toString())
                                        .withString("orderId", order.id.toString())
                                        .withString("receiveWay", order.receiveWay.toString())
                                        .withString("money", order.totalAmount.toString())
                                        .navigation()
                                }
                                // Codes 105 and 106 both delete the order after confirmation.
                                105,106->{
                                    XPopup.Builder(requireContext())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(OrderHistoryPop(
                                            requireContext(), "是否删除此订单？", "我再看看","删除订单", object : DefaultListener {
                                                override fun clickConfirm(content: String) {
                                                    showPopupLoading()
                                                    mPresenter?.deleteOrder(order.id) {
                                                        if (it.code == 0) {
                                                            EventBus.getDefault().post(OrderRefreshPage())
                                                        }
                                                        ToastUtils.showShort(it.message)
                                                    }
                                                }

                                                override fun clickCancel() {

                                                }
                                            })
                                        ).show()
                                }
                            }
                        }
                    }
                    // 给下面的子菜单设置RecyclerView控件
                    rvOrderProduct.adapter = createChildAdapter(order)
                    // The header depends on mode. In mOrderType 2 it shows sname and mobile, with
                    // pointLabel, phone and imageView8 visible. Otherwise it shows shopName and
                    // makes those three INVISIBLE, which keeps their layout space.
                    if (mOrderType == ORDER_SHIPPED_TYPE){
                        userName.text = order.sname
                        phone.text = order.mobile
                        pointLabel.visibility = View.VISIBLE
                        phone.visibility = View.VISIBLE
                        imageView8.visibility = View.VISIBLE
                    }else{
                        userName.text = order.shopName
                        pointLabel.visibility = View.INVISIBLE
                        phone.visibility = View.INVISIBLE
                        imageView8.visibility = View.INVISIBLE
                    }
                    phone.clickNoRepeat {
                        XPopup.Builder(requireContext())
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(OrderHistoryPop(
                                requireContext(), "是否取消订单？", "我再看看","取消订单", object : DefaultListener {
                                    override fun clickConfirm(content: String) {

                                    }

                                    override fun clickCancel() {

                                    }
                                })
                            ).show()
                    }
                    // imageView8, visible only in mOrderType 2, opens the QR code detail page
                    // without a receiveWay extra.
                    imageView8.clickNoRepeat {
                        ARouter.getInstance()
                            .build("/MODULE_SHOP/OneNewsOneShopOrderQrCodeDetailActivity")
                            .withString("shopId", order.shopId.toString())
                            .withString("shopName", order.shopName.toString())
                            .withString("orderId", order.id.toString())
                            .withString("money", order.totalAmount.toString())
                            .navigation()
                    }
                    // 下订单时间
                    orderTime.text = "下单时间：${order.createTime}"
                }
            }

            // Builds a new nested adapter on every bind, with one row per entry of
            // order.orderItemList.
            private fun createChildAdapter(
                order: OrderDetail
            ): BindingQuickAdapter<OrderItem, ItemOrderImageAndNameBinding> {
                return object :BindingQuickAdapter<OrderItem, ItemOrderImageAndNameBinding>() {
                    /**
                     * The image and the name both open the product detail page with product_id as
                     * a string. The name text joins name and quantity, e.g. "Shirt x 2". A null
                     * productPic is passed to GlideEngine as an empty string.
                     */
                    override fun convert(holder: BindingHolder<ItemOrderImageAndNameBinding>, item: OrderItem) {
                        with(holder.binding) {
                            // 获取商店里图片
                            GlideEngine.instance.loadRoundedPhoto(
                                context,
                                item.productPic ?: "",
                                productImage,
                                10
                            )
                            productImage.clickNoRepeat {
                                ARouter
                                    .getInstance()
                                    .build("/MODULE_SHOP/OneNewsOneShopDetailsActivity")
                                    .withString("product_id",item.product_id.toString())
                                    .navigation()
                            }
                            productName.clickNoRepeat {
                                ARouter.getInstance()
                                    .build("/MODULE_SHOP/OneNewsOneShopDetailsActivity")
                                    .withString("product_id", item.product_id.toString())
                                    .navigation()
                            }
                            productName.text = "${item.productName} x ${item.productQuantity}"
                        }
                    }
                }.apply {
                    // 给适配器添加数据源
                    setList(order.orderItemList)
                }
            }
        }
    /**
     * Holds every page loaded since the last refresh and is the list handed to storeAdapter. It is
     * cleared on refresh and extended on load more.
     */
    private val circleTree = arrayListOf<OrderDetail>()
    /**
     * Copies the fragment arguments into the four fields. With no arguments all four stay null,
     * and missing keys read as 0. It must run before loadData and before rows bind, because both
     * read these fields.
     */
    override fun initVariable() {
        mPageType = arguments?.getInt("page_type")
        mOrderType = arguments?.getInt("order_type")
        mShopId = arguments?.getInt("shop_id")
        mPickupId = arguments?.getInt("pickup_id")
    }

    /**
     * Attaches storeAdapter to rvList and registers this fragment as the refresh and load-more
     * listener, so pull gestures reach onRefresh and onLoadMore.
     */
    override fun initView() {
        with(binding) {
            root.background = ColorDrawable(Color.parseColor("#FFFFFF"))
            // 给RecyclerView添加适配器
            rvList.adapter = storeAdapter
            // 下拉刷新与加载更多监听
            srl.setOnRefreshLoadMoreListener(this@ShopOrderListFragment)
        }
    }

    /**
     * Requests the first page, chosen by mOrderType exactly as in onRefresh. Null ids become 0,
     * and mOrderType 1 sends nothing.
     */
    override fun loadData() {
        if (mOrderType != 1) {
            if (mOrderType == 3) {
                mPresenter?.getPickupOrderList(mPageType ?: 0,mShopId ?:0,mPickupId ?:0)
            }else if (mOrderType == 2) {
                mPresenter?.getShopOrderList(mPageType ?: 0,mShopId ?:0,false)
            }else{
                mPresenter?.getOrderList(mPageType ?: 0)
            }
        }
    }

    /**
     * Uses the same three-way dispatch as loadData. The third getShopOrderList argument is false
     * here and true in onLoadMore, and getPickupOrderList and getOrderList get an extra true only
     * on load more. onMessage also reaches this method through autoRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mOrderType != 1) {
            if (mOrderType == 3) {
                mPresenter?.getPickupOrderList(mPageType ?: 0,mShopId ?:0,mPickupId ?:0)
            }else if (mOrderType == 2) {
                mPresenter?.getShopOrderList(mPageType ?: 0,mShopId ?:0,false)
            }else{
                mPresenter?.getOrderList(mPageType ?: 0)
            }
        }
    }

    /**
     * Requests the next page. Results come back through getOrderDataSuccess with isLoadMore true.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mOrderType != 1) {
            if (mOrderType == 3) {
                mPresenter?.getPickupOrderList(mPageType ?: 0,mShopId ?:0, mPickupId ?:0,true)
            }else if (mOrderType == 2) {
                mPresenter?.getShopOrderList(mPageType ?: 0,mShopId ?:0,true)
            }else{
                mPresenter?.getOrderList(mPageType ?: 0,true)
            }
        }
    }

    /**
     * First ends whichever animation matches isLoadMore, then merges the data. A refresh replaces
     * circleTree's contents, and a load more appends to them. An empty refresh clears the list and
     * sets the empty-view layout.
     */
    override fun getOrderDataSuccess(isLoadMore: Boolean, data: List<OrderDetail>) {
        with(binding) {
            if (isLoadMore) {
                srl.finishLoadMore()
            } else {
                srl.finishRefresh()
            }
            if (data.isNotEmpty()) {
                if (isLoadMore) {
                    // A short page only marks no-more-data on load more. Example: a load more
                    // returning fewer items than AppInfoUtils.appPageSize appends them and then
                    // stops further paging. A short first page from a refresh does not stop
                    // paging.
                    if (data.size < AppInfoUtils.appPageSize) {
                        srl.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    circleTree.clear()
                }
                circleTree.addAll(data)
                // The same circleTree instance is passed on every call, after being cleared or
                // extended.
                storeAdapter.setList(circleTree)
            } else {
                if (!isLoadMore) {
                    circleTree.clear()
                    storeAdapter.setList(circleTree)
                    storeAdapter.setEmptyView(R.layout._loading_store_layout_empty)
                } else {
                    // An empty load-more page leaves the list unchanged and only stops paging.
                    srl.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Any OrderRefreshPage event, such as those posted after a successful cancel, pay, confirm or
     * delete, triggers autoRefresh on srl. srl then runs onRefresh and reloads the first page.
     */
    @Subscribe
    fun onMessage(event: OrderRefreshPage) {
        binding.srl.autoRefresh()
    }

    /**
     * Built lazily on the first showPopupLoading call with requireContext, so that first call must
     * happen while the fragment is attached. One instance is reused for every action.
     */
    val asLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    /**
     * Called before each presenter action in the row handlers. The result callbacks here do not
     * hide the popup; dissMissLoad is the only place in this fragment that dismisses it.
     */
    fun showPopupLoading() {
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Maps applyStatus to the text shown in returnState. Codes 0 to 4 have fixed texts, and any
     * other value gives the generic refund-in-progress text. Example: 4 gives 商家拒绝退款.
     */
    private fun getApplyStatusString(applyStatus: Int):String{
        var string = ""
        when(applyStatus){
            0-> string = "退款申请中,待商家同意"
            1-> string = "商家已同意退款,待商品寄回"
            2-> string = "退款完成"
            3-> string = "已完成"
            4-> string = "商家拒绝退款"
            else -> string = "退款申请中"
        }
        return string
    }
}
