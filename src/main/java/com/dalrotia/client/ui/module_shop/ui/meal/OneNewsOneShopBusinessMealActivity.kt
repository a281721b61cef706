/*
 * Shows the user's official-meal records in three tabs chosen by pageStatus. Tab 1 lists to-do
 * tasks through ListAdapter (mAdapter2); tabs 2 and 3 list meal applications through mAdapter,
 * filtered by a date range and a search keyword. loadData first gets an OA access token from the
 * presenter when oaToken is empty, then picks the adapter and the request for the current tab; tab
 * 1 also needs tenantId, which oaGetUser fetches before the task query. Results come back through
 * getDateList and getPageCurrentUserToDoTaskListSuccess, which replace or append to
 * circleTree/circleTree2. Pull-to-refresh, load-more and a BusinessMealRefreshPage event all
 * re-run the current tab's query with the stored token, dates and keyword.
 */
package com.dalrotia.client.ui.module_shop.ui.meal

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.BusinessMealRefreshPage
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.OfficialMealApply
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityOneNewsOneShopBusinessMealBinding
import com.dalrotia.client.databinding.ItemBusinessMealBinding
import com.dalrotia.client.databinding.ItemOaListBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_shop.util.DateUtils
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Description: 公务餐
 */
class OneNewsOneShopBusinessMealActivity : BaseActivity<OneNewsOneShopBusinessMealPresenter, ActivityOneNewsOneShopBusinessMealBinding>(),
    OneNewsOneShopBusinessMealView, OnRefreshLoadMoreListener {
    /**
     * Zero means not fetched yet. The tab-1 paths call oaGetUser while it is not positive, and
     * oaGetUserSuccess stores the fetched value.
     */
    private var tenantId = 0
    /**
     * Selected tab, where 1, 2 and 3 match yrk, dzt and ywc. It starts at 2, so dzt is highlighted
     * first. It is sent as the status to the list query and, minus one, as "index" to the detail
     * screen.
     */
    private var pageStatus = 2
    /**
     * Both dates are kept as yyyy-MM-dd strings. They are set in initVariable and changed only by
     * the two date pickers after a range check.
     */
    private var mBeginTime = ""
    private var mEndTime = ""
    private val mAdapter2 = ListAdapter()
    /**
     * Holds the device time at creation. It is the fallback date for the pickers and their
     * maxDate, so neither picker allows a day after this moment.
     */
    private var serverCalendar: Calendar = Calendar.getInstance()
    /**
     * Binds OfficialMealApply rows for tabs 2 and 3; loadData swaps rvList between this adapter
     * and mAdapter2.
     */
    private val mAdapter = object : BindingQuickAdapter<OfficialMealApply, ItemBusinessMealBinding>() {
        override fun convert(holder: BindingHolder<ItemBusinessMealBinding>, item: OfficialMealApply) {
            val binding = holder.binding
            // The detail screen gets index pageStatus-1, so tab 2 sends 1 and tab 3 sends 2. The
            // row's processId is passed as both taskId and processId, with an empty
            // processInstanceId.
            binding.linearLayout18.setOnClickListener {
                ARouter.getInstance().build("/MODULE_PROVINCE/MealApplyActivity")
                    .withString("oaToken", oaToken)
                    .withInt("index", pageStatus-1)
                    .withInt("status", item.status)
                    .withString("taskId", item.processId.toString())
                    .withString("title", item.oaName)
                    .withString("processId", item.processId.toString())
                    .withString("processInstanceId", "")
                    .navigation()
            }
            binding.name.text = item.oaName
            binding.address.text = item.mealName
            // The copy button is hidden when there is no orderCode. INVISIBLE rather than GONE
            // keeps the row layout stable.
            if (item.orderCode.isNullOrEmpty()) {
                binding.copy.visibility = View.INVISIBLE
            } else {
                binding.copy.visibility = View.VISIBLE
            }
            binding.code.text = item.orderCode
            binding.mealTime.text = item.mealTime
            // Only an exactly empty string hides the amount row. Any other value is shown with 元
            // appended, e.g. "120" becomes "120元".
            if (item.allPersonStandard == "") {
                binding.moneyLayout.visibility = View.GONE
            } else {
                binding.moneyLayout.visibility = View.VISIBLE
                binding.money.text = item.allPersonStandard + "元"
            }
            val c1 = Color.parseColor("#999999")
            val c2 = Color.parseColor("#E20012")
            // Builds the payment hint from four spans that alternate grey (c1) and red (c2).
            SpanUtils.with(binding.bottomText)
                .append("请在支付窗口").setForegroundColor(c1)
                .append("“添加备注”").setForegroundColor(c2)
                .append("输入").setForegroundColor(c1)
                .append("“餐码”").setForegroundColor(c2)
                .create()
            // Collects userName from each entry of formData's accompanyUserList, joined by "、".
            // For example, [{"userName":"A"},{"userName":"B"}] gives "A、B".
            var user = ""
            // If the JSON is malformed, the exception is swallowed. user keeps whatever names were
            // added before the failure, and the row still binds.
            try {
                if (!item.formData.isNullOrEmpty()) {
                    val jsonObject = JSONObject(item.formData)
                    if (jsonObject.has("accompanyUserList")) {
                        val userList = jsonObject.getJSONArray("accompanyUserList")
                        for (i in 0 until userList.length()) {
                            val obj = userList.getJSONObject(i)
                            if (obj.has("userName")) {
                                val name = obj.getString("userName")
                                // The last index gets no trailing "、". Entries without userName
                                // are skipped entirely.
                                if (i == userList.length() - 1) {
                                    user = user + name
                                } else {
                                    user = user + name
                                    user += "、"
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            binding.user.text = user
            // Puts orderCode on the system clipboard as plain text and shows a long toast telling
            // the user where to paste it.
            binding.copy.clickNoRepeat {
                //获取剪贴板管理器：
                val cm: ClipboardManager = this@OneNewsOneShopBusinessMealActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val mClipData = ClipData.newPlainText("Label", item.orderCode)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                Toast.makeText(this@OneNewsOneShopBusinessMealActivity, "复制成功，请打开微信，在支付窗口添加备注粘贴餐码。", Toast.LENGTH_LONG).show()
            }
            binding.giveUp.clickNoRepeat {
                // Sends completeTask with code 6 when isOutTime is "1", otherwise with 5, always
                // for this row's processId. The outcome is handled by the presenter.
                if (item.isOutTime == "1") {
                    mPresenter?.completeTask(oaToken, 6, item.processId.toString(), "")

                } else {
                    mPresenter?.completeTask(oaToken, 5, item.processId.toString(), "")
                }
            }
            binding.reason.text = item.reason
            binding.linearLayout19.clickNoRepeat {
                // Only isOutTime "0" opens the scan screen, with tenantId, orderCode and index 0.
                // For any other value the click does nothing.
                if (item.isOutTime == "0") {
                    ARouter.getInstance().build("/MODULE_PROVINCE/WxMiniProgramScanCodeActivity")
                        .withString("oaToken", oaToken)
                        .withInt("tenantId", tenantId)
                        .withInt("index", 0) //申请
                        .withString("taskId", "")
                        .withString("title", item.oaName)
                        .withString("orderCode", item.orderCode)
                        .withBoolean("isEdit", false).withString("processId", "")
                        .withString("processInstanceId", "").navigation()

                }
            }
            binding.userName.text = item.applyUserName
            GlideEngine.getInstance().loadPhoto(this@OneNewsOneShopBusinessMealActivity, item.applyUserAvatar, binding.userIcon)
            binding.time.text = "处理时间：" + item.startTime
            // Both buttons are reset to GONE on every bind, so a recycled view from an approved
            // row does not keep them. Only the 4001 branch shows them again.
            binding.giveUp.visibility = View.GONE
            binding.linearLayout19.visibility = View.GONE
            // Each known status code sets its own label, text colour and badge background. A code
            // not listed leaves the badge as the recycled view had it.
            when (item.status) {
                1001 -> {
                    // 提交
                    binding.itemStatus.text = "已提交"
                    binding.itemStatus.setTextColor(Color.parseColor("#59B736"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_tongguo)
                }

                2001 -> {
                    //审批中
                    binding.itemStatus.text = "审批中"
                    binding.itemStatus.setTextColor(Color.parseColor("#FF7200"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_liucheng)
                }

                3001 -> {
                    //撤回
                    binding.itemStatus.text = "已撤回"
                    binding.itemStatus.setTextColor(Color.parseColor("#777777"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_chehui)
                }

                4001 -> {
                    //通过
                    binding.itemStatus.text = "已通过"
                    binding.linearLayout19.visibility = View.VISIBLE
                    binding.giveUp.visibility = View.VISIBLE
                    binding.itemStatus.setTextColor(Color.parseColor("#59B736"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_tongguo)
                    // Inside the approved case, isOutTime "0" enables the scan look. Any other
                    // value shows "不在就餐时间" and gives both the scan button and the copy button the
                    // disabled background.
                    if (item.isOutTime == "0") {
                        binding.scanIcon.visibility = View.VISIBLE
                        binding.scanText.text = "微信扫一扫"
                        binding.linearLayout19.setBackgroundResource(R.drawable.bg_shop_business_meal_wx_scan)
                        binding.copy.setBackgroundResource(R.drawable.bg_shop_business_meal_fuzhi)
                    } else {
                        binding.scanIcon.visibility = View.GONE
                        binding.scanText.text = "不在就餐时间"
                        binding.linearLayout19.setBackgroundResource(R.drawable.bg_shop_business_meal_cannot_wx_scan)
                        binding.copy.setBackgroundResource(R.drawable.bg_shop_business_meal_cannot_wx_scan)
                    }
                }

                5001 -> {
                    //驳回
                    binding.itemStatus.text = "已驳回"
                    binding.itemStatus.setTextColor(Color.parseColor("#E9655F"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_bohui)

                }

                6001 -> {
                    //挂起
                    binding.itemStatus.text = "已挂起"
                    binding.itemStatus.setTextColor(Color.parseColor("#777777"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_chehui)

                }

                7001 -> {
                    //放弃
                    binding.itemStatus.text = "已放弃"
                    binding.itemStatus.setTextColor(Color.parseColor("#E9655F"))
                    binding.itemStatus.setBackgroundResource(R.drawable.bg_shop_business_meal_bohui)

                }

            }
        }

    }
    /**
     * Empty until authentication returns a token. loadData tests this value to decide whether to
     * authenticate first.
     */
    private var oaToken: String? = ""
    /**
     * These are the backing lists for mAdapter (circleTree) and mAdapter2 (circleTree2). A refresh
     * clears them and a load-more appends to them, so each always holds every page loaded for its
     * tab.
     */
    private val circleTree = arrayListOf<OfficialMealApply>()
    private val circleTree2 = arrayListOf<PageCurrentUserToDoTaskListRows>()
    /**
     * Sets the default range. The end date is today by the device clock, and the begin date comes
     * from DateUtils.getOneWeekAgo on serverCalendar.
     */
    override fun initVariable() {
        // 获取当前时间毫秒数.
        val currentTimeMillis = System.currentTimeMillis()
        // 格式化日期
        mEndTime = SimpleDateFormat("yyyy-MM-dd").format(Date(currentTimeMillis))
        mBeginTime = DateUtils.getOneWeekAgo(serverCalendar)

    }

    /**
     * Start-date picker. It opens on the current mBeginTime, or on serverCalendar when that value
     * is empty or cannot be parsed.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        if (mBeginTime.isNullOrEmpty()) {
            calendar.time = serverCalendar.time
        } else {
            try {
                val serverDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(mBeginTime)
                // If parse returns null, the calendar stays at the current time.
                if (serverDate != null) {
                    calendar.time = serverDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
                calendar.time = serverCalendar.time
            }

        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val selectedCalendar = Calendar.getInstance()
            // The picker's month is zero-based, which matches Calendar.set, so the formatted date
            // is the day the user picked.
            selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.format(selectedCalendar.time)
            // A start date that fails DateUtils.isValidDateRange against mEndTime only shows a
            // toast. Otherwise the label and field are updated and a fresh (not load-more) query
            // runs with the current keyword and tab.
            if (!DateUtils.isValidDateRange(date, mEndTime)) {
                ToastUtils.showShort("开始时间不能在结束时间之后")
            } else {
                binding.startTime.text = date
                mBeginTime = date
                showPopupLoading()
                mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus)

            }

        }, year, month, day)
        // Stops the start date from going past serverCalendar.
        datePickerDialog.datePicker.maxDate = serverCalendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * End-date picker, mirroring showDatePicker. Here the check is isValidDateRange(mBeginTime,
     * date), so the end date must not fall before the start date.
     */
    private fun showDatePicker2() {
        val calendar = Calendar.getInstance()

        if (mEndTime.isNullOrEmpty()) {
            calendar.time = serverCalendar.time
        } else {
            try {
                val serverDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(mEndTime)
                if (serverDate != null) {
                    calendar.time = serverDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
                calendar.time = serverCalendar.time
            }

        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val selectedCalendar = Calendar.getInstance()
            selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.format(selectedCalendar.time)
            if (DateUtils.isValidDateRange(mBeginTime, date)) {
                binding.endTime.text = date
                mEndTime = date
                showPopupLoading()
                mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus)
            } else {
                ToastUtils.showShort("结束时间不能在开始时间之前")
            }

        }, year, month, day)
        datePickerDialog.datePicker.maxDate = serverCalendar.timeInMillis
        datePickerDialog.show()
    }

    override fun initView() {
        binding.apply {
            titleBar.root.setBackgroundColor(Color.WHITE)
            titleBar.tvTitle.text =  "公务餐"
            titleBar.tvTitle.setTextColor(Color.parseColor("#333333"))
            ImageViewCompat.setImageTintList(
                titleBar.ivBack, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@OneNewsOneShopBusinessMealActivity,
                        R.color.black
                    )
                )
            )
            startTime.text = mBeginTime
            endTime.text = mEndTime
            srl.setOnRefreshLoadMoreListener(this@OneNewsOneShopBusinessMealActivity)
            rvList.adapter = mAdapter
            // Clears all three tabs before highlighting the one that matches pageStatus. Through
            // clearItemState, it also makes the date row visible.
            clearItemState()
            when (pageStatus) {
                1 -> {
                    yrk.setTextColor(Color.parseColor("#E20012"))
                    yrk.setBackgroundResource(R.drawable.bg_pickup_item)
                }

                2 -> {
                    dzt.setTextColor(Color.parseColor("#E20012"))
                    dzt.setBackgroundResource(R.drawable.bg_pickup_item)
                }

                3 -> {
                    ywc.setTextColor(Color.parseColor("#E20012"))
                    ywc.setBackgroundResource(R.drawable.bg_pickup_item)
                }
            }

            // Tab 1 hides the date row and imageView11, because its task query takes no dates.
            // This must come after clearItemState, which shows them again.
            yrk.clickNoRepeat {
                clearItemState()
                binding.timeLayout.visibility = View.GONE
                binding.imageView11.visibility = View.GONE
                yrk.setTextColor(Color.parseColor("#E20012"))
                yrk.setBackgroundResource(R.drawable.bg_pickup_item)
                pageStatus = 1
                // loadData switches rvList to the adapter for the new tab before requesting data.
                loadData()
            }
            dzt.clickNoRepeat {
                clearItemState()
                dzt.setTextColor(Color.parseColor("#E20012"))
                dzt.setBackgroundResource(R.drawable.bg_pickup_item)
                pageStatus = 2
                loadData()
            }
            ywc.clickNoRepeat {
                clearItemState()
                ywc.setTextColor(Color.parseColor("#E20012"))
                ywc.setBackgroundResource(R.drawable.bg_pickup_item)
                pageStatus = 3
                loadData()
            }
            layoutStartTime.clickNoRepeat {
                showDatePicker()
            }
            layoutEndTime.clickNoRepeat {
                showDatePicker2()
            }
            // On the keyboard search action, the keyboard is hidden and the meal-application list
            // is queried with the current text. Returning true consumes only the search action.
            editText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(binding.editText)
                    showPopupLoading()
                    mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus)
                }
                actionId == EditorInfo.IME_ACTION_SEARCH
            }
            // Opens a new application form with formKey affairs_user_shop and no task or process
            // ids.
            addImg.clickNoRepeat {
                ARouter.getInstance().build("/MODULE_PROVINCE/MealApplyActivity").withString("oaToken", oaToken)
                    .withString("formKey", "affairs_user_shop").withString("title", "公务餐申请").navigation()
            }
        }

    }


    /**
     * Resets all three tabs to grey with no background and shows the date row again. Callers then
     * re-highlight one tab.
     */
    private fun clearItemState() {
        binding.yrk.setTextColor(Color.parseColor("#999999"))
        binding.dzt.setTextColor(Color.parseColor("#999999"))
        binding.ywc.setTextColor(Color.parseColor("#999999"))
        binding.yrk.background = null
        binding.dzt.background = null
        binding.ywc.background = null
        binding.timeLayout.visibility = View.VISIBLE
        binding.imageView11.visibility = View.VISIBLE
    }

    /**
     * Loading flow. For example, the first load on tab 2 has no token, so it calls authentication;
     * on code 0 with a non-empty accessToken it stores the token, sets mAdapter and runs the list
     * query. A non-zero code, an empty token or the error callback each dismiss the loader and
     * show the same failure toast.
     */
    override fun loadData() {
        showPopupLoading()
        if (oaToken.isNullOrEmpty()) {
            mPresenter?.authentication(
                {
                    when (it.code) {
                        0 -> {
                            if (it.data.accessToken.isNullOrEmpty()) {
                                dissMissLoad()
                                ToastUtils.showShort("登录省平台失败，请检查权限")
                            } else {
                                oaToken = it.data.accessToken
                                if (pageStatus == 1) {
                                    // Right after authentication, tab 1 always goes through
                                    // oaGetUser. Its success callback then issues the first
                                    // task-list query.
                                    binding.rvList.adapter = mAdapter2
                                    mPresenter?.oaGetUser(oaToken!!)
                                } else {
                                    binding.rvList.adapter = mAdapter
                                    mPresenter?.pageCurrentUserAffAirsProcessList(
                                        oaToken,
                                        mBeginTime,
                                        mEndTime,
                                        binding.editText.text.toString(),
                                        pageStatus
                                    )
                                }
                            }
                        }

                        else -> {
                            dissMissLoad()
                            ToastUtils.showShort("登录省平台失败，请检查权限")
                        }
                    }
                },
                {
                    dissMissLoad()
                    ToastUtils.showShort("登录省平台失败，请检查权限")
                })
        } else {
            // With a token in hand, tab 1 reuses the stored tenantId when it is positive and only
            // fetches the user otherwise.
            if (pageStatus == 1) {
                binding.rvList.adapter = mAdapter2
                if (tenantId > 0) {
                    mPresenter?.pageCurrentUserToDoTaskList("affairs_user_shop", oaToken, tenantId,false)
                } else {
                    mPresenter?.oaGetUser(oaToken!!)
                }
            } else {
                binding.rvList.adapter = mAdapter
                mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus)

            }
        }
    }

     /**
      * Shows the shared loading popup; dissMissLoad hides it.
      */
     fun showPopupLoading() {
        asLoading.show()
    }

    /**
     * Finishes whichever refresh-layout action started the request. On a refresh, the list is
     * replaced. On a load-more, the new page is appended, and a page smaller than
     * AppInfoUtils.appPageSize marks no more data. An empty load-more marks no more data, while an
     * empty refresh clears the list and shows the empty layout.
     */
    override fun getDateList(isLoadMore:Boolean,data: ArrayList<OfficialMealApply>) {
        if (isLoadMore) binding.srl.finishLoadMore()  else binding.srl.finishRefresh()
        if (data.isNotEmpty()) {
            if (isLoadMore){
                if(data.size < AppInfoUtils.appPageSize) binding.srl.finishLoadMoreWithNoMoreData()
            }else{
                circleTree.clear()
            }
            circleTree.addAll(data)
            // The same circleTree instance is handed to the adapter each time, so it shows the
            // full accumulated list.
            mAdapter.setList(circleTree)
        } else if (!isLoadMore) {
            circleTree.clear()
            mAdapter.setList(circleTree)
            mAdapter.setEmptyView(R.layout._loading_store_layout_empty)
        }else{
            binding.srl.finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * Same replace/append and end-of-data rules as getDateList, applied to circleTree2, mAdapter2
     * and the help empty layout.
     */
    override fun getPageCurrentUserToDoTaskListSuccess(isLoadMore: Boolean, data: ArrayList<PageCurrentUserToDoTaskListRows>) {
        if (isLoadMore) binding.srl.finishLoadMore()  else binding.srl.finishRefresh()
        if (data.isNotEmpty()) {
            if (isLoadMore){
                if(data.size < AppInfoUtils.appPageSize) binding.srl.finishLoadMoreWithNoMoreData()
            }else{
                circleTree2.clear()
            }
            circleTree2.addAll(data)
            mAdapter2.setList(circleTree2)
        } else if (!isLoadMore) {
            circleTree2.clear()
            mAdapter2.setList(circleTree2)
            mAdapter2.setEmptyView(R.layout._loading_store_help_layout_empty)
        }else{
            binding.srl.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Stores the user's tenantId and then requests the first page of tasks (isLoadMore false).
     */
    override fun oaGetUserSuccess(data: Data) {
        tenantId = data.userInfo.tenantId
        mPresenter?.pageCurrentUserToDoTaskList("affairs_user_shop", oaToken, tenantId,false)
    }

    override fun dissMissLoad() {
        asLoading.dismiss()
    }

    /**
     * Repeats loadData's token-present branch, but does not swap adapters or show the loading
     * popup. The refresh layout's own indicator covers this case.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (pageStatus == 1) {
            if (tenantId > 0) {
                mPresenter?.pageCurrentUserToDoTaskList("affairs_user_shop", oaToken, tenantId,false)
            } else {
                mPresenter?.oaGetUser(oaToken!!)
            }
        } else {
            mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus)

        }
    }

    /**
     * Passes true so the presenter fetches the next page. Tab 1 uses the stored tenantId directly.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (pageStatus == 1) {
            mPresenter?.pageCurrentUserToDoTaskList("affairs_user_shop", oaToken, tenantId,true)
        } else {
            mPresenter?.pageCurrentUserAffAirsProcessList(oaToken, mBeginTime, mEndTime, binding.editText.text.toString(), pageStatus,true)
        }
    }

    /**
     * Binds to-do task rows for tab 1. LoadMoreModule gives this adapter the library's load-more
     * support.
     */
    inner class ListAdapter : BindingQuickAdapter<PageCurrentUserToDoTaskListRows, ItemOaListBinding>(),
        LoadMoreModule {
        override fun convert(holder: BindingHolder<ItemOaListBinding>, item: PageCurrentUserToDoTaskListRows) {
            holder.binding.modelName.text = item.process.modelName
            // When ownerProject is empty, the project row is hidden instead of being filled.
            if((item.process.ownerProject.isNotEmpty())){
                holder.binding.ownerProject.text = item.process.ownerProject
            }else{
                holder.binding.projectTt.visibility=View.GONE
            }
            holder.binding.startTime.text = item.process.startTime
            holder.binding.name.text = item.process.applyUserName
            GlideEngine.getInstance()
                .loadRoundedPhoto(context, item.process.applyUserAvatar, holder.binding.avatar, 20)
            // Importance values 150, 100 and 50 pick the three icons. Any other value leaves the
            // image unchanged.
            when (item.process.importance) {
                150 -> {
                    holder.binding.importanceImg.setImageResource(R.drawable.importance1)
                }

                100 -> {
                    holder.binding.importanceImg.setImageResource(R.drawable.importance2)
                }

                50 -> {
                    holder.binding.importanceImg.setImageResource(R.drawable.importance3)
                }
            }
            holder.binding.root.setOnClickListener {
                // Rows from these three modules only show a toast pointing to that module. All
                // other rows open MealApplyActivity with fixed tenantId 10000, index 0 and the
                // task's id, claim flag and processInstanceId.
                if (item.process.modelName=="处室办文"||item.process.modelName=="收文管理"||item.process.modelName=="发文管理"){
                    Toast.makeText(context,"请前往${item.process.modelName}里操作",Toast.LENGTH_SHORT).show()
                }else{
                    ARouter.getInstance().build("/MODULE_PROVINCE/MealApplyActivity").withString("oaToken", oaToken)
                        //index 0是申请 1审批页面
                        .withInt("tenantId", 10000).withInt("index", 0)
                        .withString("taskId", item.taskInfo.taskId).withString("title", item.process.modelName)
                        .withBoolean("claim", item.taskInfo.claim).withString("processId", "")
                        .withString("processInstanceId", item.process.processInstanceId).navigation()
                }
            }

        }

    }

    /**
     * Calls autoRefresh, which fires onRefresh through the listener set in initView and reloads
     * the current tab.
     */
    @Subscribe
    fun onMessage(event: BusinessMealRefreshPage) {
        binding.srl.autoRefresh()
    }


    /**
     * Returning true subscribes this screen to EventBus, which onMessage depends on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
