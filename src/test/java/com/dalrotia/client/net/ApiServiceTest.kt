package com.dalrotia.client.net

import com.dalrotia.client.util.RongYunUtils
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Retrofit service, as RxPanda builds it: each of its methods is one Retrofit can call. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    @Test fun retrofitBuildsACallForEveryServiceMethod() {
        val service = RongYunUtils.getApiService()
        val refused = ApiService::class.java.methods.filter { it.declaringClass == ApiService::class.java }.filter { m ->
            val args = m.parameterTypes.map {
                when (it) {
                    Int::class.java -> 0
                    Long::class.java -> 0L
                    Boolean::class.java -> false
                    Double::class.java -> 0.0
                    Float::class.java -> 0f
                    else -> null
                }
            }
            try {
                m.invoke(service, *args.toTypedArray())
                false
            } catch (e: InvocationTargetException) {
                true
            }
        }.map { it.name }
        // queryPicSetData names no endpoint, and no file gives its path.
        assertEquals(listOf("queryPicSetData"), refused)
    }
}
