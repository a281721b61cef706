/*
 * Builds the personal-centre screen, with the login header, points labels, a weekly sign-in grid
 * and a long list of menu rows that route through ARouter. Rows are shown or hidden by login
 * state, theme flags or the exact package name. The presenter is started from loadData and answers
 * through the MineView callbacks, which write into binding and mAdapter. EventBus subscribers
 * react to login, logout, profile, points, task and unread-message events. onResume and
 * onHiddenChanged re-check login and post a refresh event. mSignData keeps the last week list so
 * that signing in and logging out can change it and rebind it.
 */
package com.dalrotia.client.ui.module_mine

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.brineno.guanhuaiclient.entity.BaseWidgetData
import com.brineno.guanhuaiclient.entity.ClearNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.FinishTaskEvent
import com.brineno.guanhuaiclient.entity.HasNoReadMessageEvent
import com.brineno.guanhuaiclient.entity.LoginSuccessEvent
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.brineno.guanhuaiclient.entity.RefreshUserIntegralAndBeanEvent
import com.brineno.guanhuaiclient.entity.RefreshUserIntegralEvent
import com.brineno.guanhuaiclient.entity.SignEntity
import com.brineno.guanhuaiclient.entity.UserInfoUpdate
import com.lxj.xpopup.XPopup
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentOnenewsMineBinding
import com.dalrotia.client.databinding.ItemSignDayBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.ext.withLogin
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.UiWidgetFactory
import com.dalrotia.client.ui.common.HomeActivity
import com.dalrotia.client.ui.module_store.popup.CallPhonePop
import com.dalrotia.client.ui.popup.FdJubaoPopup
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import com.dalrotia.client.util.MessageUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的
 */
class MineFragment : BaseFragment<MinePresenter, FragmentOnenewsMineBinding>(), MineView {
    /**
     * Lazy, so requireContext() runs only on first read, and that read has to happen while the
     * fragment is attached.
     */
    val photoCacheDir by lazy { Glide.getPhotoCacheDir(requireContext(), "glide") }

    /**
     * Filled from the "plateId" argument in initVariable and passed to getAllChannel; null when
     * the argument is missing.
     */
    private var plateId: String? = null

    /**
     * Starts false. The first onResume only sets it to true, and every later resume posts a
     * refresh event if the user is logged in.
     */
    private var isFirstResume = false

    /**
     * Week list from the latest getSignDataSuccess. It stays null until that callback arrives, so
     * signSuccess and the logout handler skip rebinding before then.
     */
    private var mSignData: ArrayList<SignEntity>? = null

    override fun initVariable() {
        // Yields null when the fragment was created without arguments.
        plateId = arguments?.getString("plateId")
    }

