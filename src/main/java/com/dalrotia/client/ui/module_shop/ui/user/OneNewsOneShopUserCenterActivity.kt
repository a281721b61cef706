/*
 * A wallet and user-center screen: it shows the user's name, avatar and balance list, routes taps
 * to other shop screens through ARouter, and can launch a camera scan. The virtual-balance list is
 * fetched from the presenter on every resume and shared by the balance label and the list adapter.
 * A scan result does not come back as a return value; it arrives as a CameraScanResult event on
 * onMessage, which picks a route from the result's prefix. loadData shows the loading popup and
 * may open a payment-password prompt, while dissMissLoad is the hook that hides the loading popup
 * again.
 */
package com.dalrotia.client.ui.module_shop.ui.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.lxj.xpopup.XPopup
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopUserCenterBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.hasCameraPermissions
import com.dalrotia.client.ext.openAppSettings
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_main.popup.NormalConfirmPopup
import com.dalrotia.client.ui.module_main.popup.PopConfirmListener
import com.dalrotia.client.ui.module_store.popup.OrderHistoryPop
import com.dalrotia.client.ui.popup.page.DefaultListener
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the view interface so the presenter can call back into it, for example through
 * dissMissLoad.
 */
class OneNewsOneShopUserCenterActivity : BaseActivity<OneNewsOneShopUserCenterPresenter, ActivityOneNewsOneShopUserCenterBinding>(),OneNewsOneShopUserCenterView {

    /**
     * Created once with the activity and reused; onResume replaces its contents rather than
     * creating a new adapter.
     */
    private val beanAdapter = BeanAdapter()

    override fun initVariable() {

    }

