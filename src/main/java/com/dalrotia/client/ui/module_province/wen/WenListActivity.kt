package com.dalrotia.client.ui.module_province.wen

import com.dalrotia.client.R
import com.dalrotia.client.base.BaseActivity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.databinding.ActivityWenListBinding
import unnamed.ListFragment

/**
 * One OA list under the title it is given (extras oaToken, tenantId, title, username, index): the
 * ListFragment of that index (0 to-do, 1 done, 2 my processes, 3 all processes); an index it has
 * no list for shows the first.
 */
open class WenListActivity : BaseActivity<BasePresenter<*>, ActivityWenListBinding>() {

    override fun initVariable() {
    }

    override fun initView() {
        binding.titleBar.tvTitle.text = intent.getStringExtra("title")
        binding.titleBar.ivBack.setOnClickListener { finish() }
        val index = intent.getIntExtra("index", 0).takeIf { it in 0..3 } ?: 0
        val list = ListFragment.newInstance(index, intent.getStringExtra("oaToken") ?: "", intent.getIntExtra("tenantId", 0),
            intent.getStringExtra("username") ?: "", false)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, list).commit()
    }

    override fun loadData() {
    }
}
