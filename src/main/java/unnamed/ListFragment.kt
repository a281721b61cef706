/*
 * Shows one OA list, chosen by the index argument, with pull-to-refresh and paging, and opens a
 * detail screen when a row is tapped. newInstance packs the arguments and onCreate reads them
 * back. initView then picks the row adapter and, for index 2 and 3, builds a strip of status
 * chips. loadData, onRefresh, onLoadMore and chip taps each choose a presenter request from index
 * and status, and the presenter answers through the two success callbacks, which fill circleTree
 * or circleTree2 and hand them to mAdapter or mAdapter2. The selected chip's slot and code live in
 * position and status, which the chip adapter, onMessage and every request share, so later
 * refreshes keep the chosen filter.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brineno.guanhuaiclient.entity.OaFromEvent
import com.brineno.guanhuaiclient.entity.PageCurrentUserToDoTaskListRows
import com.brineno.guanhuaiclient.entity.pageCurrentUserProcessListRows
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.FragmentListBinding
import com.dalrotia.client.databinding.ItemOaListBinding
import com.dalrotia.client.databinding.ItemTypeBinding
import com.dalrotia.client.other.GlideEngine
import com.dalrotia.client.ui.module_province.oa.ListPresenter
import com.dalrotia.client.ui.module_province.oa.ListView
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.widget.recyclerview.BindingQuickAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * Tabs 0 and 1 show PageCurrentUserToDoTaskListRows through mAdapter. Tabs 2 and 3 show
 * pageCurrentUserProcessListRows through mAdapter2 and add the status chip filter.
 */
