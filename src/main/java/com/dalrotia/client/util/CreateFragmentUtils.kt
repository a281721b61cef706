/*
 * Turns a channel description into a configured Fragment, and later drives those fragments:
 * refresh, stopping playback and destruction. Both createFragment overloads walk an if/else chain
 * and return on the first match: existS8 first (entity overload only), then channelType, then the
 * special channelId values "788" and "789", and finally a TabFragment fallback. Each fragment gets
 * its settings through a Bundle under string keys such as "channelId", "columnId", "channelH5" and
 * "needRefresh". The fragmentAutoRefresh overloads test conditions in the same order as the
 * matching createFragment and cast without checking, so the fragment passed in must have been
 * built from the same channel data. The class holds no fields, so calls share no state.
 */
package com.dalrotia.client.util

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.brineno.guanhuaiclient.entity.PlateChannelEntity
import com.dalrotia.client.ui.module_ask.fragment.OneNewsAskFragment
import com.dalrotia.client.ui.module_huainan_help.OneNewsNewListFragment
import com.dalrotia.client.ui.module_huainan_help.OneNewsShareListFragment
import com.dalrotia.client.ui.module_interaction.fragment.InteractionRevealedHomeFragment
import com.dalrotia.client.ui.module_interaction.fragment.OneNewsSocialCircleFragment
import com.dalrotia.client.ui.module_interaction.fragment.SocialCircleFragment
import com.dalrotia.client.ui.module_live.fragment.OneNewsLiveFragment
import com.dalrotia.client.ui.module_main.media_convergence.pages.NewsPaperFragment
import com.dalrotia.client.ui.module_service.ServiceFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsBroadcastFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsShootFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsTvFragment
import com.dalrotia.client.ui.module_video.fragment.OneNewsTvNewFragment
import com.dalrotia.client.ui.module_video.fragment.ShootFragment
import com.dalrotia.client.ui.module_vote.OneNewsActivityFragment
import com.dalrotia.client.ui.module_wy_number.WyNumberFragment
import com.dalrotia.client.ui.modules_news.MapFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsChannelNewFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsH5NewFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsNoBackH5NewFragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsS8Fragment
import com.dalrotia.client.ui.modules_news.fragment.OneNewsU16Fragment
import com.dalrotia.client.ui.widgets.PlateMenuType
import com.dalrotia.client.ui.widgets.fragment.TabFragment

/**
 * Has no constructor arguments and no fields, so a fresh instance can be created wherever one is
 * needed, and any instance behaves the same as any other.
 */
