package com.dalrotia.client.province

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/** Opens a fragment in a plain activity, with the given arguments, as a host screen would. */
fun <F : Fragment> host(fragment: F, vararg args: Pair<String, String>): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    if (args.isNotEmpty()) fragment.arguments = Bundle().apply { args.forEach { putString(it.first, it.second) } }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}
