/*
 * Drives a profile screen for an office workspace: it shows the signed-in user, two tabs of task
 * counters, a grid of OA entries and two grids of editing entries, and sends taps to other screens
 * through ARouter. Data comes back from the presenter through the MineView callbacks. loadData
 * asks for the user; oaGetUserSuccess stores tenantId and name, clicks the second tab to fetch
 * counters, then asks for the workbench, whose categories fill the grids. Taps on grid entries
 * start further presenter calls, whose results open a form chooser, a bottom menu or a chained
 * token fetch, and a scan result arriving over EventBus starts a scan and then a confirm dialog.
 * accessToken, tenantId, name, formKey, numberType and lgToken are shared across these callbacks,
 * so routes built before the user loads carry the initial values.
 */
package com.dalrotia.client.ui.module_province.mine

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.brineno.guanhuaiclient.entity.CameraScanResult
import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.Data
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.DataItemcwyz
import com.brineno.guanhuaiclient.entity.ImPageData
import com.brineno.guanhuaiclient.entity.MessageEvent
import com.brineno.guanhuaiclient.entity.MetaInfo
import com.brineno.guanhuaiclient.entity.OaFromMainEvent
import com.brineno.guanhuaiclient.entity.Platform
import com.brineno.guanhuaiclient.entity.PlatformCategory
import com.brineno.guanhuaiclient.entity.SuccessData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.MenuListItemBinding
import com.dalrotia.client.databinding.OaItemMineBinding
import com.dalrotia.client.databinding.ProvinceMineLayoutBinding
import com.dalrotia.client.databinding.TextviewItemNewBinding
import com.dalrotia.client.ext.toJson
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.WatermarkDrawable

