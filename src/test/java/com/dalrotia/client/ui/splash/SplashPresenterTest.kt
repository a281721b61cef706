/*
 * Calls SplashPresenter and its apiService directly against the stub backend to check how answers
 * become entities, ApiException errors and callback calls. Raw service calls are composed with
 * RxScheduler.sync() and subscribed with an ApiCallBack. Tests wait in awaitMain until the
 * callbacks have set local variables. Each test instance starts its own stub server, which stop()
 * ends.
 */
package com.dalrotia.client.ui.splash

import android.util.ArrayMap
import com.brineno.guanhuaiclient.entity.AppColorEntity
import com.brineno.guanhuaiclient.entity.AppThemeEntity
import com.dalrotia.client.awaitMain
import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.http.transformer.RxScheduler
import com.dalrotia.client.net.ApiCallBack
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The http and net layers, through the splash's own presenter, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {
    private val server = startStubServer()
    private val presenter = SplashPresenter()

    @After fun stop() = stopStubServer(server)

    /**
     * Both requests are sent together, and the wait ends only when both callbacks have run.
     * Colours are compared as (id, displayStatus) pairs, so ids 1, 3 and 4 must arrive in that
     * order, with status 1 only on id 3.
     */
    @Test fun themeAndColoursArriveFromTheServersDataForThisApp() {
        var theme: AppThemeEntity? = null
        var colours: List<AppColorEntity>? = null
        presenter.getAppThemeConfigByAppId({ theme = it }, {})
        presenter.selectAppColor({ colours = it }, {})
        awaitMain { theme != null && colours != null }
        assertEquals(AppThemeEntity(1, "365"), theme)
        assertEquals(listOf(1 to 0, 3 to 1, 4 to 0), colours!!.map { it.id to it.displayStatus })
    }

    /**
     * With themes removed, the stub answers with code 500 and a message. The presenter's error
     * callback must run. An ApiCallBack must get an ApiException holding "500" and that message as
     * strings, and then finished(false).
     */
    @Test fun anEnvelopeWithAnotherCodeIsAnApiExceptionWithThatCode() {
        server.data().remove("themes")
        var presenterError = false
        var error: ApiException? = null
        var succeeded: Boolean? = null
        presenter.getAppThemeConfigByAppId({}, { presenterError = true })
        presenter.apiService.getAppThemeConfigByAppId().compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<AppThemeEntity>() {
                override fun onSuccess(t: AppThemeEntity) {}
                override fun onError(e: ApiException) { error = e }
                override fun finished(isSuccess: Boolean) { succeeded = isSuccess }
            })
        awaitMain { presenterError && succeeded != null }
        assertTrue(presenterError)
        assertEquals("500" to "no theme for appId 365", error!!.code to error!!.msg)
        assertEquals(false, succeeded)
    }

    /**
     * The String answer of addPlateSort must be the stub's whole envelope text, not unwrapped. The
     * stored plateSorts array shows that the posted map arrived with appId "365" added after
     * plateId and content.
     */
    @Test fun aRealEntityAnswerIsReadAsItIsAndThePostCarriesTheAppId() {
        var body: String? = null
        presenter.apiService.addPlateSort(ArrayMap<String, Any?>().apply { put("plateId", 7); put("content", "3,1,2") })
            .compose(RxScheduler.sync())
            .subscribe(object : ApiCallBack<String>() {
                override fun onSuccess(t: String) { body = t }
                override fun onError(e: ApiException) {}
                override fun finished(isSuccess: Boolean) {}
            })
        awaitMain { body != null }
        assertEquals("""{"code":0,"msg":"success","data":null}""", body)
        assertEquals("""[{"plateId":7,"content":"3,1,2","appId":"365"}]""", server.data().get("plateSorts").toString())
    }
}
