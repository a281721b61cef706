/*
 * Presenter for MineView that sends network requests through apiService and returns each result to
 * the view or to a callback the caller supplies. Every method uses the same chain: build the
 * request, register its disposable with addDisposable on subscribe, apply RxScheduler.sync(), then
 * subscribe with an ApiCallBack. In that callback onError goes to showError, and onSuccess calls
 * showContent before it forwards the result. Most OA methods pass oaToken in two positions with
 * two empty strings between them, plus a tenant id. getCbToken and getWgToken instead post a token
 * map to a base url the caller gives.
 */
package com.dalrotia.client.ui.module_province.mine

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.brineno.guanhuaiclient.entity.CbTokenData
import com.brineno.guanhuaiclient.entity.DataInfoEntity
import com.brineno.guanhuaiclient.entity.ProcessConfig0
import com.brineno.guanhuaiclient.entity.ProcessConfig1
import com.brineno.guanhuaiclient.entity.SuccessData
import com.brineno.guanhuaiclient.entity.WorkbenchEntity
import com.brineno.guanhuaiclient.entity.cwyzData
import com.brineno.guanhuaiclient.entity.oaUserResponseData
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack

/**
 * Keeps no state of its own; every forward to the view goes through mView?, so the call is skipped
 * when no view is set.
 */
class MInePresenter : BasePresenter<MineView>() {

