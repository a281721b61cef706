/*
 * Shows a workbench screen whose title spinner lists editable platforms and whose pager shows two
 * tabs of entries once an edit token is obtained. Data flows in a fixed order: loadData asks the
 * presenter for the workbench, getgetWorkbenchSuccess picks platforms and requests a token for one
 * of them, and getDataSuccess stores that token and builds the pager. The fields appId, baseUrl,
 * cbToken and officialId are shared state filled by those two callbacks and read later by the
 * add-article dialog, so routes opened before the token arrives carry 0, empty text and null.
 */
package com.dalrotia.client.ui.module_province.cb

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.PlatformCategory
import com.dalrotia.client.R
import com.dalrotia.client.base.BaseFragment
import com.dalrotia.client.databinding.CbFragmentBinding
import org.json.JSONObject
import unnamed.CalendarViewModel

class CbFragment : BaseFragment<CbPresenter, CbFragmentBinding>(), CbView {


    /**
     * Both tokens are filled from arguments in onCreate; accessToken authenticates the workbench
     * and token requests, while token is handed to each list page.
     */
    private var accessToken: String = ""
    var token: String = ""
    var baseUrl: String = ""
    private lateinit var viewModel: CalendarViewModel
    /**
     * appId, officialId and cbToken stay 0, 0 and null until the two presenter callbacks set them.
     */
    private var appId = 0
    private var officialId = 0
    private var cbToken: String? = null

    override fun initVariable() {
        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            accessToken = bundle.getString("accessToken").toString()
            token = bundle.getString("token").toString()
        }
    }

    override fun initView() {
        binding.root.background= ColorDrawable(Color.parseColor("#FFFFFF"))
        binding.title.ivBack.visibility = View.GONE
        // The visible back control closes the whole host activity with a fade rather than popping
        // this fragment.
        binding.title.imgBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        binding.addArticle.setOnClickListener {
            // Builds a full-width bottom menu on each tap; each wired option routes to an editor
            // activity with the current shared state, then dismisses the menu.
            val builder = AlertDialog.Builder(requireContext(), R.style.FullWidthDialog)
            val dialogView = layoutInflater.inflate(R.layout.caibian_menu, null)
            val back = dialogView.findViewById<TextView>(R.id.back)
            val wen1 = dialogView.findViewById<LinearLayout>(R.id.wen1)
            val wen2 = dialogView.findViewById<LinearLayout>(R.id.wen2)
            val wen3 = dialogView.findViewById<LinearLayout>(R.id.wen3)
            val wen4 = dialogView.findViewById<LinearLayout>(R.id.wen4)
            builder.setView(dialogView)
            val dialog = builder.create()
            wen1.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/NewMediaActivity")
                    .withString("baseUrl", baseUrl)
                    .withString("cbToken", cbToken)
                    .withString("appId", appId.toString())
                    .withInt("officialId", officialId)
                    .navigation()
                dialog.dismiss()
            }
            wen2.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/NewVideoActivity")
                    .withString("baseUrl", baseUrl)
                    .withString("cbToken", cbToken)
                    .withString("appId", appId.toString())
                    .withInt("officialId", officialId)
                    .navigation()
                dialog.dismiss()
            }

            wen3.setOnClickListener {
                ARouter.getInstance()
                    .build("/MODULE_PROVINCE/NewImagsActivity")
                    .withString("baseUrl", baseUrl)
                    .withString("cbToken", cbToken)
                    .withString("appId", appId.toString())
                    .withInt("officialId", officialId)
                    .navigation()
                dialog.dismiss()
            }
            back.setOnClickListener {
                dialog.dismiss()
            }
            // Window attributes are adjusted after show so the dialog sits at the bottom and spans
            // the screen width with no horizontal margin.
            dialog.show()
            dialog.window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.BottomDialogAnimation)
                val params = attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.horizontalMargin = 0f
                attributes = params
            }
        }
    }

    override fun loadData() {
        // Uses a fixed tenant id; the result arrives in getgetWorkbenchSuccess.
        mPresenter?.getWorkbench(accessToken, 10000)
    }

    //获取工作台
    override fun getgetWorkbenchSuccess(data: MutableList<PlatformCategory>) {
        // Every category coded caibian or business rebuilds the spinner and may request a token,
        // so when both are present the later one in the list decides appId, baseUrl and the token.
        for (category in data) {
            if (category.categoryCode == "caibian" || category.categoryCode == "business") {
                val optionsList = mutableListOf<OptionItem>()
                val optionsSpinner: Spinner = binding.title.optionsSpinner
                optionsSpinner.visibility = View.VISIBLE
                for (app in category.platformList) {
                    // Only platforms whose properties text contains "edit" anywhere are kept; that
                    // text is then parsed as JSON, which throws if it is not a JSON object.
                    if (app.properties.contains("edit")) {
                        val jsonObject = JSONObject(app.properties)
                        // This local shadows the appId field; a missing or non-integer appId in
                        // the JSON leaves it 0.
                        var appId = 0;
                        try {
                            appId =  jsonObject.getInt("appId")
                        }catch (e :Exception){

                        }

                        val option = OptionItem(appId, app.platformName,app.platformUrl)
                        optionsList.add(option)
                    }
                }
                // Null when the fragment has no context, which leaves the spinner without an
                // adapter.
                val adapter: CustomSpinnerAdapter? = context?.let {
                    CustomSpinnerAdapter(
                        it,
                        optionsList
                    )
                }
                optionsSpinner.adapter = adapter

                optionsSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            adapter!!.getItem(position)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                // Always takes the second option. With fewer than two entries no token is
                // requested.
                if (optionsList.size > 1) {
                mPresenter?.getCbToken(accessToken, optionsList[1].appId.toString(),optionsList[1].platformUrl)
                // Example: options with ids 5, 7 and 9 request a token for 7 and store 7 and its
                // URL for the dialog routes and the list pages.
                appId=optionsList[1].appId
                baseUrl=optionsList[1].platformUrl
                }

            }
        }
    }

    //获取token
    override fun getDataSuccess(data: CbTokenData) {
        // A nonzero code hides the pager and tabs and shows the message; cbToken and officialId
        // keep their previous values.
        if (data.code != 0) {
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            ToastUtils.showShort(data.msg)
        } else {
            // Stored for the add-article routes opened from the dialog.
            cbToken = data.token
            officialId =data.officialId

            binding.viewPager.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            // A new adapter is built per successful response; each of the two pages gets its
            // position, the response token, the fragment token, the fixed "365" text and the
            // current baseUrl.
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment {
                    return CbListFragment.newInstance(
                        position,
                        data.token,
                        token, "365",baseUrl
                    )
                }
            }
            // Position 0 gets the first label, every other position the second.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = if (position == 0) "待审批" else "已审核"
            }.attach()
        }

    }

    companion object {
        /**
         * Supplies the two strings read back in onCreate.
         */
        fun newInstance(accessToken: String, token: String) =
            CbFragment().apply {
                arguments = Bundle().apply {
                    putString("accessToken", accessToken)
                    putString("token", token)
                }
            }
    }
}
