/*
 * Gets one location reading through LocationManager in three steps: keep only the enabled GPS and
 * network providers, hand back the newest cached reading among them, or else register one listener
 * on every enabled provider and race it against a main-thread timeout. Whichever of the first
 * update and the timeout comes first cancels the other, so only one callback path runs. The caller
 * must already hold location permission, since the lint check is suppressed here.
 */
package com.dalrotia.client.ui.module_shop.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * One location fix from the system's LocationManager: the last known fix of a switched-on
 * provider, else the next one, or "定位超时" when none comes within the timeout.
 */
class LocationHelper(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    interface LocationCallback {
        fun onLocationResult(location: Location)

        fun onLocationFailed(errorMsg: String)
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(timeoutMillis: Long, callback: LocationCallback) {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
        // With neither provider enabled it fails at once, and nothing is registered.
        if (providers.isEmpty()) {
            callback.onLocationFailed("定位服务未打开")
            return
        }
        // Cached readings from each enabled provider are compared by time; for example, a network
        // reading at time 2000 beats a GPS reading at 1000. Returning here means no listener and
        // no timeout are ever set up.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            callback.onLocationResult(it)
            return
        }
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Cancels the pending timeout, so onLocationFailed cannot follow a delivered
                // result.
                handler.removeCallbacksAndMessages(null)
                manager.removeUpdates(this)
                callback.onLocationResult(location)
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }
        // Intervals of 0 ms and 0 m ask for every update; the first one from either provider ends
        // the request.
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        // The timeout stops updates before it reports failure, so a late update cannot also reach
        // the callback.
        handler.postDelayed({
            manager.removeUpdates(listener)
            callback.onLocationFailed("定位超时")
        }, timeoutMillis)
    }
}