    /**
     * Running the fetch here, not only at startup, means the balance is reloaded each time the
     * user comes back from another screen, such as recharge or payment.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getVirtual {
            // With an empty list, both the label and the adapter keep their old values. The label
            // shows only the first entry's totalAmount; the adapter gets the whole list.
            if (it.isNotEmpty()) {
                binding.bean.text = it[0].totalAmount.toString()
                beanAdapter.setList(it)
            }
        }
    }


    override fun initView() {
        binding.root.background = ColorDrawable(Color.parseColor("#FFFFFF"))

        binding.titleBar.tvTitle.text = "我的钱包"

        // The label text is changed only when the app's package name matches exactly; all other
        // builds keep the layout's label.
        if (packageName == "com.wdgd.cn"){
            binding.beanLabel.text = "我的桐豆"
        }

        binding.rvList.adapter = beanAdapter


        binding.rlSetting.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopUserSettingActivity")
                .navigation()

        }

        binding.rlRecord.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopBillActivity")
                .navigation()

        }

        binding.rlRechargeRecord.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopRechargeRecordActivity")
                .navigation()

        }


        // Glide is not called for an empty avatar string, so the layout's default image remains.
        if (LoginUtils.getUserAvatar().isNotEmpty()) {
            GlideEngine.instance.loadPhoto(this,LoginUtils.getUserAvatar(),binding.userAvatar)
        }

        binding.myCouponLayout.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopMyCouponListActivity")
                .navigation()
        }
        binding.userName.text = LoginUtils.userSname
        binding.ivQrCode.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopPayCodeActivity")
                .navigation()
        }
        binding.rlAddress.clickNoRepeat{
            // Passes is_click as false to the address list screen.
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopAddressListActivity")
                .withBoolean("is_click", false)
                .navigation()
        }
        // The order row opens the order screen at position 0, and the five icons below open it at
        // positions 1 to 5.
        binding.rlOrder.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 0)
                .navigation()

        }
        binding.llIcon1.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 1)
                .navigation()

        }
        binding.llIcon2.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 2)
                .navigation()

        }
        binding.llIcon3.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 3)
                .navigation()

        }
        binding.llIcon4.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 4)
                .navigation()

        }
        binding.llIcon5.clickNoRepeat{
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopOrderClassActivity")
                .withInt("position", 5)
                .navigation()

        }
        // If the permission is already granted, the scanner opens at once. Otherwise
        // AppInfoUtils.cameraPermission chooses between the two dialogs below.
        binding.scanIcon.clickNoRepeat{
            if (hasCameraPermissions(this)) {
                ARouter.getInstance()
                    .build("/MODULE_CAMERA/CameraScanActivity")
                    .navigation()
            } else {
                // 0: never refused yet, explain and ask; otherwise send the user to the app settings
                if (AppInfoUtils.cameraPermission == 0) {
                    XPopup.Builder(this@OneNewsOneShopUserCenterActivity)
                        .asCustom(NormalConfirmPopup(this@OneNewsOneShopUserCenterActivity,
                            "权限提醒",
                            "扫一扫功能需要访问您的相机，我们仅在您操作时使用相机，不会后台调用，也不会使用于扫一扫外的任何场景。是否同意申请权限？",
                            "取消",
                            "确定",
                            object :PopConfirmListener{
                                override fun onConfirm() {
                                    // The system request is made only after the user confirms the
                                    // explanation dialog. Cancelling it leaves cameraPermission at
                                    // 0, so the same dialog appears on the next tap.
                                    SoulPermission.getInstance()
                                        .checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), object :
                                            CheckRequestPermissionsListener {
                                            override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                                                ARouter.getInstance()
                                                    .build("/MODULE_CAMERA/CameraScanActivity")
                                                    .navigation()
                                            }

                                            // Once this is set to 1, later taps show the settings
                                            // dialog. Nothing in this class sets it back to 0.
                                            override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                                                AppInfoUtils.cameraPermission = 1
                                            }
                                        })
                                }

                                override fun onCancel() {

                                }

                            }
                        )).show()
                } else {
                    XPopup.Builder(this@OneNewsOneShopUserCenterActivity)
                        .asCustom(NormalConfirmPopup(this@OneNewsOneShopUserCenterActivity,
                            "权限提醒",
                            "您已经拒绝使用相机权限，是否跳转设置界面打开权限？",
                            "取消",
                            "确定",
                            object :PopConfirmListener{
                                override fun onConfirm() {
                                    openAppSettings(this@OneNewsOneShopUserCenterActivity)
                                }

                                override fun onCancel() {

                                }

                            }
                        )).show()

                }
            }
        }

    }

    /**
     * If AppInfoUtils.mallEntity is null, no password prompt is shown; only the loading popup
     * appears.
     */
    override fun loadData() {
        showPopupLoading()
        AppInfoUtils.mallEntity?.let {
            if (it.isPassword==0){

                // Touching outside and the back key are both disabled, so the dialog can close
                // only through one of its two buttons.
                XPopup.Builder(this@OneNewsOneShopUserCenterActivity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        OrderHistoryPop(this@OneNewsOneShopUserCenterActivity,
                            "您还没有设置支付密码",
                            "我再看看",
                            "前往设置",
                            object : DefaultListener {
                                override fun onConfirm() {
                                    // Opens the password manager with change_type 3. Choosing the
                                    // other button closes the dialog and does nothing else.
                                    ARouter.getInstance()
                                        .build("/MODULE_SHOP/OneNewsOneShopPwdManagerActivity")
                                        .withInt("change_type", 3)
                                        .navigation()
                                }

                                override fun onCancel() {

                                }

                            }
                        ))
                    .show()
            }
        }
    }

    /**
     * Returning true opts this activity into EventBus, which onMessage needs in order to receive
     * scan results.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    /**
     * Receives the scanner's result after CameraScanActivity posts it. The string is matched on
     * its prefix only.
     */
    @Subscribe
    fun onMessage(event: CameraScanResult){

        // A result starting with wy002 only produces a toast. A result starting with wy001, for
        // example wy001abc, is passed whole as code to the pay screen.
        if (event.result.startsWith("wy002")) ToastUtils.showShort("用户不允许扫描用户二维码")
        else if (event.result.startsWith("wy001")){
            ARouter.getInstance()
                .build("/MODULE_SHOP/OneNewsOneShopUserPayActivity")
                .withString("code", event.result)
                .navigation()
        }else {
            // Results matching neither prefix are logged in full before the generic error toast.
            Log.i("CameraScanResult",event.result)
            ToastUtils.showShort("二维码无法识别，请扫描正确的二维码")
        }
    }



    /**
     * Uses the shared asLoading popup, which dissMissLoad hides.
     */
    private fun showPopupLoading(){
        asLoading.show()
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }
}
