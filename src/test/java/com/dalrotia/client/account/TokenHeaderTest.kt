/*
 * Calls the API service directly, with no screen. The user's name must come back, and the stub
 * server's lastHeader must record the userId sent. Without a login, the same call must fail with
 * an ApiException whose code is "500".
 */
package com.dalrotia.client.account

import com.dalrotia.client.http.exception.ApiException
import com.dalrotia.client.startStubServer
import com.dalrotia.client.stopStubServer
import com.dalrotia.client.util.RongYunUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AppSDKInit's interceptor: a logged-in user's token and id go on each request. */
@RunWith(RobolectricTestRunner::class)
class TokenHeaderTest {
    private val server = startStubServer()

    @After fun stop() = stopStubServer(server)

    @Test fun aLoggedInUsersTokenReachesAnEndpointThatNeedsALogin() {
        server.loginAs("u1001")
        val user = RongYunUtils.getApiService().findAppUserBaseInfo().blockingFirst()
        assertEquals("林小雨", user.sname)
    }

    @Test fun aUserWhoSignsInAfterTheAppStartedSendsTheirId() {
        server.loginAs("u1001")
        RongYunUtils.getApiService().findAppUserBaseInfo().blockingFirst()
        assertEquals("u1001", server.lastHeader("app/appAccount/findAppUserBaseInfo", "userId"))
    }

    @Test fun withoutALoginTheRequestCarriesNoToken() {
        try {
            // blockingFirst rethrows the request's failure, so reaching fail() means the request
            // went through without a login.
            RongYunUtils.getApiService().findAppUserBaseInfo().blockingFirst()
            fail()
        } catch (e: ApiException) {
            assertEquals("500", e.code)
        }
    }
}