class ListFragment : BaseFragment<ListPresenter, FragmentListBinding>(),
    ListView, OnRefreshLoadMoreListener {

    /**
     * Selects which list this fragment shows. It is read once in onCreate and never changed, so
     * every branch on it gives the same answer for the fragment's lifetime. Values outside 0 to 3
     * issue no request at all.
     */
    private var index = 0
    /**
     * When true, onCreate switches modelKey to the meal key, and ListAdapter sends every tapped
     * row to the meal screen whatever its model name.
     */
    private var fromMeal = false
    private var oaToken: String? = null
    /**
     * Stays null only if the fragment has no arguments, because getInt returns 0 for a missing key
     * rather than null. Every request and navigation dereferences it with !!, so the fragment must
     * be built through newInstance.
     */
    private var tenantId: Int? = null
    /**
     * Slot in itemList of the chip whose chose flag is true. It starts at 0 to match the
     * preselected first chip, and it must change together with the chose flags, or the next tap
     * clears the wrong chip.
     */
    var position = 0
    /**
     * Status code of the selected chip. 0 picks the unfiltered request; any other code is passed
     * to the ByStatus or ByStutus request.
     */
    private var status = 0
    private val mAdapter = ListAdapter()
    private val mAdapter2 = ListAdapter2()
    /**
     * Watermark text. onCreate overwrites this default with the bundle value, which is null if the
     * key is missing.
     */
    private var name: String? = "示例平台"
    /**
     * Sent with every request. It stays at this initial value unless fromMeal is set.
     */
    private var modelKey: String? = ""
    private val itemList = arrayListOf<ItemModel>() //筛选单
    /**
     * Rows shown by mAdapter. A refresh replaces them, and a load-more appends to them.
     */
    private val circleTree = arrayListOf<PageCurrentUserToDoTaskListRows>()
    /**
     * Rows shown by mAdapter2, kept the same way as circleTree.
     */
    private val circleTree2 = arrayListOf<pageCurrentUserProcessListRows>()

    companion object {
        // The bundle keys written here must match the ones read back in onCreate.
        fun newInstance(
            data: Int,
            oaToken: String, tenantId: Int,
            name: String,
            fromMeal: Boolean
        ): ListFragment {
            val fragment = ListFragment()
            val bundle = Bundle()
            bundle.putInt("index", data)
            bundle.putString("oaToken", oaToken)
            bundle.putInt("tenantId", tenantId)
            bundle.putString("name", name)
            bundle.putBoolean("fromMeal", fromMeal)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt("index")
            oaToken = it.getString("oaToken")
            tenantId = it.getInt("tenantId")
            name = it.getString("name")
            fromMeal = it.getBoolean("fromMeal")
        }
        if (fromMeal == true) {
            modelKey = "affairs_user_shop"
        }
    }

    override fun initVariable() {

    }

    override fun initView() {
        //设置水印
        binding.root.background = name?.let { WatermarkDrawable(it) }
        //筛选布局
        if (index == 2 || index == 3) {
            binding.recyclerView.adapter = mAdapter2
            binding.typeRecyclerView.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false)
            val adapter = TypeListAdapter()
            binding.typeRecyclerView.adapter = adapter
            itemList.add(ItemModel(true, "全部状态", 0))
            itemList.add(ItemModel(false, "已通过", 4001))
            itemList.add(ItemModel(false, "审批中", 2001))
            itemList.add(ItemModel(false, "已驳回", 5001))
            itemList.add(ItemModel(false, "已撤回", 3001))
            itemList.add(ItemModel(false, "已提交", 1001))
            itemList.add(ItemModel(false, "已挂起", 6001))
            adapter.setList(itemList)
        } else {
            binding.typeRecyclerView.visibility = View.GONE
            binding.recyclerView.adapter = mAdapter
        }
        // Routes both pull-down and pull-up gestures to onRefresh and onLoadMore below.
        binding.srl.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Requests the first page for the current tab and filter with isLoadMore false, so the success
     * callback replaces the list. onMessage calls it after changing status, so each tab uses its
     * own request pair.
     */
    override fun loadData() {
        if (index == 0) {
            mPresenter?.pageCurrentUserToDoTaskList(modelKey!!, "$oaToken", tenantId!!, false)
        } else if (index == 1) {
            mPresenter?.pageCurrentUserDoneTaskList(modelKey!!, "$oaToken", tenantId!!, false)
        } else if (index == 2) {
            if (status == 0)
                mPresenter?.pageCurrentUserProcessList(modelKey!!, "$oaToken", tenantId!!, false)
            else
                mPresenter?.pageCurrentUserProcessListByStatus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    false)
        } else if (index == 3) {
            if (status == 0)
                mPresenter?.pageProcessList(modelKey!!, "$oaToken", tenantId!!, false)
            else
                mPresenter?.pageProcessListByStutus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    false)
        }
    }

    /**
     * Uses the same branching as loadData, again with false, so a pull-down drops the loaded pages
     * and starts over under the current status.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        if (index == 0) {
            mPresenter?.pageCurrentUserToDoTaskList(modelKey!!, "$oaToken", tenantId!!, false)
        } else if (index == 1) {
            mPresenter?.pageCurrentUserDoneTaskList(modelKey!!, "$oaToken", tenantId!!, false)
        } else if (index == 2) {
            if (status == 0)
                mPresenter?.pageCurrentUserProcessList(modelKey!!, "$oaToken", tenantId!!, false)
            else
                mPresenter?.pageCurrentUserProcessListByStatus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    false)
        } else if (index == 3) {
            if (status == 0)
                mPresenter?.pageProcessList(modelKey!!, "$oaToken", tenantId!!, false)
            else
                mPresenter?.pageProcessListByStutus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    false)
        }
    }

    /**
     * Passes true, so the success callback appends the page and checks whether it was the last
     * one.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (index == 0) {
            mPresenter?.pageCurrentUserToDoTaskList(modelKey!!, "$oaToken", tenantId!!, true)
        } else if (index == 1) {
            mPresenter?.pageCurrentUserDoneTaskList(modelKey!!, "$oaToken", tenantId!!, true)
        } else if (index == 2) {
            if (status == 0)
                mPresenter?.pageCurrentUserProcessList(modelKey!!, "$oaToken", tenantId!!, true)
            else
                mPresenter?.pageCurrentUserProcessListByStatus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    true)
        } else if (index == 3) {
            if (status == 0)
                mPresenter?.pageProcessList(modelKey!!, "$oaToken", tenantId!!, true)
            else
                mPresenter?.pageProcessListByStutus(modelKey!!,
                    "$oaToken",
                    tenantId!!,
                    status,
                    true)
        }
    }

    /**
     * Binds rows for tabs 0 and 1. The importance image appears only on tab 0, and taps open the
     * meal or seal screen.
     */
    inner class ListAdapter :
        BindingQuickAdapter<PageCurrentUserToDoTaskListRows, ItemOaListBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingHolder<ItemOaListBinding>,
            item: PageCurrentUserToDoTaskListRows,
        ) {
            holder.binding.apply {
                modelName.text = item.process.modelName

                // Both branches set visibility, so a recycled row never keeps the previous row's
                // project line. An empty ownerProject hides it.
                if (item.process.ownerProject.length > 0) {
                    projectTt.visibility = View.VISIBLE
                    ownerProject.text = item.process.ownerProject
                } else
                    projectTt.visibility = View.GONE
                startTime.text = item.process.startTime

                // Inside apply, name is the row's TextView, not the fragment field of the same
                // name. index, fromMeal, oaToken and tenantId still resolve to the fragment.
                name.text = item.process.applyUserName
                GlideEngine.instance.loadRoundedPhoto(context,
                    item.process.applyUserAvatar,
                    avatar,
                    20)
                //重要程度的展示
                if (index == 0) {
                    // Importance 50, 100 and 150 map to importance3, importance2 and importance1.
                    // Any other value clears the image.
                    if (item.process.importance == 50)
                        importanceImg.setImageResource(R.drawable.importance3)
                    else if (item.process.importance == 100)
                        importanceImg.setImageResource(R.drawable.importance2)
                    else if (item.process.importance == 150)
                        importanceImg.setImageResource(R.drawable.importance1)
                    else
                        importanceImg.setImageDrawable(null)
                } else {
                    // Outside tab 0, both the importance image and the process label are hidden.
                    importanceImg.visibility = View.GONE
                    process.visibility = View.GONE
                }
                root.setOnClickListener {
                    // The three listed model names only get a toast naming the model, and no
                    // screen opens. Meal rows are chosen by fromMeal or by the model name
                    // containing the meal word; all other rows go to the seal screen.
                    if (item.process.modelName == "处室办文" || item.process.modelName == "收文管理" || item.process.modelName == "发文管理") {
                        Toast.makeText(context,
                            "请前往" + item.process.modelName + "里操作",
                            Toast.LENGTH_SHORT).show()
                    } else if (fromMeal == true || item.process.modelName.contains("公务餐")) {
                        //公务餐的跳转
                        ARouter.getInstance().build("/MODULE_PROVINCE/MealApplyActivity")
                            .withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!)
                            .withInt("index", index)
                            .withString("taskId", item.taskInfo.taskId)
                            .withString("title", item.process.modelName)
                            .withBoolean("claim", item.taskInfo.claim)
                            .withString("processId", "")
                            .withString("processInstanceId", item.process.processInstanceId)
                            .navigation()
                    } else {
                        // Unlike the meal route, this one sends no processId, and both routes pass
                        // the task's taskId and claim flag.
                        ARouter.getInstance().build("/MODULE_PROVINCE/SealApplicationActivity")
                            .withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!)
                            .withInt("index", index)
                            .withString("taskId", item.taskInfo.taskId)
                            .withString("title", item.process.modelName)
                            .withBoolean("claim", item.taskInfo.claim)
                            .withString("processInstanceId", item.process.processInstanceId)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Binds rows for tabs 2 and 3. There is no importance image, and a coloured label shows the
     * process status.
     */
    inner class ListAdapter2 :
        BindingQuickAdapter<pageCurrentUserProcessListRows, ItemOaListBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingHolder<ItemOaListBinding>,
            item: pageCurrentUserProcessListRows,
        ) {
            holder.binding.apply {
                modelName.text = item.modelName
                // Unlike ListAdapter, the project line is always filled, even when ownerProject is
                // blank.
                ownerProject.text = item.ownerProject
                startTime.text = item.startTime
                name.text = item.applyUserName
                GlideEngine.instance.loadRoundedPhoto(context,
                    item.applyUserAvatar,
                    avatar,
                    20)
                // Only 5001, 2001, 3001 and 4001 get a label; 1001 and 6001 fall through and show
                // none, even though they have chips.
                importanceImg.visibility = View.GONE
                // Only 5001, 2001, 3001 and 4001 get a label and colour. Any other status clears
                // the label and background.
                if (item.status == 5001) {
                    process.text = "已驳回"
                    process.setTextColor(Color.parseColor("#FC0022"))
                    process.background = context.getDrawable(R.drawable.bg_button_oa_red_radius4)
                } else if (item.status == 2001) {
                    process.text = "审批中"
                    process.setTextColor(Color.parseColor("#FFA600"))
                    process.background = context.getDrawable(R.drawable.bg_button_oa_yellow_radius4)
                } else if (item.status == 3001) {
                    process.text = "已撤回"
                    process.setTextColor(Color.parseColor("#878883"))
                    process.background = context.getDrawable(R.drawable.bg_button_oa_gray_radius4)
                } else if (item.status == 4001) {
                    process.text = "已通过"
                    process.setTextColor(Color.parseColor("#128200"))
                    process.background = context.getDrawable(R.drawable.bg_button_oa_gren_radius4)
                } else {
                    process.text = ""
                    process.background = null
                }
                // Only two model names toast here. The meal route is chosen by businessKey or
                // oaCode, not by fromMeal, and both routes pass the row's status. The meal route
                // also passes processId converted to text.
                root.setOnClickListener {
                    if (item.modelName == "处室办文" || item.modelName == "收文管理") {
                        Toast.makeText(context,
                            "请前往" + item.modelName + "里操作",
                            Toast.LENGTH_SHORT).show()
                    } else if ((item.businessKey == "affairs_user_shop" || item.oaCode == "publicAffairMeal")) {
                        //公务餐的跳转
                        ARouter.getInstance().build("/MODULE_PROVINCE/MealApplyActivity")
                            .withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!)
                            .withInt("index", index)
                            .withInt("status", item.status)
                            .withString("title", item.modelName)
                            .withString("processId", item.processId.toString())
                            .withString("processInstanceId", item.processInstanceId)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/MODULE_PROVINCE/SealApplicationActivity")
                            .withString("oaToken", oaToken)
                            .withInt("tenantId", tenantId!!)
                            .withInt("index", index)
                                .withInt("status",item.status)
                            .withString("title", item.modelName)
                            .withString("processInstanceId", item.processInstanceId)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Draws the status chips and turns a tap into a new filtered first-page request for tab 2 or
     * tab 3.
     */
    inner class TypeListAdapter :
        BindingQuickAdapter<ItemModel, ItemTypeBinding>(), LoadMoreModule {
        override fun convert(
            holder: BindingHolder<ItemTypeBinding>,
            item: ItemModel,
        ) {
            holder.binding.apply {
                title.text = item.name
                // Both branches set background and text colour, so recycled chip views always
                // match their chose flag.
                if (item.chose) {
                    title.background = context.getDrawable(R.color.colorPrimary)
                    title.setTextColor(context.getColor(R.color.white))
                } else {
                    title.background = context.getDrawable(R.color.gray_d4)
                    title.setTextColor(context.getColor(R.color.text_color_secondary))
                }
                root.setOnClickListener {
                    // The old chip is cleared first through the stored position, and then the
                    // tapped one is set, with both rows notified. Example: with position 0,
                    // tapping the third chip (审批中, 2001) clears chip 0, marks chip 2, and sets
                    // position to 2 and status to 2001. Tab 2 then calls
                    // pageCurrentUserProcessListByStatus with 2001.
                    itemList[position].chose = false
                    // Here binding is the fragment's binding, not the chip's, so the notify
                    // reaches the chip list itself.
                    binding.typeRecyclerView.adapter?.notifyItemChanged(position)
                    itemList[holder.layoutPosition].chose = true
                    binding.typeRecyclerView.adapter?.notifyItemChanged(holder.layoutPosition)
                    position = holder.layoutPosition
                    // Storing status here makes later refreshes and load-mores keep this filter.
                    status = item.status
                    // isLoadMore is false, so the filtered first page replaces whatever rows were
                    // shown.
                    if (index == 2) {
                        if (item.status == 0) {
                            mPresenter?.pageCurrentUserProcessList(modelKey!!,
                                "$oaToken",
                                tenantId!!,
                                false)
                        } else {
                            mPresenter?.pageCurrentUserProcessListByStatus(modelKey!!,
                                "$oaToken",
                                tenantId!!,
                                item.status,
                                false)
                        }
                    } else if (index == 3) {
                        if (item.status == 0) {
                            mPresenter?.pageProcessList(modelKey!!, "$oaToken", tenantId!!, false)
                        } else {
                            mPresenter?.pageProcessListByStutus(modelKey!!,
                                "$oaToken",
                                tenantId!!,
                                item.status,
                                false)
                        }
                    }
                }
            }
        }
    }

    /**
     * chose is a var so a chip's selection can flip in place. name is the chip label, and status
     * is the code sent to the presenter, with 0 meaning no filter.
     */
    data class ItemModel(
        var chose: Boolean, val name: String, val status: Int,
    )

    /**
     * Merges a page of to-do rows into circleTree and updates mAdapter and the refresh footer.
     */
    override fun getPageCurrentUserToDoTaskListSuccess(
        isLoadMore: Boolean,
        data: ArrayList<PageCurrentUserToDoTaskListRows>,
    ) {
        /**
         * Stops whichever indicator started this request before deciding whether more data exists.
         */
        if (isLoadMore)
            binding.srl.finishLoadMore()
        else
            binding.srl.finishRefresh()

        if (data.isNotEmpty()) {
            if (isLoadMore) {
                // A short page marks the end. For example, with a page size of 20, a load-more
                // returning 7 rows appends them and disables further load-more.
                if (data.size < AppInfoUtils.appPageSize)
                    binding.srl.finishLoadMoreWithNoMoreData()  // 不再有更多数据了
            } else {
                // Only a refresh clears the list, so a load-more adds to the rows already shown.
                circleTree.clear()
            }
            circleTree.addAll(data)
            mAdapter.setList(circleTree)
        } else {
            //如果不是加载更多就，设置空布局
            if (!isLoadMore) {
                // An empty first page empties the list and shows the empty layout. An empty extra
                // page only marks the end.
                circleTree.clear()
                mAdapter.setList(circleTree)
                mAdapter.setEmptyView(R.layout._loading_store_help_layout_empty)
            } else
                binding.srl.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Same flow as the to-do callback, but for circleTree2 and mAdapter2.
     */
    override fun pageCurrentUserProcessListSuccess(
        isLoadMore: Boolean,
        data: ArrayList<pageCurrentUserProcessListRows>,
    ) {
        if (isLoadMore)
            binding.srl.finishLoadMore()
        else
            binding.srl.finishRefresh()

        if (data.isNotEmpty()) {
            if (isLoadMore) {
                if (data.size < AppInfoUtils.appPageSize)
                    binding.srl.finishLoadMoreWithNoMoreData()  // 不再有更多数据了
            } else {
                circleTree2.clear()
            }
            circleTree2.addAll(data)
            mAdapter2.setList(circleTree2)
        } else {
            //如果不是加载更多就，设置空布局
            if (!isLoadMore) {
                circleTree2.clear()
                mAdapter2.setList(circleTree2)
                mAdapter2.setEmptyView(R.layout._loading_store_help_layout_empty)
            } else
                binding.srl.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Lets an outside event switch the chip filter and reload. Events with any index other than 2
     * or 3 are ignored.
     */
    @Subscribe
    fun onMessage(event: OaFromEvent) {
        // Posting to the main looper runs the chip and list changes on the UI thread, 200 ms
        // later, whatever thread delivered the event.
        Handler(Looper.getMainLooper()).postDelayed({
            // itemList is filled only on tabs 2 and 3, so tabs 0 and 1 ignore the event.
            if (itemList.size > 0) {
                // Event index 2 selects chip 3 (已驳回) and loads that status. Event index 3 selects
                // chip 0 and loads unfiltered. Both load through loadData, so each tab uses its
                // own requests.
                if (event.index == 2) {
                    itemList[position].chose = false
                    binding.typeRecyclerView.adapter?.notifyItemChanged(position)
                    itemList[3].chose = true
                    binding.typeRecyclerView.adapter?.notifyItemChanged(3)
                    position = 3
                    status = itemList[3].status
                    loadData()
                } else if (event.index == 3) {
                    itemList[position].chose = false
                    binding.typeRecyclerView.adapter?.notifyItemChanged(position)
                    itemList[0].chose = true
                    binding.typeRecyclerView.adapter?.notifyItemChanged(0)
                    position = 0
                    status = itemList[0].status
                    loadData()
                }
            }
        }, 200)
    }

    /**
     * autoRefresh fires the refresh listener, so each return to this fragment reloads the first
     * page under the current filter.
     */
    override fun onResume() {
        super.onResume()
        binding.srl.autoRefresh()
    }
}