    /**
     * Runs one-time setup in this order: theme colours, theme-gated shop rows, the logged-in
     * header, the sign grid, click listeners, package-specific rows and finally the unread dot.
     */
    override fun initView() {
        binding.root.background =
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        AppInfoUtils.getAppTheme()?.let {
            // The theme colour is applied to the divider only when it is non-empty; otherwise the
            // layout's own background stays.
            if (!it.themeColor.isNullOrEmpty()) {
                binding.line.background = ColorDrawable(Color.parseColor(it.themeColor))
            }
        }
        // The shop, support and beans rows are only ever made visible here, when isNewMall is 1;
        // otherwise they keep their layout visibility.
        if (AppInfoUtils.getAppTheme()?.isNewMall == 1) {
            binding.rlShop.visibility = View.VISIBLE
            binding.rlShopLine.visibility = View.VISIBLE
            binding.rlShopSupport.visibility = View.VISIBLE
            binding.rlShopSupportLine.visibility = View.VISIBLE
            binding.myBeans.visibility = View.VISIBLE
        }
        // Logged-out users skip this block, so the review row keeps its layout default until
        // refreshLogin hides it.
        if (LoginUtils.isLogin()) {
            setUserInfo()
            // The review row is shown only when AppInfoUtils.review is exactly the string "true";
            // updateReview can show it later as well.
            if (AppInfoUtils.review == "true") {
                binding.rlReview.visibility = View.VISIBLE
                binding.reviewLine.visibility = View.VISIBLE
            } else {
                binding.rlReview.visibility = View.GONE
                binding.reviewLine.visibility = View.GONE
            }
        }
        binding.rvList.adapter = mAdapter
        // Seven columns fit one week per row, so a seven-item list from getSignDataSuccess lays
        // out as a single line and any extra items wrap.
        val manager = GridLayoutManager(requireContext(), 7)
        binding.rvList.layoutManager = manager
        // Turned off so the grid does not scroll on its own inside the page.
        binding.rvList.isNestedScrollingEnabled = false


        // A logged-out tap opens code login. A logged-in tap asks the presenter to sign, and the
        // outcome comes back through signSuccess.
        binding.signButton.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            } else {
                mPresenter?.appUserSign()
            }
        }
        binding.scoreLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MINE/OneNewsScoreTaskActivity")
                .navigation()
        }

        // Clears the dot and the shared MessageUtils flag, then posts ClearNoReadMessageEvent for
        // any other subscriber, all before navigating, so the badge is gone on return.
        binding.rlMessage.clickNoRepeat {
            binding.ivNotRead.visibility = View.GONE
            MessageUtils.isHasNoReadMessage = false
            EventBus.getDefault().post(ClearNoReadMessageEvent())
            ARouter.getInstance()
                .build("/MODULE_MESSAGE/MyMessageActivity")
                .navigation()
        }
        // These shop routes add withLogin to the postcard instead of checking LoginUtils here.
        binding.rlShop.clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopMerchantListActivity").withLogin()
                .navigation()
        }
        binding.rlShopSupport.clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopSupportActivity").withLogin()
                .navigation()
        }
        binding.myBeans.clickNoRepeat {
            ARouter.getInstance().build("/MODULE_SHOP/OneNewsOneShopUserCenterActivity")
                .withLogin().navigation()
        }
        binding.beanLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MINE/OneNewsBeanDetailActivity")
                .navigation()
        }
        // Acts only for logged-out users; for logged-in users the tap does nothing.
        binding.idLlNoLogin.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            }
        }
        // The reverse of the header: only logged-in users reach profile editing by tapping the
        // name.
        binding.idTvUserName.setOnClickListener {
            if (LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/EditMyInfoActivity")
                    .navigation()
            }
        }
        // The avatar covers both states: login when logged out, profile editing otherwise.
        binding.idImgUserAvatar.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/EditMyInfoActivity")
                    .navigation()
            }
        }
        binding.rlMineFeedback.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OneNewsSubjectActivity")
                .navigation()
        }
        binding.rlMineSetting.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/SettingsActivity")
                .navigation()
        }
        binding.rlMineAbout.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/AboutUsActivity")
                .navigation()
        }
        // Checks login itself and also adds withLogin to the collection route.
        binding.idMyCollection.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/CollectionActivity")
                    .withLogin()
                    .navigation()
            }
        }
        binding.rlReview.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_REVIEW/ReviewMainActivity")
                .navigation()
        }
        // needShare is passed as the string "false", not as a boolean extra.
        binding.rlBeian.setOnClickListener {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("title", "备案系统")
                .withString("needShare", "false")
                .withString("linkUrl", "https://beian.miit.gov.cn/#/home")
                .navigation()
        }
        binding.idMyConcerns.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/MODULE_MINE/OneNewsFocusAndBlockActivity")
                    .navigation()
            }
        }
        // Passes the current LoginUtils.getUserId() with no login check.
        binding.userPage.setOnClickListener {
            ARouter.getInstance().build("/MODULE_INTERACTION/OneNewsInteractionCircleUserActivity").withString("userId", LoginUtils.getUserId()).navigation()
        }
        binding.idBrowseHistory.setOnClickListener {
            if (!LoginUtils.isLogin()) {
                ARouter.getInstance()
                    .build("/MODULE_LOGIN/CodeLoginActivity")
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/MODULE_MAIN/BrowseHistoryActivity")
                    .withLogin()
                    .navigation()
            }
        }
        // The popup gets the text tvPhoneNum shows at click time, so the package branches further
        // down, which set that text, decide the number.
        binding.rlPhone.setOnClickListener {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(CallPhonePop(requireContext(), binding.tvPhoneNum.text.toString()))
                .show()
        }
        // Reuses CallPhonePop for the email row, with an extra argument of 2.
        binding.rlEmail.setOnClickListener {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(CallPhonePop(requireContext(), binding.tvEmailNum.text.toString(), 2))
                .show()
        }
        // The checks from here on compare exact package names, so each build shows its own rows; a
        // new build needs its name added to the matching branches.
        if (requireContext().packageName == "com.wondertek.suixi") {
            binding.myBeansText.text = "我的订单"
        }
        if (requireContext().packageName == "com.norririx.forum") {
            binding.fdJubao1.visibility = View.VISIBLE
            binding.fdJubao2.visibility = View.VISIBLE
        }
        binding.fdJubao1.clickNoRepeat {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(FdJubaoPopup(requireContext()))
                .show()
        }
        binding.fdJubao2.clickNoRepeat {
            ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("needShare", "false")
                .withString("linkUrl", "https://www.12377.cn/")
                .navigation()
        }
        if (requireContext().packageName == "com.wondertek.yuexi") {
            binding.rlGongan.visibility = View.VISIBLE
            binding.gonganLine.visibility = View.VISIBLE
        }
        if (requireContext().packageName == "com.wondertek.qiaocheng") {
            binding.rlMineReport.visibility = View.VISIBLE
            binding.reportLine.visibility = View.VISIBLE
        } else {
            binding.rlMineReport.visibility = View.GONE
            binding.reportLine.visibility = View.GONE
        }
        // When the app_net_no string resource is empty, the row and its divider are hidden;
        // otherwise they keep their layout visibility.
        if (getString(R.string.app_net_no) == "") {
            binding.rlNetNo.visibility = View.GONE
            binding.netNoLine.visibility = View.GONE
        }
        // The same empty-resource rule applies to the app_auth row.
        if (getString(R.string.app_auth) == "") {
            binding.rlAppAuth.visibility = View.GONE
            binding.appAuthLine.visibility = View.GONE
        }
        // Three packages show the phone row. The first label and number set here are the default,
        // and two of those packages overwrite them just below. All other packages hide the row.
        if (requireContext().packageName == "com.wondertek.susong" ||
            requireContext().packageName == "com.wondertek.qiaocheng" ||
            requireContext().packageName == "com.wondertek.huoqiu"
        ) {
            binding.rlPhone.visibility = View.VISIBLE
            binding.phoneLine.visibility = View.VISIBLE
            binding.tvPhone.text = "举报电话"
            binding.tvPhoneNum.text = "010-55501001"
            if (requireContext().packageName == "com.wondertek.susong") {
                binding.tvPhone.text = "联系电话"
                binding.tvPhoneNum.text = "010-55501002"
            } else if (requireContext().packageName == "com.wondertek.huoqiu") {
                binding.tvPhone.text = "联系电话"
                binding.tvPhoneNum.text = "010-55501003"
            }
        } else {
            binding.rlPhone.visibility = View.GONE
            binding.phoneLine.visibility = View.GONE
        }

        // Three packages show the email row. Each ends with its own address after the overrides,
        // and all others hide it.
        if (requireContext().packageName == "com.onews.taimeitaihu" ||
            requireContext().packageName == "com.wondertek.susong" ||
            requireContext().packageName == "com.wondertek.huoqiu"
        ) {
            binding.rlEmail.visibility = View.VISIBLE
            binding.emailLine.visibility = View.VISIBLE
            binding.tvEmail.text = "联系邮箱"
            binding.tvEmailNum.text = "contact1@mail.example"
            if (requireContext().packageName == "com.wondertek.huoqiu") {
                binding.tvEmail.text = "联系邮箱"
                binding.tvEmailNum.text = "contact2@mail.example"
            }
            if (requireContext().packageName == "com.onews.taimeitaihu") {
                binding.tvEmail.text = "联系邮箱"
                binding.tvEmailNum.text = "contact3@mail.example"
            }
        } else {
            binding.rlEmail.visibility = View.GONE
            binding.emailLine.visibility = View.GONE
        }

        // The rlXkz row and its divider are shown for one package only.
        if (requireContext().packageName == "com.onews.jinrishouchun") {
            binding.rlXkz.visibility = View.VISIBLE
            binding.xkzLine.visibility = View.VISIBLE
        } else {
            binding.rlXkz.visibility = View.GONE
            binding.xkzLine.visibility = View.GONE
        }

        // Only reachable for the one package that made rlMineReport visible above.
        binding.rlMineReport.setOnClickListener {
           ARouter.getInstance()
                .build("/MODULE_MAIN/OutLinkActivity")
                .withString("needShare", "false")
                .withString("linkUrl", "http://report.example/")
                .navigation()

        }
        // Sets the dot from the shared flag once at creation; onHiddenChanged repeats this check
        // whenever visibility changes.
        if (MessageUtils.isHasNoReadMessage) {
            binding.ivNotRead.visibility = View.VISIBLE
        } else {
            binding.ivNotRead.visibility = View.GONE
        }
    }

    /**
     * Binds one SignEntity into a day cell of the seven-column grid. It is created with the
     * fragment, so initView can attach it.
     */
    private val mAdapter: BindingQuickAdapter<SignEntity, ItemSignDayBinding> =
        object : BindingQuickAdapter<SignEntity, ItemSignDayBinding>() {
            override fun convert(holder: BindingQuickAdapter.BindingHolder<ItemSignDayBinding>, item: SignEntity) {
                // The score is prefixed with a plus sign; for example, a score of 5 shows as "+5".
                holder.binding.tvScore.text = "+${item.score}"
                // The reward badge appears only for rewardScore above 0. Otherwise both text and
                // background are cleared, because recycled holders would keep an earlier badge.
                if (item.rewardScore > 0) {
                    holder.binding.tvReward.text = "+${item.rewardScore}"
                    holder.binding.tvReward.setBackgroundResource(R.drawable.sign_reward)
                } else {
                    holder.binding.tvReward.text = ""
                    holder.binding.tvReward.background = null
                }

                // An isToday of 0 marks another day: it gets a weekday label from getDay, dark
                // text, and a background that depends on signState. Any other value is treated as
                // today.
                if (item.isToday == 0) {
                    holder.binding.tvDay.text = getDay(item.dayOfWeek)
                    holder.binding.tvDay.setTextColor(Color.parseColor("#333333"))
                    holder.binding.tvScore.setTextColor(Color.BLACK)
                    if (item.signState) {
                        holder.binding.ivSign.setImageResource(R.drawable.signed_btn)
                        holder.binding.signBg.setBackgroundResource(R.drawable.item_sign_orange_frame_bg)
                    } else {
                        holder.binding.ivSign.setImageResource(R.drawable.start_sign_btn)
                        holder.binding.signBg.setBackgroundResource(R.drawable.item_sign_full_gray_bg)
                    }
                } else {
                    // Today always gets the red label, white score and orange fill whatever its
                    // signState; only the icon shows whether it is signed.
                    holder.binding.tvDay.text = "今天"
                    holder.binding.tvDay.setTextColor(Color.parseColor("#E20012"))
                    holder.binding.tvScore.setTextColor(Color.WHITE)
                    holder.binding.signBg.setBackgroundResource(R.drawable.item_sign_full_orange_bg)
                    if (item.signState) {
                        holder.binding.ivSign.setImageResource(R.drawable.signed_btn)
                    } else {
                        holder.binding.ivSign.setImageResource(R.drawable.start_sign_btn)
                    }
                }
            }
        }

    /**
     * Channels are always requested with plateId. Logged-in users also get base info and, when
     * hasSignin is 1, sign records and points. Logged-out users with sign-in only get getWeekNum.
     * When the theme is null, neither path hides or requests the sign-in area.
     */
    override fun loadData() {
        mPresenter?.getAllChannel(plateId)
        if (LoginUtils.isLogin()) {
            mPresenter?.findAppUserBaseInfo()
            AppInfoUtils.getAppTheme()?.let {
                if (it.hasSignin == 1) {
                    mPresenter?.appUserSignRecordList()
                    mPresenter?.getUserIntegral()
                } else {
                    binding.scoreLayout.visibility = View.GONE
                    binding.signLayout.visibility = View.GONE
                }
            }
        } else {
            AppInfoUtils.getAppTheme()?.let {
                if (it.hasSignin == 1) {
                    mPresenter?.getWeekNum()
                } else {
                    binding.scoreLayout.visibility = View.GONE
                    binding.signLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the first channel's id is followed; an empty list ends the chain here.
     */
    override fun getChannelsSuccess(data: ArrayList<PlateChannelEntity>) {
        if (data.isNotEmpty()) {
            mPresenter?.listForNewsByChannelId(data[0].channelId)
        }
    }

    /**
     * Each item becomes a view through UiWidgetFactory, and items that produce null are skipped.
     * One full-width, wrap-height LayoutParams object is reused for every child.
     */
    override fun listChannelDataSuccess(data: ArrayList<BaseWidgetData>?) {
        data?.let { list ->
            if (list.isNotEmpty()) {
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                list.forEach {
                    val child =
                        UiWidgetFactory.getUiWidget(requireContext(), it, null)
                    if (child != null) {
                        binding.llContent1.addView(child, params)
                    }
                }
            }
        }
    }

    override fun listAnnouncementSuccess(data: ArrayList<BaseWidgetData>?) {

    }

    /**
     * Each non-null field is written to the LoginUtils cache, and null fields keep their stored
     * value. setUserInfo then reads back from LoginUtils, so the header shows the merged values.
     */
    override fun updateUserInfo(userInfo: MineUserInfo) {
        userInfo.uploadFile?.let {
            LoginUtils.updateAvatar(it)
        }
        userInfo.sname?.let {
            LoginUtils.updateUserName(it)
        }
        userInfo.predesc?.let {
            LoginUtils.updatePreDesc(it)
        }
        userInfo.sex?.let {
            LoginUtils.updateGender(it)
        }
        userInfo.mobile?.let {
            LoginUtils.updateMobile(it)
        }
        userInfo.birthday?.let {
            LoginUtils.updateBirthday(it)
        }
        setUserInfo()
    }

    /**
     * Can only show the review row; false leaves it as it is, and hiding is done by refreshLogin.
     */
    override fun updateReview(isShow: Boolean) {
        if (isShow) {
            binding.rlReview.visibility = View.VISIBLE
            binding.reviewLine.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the list for later sign and logout changes. isClickable is set after initView's
     * setOnClickListener, which would otherwise turn clicking back on, so a signed day really
     * blocks taps.
     */
    override fun getSignDataSuccess(isTodaySign: Boolean, signData: ArrayList<SignEntity>) {
        mSignData = signData
        if (isTodaySign) {
            binding.signButton.text = "已签到"
            binding.signButton.isClickable = false
            binding.signButton.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
        } else {
            binding.signButton.text = "立即签到"
            binding.signButton.isClickable = true
            binding.signButton.setBackgroundResource(R.drawable.bg_button_sign_red_radius10)
        }
        mAdapter.setList(signData)
    }

    /**
     * The new total from intgralTotal goes into both labels and into LoginUtils. The presenter is
     * then handed the stored list and that same list is rebound, so only changes made to that list
     * object show in the grid.
     */
    override fun signSuccess(signData: EveryDaySignEntity) {
        ToastUtils.showShort("签到成功")
        binding.signButton.text = "已签到"
        binding.signButton.setBackgroundResource(R.drawable.bg_button_sign_gray_radius10)
        binding.idTvUserScore.text = getString(R.string.integral_label) + "：" + signData.intgralTotal
        binding.myScore.text = "我的" + getString(R.string.integral_label) + "：" + signData.intgralTotal
        binding.signButton.isClickable = false
        LoginUtils.updateIntegral(signData.intgralTotal)
        mSignData?.let {
            mPresenter?.modifyTodaySignData(it)
            mAdapter.setList(it)
        }
    }

    @Subscribe
    fun onMessage(event: UserInfoUpdate) {
        if (LoginUtils.isLogin()) {
            setUserInfo()
        }
    }

    /**
     * With an integral of 120 the labels read "<integral_label>：120" and "我的<integral_label>：120".
     * Nothing happens when the user is logged out.
     */
    @Subscribe
    fun onMessage(event: RefreshUserIntegralEvent) {
        if (LoginUtils.isLogin()) {
            binding.idTvUserScore.text =
                getString(R.string.integral_label) + "：" + event.integral
            binding.myScore.text = "我的" + getString(R.string.integral_label) + "：" + event.integral
        }
    }

    /**
     * This fragment both posts this event, from onResume and onHiddenChanged, and handles it. The
     * handler only reloads points, and only when sign-in is enabled.
     */
    @Subscribe
    fun onMessage(event: RefreshUserIntegralAndBeanEvent) {
        if (LoginUtils.isLogin()) {
            if (AppInfoUtils.getAppTheme()?.hasSignin == 1) {
                mPresenter?.getUserIntegral()
            }
        }
    }

    /**
     * Waits 1000 ms on the main looper. isAdded is checked again because the fragment may detach
     * during the delay, and the host activity must be a HomeActivity for the cast.
     */
    @Subscribe
    fun onMessage(event: FinishTaskEvent) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                (requireActivity() as HomeActivity).goToFinishPage()
            }
        }, 1000)
    }

    /**
     * Refreshes the header, asks the presenter for the audit state and, when sign-in is enabled,
     * reloads points and the week. relId is sent only when non-empty, and bindPhoneApp also needs
     * isNewMall 1. Any exception in that part is caught and ignored here.
     */
    @Subscribe
    fun onMessage(event: LoginSuccessEvent) {
        if (LoginUtils.isLogin()) {
            setUserInfo()
            mPresenter?.judgeAudit()
            if (AppInfoUtils.getAppTheme()?.hasSignin == 1) {
                mPresenter?.getUserIntegral()
                mPresenter?.appUserSignRecordList()
            }
            try {
                val relId = AppInfoUtils.relId
                if (relId.isNotEmpty()) {
                    mPresenter?.updateRelId(relId)
                    if (AppInfoUtils.getAppTheme()?.isNewMall == 1) {
                        mPresenter?.bindPhoneApp(relId)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * refreshLogin switches the header to the logged-out state. With sign-in enabled, the button
     * goes back to its unsigned look, and the stored week list goes through clearSignData and is
     * rebound.
     */
    @Subscribe
    fun onMessage(event: LogoutEvent) {
        refreshLogin()
        if (AppInfoUtils.getAppTheme()?.hasSignin == 1) {
            binding.myScore.text = "签到有礼"
            binding.signButton.text = "立即签到"
            binding.signButton.isClickable = true
            binding.signButton.setBackgroundResource(R.drawable.bg_button_sign_red_radius10)
            mSignData?.let {
                mPresenter?.clearSignData(it)
                mAdapter.setList(it)
            }
        }
    }

    /**
     * The view change is posted to the UI thread, since EventBus by default calls subscribers on
     * the posting thread.
     */
    @Subscribe
    fun onMessage(event: HasNoReadMessageEvent) {
        requireActivity().runOnUiThread {
            binding.ivNotRead.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the avatar only when a path is cached, so an empty path never replaces the current
     * image. It then switches to the logged-in header and shows the cached sname.
     */
    private fun setUserInfo() {
        if (!TextUtils.isEmpty(LoginUtils.getUserAvatar())) {
            GlideEngine.getInstance().loadUserIconPhoto(
                requireContext(),
                LoginUtils.getUserAvatar(),
                binding.idImgUserAvatar
            )
        }
        binding.idLlNoLogin.visibility = View.GONE
        binding.idLlLogin.visibility = View.VISIBLE
        binding.idTvUserName.text = LoginUtils.getUserInfo()?.sname

    }

    /**
     * Fragments switched with show and hide get this call instead of onResume. On becoming visible
     * it re-checks login and posts a refresh; the unread dot is synced on both hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshLogin()
            if (LoginUtils.isLogin()) {
                EventBus.getDefault().post(RefreshUserIntegralAndBeanEvent())
            }
        }
        if (MessageUtils.isHasNoReadMessage) {
            binding.ivNotRead.visibility = View.VISIBLE
        } else {
            binding.ivNotRead.visibility = View.GONE
        }
    }

    /**
     * refreshLogin runs on every resume, but the refresh event is skipped on the first one, where
     * only isFirstResume is set.
     */
    override fun onResume() {
        super.onResume()
        refreshLogin()
        if (isFirstResume) {
            if (LoginUtils.isLogin()) {
                EventBus.getDefault().post(RefreshUserIntegralAndBeanEvent())

            }
        } else {
            isFirstResume = true
        }
    }

    /**
     * Acts only when logged out: it shows the no-login header, hides the review row and passes an
     * empty path to loadUserIconPhoto. The logged-in header is set by setUserInfo instead.
     */
    fun refreshLogin() {
        if (!LoginUtils.isLogin()) {
            binding.idLlNoLogin.visibility = View.VISIBLE
            binding.idLlLogin.visibility = View.GONE
            binding.reviewLine.visibility = View.GONE
            binding.rlReview.visibility = View.GONE
            GlideEngine.getInstance().loadUserIconPhoto(requireContext(), "", binding.idImgUserAvatar)
        }
    }

    /**
     * Maps 1 to 7 to the Monday-to-Sunday labels (for example, 7 gives "周日") and any other value
     * to an empty label.
     */
    private fun getDay(position: Int): String {
        return when (position) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            7 -> "周日"
            else -> ""
        }
    }
}
