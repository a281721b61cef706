/*
 * Asks the presenter to sign in when data loads. A good reply with a token builds both tab
 * fragments with that token and shows the first. Tab taps before that find an empty list and do
 * nothing.
 */
package com.dalrotia.client.ui.module_province

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.AuthenticationEntity
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.databinding.ActivityProvinceMainBinding
import com.dalrotia.client.ui.module_province.cb.CbFragment
import com.dalrotia.client.ui.module_province.mine.MineFragment
import com.dalrotia.client.util.LoginUtils

/**
 * The province platform: signs in to it for an access token, then hosts two tabs, the 采编
 * workbench (CbFragment) and the OA tab (MineFragment).
 */
class ProvinceMainActivity : BaseActivity<ProvinceMainPresenter, ActivityProvinceMainBinding>(),
    ProvinceMainView {

    /**
     * Empty until sign-in succeeds; showTab relies on this to ignore early taps.
     */
    private var tabs: List<Fragment> = listOf()

    override fun initVariable() {
    }

    override fun initView() {
        binding.tabCb.setOnClickListener { showTab(0) }
        binding.tabMine.setOnClickListener { showTab(1) }
    }

    override fun loadData() {
        mPresenter?.authentication()
    }

    override fun getAuthenticationSuccess(data: AuthenticationEntity) {
        val accessToken = data.data.accessToken
        // A non-zero code or a missing token shows a toast and leaves the tabs empty.
        if (data.code != 0 || accessToken.isNullOrEmpty()) {
            ToastUtils.showShort("登录省平台失败，请检查权限")
            return
        }
        // The first tab also gets the app's login token, or "" when there is none; the second tab
        // gets "".
        tabs = listOf(
            CbFragment.newInstance(accessToken, LoginUtils.getToken() ?: ""),
            MineFragment.newInstance(accessToken, "")
        )
        showTab(0)
    }

    private fun showTab(position: Int) {
        if (tabs.isEmpty()) return
        // replace keeps one fragment in the container, and commitNow applies it at once, before
        // the tab colours change.
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, tabs[position])
            .commitNow()
        binding.tabCb.setTextColor(if (position == 0) Color.parseColor("#E14539") else Color.parseColor("#303133"))
        binding.tabMine.setTextColor(if (position == 1) Color.parseColor("#E14539") else Color.parseColor("#303133"))
    }
}