class MineFragment : BaseFragment<MInePresenter, ProvinceMineLayoutBinding>(), MineView,
    OnRefreshLoadMoreListener {

    /**
     * Starts at 0 and is replaced by the user's tenant in oaGetUserSuccess. Every route and
     * presenter call below unwraps it with !!, so it must stay non-null.
     */
    private var tenantId: Int? = 0

    /**
     * Receives only the OA categories from the workbench response and is bound to menuList in
     * initView.
     */
    private val mAdapter = MenuAdapter()

    /**
     * Set from the formKey query parameter of the tapped OA entry just before oaMune.
     * showAuditOpinionDialog matches against it to pick a form without showing the chooser.
     */
    private var formKey: String? = ""
    private var accessToken: String = ""
    private var wgToken: String = ""
    /**
     * Passed as the username extra on routes; it keeps this default until oaGetUserSuccess
     * replaces it with the user's name.
     */
    var name = "皖云"
    /**
     * The tab last chosen, 0 or 1. getDataInfoSuccess reads it to decide where the four counters
     * lead when tapped.
     */
    private var numberType: Int? = 0

    /**
     * Token from the last scan result, kept so that the confirm button built in scanSuccess can
     * send it along with the scan reply's data.
     */
    private var lgToken = ""

    override fun initVariable() {

        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both tokens stay empty. When arguments exist but a key is missing,
        // getString yields null and Kotlin's toString on null gives the text "null", which then
        // becomes the token.
        arguments?.let {
            it.apply {
                accessToken = getString("accessToken").toString()
                wgToken = getString("wgToken").toString()
            }
        }
    }

    override fun initView() {
        binding.run {
            // Closes the host activity with a fade rather than popping the fragment.
            title.imgBack.setOnClickListener {
                requireActivity().finish()
                requireActivity().overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
            menuList.adapter = mAdapter
            title.scanIcon.setOnClickListener {
                ARouter.getInstance().build("/MODULE_PROVINCE/ScanLoginActivity")
                    .withString("title", "扫码登录").navigation()
            }
            // The four shortcuts open a form registration screen and three list screens. The two
            // MineWenActivity routes differ only in title and index (3 and 5).
            wen1.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/SealApplicationActivity")
                    .withString("oaToken", accessToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("formKey", "wen")
                    .withString("title", "收文登记")
                    .navigation()
            }
            wen2.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/MineWenActivity")
                    .withString("oaToken", accessToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("title", "收文管理")
                    .withString("username", name)
                    .withInt("index", 3)
                    .navigation()
            }
            wen3.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/WenListActivity")
                    .withString("oaToken", accessToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("title", "公文待办")
                    .withString("username", name)
                    .navigation()
            }
            wen4.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/MineWenActivity")
                    .withString("oaToken", accessToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("title", "我的阅件")
                    .withString("username", name)
                    .withInt("index", 5)
                    .navigation()
            }
            // Tab 0 requests the general counts and the condition-0 counts, underlines its own
            // label and renames the third counter's caption. Responses handled after this click
            // bind the tab-0 tap targets, because numberType is set to 0 here.
            number1.setOnClickListener {
                mPresenter?.getDataInfo(accessToken.toString(), tenantId!!)
                mPresenter?.getDataInfoByCondition0(accessToken.toString(), tenantId!!, 0)
                number1.setTextColor(Color.parseColor("#E14539"))
                number2.setTextColor(Color.parseColor("#ff303133"))
                rejectCount.setTextColor(Color.parseColor("#3bd88c"))
                number1.text = Html.fromHtml("<u>公文待办</u>")
                number2.text = "公务办理"
                tabRejected.text = "已办结"
                numberType = 0
            }
            // Tab 1 mirrors tab 0, but makes a single condition-1 request and uses a different
            // colour and caption for the third counter.
            number2.setOnClickListener {
                mPresenter?.getDataInfoByCondition1(accessToken.toString(), tenantId!!, 1)
                number1.setTextColor(Color.parseColor("#ff303133"))
                number2.setTextColor(Color.parseColor("#E14539"))
                rejectCount.setTextColor(Color.parseColor("#E4696d"))
                number2.text = Html.fromHtml("<u>公务办理</u>")
                number1.text = "公文待办"
                tabRejected.text = "已驳回"
                numberType = 1
            }
            // Starts with the second tab underlined, which matches the performClick on number2 in
            // oaGetUserSuccess.
            number1.text = "公文待办"
            number2.text = Html.fromHtml("<u>公务办理</u>")
        }

    }

    /**
     * 按每行4个计算行数
     */
    private fun calculateRows(itemCount: Int): Int {
        // Ceiling division by the four-column grid: 8 items give 2 rows, 9 give 9/4 = 2 plus 1 =
        // 3, and zero or negative counts give 0.
        if (itemCount <= 0) return 0
        return if (itemCount % 4 == 0) itemCount / 4 else (itemCount / 4) + 1
    }


    /**
     * Uri.getQueryParameter returns the decoded value of the first match, or null when the key is
     * absent, so "a?formKey=x&oaCode=y" gives "x" for formKey. It throws
     * UnsupportedOperationException for a non-hierarchical URI such as a mailto link.
     */
    fun parseFormKeyFromUrl(url: String, key: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter(key)
    }

    override fun loadData() {
        // The user is requested first, but bind receives tenantId as it stands now, which is the
        // initial 0 unless oaGetUserSuccess has already run.
        mPresenter?.oaGetUser(accessToken)
        mPresenter?.bind(accessToken, tenantId!!)
    }

    override fun getoaCwyzListSuccess(data: ArrayList<DataItemcwyz>) {
        // Hands the presenter's form list to the chooser, which may navigate straight away instead
        // of showing it.
        showAuditOpinionDialog(data)
    }


    override fun getImResponseDataSuccess(isLoadMore: Boolean, data: ImPageData) {
        // Forwards the unread count to other EventBus subscribers; the page data itself is not
        // kept.
        EventBus.getDefault().post(MessageEvent(data.extraField.unreadCount))
    }

    /**
     * Picks a form to open. A one-item list opens that form directly, and the dialog built here is
     * never shown. Otherwise the first item whose metaInfo formKey equals the formKey field opens
     * and the method returns; only when nothing matches is the chooser shown. For example, with
     * three items and formKey "x", an item whose metaInfo parses to formKey "x" opens at once. An
     * empty list skips the loop and shows an empty chooser.
     */
    private fun showAuditOpinionDialog(list: ArrayList<DataItemcwyz>) {
        val builder = AlertDialog.Builder(requireContext()) // 使用支持属性的Context
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.chose_oatype_dialog, null)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)

        builder.setView(dialogView)
        val dialog = builder.create()
        // 创建 Adapter 并绑定数据
        val adapter = TypeListAdapter(dialog)
        recyclerView.adapter = adapter
        adapter.setList(list)
        if (list.size == 1) {
            val metaInfo: MetaInfo = Gson().fromJson(
                list[0].metaInfo,
                MetaInfo::class.java
            )
            ARouter.getInstance()
                .build("/MODULE_PROVINCE/SealApplicationActivity")
                .withString("oaToken", accessToken)
                .withInt("tenantId", tenantId!!)
                .withString("title", list[0].name)
                .withString("deploymentId", list[0].deploymentId)
                .withString("formKey", metaInfo.formKey)
                .navigation()
        } else {
            for (i in list.indices) {
                // Each metaInfo is a JSON string parsed into MetaInfo one item at a time. A Gson
                // parse failure throws here before any later item is checked.
                val metaInfo: MetaInfo = Gson().fromJson(
                    list[i].metaInfo,
                    MetaInfo::class.java
                )
                if (metaInfo.formKey == formKey) {
                    ARouter.getInstance()
                        .build("/MODULE_PROVINCE/SealApplicationActivity")
                        .withString("oaToken", accessToken)
                        .withInt("tenantId", tenantId!!)
                        .withString("title", list[i].name)
                        .withString("deploymentId", list[i].deploymentId)
                        .withString("formKey", metaInfo.formKey)
                        .navigation()
                    return
                }
            }
            dialog.show()
        }
    }

    /**
     * Rows of the form chooser. It holds the dialog so that a tap can close it after starting the
     * form screen.
     */
    inner class TypeListAdapter(private val dialog: AlertDialog) :
        BindingQuickAdapter<DataItemcwyz, TextviewItemNewBinding>(), LoadMoreModule {

        override fun convert(
            holder: BindingHolder<TextviewItemNewBinding>,
            item: DataItemcwyz
        ) {
            holder.binding_2.title.text = item.name
            holder.binding_2.title.setOnClickListener {
                // metaInfo is parsed at tap time, not when the row is bound.
                val metaInfo: MetaInfo = Gson().fromJson(
                    item.metaInfo,
                    MetaInfo::class.java
                )// 解析 metaInfo 字段
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/SealApplicationActivity")
                    .withString("oaToken", accessToken)
                    .withInt("tenantId", tenantId!!)
                    .withString("title", item.name)
                    .withString("deploymentId", item.deploymentId)
                    .withString("formKey", metaInfo.formKey)
                    .navigation()
                dialog.dismiss()
            }
        }
    }

    /**
     * Stores tenantId and name before anything else, because the tab click and getWorkbench below
     * read them.
     */
    override fun oaGetUserSuccess(data: Data) {
        tenantId = data.userInfo.tenantId
        name = data.userInfo.name
        binding.run {
            tvUserName.text = data.userInfo.name
            joinDate.text = "加入时间：" + data.userInfo.joinYear + "年" + data.userInfo.joinMonth + "月"
            GlideEngine.getInstance().loadUserIconPhoto(requireContext(), data.userInfo.avatar, iconImag)
            deptCode.text = data.deptInfo.deptCode
            deptName.text = data.deptInfo.deptName
            // A blank post name leaves whatever postName already shows. The !! requires the field
            // to be present.
            if (data.postInfo.postName!!.isNotEmpty()) {
                postName.text = data.postInfo.postName
            }
            // 设置重复的水印文字
            val repeatedWatermarkDrawable = WatermarkDrawable(data.userInfo.name)
            scroll.background = repeatedWatermarkDrawable
        }
        // Fires the tab-1 click handler, so the first counter request and numberType = 1 happen as
        // part of loading the user.
        binding.number2.performClick()
        mPresenter?.getWorkbench(accessToken, tenantId!!)
    }

    /**
     * Fills counters by response type. Type 0 sets the first two, 1 sets all four, 2 sets only the
     * last two from the completed and submitted counts, and any other type sets none. Whatever the
     * type, the tap targets are then rebound from numberType. Nothing changes when entity.success
     * is false.
     */
    override fun getDataInfoSuccess(entity: DataInfoEntity, type: Int) {
        if (entity.success) {
            binding.run {
                when (type) {
                    0 -> {
                        todoCount.text = entity.data.todoCount.toString()
                        applyCount.text = entity.data.doneCount.toString()
                    }

                    1 -> {
                        todoCount.text = entity.data.todoCount.toString()
                        applyCount.text = entity.data.doneCount.toString()
                        rejectCount.text = entity.data.rejectCount.toString()
                        mineCount.text = entity.data.applyCount.toString()
                    }

                    2 -> {
                        rejectCount.text = entity.data.completeCount.toString()
                        mineCount.text = entity.data.submitCount.toString()
                    }
                }
                // With numberType 0 the counters open list screens with index 0 to 3. With 1 they
                // post OaFromMainEvent with the same indexes for another subscriber to act on. Any
                // other value leaves earlier listeners in place.
                when(numberType){
                    0 -> {
                        todoCount.setOnClickListener {
                            ARouter.getInstance()
                                .build("/MODULE_PROVINCE/WenListActivity")
                                .withString("oaToken", accessToken)
                                .withInt("tenantId", tenantId!!)
                                .withString("title", "公文待办")
                                .withString("username", name)
                                .withInt("index", 0)
                                .navigation()
                        }
                        applyCount.setOnClickListener {
                            ARouter.getInstance()
                                .build("/MODULE_PROVINCE/WenListActivity")
                                .withString("oaToken", accessToken)
                                .withInt("tenantId", tenantId!!)
                                .withString("title", "公文待办")
                                .withString("username", name)
                                .withInt("index", 1)
                                .navigation()

                        }
                        rejectCount.setOnClickListener {
                            ARouter.getInstance()
                                .build("/MODULE_PROVINCE/MineWenActivity")
                                .withString("oaToken", accessToken)
                                .withInt("tenantId", tenantId!!)
                                .withString("title", "收文管理")
                                .withInt("index", 2)
                                .withString("username", name)
                                .navigation()
                        }
                        mineCount.setOnClickListener {
                            ARouter.getInstance()
                                .build("/MODULE_PROVINCE/MineWenActivity")
                                .withString("oaToken", accessToken)
                                .withInt("tenantId", tenantId!!)
                                .withString("title", "收文管理")
                                .withInt("index", 3)
                                .withString("username", name)
                                .navigation()
                        }
                    }
                    1 -> {
                        todoCount.setOnClickListener {
                            EventBus.getDefault().post(OaFromMainEvent(0))
                        }
                        applyCount.setOnClickListener {
                            EventBus.getDefault().post(OaFromMainEvent(1))
                        }
                        rejectCount.setOnClickListener {
                            EventBus.getDefault().post(OaFromMainEvent(2))
                        }
                        mineCount.setOnClickListener {
                            EventBus.getDefault().post(OaFromMainEvent(3))
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the categories once. Each OA category is added to mAdapter and the menu list is
     * resized; each editing category rebuilds both editing grids. For example, with three
     * categories, one of them OA with 6 entries, count becomes 2 and the menu list is measured for
     * 3 + 2 + 1 = 6 positions.
     */
    override fun getgetWorkbenchSuccess(data: List<PlatformCategory>) {
        var count = 0;
        data.forEach {
            if (it.categoryCode == "OA") {
                count += calculateRows(it.platformList.size)
                mAdapter.addData(it)
                // Called once per OA category, each time with the running total, so the last OA
                // category sets the final height.
                setRecyclerViewHeightBasedOnChildren(binding.menuList, data.size + count + 1)
            }
            // Each matching category installs fresh adapters on cbList and wgList, so with several
            // such categories only the last one's entries stay on screen.
            if (it.categoryCode == "caibian" || it.categoryCode == "business") {
                val wglist = ListAdapter()
                binding.cbList.adapter = wglist
                binding.cbList.layoutManager = GridLayoutManager(context, 4)
                // Counts only entries marked "edit" in the current category. It drives the
                // visibility and row count below.
                var count = 0
                val list = arrayListOf<Platform>()
                it.platformList.forEach { it1 ->
                    if (it1.properties.contains("edit")) {
                        count++
                        wglist.addData(
                            it1
                        )
                        // The copy is built with the "wg" tag. ListAdapter compares categoryCode
                        // against "wg" to rename the title and to route taps through
                        // WgCbTokenCallback.
                        list.add(
                            Platform(
                                it1.platformCode,
                                it1.platformName,
                                it1.platformType,
                                it1.platformIcon,
                                it1.platformUrl,
                                it1.properties,
                                "wg",
                                it1.categoryName,
                                it1.categoryIcon,
                                it1.categorySort
                            )
                        )
                    }
                }
                val wglist2 = ListAdapter()
                binding.wgList.adapter = wglist2
                binding.wgList.layoutManager = GridLayoutManager(context, 4)
                wglist2.setList(list)
                // When no entry qualifies, both sections keep their layout visibility. Otherwise
                // both grids get the same row count; for example, 5 entries give 2 rows each.
                if (count > 0) {
                    binding.wgLayout.visibility = View.VISIBLE
                    binding.cbLayout.visibility = View.VISIBLE
                    setRecyclerViewHeight(
                        binding.wgList,
                        calculateRows(count)
                    )
                    setRecyclerViewHeight(
                        binding.cbList,
                        calculateRows(count)
                    )
                }
            }
        }

    }

    private fun setupObservers() {}

    override fun bindSuccess(data: SuccessData) {

    }


    /**
     * JSONObject throws JSONException if the scan result is not a JSON object or lacks lgToken. In
     * that case scan is not called and lgToken keeps its old value.
     */
    @Subscribe
    fun onMessage(event: CameraScanResult) {
        lgToken = JSONObject(event.result).getString("lgToken")
        mPresenter?.scan(accessToken, tenantId!!, lgToken)
    }

    /**
     * Only a reply with code 0 shows the confirm dialog. Its text box is filled and disabled, so
     * it serves as a fixed message.
     */
    override fun scanSuccess(data: SuccessData) {
        if (data.code == 0) {
            var builder = AlertDialog.Builder(requireContext())
            val dialogView = layoutInflater.inflate(R.layout.review_dialog, null)

            val opinionEditText: EditText = dialogView.findViewById(R.id.et_audit_opinion)
            val cancelButton: Button = dialogView.findViewById(R.id.btn_cancel)
            val confirmButton: Button = dialogView.findViewById(R.id.btn_confirm)
            val title = dialogView.findViewById<TextView>(R.id.title)
            title.text = "系统提示"
            opinionEditText.setText("扫码登录确认")
            opinionEditText.isEnabled = false  // 禁止 EditText 输入
            builder.setView(dialogView)
            val dialog = builder.create()
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            confirmButton.setOnClickListener {
                // Sends the reply's data together with the lgToken stored by onMessage, so a
                // second scan before confirming sends the newer token.
                mPresenter?.confirm(accessToken, tenantId!!, data.data, lgToken)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun confirmSuccess(data: SuccessData) {
        // Writes the reply as JSON to standard output; nothing on screen changes.
        println("scanSuccess:" + data.toJson())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    /**
     * Renders one category per row, each with its own four-column grid. OA categories show every
     * entry; others show only entries whose properties mention "edit", and hide the title and grid
     * when none do.
     */
    inner class MenuAdapter :
        BindingQuickAdapter<PlatformCategory, MenuListItemBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingHolder<MenuListItemBinding>,
            item: PlatformCategory
        ) {
            holder.binding_2.title.text = item.categoryName
            // A new layout manager and adapter are created on every bind, so a recycled row never
            // keeps a previous category's entries.
            holder.binding_2.listRv.layoutManager = GridLayoutManager(context, 4)
            val list = ListAdapter()
            holder.binding_2.listRv.adapter = list
            if (item.categoryCode == "OA") {
                list.setList(item.platformList)
            } else {
                item.platformList.forEach {
                    if (it.properties.contains("edit")) {
                        list.addData(it)
                    }
                }
                if (list.data.size == 0){
                    holder.binding_2.title.visibility = View.GONE
                    holder.binding_2.listRv.visibility = View.GONE
                }

            }
        }

    }

    /**
     * Grid cell for one platform entry. Tap behaviour depends on categoryCode: OA, the two editing
     * codes, or "wg". Any other code does nothing on tap.
     */
    inner class ListAdapter :
        BindingQuickAdapter<Platform, OaItemMineBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingHolder<OaItemMineBinding>,
            item: Platform
        ) {
            GlideEngine.getInstance().loadRoundedPhoto(
                context,
                item.platformIcon,
                holder.binding_2.img,
                2
            )

            holder.binding_2.title.text = item.platformName
            // Entries tagged "wg" show their name with one fixed word replaced by another. Other
            // entries keep their name as is.
            if (item.categoryCode == "wg") {
                holder.binding_2.title.text = item.platformName.replace("采编", "文稿")
            } else {
                holder.binding_2.title.text = item.platformName
            }
            holder.binding_2.layout.setOnClickListener {
                // appId stays 0 when properties is not JSON or has no integer appId, and "0" is
                // then passed on.
                var appId: Int = 0
                try {
                    appId = JSONObject(item.properties).getInt("appId")
                } catch (e: Exception) {
                    //不显示
                }
                if (item.categoryCode == "OA") {
                    // formKey is overwritten on every OA tap, even when the link opens externally.
                    formKey = parseFormKeyFromUrl(
                        item.platformUrl,
                        "formKey"
                    )
                    // URLs with an oaCode query parameter go through oaMune, whose result opens the
                    // form chooser. Any other OA URL opens as an external link.
                    if (item.platformUrl!!.contains("oaCode") && parseFormKeyFromUrl(item.platformUrl, "oaCode") != null) {
                        // The !! on the parsed oaCode holds, because the condition above has
                        // already checked it for null.
                        mPresenter?.oaMune(
                            accessToken,
                            tenantId!!,
                            parseFormKeyFromUrl(
                                item.platformUrl,
                                "oaCode"
                            )!!
                        )

                    } else {
                        ARouter.getInstance()
                            .build("/MODULE_MAIN/OutLinkActivity")
                            .withString("linkUrl", item.platformUrl)
                            .navigation()
                    }
                } else if (item.categoryCode == "caibian" || item.categoryCode == "business") {
                    // The callback either opens a bottom menu of three creation screens, all given
                    // the same token, ids and base URL, or shows the reply's message when code is
                    // not 0.
                    mPresenter?.getCbToken(accessToken,appId.toString(),item.platformUrl){
                        if (it.code == 0) {
                            var builder = AlertDialog.Builder(
                                requireContext(),
                                R.style.FullWidthDialog
                            ) // 使用支持属性的Context
                            val inflater = layoutInflater
                            val dialogView = inflater.inflate(R.layout.caibian_menu, null) // 使用 LayoutInflater

                            // 设置对话框的其他属性
                            val back: TextView = dialogView.findViewById(R.id.back) // 自定义对话框布局中的文本视图
                            val wen1: LinearLayout = dialogView.findViewById(R.id.wen1)
                            val wen2: LinearLayout = dialogView.findViewById(R.id.wen2)
                            val wen3: LinearLayout = dialogView.findViewById(R.id.wen3)
                            val wen4: LinearLayout = dialogView.findViewById(R.id.wen4)
                            // Only three entries are offered; the fourth slot of the shared layout
                            // is hidden.
                            wen4.visibility = View.GONE
                            builder.setView(dialogView) // 设置自定义对话框布局

                            val dialog = builder.create()
                            // Copied into locals so that each menu click passes the values from
                            // this reply.
                            val cbToken = it.token
                            val officialId = it.officialId
                            val userId = it.userId
                            wen1.setOnClickListener {
                                ARouter.getInstance()
                                    .build("/MODULE_PROVINCE/NewMediaActivity")
                                    .withString("baseUrl", item.platformUrl)
                                    .withString("cbToken", cbToken)
                                    .withString("appId", appId.toString())
                                    .withInt("officialId", officialId)
                                    .withInt("userId", userId)
                                    .navigation()
                                dialog.dismiss()
                            }
                            wen2.setOnClickListener {
                                ARouter.getInstance()
                                    .build("/MODULE_PROVINCE/NewVideoActivity")
                                    .withString("baseUrl", item.platformUrl)
                                    .withString("cbToken", cbToken)
                                    .withString("appId", appId.toString())
                                    .withInt("officialId", officialId)
                                    .withInt("userId", userId)
                                    .navigation()
                                dialog.dismiss()
                            }
                            wen3.setOnClickListener {
                                ARouter.getInstance()
                                    .build("/MODULE_PROVINCE/NewImagsActivity")
                                    .withString("baseUrl", item.platformUrl)
                                    .withString("cbToken", cbToken)
                                    .withString("appId", appId.toString())
                                    .withInt("officialId", officialId)
                                    .withInt("userId", userId)
                                    .navigation()
                                dialog.dismiss()
                            }
                            back.setOnClickListener {
                                dialog.dismiss()
                            }

                            dialog.show()

                            // Window attributes are changed after show(), pinning the dialog to
                            // the bottom at full width with its own animation style.
                            dialog?.let { x ->
                                x.window?.apply {
                                    // Set dialog container location and style property
                                    setGravity(Gravity.BOTTOM)
                                    setWindowAnimations(R.style.BottomDialogAnimation)

                                    // Set margins to 0
                                    val layoutParams = attributes
                                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                                    layoutParams.horizontalMargin = 0f


                                    attributes = layoutParams
                                }
                            }
                        } else {
                            ToastUtils.showShort(it.msg)
                        }
                    }

                } else if (item.categoryCode == "wg") {
                    // Two-step token fetch: WgCbTokenCallback gets the first token, and
                    // WgTokenCallback opens the writing screen with the second.
                    mPresenter?.getCbToken(
                        accessToken,
                        appId.toString(),
                        item.platformUrl,
                        WgCbTokenCallback(this@MineFragment, appId, item)
                    )
                }
            }
        }
    }

    /**
     * Creates and binds a throwaway holder for each position from 0 to count - 1. Each is measured
     * at the list's exact width with unbounded height, and the sum of their heights becomes the
     * list height. Without an adapter it returns and the height is unchanged. If the list has not
     * been laid out yet, its width is 0 and items are measured at zero width.
     */
    private fun setRecyclerViewHeightBasedOnChildren(recyclerView: RecyclerView, count: Int) {
        val adapter = recyclerView.adapter ?: return

        val itemCount = count

        var totalHeight = 0

        for (i in 0 until itemCount) {
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            totalHeight += holder.itemView.measuredHeight
        }

        val params = recyclerView.layoutParams
        params.height = totalHeight
        recyclerView.layoutParams = params
    }


    /**
     * Defers sizing to the next global layout, when the first row exists. For example, a first
     * child 120 px tall and 3 rows give 360 px. The listener removes itself first so it runs once,
     * and with no child the height is left as it was.
     */
    private fun setRecyclerViewHeight(recyclerView: RecyclerView, rowCount: Int) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // 按首行高度乘以行数设置列表高度
                    val firstChild = recyclerView.getChildAt(0) ?: return
                    val params = recyclerView.layoutParams
                    params.height = firstChild.height * rowCount
                    recyclerView.layoutParams = params
                }
            }
        )
    }

    /**
     * Nested holder for the first token reply, keeping the fragment, appId and entry. With no
     * presenter it does nothing; with code 0 it asks for the second token; otherwise it shows the
     * reply's message.
     */
    private class WgCbTokenCallback(
        private val fragment: MineFragment,
        private val appId: Int,
        private val item: Platform
    ) : (CbTokenData) -> Unit {
        override fun invoke(cb: CbTokenData) {
            val cbToken = cb.token
            // The second request uses the accessToken from this reply, not the fragment's field.
            val accessToken = cb.accessToken
            val mPresenter = fragment.mPresenter
            if (mPresenter != null) {
                val appId = appId.toString()
                val platformUrl = item.platformUrl
                if (cb.code == 0) {
                    mPresenter.getWgToken(
                        cbToken,
                        accessToken,
                        platformUrl,
                        WgTokenCallback(fragment, cbToken, appId)
                    )
                } else {
                    ToastUtils.showShort(cb.msg)
                }
            }
        }
    }

    /**
     * Final step of the chain: opens the writing screen with the second token, plus the first
     * token and appId carried over from WgCbTokenCallback.
     */
    private class WgTokenCallback(

        private val fragment: MineFragment,
        private val cbToken: String,
        private val appId: String
    ) : (String) -> Unit {
        override fun invoke(token: String) {
            ARouter.getInstance().build("/MODULE_PROVINCE/CoWriteSDKActivity")
                .withString("title", "文稿系统")
                .withString("url", "https://cowrite.example")
                .withString("token", token)
                .withString("cbToken", cbToken)
                .withString("appId", appId)
                .navigation()
        }
    }

    companion object {

        /**
         * Stores both tokens under the same keys that onCreate reads back into accessToken and
         * wgToken.
         */
        fun newInstance(accessToken: String, wgToken: String): MineFragment {
            val fragment = MineFragment()
            val arguments = Bundle()
            arguments.putString("accessToken", accessToken)
            arguments.putString("wgToken", wgToken)
            fragment.arguments = arguments
            return fragment
        }


    }
}