    /**
     * Posts token and appId to url plus /api/auth/replaceEdit and passes the parsed CbTokenData to
     * data; the default data does nothing, so a caller that omits it only sees the loading and
     * content state changes.
     */
    fun getCbToken(
        sToken: String,
        appId: String,
        url: String,
        data: (CbTokenData) -> Unit = { }
    ) {
        val map = mutableMapOf(Pair("token", sToken), Pair("appId", appId))
        // Only this method shows the loading state before its request; the others switch straight
        // to content or error when the response arrives.
        mView?.showLoading()
        // The endpoint is the caller's url with the path appended, e.g. a url of X becomes
        // X/api/auth/replaceEdit.
        apiService.replaceEdit(map, "$url/api/auth/replaceEdit")
            .doOnSubscribe {
                // Registering the disposable on subscribe means the request is tracked from the
                // moment it starts, before any response.
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CbTokenData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: CbTokenData) {
                    showContent()
                    data.invoke(result)
                }

                // finished is empty, so nothing runs after the onError or onSuccess work.
                override fun finished(isFinished: Boolean) {
                }

            })
    }


    /**
     * Fetches the OA user for oaToken and hands only result.data to oaGetUserSuccess; oaToken
     * fills the first and fourth arguments, with two empty strings between them and 0 last.
     */
    fun oaGetUser(oaToken: String) {
        apiService.oaGetUser(
            oaToken, "", "",
            oaToken, 0
        )
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<oaUserResponseData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: oaUserResponseData) {
                    showContent()
                    mView?.oaGetUserSuccess(result.data)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    /**
     * Forwards the whole DataInfoEntity with type fixed at 2, whereas the ByCondition variants
     * pass the caller's type to the same view method.
     */
    fun getDataInfo(oaToken: String, tenantld: Int) {
        apiService.getDataInfo(oaToken, "", "", oaToken, tenantId = tenantld)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<DataInfoEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: DataInfoEntity) {
                    showContent()
                    mView?.getDataInfoSuccess(result,2)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }


    /**
     * Only platformCategoryList from the response's data reaches the view; the rest of the
     * response is dropped.
     */
    fun getWorkbench(oaToken: String, tenantld: Int) {
        apiService.getWorkbench(oaToken, "", "", oaToken, tenantId = tenantld)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WorkbenchEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: WorkbenchEntity) {
                    showContent()
                    mView?.getgetWorkbenchSuccess(result.data.platformCategoryList)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }




    /**
     * Requests the entry for id within the tenant and forwards result.data to
     * getoaCwyzListSuccess.
     */
    fun oaMune(oaToken: String, tenantId: Int,id:String) {
        apiService.oaMune(oaToken, "", "", oaToken, tenantId = tenantId, id = id)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<cwyzData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: cwyzData) {
                    showContent()
                    mView?.getoaCwyzListSuccess(result.data)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }



    /**
     * Filters by the three fixed process keys wrapped in ProcessConfig0; the type argument is not
     * sent and is only echoed back to getDataInfoSuccess so the view gets it with the result.
     */
    fun getDataInfoByCondition0(oaToken: String, tenantId: Int,type:Int) {
        apiService.getDataInfoByCondition0(oaToken, "", "", oaToken, tenantId = tenantId, param = ProcessConfig0(listOf("receipt_registration","dept_handle_official_doc","issue_official_doc")))
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<DataInfoEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: DataInfoEntity) {
                    showContent()
                    mView?.getDataInfoSuccess(result,type)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }


    /**
     * Same flow and same key list as getDataInfoByCondition0, except that the list is wrapped in
     * ProcessConfig1 and sent to a different endpoint.
     */
    fun getDataInfoByCondition1(oaToken: String, tenantId: Int,type:Int) {
        apiService.getDataInfoByCondition1(oaToken, "", "", oaToken, tenantId = tenantId, param = ProcessConfig1(listOf("receipt_registration","dept_handle_official_doc","issue_official_doc")))
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<DataInfoEntity>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: DataInfoEntity) {
                    showContent()
                    mView?.getDataInfoSuccess(result,type)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    /**
     * Sends a BindInfo body that pairs the push service's device id with oaToken, and reports the
     * raw SuccessData through bindSuccess.
     */
    fun bind(oaToken: String, tenantId: Int) {
        // Declared inside the method because only this request body uses it; deviceId and token
        // have no defaults and must be given, and every other field keeps the fixed value shown.
        data class BindInfo(
            val cid:String ="",
            val deviceType : String = "android",
            val deviceBrand : String = "android",
            val platformType:String = "2",
            val deviceModel : String = "",
            val deviceId:String ,
            val osVersion : String ="",
            val deviceName : String="",
            val os : String = "android",
            val token:String
        )

        // The id is read from the push service on each call instead of being cached, so a later
        // bind sends whatever id the service holds at that time.
        val deviceId = PushServiceFactory.getCloudPushService().deviceId
        println("deviceId==$deviceId")
        apiService.bind(oaToken, "", "", oaToken, tenantId = tenantId, param = BindInfo(deviceId = deviceId, token = oaToken))
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: SuccessData) {
                    showContent()
                    mView?.bindSuccess(result)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    /**
     * oaToken is also sent as the token parameter, lgToken from the caller is passed through
     * unchanged, and the view gets the raw SuccessData through scanSuccess.
     */
    fun scan(oaToken: String, tenantId: Int,lgToken:String) {
        apiService.scan(oaToken, "", "", oaToken, tenantId = tenantId, token = oaToken, lgToken = lgToken)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: SuccessData) {
                    showContent()
                    mView?.scanSuccess(result)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }


    /**
     * Sends tempToken and lgToken along with the OA token; success goes to confirmSuccess, a
     * separate view callback from scan's.
     */
    fun confirm(oaToken: String, tenantId: Int,tempToken:String,lgToken:String) {
        apiService.confirm(oaToken, "", "", oaToken, tenantId = tenantId, tempToken = tempToken, lgToken = lgToken)
            .doOnSubscribe {
                addDisposable(it)
            }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SuccessData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: SuccessData) {
                    showContent()
                    mView?.confirmSuccess(result)
                }

                override fun finished(isFinished: Boolean) {
                }

            })
    }

    /**
     * Trades the platform's cb token and access token for the token of its writing (wg) system;
     * data gets it when the platform answers with code 0.
     */
    fun getWgToken(cbToken: String, accessToken: String, url: String, data: (String) -> Unit) {
        val map = mutableMapOf(Pair("token", cbToken), Pair("accessToken", accessToken))
        // Reuses the replaceEdit request method with a different path, so the body is again a
        // token map and the response is parsed as CbTokenData.
        apiService.replaceEdit(map, "$url/api/auth/getWgToken")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<CbTokenData>() {
                override fun onError(e: ApiException?) {
                    showError(e)
                }

                override fun onSuccess(result: CbTokenData) {
                    showContent()
                    // For any code other than 0, the content state is still shown but data is
                    // never called and no error is reported; e.g. code 1 ends with no further
                    // action.
                    if (result.code == 0) data.invoke(result.token)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }
}