class CreateFragmentUtils {
    /**
     * 生成Fragment
     * needRefresh 是否需要加载首页数据：默认true
     */
    fun createFragment(plateChannelEntity: PlateChannelEntity, needRefresh: Boolean = true,isShowRefreshAni: Boolean = true):Fragment{
        // Logs the whole entity as JSON under the given tag string before any branching, so every
        // channel that is turned into a fragment is logged once here.
        LogUtils.json("okhttp.OkHttpClient",plateChannelEntity)
        //后台控制的版块
        if(plateChannelEntity.existS8 == 1){//后台控制的S8样式fragment
            return OneNewsS8Fragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putBoolean("needRefresh", needRefresh)
                    putString("channelH5", plateChannelEntity.channelH5)
                }
            }
        }else if(plateChannelEntity.channelType == "U16"){
            return OneNewsU16Fragment().apply {
                arguments = Bundle().apply {
                    putString("merNo", plateChannelEntity.channelH5)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.HUAI_NAN_TYPE_NEW_RELEASES.value){//淮南 最新发布
            // NEW_RELEASES and RECENT_RESPONSES both build OneNewsNewListFragment. The only
            // difference between them is the "type" string placed in its arguments.
            return OneNewsNewListFragment().apply {
                arguments = Bundle().apply {
                    this.putString("type","NEW_RELEASES")
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.HUAI_NAN_TYPE_RECENT_RESPONSES.value){//淮南 最近回复
            return OneNewsNewListFragment().apply {
                arguments = Bundle().apply {
                    this.putString("type","RECENT_RESPONSES")
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.HUAI_NAN_TYPE_NEW_SHARE.value){//淮南 分享
            // No Bundle is assigned here, so this fragment's arguments stay null and it gets no
            // channelId.
            return OneNewsShareListFragment()
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_SHOOT_VIDEO.value){//short video
            return OneNewsShootFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    // columnId is stored in its toString() form, so the fragment reads it as a
                    // String, the same way the string overload passes its columnId parameter.
                    putString("columnId", plateChannelEntity.columnId.toString())
                    // smallVideoType is only passed from this overload. The string-based
                    // createFragment builds OneNewsShootFragment without it.
                    putInt("smallVideoType", plateChannelEntity.smallVideoType)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_ACTIVITY.value){//活动
            return OneNewsActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putBoolean("needRefresh", needRefresh)
                    // The parameter isShowRefreshAni is stored under the key "showRefreshAni",
                    // without the "is" prefix. TabFragment's fallback bundle uses the same key.
                    putBoolean("showRefreshAni", isShowRefreshAni)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_LIVE.value){//直播
            return OneNewsLiveFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_NEWSPAPER.value){
            return NewsPaperFragment().apply {
                // An empty Bundle is assigned, so arguments is non-null but holds no keys, unlike
                // the share-list branch, which leaves arguments null.
                arguments = Bundle()
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_TV.value){//tv 回放
            return OneNewsTvFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_NEWSPAPER.value){//报纸
            return NewsPaperFragment().apply {
                arguments = Bundle()
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_TV_NEW.value){//tv
            return OneNewsTvNewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_MAP.value){//地图
            return MapFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_BROADCAST.value){//广播
            return OneNewsBroadcastFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_COMMUNITY.value){//社区 找你说
            return OneNewsSocialCircleFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_REPORT.value){//互动
            return InteractionRevealedHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_PHOTOGRAPHER.value){//记者直播
            return ShootFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        } else if(plateChannelEntity.channelType == PlateMenuType.TYPE_H5.value) {//外链，自主版块
            return OneNewsH5NewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putString("channelH5", plateChannelEntity.channelH5)
                }
            }
        } else if(plateChannelEntity.channelType == PlateMenuType.H5_NEW.value) {//外链，栏目没有返回按钮样式
            return OneNewsNoBackH5NewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putString("channelH5", plateChannelEntity.channelH5)
                }
            }
        } else if(plateChannelEntity.channelType == PlateMenuType.TYPE_WYNUMBER.value) {//微云号
            // TYPE_WYNUMBER is matched only in this overload. The string overload has no branch
            // for it and sends it to its TabFragment fallback.
            return WyNumberFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putString("channelH5", plateChannelEntity.channelH5)
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_ASK.value){// 问政
            return OneNewsAskFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                    putString("columnId", plateChannelEntity.columnId.toString())
                }
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_NEW_LIST.value){
            return OneNewsChannelNewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", plateChannelEntity.channelId)
                }
            }
        }else if(plateChannelEntity.channelId == "788"){//发现--->"找你说"栏目
            return SocialCircleFragment()
        }else if(plateChannelEntity.channelId == "789"){//发现--->"互动"栏目
            // This InteractionRevealedHomeFragment gets no arguments, while the TYPE_REPORT branch
            // builds the same class with a channelId.
            return InteractionRevealedHomeFragment()
        }else{
            // This is the fallback for every type not matched above, including unknown or blank
            // strings and TYPE_SERVICE, which only the string overload routes to ServiceFragment.
            return TabFragment().apply {
                // C5 and C34 channels get an empty Bundle, so TabFragment receives no channelId,
                // needRefresh, showRefreshAni or channelH5 for them.
                arguments = if (plateChannelEntity.channelType ==PlateMenuType.TYPE_C5.value || plateChannelEntity.channelType ==PlateMenuType.TYPE_C34.value) {//原生的频道
                    Bundle()
                }else{
                    Bundle().apply {
                        putString("channelId", plateChannelEntity.channelId)
                        putBoolean("needRefresh", needRefresh)
                        putBoolean("showRefreshAni", isShowRefreshAni)
                        putString("channelH5", plateChannelEntity.channelH5)
                    }
                }
            }
        }
    }

    /**
     * 使用完后需要销毁的fragment
     */
    fun destoryFragment(fragment: Fragment){
        // Only the three TV and broadcast fragment classes are handled, and each gets its
        // onDestroy() called directly. Any other Fragment passes through this when-expression with
        // no effect.
        when (fragment) {
            //tv 回放
            is OneNewsTvFragment -> {
                fragment.onDestroy()
            }
            //tv
            is OneNewsTvNewFragment -> {
                fragment.onDestroy()
            }
            is OneNewsBroadcastFragment -> {
                fragment.onDestroy()
            }
        }
    }
    //播放Fragment的顶部栏目停止播放
    fun stopFragment(fragment: Fragment){
        // Calls stopVideo() on the two TV fragment types. The broadcast branch is deliberately
        // empty, so broadcast audio keeps playing, and every other fragment type is ignored.
        when (fragment) {
            //tv 回放
            is OneNewsTvFragment -> {
                fragment.stopVideo()
            }
            //tv
            is OneNewsTvNewFragment -> {
                fragment.stopVideo()
            }
            //广播不停止
            is OneNewsBroadcastFragment -> {
            }
        }
    }

    /**
     * 生成Fragment
     * needRefresh 是否需要加载首页数据：默认true
     */
    fun createFragment(channelType: String, channelId: String, columnId: String, columnH5: String? = null, needRefresh: Boolean = true): Fragment {
        // This overload has no existS8, "U16", Huainan or WYNUMBER branches, so those channels
        // fall through to TabFragment here. It does handle TYPE_SERVICE, which the entity overload
        // does not.
        if(channelType == PlateMenuType.TYPE_SHOOT_VIDEO.value){//short video
            return OneNewsShootFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_LIVE.value){//直播
            return OneNewsLiveFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_ASK.value){//问政
            return OneNewsAskFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                    // needRefresh is fixed to false for ask fragments built here, whatever value
                    // the caller passed in.
                    putBoolean("needRefresh", false)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_ACTIVITY.value){//活动
            return OneNewsActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                    // As with the ask branch, activity fragments built from strings always get
                    // needRefresh = false, and no "showRefreshAni" key is set.
                    putBoolean("needRefresh", false)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_TV.value){//tv 回放
            return OneNewsTvFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_NEWSPAPER.value){//报纸
            return NewsPaperFragment().apply {
                arguments = Bundle()
            }
        }else if(channelType == PlateMenuType.TYPE_TV_NEW.value){//tv
            return OneNewsTvNewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_MAP.value){//地图
            return MapFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_BROADCAST.value){//广播
            return OneNewsBroadcastFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("columnId", columnId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_SERVICE.value){//客户端服务
            // ServiceFragment is created only from this overload, with the channelId as its only
            // argument.
            return ServiceFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_COMMUNITY.value){//社区
            return OneNewsSocialCircleFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_REPORT.value){//互动
            return InteractionRevealedHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_PHOTOGRAPHER.value){//记者直播
            return ShootFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        } else if(channelType == PlateMenuType.TYPE_H5.value) {//外链，自主版块
            return OneNewsH5NewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    // columnH5 defaults to null. Bundle.putString accepts null, so the fragment
                    // may find a null "channelH5".
                    putString("channelH5", columnH5)
                }
            }
        } else if(channelType == PlateMenuType.H5_NEW.value) {//外链，栏目没有返回按钮样式
            return OneNewsNoBackH5NewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                    putString("channelH5", columnH5)
                }
            }
        }else if(channelType == PlateMenuType.TYPE_NEW_LIST.value){
            return OneNewsChannelNewFragment().apply {
                arguments = Bundle().apply {
                    putString("channelId", channelId)
                }
            }
        }else if(channelId == "788"){//发现--->"找你说"栏目
            return SocialCircleFragment()
        }else if(channelId == "789"){//发现--->"互动"栏目
            return InteractionRevealedHomeFragment()
        }
        // The fallback here uses the key "needLoadData" = false together with channelId and
        // columnId, not the needRefresh, showRefreshAni or channelH5 keys set by the entity
        // overload's TabFragment branch.
        return TabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("needLoadData",false)
                putString("channelId", channelId)
                putString("columnId", columnId)
            }
        }
    }

    /**
     * Returns false for each type the string createFragment routes by channelType, and true
     * otherwise. channelId is never looked at, so a channel with id "788" and an unmatched type
     * returns true even though createFragment gives it SocialCircleFragment. For example, TYPE_MAP
     * gives false and TYPE_C5 gives true.
     */
    fun checkChannelType(channelType: String):Boolean{
        if(channelType == PlateMenuType.TYPE_SHOOT_VIDEO.value){//short video
            return false
        }else if(channelType == PlateMenuType.TYPE_LIVE.value){//直播
            return false
        }else if(channelType == PlateMenuType.TYPE_TV.value){//tv 回放
            return false
        }else if(channelType == PlateMenuType.TYPE_NEWSPAPER.value){//报纸
            return false
        }else if(channelType == PlateMenuType.TYPE_TV_NEW.value){//tv
            return false
        }else if(channelType == PlateMenuType.TYPE_ASK.value){//问政
            return false
        }else if(channelType == PlateMenuType.TYPE_ACTIVITY.value){//活动
            return false
        }else if(channelType== PlateMenuType.TYPE_H5.value){//外链，自主版块
            return false
        }else if(channelType== PlateMenuType.H5_NEW.value){//外链，栏目没有返回按钮样式
            return false
        }else if(channelType == PlateMenuType.TYPE_MAP.value){//地图
            return false
        }else if(channelType == PlateMenuType.TYPE_BROADCAST.value){//广播
            return false
        }else if(channelType == PlateMenuType.TYPE_SERVICE.value){//客户端服务
            return false
        }else if(channelType == PlateMenuType.TYPE_COMMUNITY.value){//社区
            return false
        }else if(channelType == PlateMenuType.TYPE_REPORT.value){//互动
            return false
        }else if(channelType == PlateMenuType.TYPE_PHOTOGRAPHER.value){//记者直播
            return false
        }else if(channelType == PlateMenuType.TYPE_NEW_LIST.value){
            return false
        }
        return true
    }
    //栏目主动刷新
    fun fragmentAutoRefresh(channelType: String,fragment: Fragment) {
        // The first true condition wins. Every cast is unchecked, so a fragment built for a
        // different type throws ClassCastException. Types not listed, such as TYPE_C5, match no
        // branch, and nothing happens because there is no else.
        when {
            // Live, shoot, ask and activity pass true to autoRefresh here, while the entity
            // overload calls autoRefresh() with no argument.
            channelType== PlateMenuType.TYPE_LIVE.value -> {//直播
                (fragment as OneNewsLiveFragment).autoRefresh(true)
            }
            channelType== PlateMenuType.TYPE_SHOOT_VIDEO.value -> {//short video
                (fragment as OneNewsShootFragment).autoRefresh(true)
            }
            channelType== PlateMenuType.TYPE_TV.value -> {//tv 回放
                (fragment as OneNewsTvFragment).autoRefresh()
            }
            // Newspaper, map, service, community, report and photographer branches only cast the
            // fragment without calling anything. They refresh nothing but still throw if the
            // fragment is of another class.
            channelType== PlateMenuType.TYPE_NEWSPAPER.value -> {//报纸
                (fragment as NewsPaperFragment)
            }
            channelType== PlateMenuType.TYPE_TV_NEW.value -> {//tv
                (fragment as OneNewsTvNewFragment).autoRefresh()
            }
            channelType== PlateMenuType.TYPE_MAP.value -> {//地图
                (fragment as MapFragment)
            }
            channelType== PlateMenuType.TYPE_BROADCAST.value -> {//广播
                (fragment as OneNewsBroadcastFragment).autoRefresh()
            }
            channelType== PlateMenuType.TYPE_ASK.value -> {//问政
                (fragment as OneNewsAskFragment).autoRefresh(true)
            }
            channelType == PlateMenuType.TYPE_ACTIVITY.value -> {//活动
                (fragment as OneNewsActivityFragment).autoRefresh(true)
            }
            channelType == PlateMenuType.TYPE_SERVICE.value -> {//客户端服务
                (fragment as ServiceFragment)
            }
            channelType == PlateMenuType.TYPE_COMMUNITY.value -> {//社区
                (fragment as OneNewsSocialCircleFragment)
            }
            channelType == PlateMenuType.TYPE_REPORT.value -> {//互动
                (fragment as InteractionRevealedHomeFragment)
            }
            channelType == PlateMenuType.TYPE_PHOTOGRAPHER.value -> {//记者直播
                (fragment as ShootFragment)
            }
            channelType == PlateMenuType.TYPE_H5.value -> {//外链，自主版块
                (fragment as OneNewsH5NewFragment).autoRefresh()
            }
            // H5_NEW does neither a cast nor a refresh, so any fragment type is accepted for it.
            channelType == PlateMenuType.H5_NEW.value -> {//外链，栏目没有返回按钮样式，不刷新
            }
            channelType == PlateMenuType.TYPE_NEW_LIST.value -> {
                (fragment as OneNewsChannelNewFragment).autoRefresh()
            }
        }

    }

    //栏目主动刷新
    fun fragmentAutoRefresh(plateChannelEntity: PlateChannelEntity, fragment: Fragment,isStartVibrator:Boolean = true) {

        // Logs the entity as createFragment(entity) does. The branches below follow that method's
        // order (existS8, then channelType, then channelId), so each cast expects the class that
        // method produced for the same entity.
        LogUtils.json("okhttp.OkHttpClient",plateChannelEntity)

        if(plateChannelEntity.existS8 == 1){//后台控制的S8样式fragment
            (fragment as OneNewsS8Fragment).autoRefresh()
            // A vibration follows only in branches that actually call autoRefresh, and only when
            // isStartVibrator is true. Cast-only branches never vibrate.
            if(isStartVibrator){
                // requireContext() throws IllegalStateException if the fragment is not attached,
                // so this overload should only be called on a fragment that is currently attached.
                fragment.requireContext().startVibrator()
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_LIVE.value){//直播
            (fragment as OneNewsLiveFragment).autoRefresh()
            if(isStartVibrator){
                fragment.requireContext().startVibrator()
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_SHOOT_VIDEO.value){//short video
            (fragment as OneNewsShootFragment).autoRefresh()
            if(isStartVibrator){
                fragment.requireContext().startVibrator()
            }
        }
        else if(plateChannelEntity.channelType == PlateMenuType.TYPE_ACTIVITY.value){//活动
            (fragment as OneNewsActivityFragment).autoRefresh()
            if(isStartVibrator){
                fragment.requireContext().startVibrator()
            }
        }
        else if(plateChannelEntity.channelType == PlateMenuType.TYPE_ASK.value){//问政
            (fragment as OneNewsAskFragment).autoRefresh()
            if(isStartVibrator){
                fragment.requireContext().startVibrator()
            }
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_TV.value){//tv 回放
            (fragment as OneNewsTvFragment)
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_TV_NEW.value){//tv
            (fragment as OneNewsTvNewFragment)
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_MAP.value){//地图
            (fragment as MapFragment)
        }else if(plateChannelEntity.channelType == PlateMenuType.TYPE_BROADCAST.value){//广播
            (fragment as OneNewsBroadcastFragment)
        }else if (plateChannelEntity.channelType== PlateMenuType.TYPE_COMMUNITY.value) {//社区
            (fragment as OneNewsSocialCircleFragment)
        } else if (plateChannelEntity.channelType== PlateMenuType.TYPE_REPORT.value) {//互动
            (fragment as InteractionRevealedHomeFragment)
        } else if (plateChannelEntity.channelType== PlateMenuType.TYPE_PHOTOGRAPHER.value) {//记者直播
            (fragment as ShootFragment)
        } else if (plateChannelEntity.channelType== PlateMenuType.TYPE_H5.value) {//外链，自主版块
            (fragment as OneNewsH5NewFragment).autoRefresh()
            // The same vibration rule applies as for the other refreshing branches: it fires only
            // when isStartVibrator is true.
            if(isStartVibrator){
                fragment.requireContext().startVibrator()
            }
        } else if (plateChannelEntity.channelType !in listOf(PlateMenuType.H5_NEW.value, "U16", PlateMenuType.TYPE_NEWSPAPER.value, PlateMenuType.TYPE_WYNUMBER.value, PlateMenuType.HUAI_NAN_TYPE_NEW_RELEASES.value, PlateMenuType.HUAI_NAN_TYPE_RECENT_RESPONSES.value, PlateMenuType.HUAI_NAN_TYPE_NEW_SHARE.value)){
            // Repeats the tail of createFragment(entity): TYPE_NEW_LIST first, then ids "788" and
            // "789", then TabFragment. Keep the two chains in the same order.
            if (plateChannelEntity.channelType== PlateMenuType.TYPE_NEW_LIST.value) {
                (fragment as OneNewsChannelNewFragment).autoRefresh()
                if(isStartVibrator){
                    fragment.requireContext().startVibrator()
                }
            } else if(plateChannelEntity.channelId == "788"){//发现--->"找你说"栏目
                (fragment as SocialCircleFragment)
            }else if(plateChannelEntity.channelId == "789"){//发现--->"互动"栏目
                (fragment as InteractionRevealedHomeFragment)
            }else{
                (fragment as TabFragment).autoRefresh()
                // TabFragment refreshes for every remaining channel type, and it vibrates only on
                // this path and the NEW_LIST path inside the nested block.
                if(isStartVibrator){
                    fragment.requireContext().startVibrator()
                }
            }
        }
    }

    /**
     * A private extension on Context, used only by the entity fragmentAutoRefresh after a refresh
     * has started. Calling Vibrator.vibrate requires the VIBRATE permission to be declared in the
     * manifest.
     */
    private fun Context.startVibrator() {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 500 milliseconds. This single-argument form takes the duration in
        // milliseconds.
        vibrator.vibrate(500)
    }
}
