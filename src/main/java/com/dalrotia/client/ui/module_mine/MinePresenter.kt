/*
 * Presenter for a "mine" screen that sends requests through apiService and hands the results to
 * mView: channels, user profile and points, an audit flag, announcements, daily sign-in, and
 * device binding. Every request registers its subscription with addDisposable and is composed with
 * RxScheduler.sync() before subscribing. Callbacks call mView with ?. so a result that arrives
 * after the view is gone is dropped. The weekly sign-in strip is built in a chain:
 * appUserSignRecordList or getWeekNum fetches the week, getSignConfig fetches the point rules, and
 * updateData merges both into seven Monday-first SignEntity items. Side effects go to the shared
 * LoginUtils and AppInfoUtils holders and to the default EventBus.
 */
package com.dalrotia.client.ui.module_mine

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.EveryDaySignEntity
import com.brineno.guanhuaiclient.entity.LogoutEvent
import com.brineno.guanhuaiclient.entity.MineUserInfo
import com.brineno.guanhuaiclient.entity.RefreshUserIntegralEvent
import com.brineno.guanhuaiclient.entity.SignConfigEntity
import com.brineno.guanhuaiclient.entity.SignEntity
import com.brineno.guanhuaiclient.entity.SignListEntity
import com.brineno.guanhuaiclient.entity.WeekEntity
import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.net.ApiPageCallBack
import com.dalrotia.client.util.AppInfoUtils
import com.dalrotia.client.util.LoginUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Tied to MineView through BasePresenter, which supplies mView, apiService, addDisposable and the
 * showContent, showEmpty, showError and toast helpers used below.
 */
class MinePresenter : BasePresenter<MineView>() {

