/*
 * Loads the bank page for this channel into the inherited web view. A logged-out user is sent to
 * the code-login route and nothing is requested. A logged-in user triggers hsBankInit with the
 * merNo argument, and the returned page string is then either loaded or replaced by a toast.
 */
package com.dalrotia.client.ui.modules_news.fragment

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brineno.guanhuaiclient.entity.BankInfoEntity
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.util.LoginUtils

/**
 * The bank channel ("U16", merchant number "merNo"): the server opens the bank's page for the
 * logged-in user, which the H5 channel page then shows. Logged out, the login screen opens.
 */
class OneNewsU16Fragment : OneNewsH5NewFragment() {
    override fun loadData() {
        if (!LoginUtils.isLogin()) {
            ARouter.getInstance().build("/MODULE_LOGIN/CodeLoginActivity").navigation()
            return
        }
        // A missing merNo argument is sent as an empty string, and the subscription is handed to
        // the presenter through addDisposable.
        mPresenter.apiService.hsBankInit(ArrayMap<String, Any?>().apply { put("merNo", arguments?.getString("merNo") ?: "") })
            .doOnSubscribe { mPresenter.addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<BankInfoEntity>() {
                override fun onSuccess(info: BankInfoEntity) {
                    val page = info.data?.dataStr
                    // Code 0 with an empty dataStr still ends in the toast, which prefers
                    // txn_Rsp_Inf over msg when it is present.
                    if (info.code == 0 && !page.isNullOrEmpty()) binding.webview.loadUrl(page)
                    else ToastUtils.showShort(info.data?.txn_Rsp_Inf ?: info.msg)
                }

                override fun onError(e: ApiException) {
                    ToastUtils.showShort(e.msg)
                }

                override fun finished(isFinished: Boolean) {}
            })
    }
}
