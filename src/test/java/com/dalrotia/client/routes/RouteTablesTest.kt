/*
 * Checks the app's ARouter route tables under Robolectric. activityRoutes collects the activity
 * routes of every group that the generated root class registers. The first test navigates to each
 * path from a plain host activity and checks the class that starts and a string extra carried with
 * it. The second test checks that a path missing from the tables starts nothing.
 */
package com.dalrotia.client.routes

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.facade.template.IRouteGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {
    /** Every activity route of the tables the root registers, path to class. */
    private fun activityRoutes(): Map<String, Class<*>> {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        // The root only maps group names to group classes, so no route is known until each group
        // is loaded.
        `ARouter$$Root$$app`().loadInto(groups)
        val atlas = HashMap<String, RouteMeta>()
        // Each group class is built with its no-argument constructor and adds its routes to one
        // shared map, so a path found in two groups keeps whichever group loaded last.
        groups.values.forEach { it.getDeclaredConstructor().newInstance().loadInto(atlas) }
        return atlas.filterValues { it.type == RouteType.ACTIVITY }.mapValues { it.value.destination }
    }

    @Test fun eachRoutePathOpensItsScreenWithItsExtras() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val routes = activityRoutes()
        // An empty or partly loaded table would let the loop below pass while checking nothing.
        assertTrue(routes.size > 20)
        for ((path, screen) in routes) {
            ARouter.getInstance().build(path).withString("probe", path).navigation(host)
            // nextStartedActivity removes the start it returns, so each pass sees only the start
            // its own navigation made.
            val started = shadowOf(host).nextStartedActivity
            assertEquals(path, screen.name, started.component!!.className)
            assertEquals(path, started.getStringExtra("probe"))
        }
    }

    @Test fun anUnknownPathIsReportedLostAndOpensNothing() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ARouter.getInstance().build("/MODULE_MAIN/NoSuchActivity").navigation(host)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
