package com.rennorex.alwatan

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AdminServer

/**
 * Starts the app (MainActivity under Robolectric) against the admin server stand-in and prints what
 * the screen shows: on a fresh install the setup screen; then, as the user, it sets up the shop and
 * logs in, and prints the dashboard filled from the server's data.
 *   mvn test -Dtest=StartApp [-Ddata=stubs/admin-data.json] [-Dshop=…] [-Dpin=1234]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AdminServer(File(System.getProperty("data", "stubs/admin-data.json"))).open()
        val app = startApp(server).get()
        val statTotal = app.findViewById<TextView>(R.id.statTotal)
        waitUntil { statTotal.text.isNotEmpty() }
        show(app)
        app.findViewById<EditText>(R.id.setupName).setText(System.getProperty("shop", "Pressing Alwatan"))
        app.findViewById<View>(R.id.btnSetup).performClick()
        show(app)
        app.enterPin(System.getProperty("pin", "1234"))
        app.findViewById<View>(R.id.btnLogin).performClick()
        show(app)
        server.stop()
    }

    private fun show(app: MainActivity) {
        println("==== screen ====")
        texts(app.findViewById(android.R.id.content)).forEach(::println)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> rowTexts(view)
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
