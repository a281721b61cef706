/*
 * Lets the user pick a school, then one of its grades, then one of that grade's classes, on three
 * pager pages with matching tabs, and posts the result as a SelectSchoolEvent on the default
 * EventBus before closing. The schools come from the intent's parcelable, and the pager adapter
 * holds the three current selections. Each list page reports a pick through a callback that stores
 * it, clears every level below it through the activity's reset methods, shows the next tab and
 * slides forward. A tab tap or swipe to page 1 or 2 is refused until the level above it has a
 * selection, unless the whole chain is already complete. A page change callback snaps any early
 * swipe back.
 */
package com.dalrotia.client.ui.module_shop.ui.address

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brineno.guanhuaiclient.entity.ClassEntity
import com.brineno.guanhuaiclient.entity.GradeEntity
import com.brineno.guanhuaiclient.entity.SchoolEntity
import com.brineno.guanhuaiclient.entity.SchoolInfoEntity
import com.brineno.guanhuaiclient.entity.SelectSchoolEvent
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityAddSchoolBinding
import com.dalrotia.client.ext.clickNoRepeat
import com.dalrotia.client.net.IView
import org.greenrobot.eventbus.EventBus

class OneNewsOneShopAddSchoolActivity : BaseActivity<OneNewsOneShopAddAddressPresenter, ActivityAddSchoolBinding>(), IView {
    /**
     * Set when a class completes the chain and cleared by either reset method. While true, the tab
     * click check lets every tab through and the page change callback stops correcting the page.
     */
    private var isAllSelected: Boolean = false
    private lateinit var viewPagerAdapter: SchoolViewPagerAdapter
    private var item: SchoolInfoEntity? = null

    private var schoolList: ArrayList<SchoolEntity>? = null

    override fun initVariable() {
        // Null when the intent has no "schoolInfo" extra. The adapter then gets an empty list, so
        // the school page shows no rows.
        item = intent.getParcelableExtra("schoolInfo")
        schoolList = item?.data
    }

    override fun initView() {
        // Half-transparent black behind the picker.
        binding.root.background = ColorDrawable(Color.parseColor("#80000000"))
        binding.close.clickNoRepeat { finish() }
        // The adapter's callbacks hand control back here. A finished chain posts the event and
        // closes, and the two tab callbacks change the text or visibility of one tab.
        viewPagerAdapter = SchoolViewPagerAdapter(
            this,schoolList ?: arrayListOf(),
            onSelectComplete = { school, grade, classEntity ->
                isAllSelected = true
                EventBus.getDefault().post(
                    SelectSchoolEvent(
                        school.schoolName,school.schoolId,
                        grade.gradeName, grade.gradeId,
                        classEntity.className, classEntity.classId
                    )
                )
                finish()
            },
            onTabTextUpdate = { tabPosition, text ->
                binding.tabLayout.getTabAt(tabPosition)?.text = text
            },
            onTabShow = { tabPosition, isShow ->
                setTabVisibility(tabPosition, isShow)
            }
        )
        // The pages are built anew from the intent, not restored: a restored page would come
        // back without its list and callback.
        binding.viewPager2.isSaveEnabled = false
        binding.viewPager2.adapter = viewPagerAdapter
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The mediator calls this for each tab when it builds the tabs, so the text comes from the
        // adapter's current selections instead of a fixed label. It builds them once: a rebuild on
        // each page change would show the tabs that are hidden by hand.
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2, false) { tab, position ->
            when (position) {
                // Each tab shows the name picked at its level, or the placeholder while that level
                // is empty.
                0 -> {
                    if (viewPagerAdapter.selectedSchool == null){
                        tab.text = "请选择"
                    }else {
                        tab.text = viewPagerAdapter.selectedSchool!!.schoolName
                    }
                }
                1 -> {
                    if (viewPagerAdapter.selectedGrade == null) {
                        tab.text = "请选择"
                    } else {
                        tab.text = viewPagerAdapter.selectedGrade!!.gradeName
                    }
                }
                2 -> {
                    if (viewPagerAdapter.selectedClass == null) {
                        tab.text = "请选择"
                    } else {
                        tab.text = viewPagerAdapter.selectedClass!!.className
                    }
                }
            }
            // Page 1 needs a school and page 2 a grade before a tap can move the pager there,
            // unless the chain is already complete. A refused tap shows a toast naming the level
            // that is still missing.
            tab.view.setOnClickListener {
                val canSwitch = when (position) {
                    0 -> true
                    1 -> viewPagerAdapter.selectedSchool != null|| isAllSelected
                    2 -> viewPagerAdapter.selectedGrade != null|| isAllSelected
                    else -> false
                }
                if (canSwitch) {
                    binding.viewPager2.setCurrentItem(position)
                } else {
                    val tip = when (position) {
                        1 -> "请先选择学校"
                        2 -> "请先选择年级"
                        else -> ""
                    }
                    Toast.makeText(this@OneNewsOneShopAddSchoolActivity, tip, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // attach builds the tabs, so hiding them has to come after it; before that, getTabAt finds
        // nothing and the visibility calls do nothing.
        tabLayoutMediator.attach()
        initTabVisibility()
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // After a completed chain, the pager is left wherever it goes.
                if (isAllSelected){
                    return
                }
                val canSwitch = when (position) {
                    0 -> true
                    1 -> viewPagerAdapter.selectedSchool != null
                    2 -> viewPagerAdapter.selectedGrade != null
                    else -> false
                }

                // Example: a school is set but no grade, and the user swipes to page 2. canSwitch
                // is false, the grade check fails and the school check passes, so the pager goes
                // back to 1. The nested onPageSelected(1) then passes its check and stops.
                if (!canSwitch) {
                    // 跳回最后一个可选择的 Tab
                    when {
                        viewPagerAdapter.selectedGrade != null -> binding.viewPager2.setCurrentItem(2)
                        viewPagerAdapter.selectedSchool != null -> binding.viewPager2.setCurrentItem(1)
                        else -> binding.viewPager2.setCurrentItem(0)
                    }
                }
            }
        })
    }