    fun getAllChannel(plateId: String?) {
        // The loading state is cleared by showContent only on success; an empty list is still
        // passed to the view here, unlike getChannelsByPlateId, which calls showEmpty instead.
        mView?.showLoading()
        apiService.getChannelsByPlateId(plateId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<com.brineno.guanhuaiclient.entity.PlateChannelEntity>>() {
                override fun onSuccess(list: ArrayList<com.brineno.guanhuaiclient.entity.PlateChannelEntity>) {
                    mView?.getChannelsSuccess(list)
                    mView?.showContent()
                }

                override fun onError(error: ApiException) {
                    showError(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /*获取用户信息*/
    fun findAppUserBaseInfo() {
        // Uses the same endpoint as getUserIntegral but only pushes the user to the view and
        // stores nothing locally.
        apiService.findAppUserBaseInfo()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<MineUserInfo>() {
                override fun onSuccess(user: MineUserInfo) {
                    mView?.updateUserInfo(user)
                }

                override fun onError(error: ApiException?) {
                    // Only an error with code "500" is treated as a lost session: stored user info
                    // is cleared and a LogoutEvent is posted for subscribers to handle. Any other
                    // error is ignored, and the view is not updated.
                    if (error?.code == "500") {
                        LoginUtils.clearUserInfo()
                        EventBus.getDefault().post(LogoutEvent())
                    }
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun judgeAudit() {
        apiService.judgeAudit()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                    // The payload is a JSON string parsed here, so both keys are optional and each
                    // is read only when present.
                    val jo = JSONObject(data)
                    if (jo.has("auth")) {
                        val auth = jo.getString("auth")
                        // The raw string is stored whatever it says. The view is told only when it
                        // equals exactly "true", so a later "false" never calls updateReview.
                        AppInfoUtils.review = auth
                        if (auth == "true") {
                            mView?.updateReview(true)
                        }
                    }
                    if (jo.has("officialId")) {
                        val officialId = jo.getString("officialId")
                        // When the key is absent, AppInfoUtils.officialId keeps its previous
                        // value.
                        AppInfoUtils.officialId = officialId
                    }
                }

                override fun onError(error: ApiException) {}
                override fun finished(isFinished: Boolean) {}
            })
    }

    /*获取所有频道*/
    fun getChannelsByPlateId(plateId: String?) {
        // No loading state is shown first. On an empty list the view gets showEmpty and
        // getChannelsSuccess is skipped.
        apiService.getChannelsByPlateId(plateId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<ArrayList<com.brineno.guanhuaiclient.entity.PlateChannelEntity>>() {
                override fun onSuccess(list: ArrayList<com.brineno.guanhuaiclient.entity.PlateChannelEntity>) {
                    if (list.isEmpty()) {
                        showEmpty()
                    } else {
                        showContent()
                        mView?.getChannelsSuccess(list)
                    }
                }

                override fun onError(error: ApiException) {
                    showError(error)
                }

                override fun finished(isFinished: Boolean) {}
            })
    }

    /*分页获取频道数据*/
    fun listForNewsByChannelId(channelId: String?) {
        // The page argument is always the literal "1", so only the first page is loaded, and the
        // total passed to onSuccess is ignored.
        apiService.listForNewsByChannelId(channelId, "1")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiPageCallBack<ArrayList<com.brineno.guanhuaiclient.entity.BaseWidgetData>>() {
                override fun onSuccess(total: Int, data: ArrayList<com.brineno.guanhuaiclient.entity.BaseWidgetData>) {
                    mView?.listChannelDataSuccess(data)
                }

                override fun onError(error: ApiException) {
                    showError(error)
                    // Errors both switch the view to its error state and show a toast.
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * 分页获取信息公示
     */
    fun listAnnouncement(columnId: Int?) {
        // Kotlin's toString on a nullable Int yields the text "null" for a null columnId, and that
        // text is what is sent. Only the first page is requested.
        apiService.getAnnouncementContent(columnId.toString(), "1")
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object :
                ApiPageCallBack<ArrayList<com.brineno.guanhuaiclient.entity.BaseWidgetData>>() {
                override fun finished(isFinished: Boolean) {
                }

                override fun onError(ex: ApiException) {
                    showError(ex)
                }

                override fun onSuccess(
                    total: Int,
                    data: ArrayList<com.brineno.guanhuaiclient.entity.BaseWidgetData>,
                ) {
                    mView?.listAnnouncementSuccess(data)
                }
            })
    }


    /**
     * Refreshes the cached profile in LoginUtils. A null isFactor becomes 0, and a null idCard or
     * realName becomes "". It then posts RefreshUserIntegralEvent with the new points so other
     * subscribers can update, and finally updates this view. Failures are only toasted, with no
     * logout, unlike findAppUserBaseInfo.
     */
    fun getUserIntegral() {
        apiService.findAppUserBaseInfo()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<MineUserInfo>() {
                override fun onSuccess(user: MineUserInfo) {
                    LoginUtils.updateIntegral(user.integral)
                    LoginUtils.updateFactor(user.isFactor ?: 0)
                    LoginUtils.updateIdCard(user.idCard ?: "")
                    LoginUtils.updateRealName(user.realName ?: "")
                    EventBus.getDefault().post(RefreshUserIntegralEvent(user.integral))
                    mView?.updateUserInfo(user)
                }

                override fun onError(error: ApiException) {
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * The server's sign-in result goes to the view unchanged. The local strip can then be marked
     * with modifyTodaySignData without reloading the week.
     */
    fun appUserSign() {
        apiService.appUserSign()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<EveryDaySignEntity>() {
                override fun onSuccess(entity: EveryDaySignEntity) {
                    mView?.signSuccess(entity)
                }

                override fun onError(error: ApiException) {
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * The first leg of the record path: the fetched rows, curDate and isSign are carried into
     * getSignConfig, so the view sees the week only after both requests succeed.
     */
    fun appUserSignRecordList() {
        apiService.appUserSignRecordList()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SignListEntity>() {
                override fun onSuccess(list: SignListEntity) {
                    getSignConfig(list)
                }

                override fun onError(error: ApiException) {
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun getWeekNum() {
        apiService.getWeekNum()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<WeekEntity>() {
                override fun onSuccess(week: WeekEntity) {
                    // A fresh SignListEntity carries only the server's curDate, with every other
                    // field at SignListEntity's defaults. updateData then builds the week from
                    // that entity plus the config.
                    val entity = SignListEntity()
                    entity.curDate = week.curDate
                    getSignConfig(entity)
                }

                override fun onError(error: ApiException) {
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * Shared second leg of both paths. The entity passed in is held by the callback until the
     * config arrives; if the config fails, a toast is shown and the view gets no week data.
     */
    fun getSignConfig(mSignListEntity: SignListEntity) {
        apiService.getSignConfig()
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<SignConfigEntity>() {
                override fun onSuccess(config: SignConfigEntity) {
                    updateData(mSignListEntity, config)
                }

                override fun onError(error: ApiException) {
                    toast(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    /**
     * Merges sign records with the point config into a fixed seven-day list. Keys run 1 for Monday
     * to 7 for Sunday, each holding that day's configured points and increase plus a signed flag.
     */
    private fun updateData(signListEntity: SignListEntity, signConfigEntity: SignConfigEntity) {
        val signMap = hashMapOf<Int, SignEntity>()         //1为周一，2为周二......7为周日

        //签到列表
        val signList = java.util.ArrayList<SignEntity>()
        for (signDayEntity in signListEntity.rows) {
            val time = signDayEntity.createTime
            // A new formatter is created for each record. createTime must match this pattern for
            // parse to return a date.
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val date = formatter.parse(time)
            val calendar = Calendar.getInstance()
            calendar.time = date

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so each value is
            // shifted down one and Sunday moves to 7. For example, a Wednesday record gives 4,
            // stored under key 3 with threeIntegral and increaseThree. Two records on the same
            // weekday overwrite each other, so the last one wins.
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                1 -> signMap[7] = SignEntity(
                    signConfigEntity.sevenIntegral,
                    true,
                    signConfigEntity.increaseSeven, 0, 7
                )
                2 -> signMap[1] = SignEntity(
                    signConfigEntity.oneIntegral,
                    true,
                    signConfigEntity.increaseOne, 0, 1
                )
                3 -> signMap[2] = SignEntity(
                    signConfigEntity.twoIntegral,
                    true,
                    signConfigEntity.increaseTwo, 0, 2
                )
                4 -> signMap[3] = SignEntity(
                    signConfigEntity.threeIntegral,
                    true,
                    signConfigEntity.increaseThree, 0, 3
                )
                5 -> signMap[4] = SignEntity(
                    signConfigEntity.fourIntegral,
                    true,
                    signConfigEntity.increaseFour, 0, 4
                )
                6 -> signMap[5] = SignEntity(
                    signConfigEntity.fiveIntegral,
                    true,
                    signConfigEntity.increaseFive, 0, 5
                )
                7 -> signMap[6] = SignEntity(
                    signConfigEntity.sixIntegral,
                    true,
                    signConfigEntity.increaseSix, 0, 6
                )
                else -> {
                }
            }
        }
        //补全
        for (i in 1..7) {
            // After this loop all keys 1 through 7 exist, which the non-null assertions in the
            // ordering block depend on. curDate must use the same Monday-is-1 numbering; a value
            // outside 1..7 marks no day as today.
            if (signMap.containsKey(i)) {
                if (i == signListEntity.curDate) {
                    signMap[i]!!.today = 1
                }
            } else {
                // A day without a record gets the same configured values as a signed one, but with
                // the signed flag false.
                when (i) {
                    1 -> signMap[1] = SignEntity(
                        signConfigEntity.oneIntegral,
                        false,
                        signConfigEntity.increaseOne, 0, 1
                    )
                    2 -> signMap[2] = SignEntity(
                        signConfigEntity.twoIntegral,
                        false,
                        signConfigEntity.increaseTwo, 0, 2
                    )
                    3 -> signMap[3] = SignEntity(
                        signConfigEntity.threeIntegral,
                        false,
                        signConfigEntity.increaseThree, 0, 3
                    )
                    4 -> signMap[4] = SignEntity(
                        signConfigEntity.fourIntegral,
                        false,
                        signConfigEntity.increaseFour, 0, 4
                    )
                    5 -> signMap[5] = SignEntity(
                        signConfigEntity.fiveIntegral,
                        false,
                        signConfigEntity.increaseFive, 0, 5
                    )
                    6 -> signMap[6] = SignEntity(
                        signConfigEntity.sixIntegral,
                        false,
                        signConfigEntity.increaseSix, 0, 6
                    )
                    7 -> signMap[7] = SignEntity(
                        signConfigEntity.sevenIntegral,
                        false,
                        signConfigEntity.increaseSeven, 0, 7
                    )
                    else -> {
                    }
                }

                if (i == signListEntity.curDate) {
                    // Today is flagged whether or not it was already signed, so
                    // modifyTodaySignData can find it later.
                    signMap[i]!!.today = 1
                }
            }
        }

        //排序
        signList.add(signMap[1]!!)
        signList.add(signMap[2]!!)
        signList.add(signMap[3]!!)
        signList.add(signMap[4]!!)
        signList.add(signMap[5]!!)
        signList.add(signMap[6]!!)
        signList.add(signMap[7]!!)
        // isSign is passed through from the list entity unchanged. On the getWeekNum path it is
        // whatever SignListEntity holds by default.
        mView?.getSignDataSuccess(signListEntity.isSign, signList)
    }

    /**
     * Mutates the given items in place. Only signState is reset, and the today flag stays set.
     */
    fun clearSignData(signData: ArrayList<SignEntity>) {
        for (item in signData) {
            item.signState = false
        }
    }

    /**
     * Marks only the item flagged as today as signed, in place. If no item has today == 1, nothing
     * changes.
     */
    fun modifyTodaySignData(signData: ArrayList<SignEntity>) {
        for (item in signData) {
            if (item.today == 1){
                item.signState = true
            }
        }
    }

    fun updateRelId(deviceId: String) {
        // Loading is cleared on both success and failure, and the outcome is not reported to the
        // view in either case.
        mView?.showLoading()
        apiService.updateRelId(deviceId)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                    showContent()
                }

                override fun onError(error: ApiException) {
                    showContent()
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun bindPhoneApp(deviceId: String) {
        val params = ArrayMap<String, Any?>()
        params["deviceId"] = deviceId
        // The device type is sent as the fixed value 1 next to the device id. A successful bind
        // changes nothing on screen, while a failure shows the error state.
        params["deviceType"] = 1
        apiService.bindPhoneApp(params)
            .doOnSubscribe { addDisposable(it) }
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(data: String) {
                }

                override fun onError(error: ApiException) {
                    showError(error)
                }

                override fun finished(isFinished: Boolean) {
                }
            })
    }

    fun queryBean(success: (Double) -> Unit) {
    }

}
