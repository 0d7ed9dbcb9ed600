package com.rennorex.alwatan

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.AdminServer

// Drives the app as its user would, for the tests and the StartApp launcher.

/** Points the app's ws_url setting at the admin server stand-in and starts MainActivity. */
fun startApp(server: AdminServer): ActivityController<MainActivity> {
    RuntimeEnvironment.getApplication().getSharedPreferences("pw", Context.MODE_PRIVATE).edit()
        .putString("ws_url", server.url).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Runs the main thread's tasks (WebSocket answers reach the app there) until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun MainActivity.enterPin(pin: String) = pinInputs.forEachIndexed { i, input -> input.setText(pin.substring(i, i + 1)) }

/** The text of each row of a list, as its adapter binds it. */
fun rowTexts(list: RecyclerView): List<String> {
    val adapter = list.adapter ?: return emptyList()
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        (holder.itemView as TextView).text.toString()
    }
}