    override fun loadData() {

    }

    override fun isRegisterEventBus(): Boolean {
       return true
    }

    private fun initTabVisibility() {
        binding.tabLayout.getTabAt(0)?.view?.visibility = View.VISIBLE
        binding.tabLayout.getTabAt(1)?.view?.visibility = View.GONE
        binding.tabLayout.getTabAt(2)?.view?.visibility = View.GONE
    }

    /**
     * GONE takes the tab out of the row's layout. An index with no tab is skipped.
     */
    fun setTabVisibility(tabIndex: Int, show: Boolean) {
        binding.tabLayout.getTabAt(tabIndex)?.view?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Holds the three selections that the tab texts, the gating checks and createFragment all
     * read. Which list a page shows depends on the selection above it at the moment the page is
     * created.
     */
    class SchoolViewPagerAdapter(
        private val activity: FragmentActivity,
        private val schoolList: List<SchoolEntity>,
        private val onSelectComplete: (SchoolEntity, GradeEntity, ClassEntity) -> Unit,
        private val onTabTextUpdate: (Int, String) -> Unit,
        private val onTabShow: (Int, Boolean) -> Unit
    ) : FragmentStateAdapter(activity) {
        var selectedSchool: SchoolEntity? = null
        var selectedGrade: GradeEntity? = null
        var selectedClass: ClassEntity? = null

        /**
         * The count is fixed at school, grade and class, even before the later levels have data; a
         * page with no data shows EmptyFragment.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // The school is stored before the slide because onPageSelected checks
                    // selectedSchool and would otherwise send the pager back to page 0. The reset
                    // runs first, so the grade and class of an earlier school are cleared and tab
                    // 2 is hidden before tab 1 is shown.
                    SchoolFragment(schoolList) { school ->
                        selectedSchool = school
                        (activity as? OneNewsOneShopAddSchoolActivity)?.resetGradeAndClass()
                        onTabTextUpdate(0, school.schoolName)
                        onTabShow(1, true)
                        notifyItemChanged(1)
                        (activity as? OneNewsOneShopAddSchoolActivity)?.autoSlideToNext()
                    }
                }

                1 -> {
                    // Built with the grades of the school that is selected when the page is
                    // created, or EmptyFragment if none is selected yet.
                    selectedSchool?.let { school ->
                        GradeFragment(school.gradeVoList) { grade ->
                            selectedGrade = grade
                            (activity as? OneNewsOneShopAddSchoolActivity)?.resetClass()
                            onTabTextUpdate(1, grade.gradeName)
                            onTabShow(2, true)
                            notifyItemChanged(2)
                            (activity as? OneNewsOneShopAddSchoolActivity)?.autoSlideToNext()
                        }
                    } ?: EmptyFragment()
                }

                2 -> {
                    selectedGrade?.let { grade ->
                        ClassFragment(grade.classVoList) { classEntity ->
                            selectedClass = classEntity
                            onTabTextUpdate(2, classEntity.className)
                            // onSelectComplete sets isAllSelected, posts the event and finishes,
                            // so the class page never slides forward.
                            selectedSchool?.let { school ->
                                onSelectComplete(school, grade, classEntity)
                            }
                        }
                    } ?: EmptyFragment()
                }

                else -> EmptyFragment()
            }
        }
    }


    // The defaults give each list page the no-argument constructor that a restore needs.
    class SchoolFragment(
        private val schoolList: List<SchoolEntity> = emptyList(),
        private val onSchoolSelect: (SchoolEntity) -> Unit = {}
    ) : Fragment() {
        // The list shows names only. A tapped name is mapped back to the first school with that
        // name, so if two schools share a name, the first is always returned.
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_simple_list, container, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val names = schoolList.map { it.schoolName }
            recyclerView.adapter = SimpleTextAdapter(names) { selectedName ->
                schoolList.firstOrNull { it.schoolName == selectedName }
                    ?.let(onSchoolSelect)
            }
            return view
        }
    }

    class GradeFragment(
        private val gradeList: List<GradeEntity> = emptyList(),
        private val onGradeSelect: (GradeEntity) -> Unit = {}
    ) : Fragment() {
        // Grades are matched back by name in the same way, and the first match wins.
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_simple_list, container, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val names = gradeList.map {  it.gradeName}
            recyclerView.adapter = SimpleTextAdapter(names) { selectedName ->
                gradeList.firstOrNull { it.gradeName == selectedName }
                    ?.let(onGradeSelect)
            }
            return view
        }
    }

    class ClassFragment(
        private val classList: List<ClassEntity> = emptyList(),
        private val onClassSelect: (ClassEntity) -> Unit = {}
    ) : Fragment() {
        // This page's callback is the one that completes the chain.
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_simple_list, container, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val names = classList.map { it.className }
            recyclerView.adapter = SimpleTextAdapter(names) { selectedName ->
                classList.firstOrNull { it.className == selectedName }
                    ?.let(onClassSelect)
            }
            return view
        }
    }

    // 空页面（未选择前）
    class EmptyFragment : Fragment() {
        /**
         * Shown for a grade or class page that was created before the level above had a selection.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.fragment_empty, container, false)
            val tvHint = view.findViewById<TextView>(R.id.tv_hint)
            tvHint.text = "请先选择上一级选项"
            return view
        }
    }

    // 简单文本列表适配器（复用）
    class SimpleTextAdapter(
        private val dataList: List<String>,
        private val onItemClick: (String) -> Unit
    ) : RecyclerView.Adapter<SimpleTextAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvText: TextView = itemView.findViewById(R.id.tv_text)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_simple_text, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val text = dataList[position]
            holder.tvText.text = text
            // The click hands back the text, not the position, which is why the fragments look
            // entities up by name.
            holder.itemView.setOnClickListener { onItemClick(text) }
        }

        override fun getItemCount(): Int = dataList.size
    }


    /**
     * 重置年级和班级选择
     */
    fun resetGradeAndClass() {
        // Called after a new school is stored: a grade from the previous school would not belong
        // to it. Both lower levels are cleared, their tabs show the placeholder, and tab 2 stays
        // hidden until a grade is chosen.
        viewPagerAdapter.selectedGrade = null
        viewPagerAdapter.selectedClass = null
        viewPagerAdapter.notifyItemChanged(1)
        viewPagerAdapter.notifyItemChanged(2)
        binding.tabLayout.getTabAt(1)?.text = "请选择"
        binding.tabLayout.getTabAt(2)?.text = "请选择"
        setTabVisibility(2, false)
        isAllSelected = false
    }

    /**
     * 重置班级选择
     */
    fun resetClass() {
        // Called after a new grade is stored. Unlike resetGradeAndClass, it leaves tab 2's
        // visibility alone, since the grade callback shows that tab right after.
        viewPagerAdapter.selectedClass = null
        viewPagerAdapter.notifyItemChanged(2)
        binding.tabLayout.getTabAt(2)?.text = "请选择"
        isAllSelected = false
    }

    /**
     * 自动滑动到下一页
     */
    fun autoSlideToNext() {
        val current = binding.viewPager2.currentItem
        // Example: a pick on page 0 slides smoothly to page 1, while at page 2 nothing moves.
        if (current < 2) {
            binding.viewPager2.setCurrentItem(current + 1, true)
        }
    }
}
