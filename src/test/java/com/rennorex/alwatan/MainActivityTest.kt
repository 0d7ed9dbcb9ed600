/*
 * Runs MainActivity under Robolectric against a local AdminServer WebSocket server and checks what
 * the user sees: setup, the three-day trial, PIN login, sync, navigation, the lists, NFC lookups,
 * settings and view binding. JUnit builds a new instance for each test, so each test gets a server
 * freshly loaded from stubs/admin-data.json. Its edits to server.data therefore never reach
 * another test. The small helpers read, click and type into views by id. waitUntil idles the main
 * looper, which is where server answers are handled. Counts, lists and settings fields come from
 * the adminData answer, so most checks wait for synced() first.
 */
package com.rennorex.alwatan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rennorex.alwatan.databinding.ActivityMainBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.AdminServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The server opens as soon as the instance is built, and stopServer closes it after each test.
     */
    private val server = AdminServer(File("stubs/admin-data.json")).open()
    /**
     * This is a getter, so each access fetches the current application's "pw" preferences, the
     * same file startApp writes ws_url into.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("pw", Context.MODE_PRIVATE)
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000, used to backdate trial_start.
     */
    private val day = 24 * 60 * 60 * 1000L

    @After
    fun stopServer() = server.stop()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * The data file holds 8 items, so a total reading 8 followed by its label shows adminData has
     * been applied. Matching "8\n" instead of "8" keeps a value such as 80 from passing.
     */
    private fun MainActivity.synced() = waitUntil { text(R.id.statTotal).startsWith("8\n") }
    /**
     * Takes the same lock as onMessage, because the server thread merges updateSettings into
     * settings while the test reads. Returns null when the key is absent.
     */
    private fun serverSetting(key: String) = synchronized(server.data) { server.data.getAsJsonObject("settings").get(key)?.asString }
    /**
     * A fresh trial_start keeps the trial open, and logged=true lets the launch skip both setup
     * and the PIN screen.
     */
    private fun loggedIn() = prefs.edit().putLong("trial_start", System.currentTimeMillis()).putBoolean("logged", true).commit()
    private fun syncedApp(): ActivityController<MainActivity> {
        loggedIn()
        // Returns the controller rather than the activity, so the NFC test can deliver new intents
        // through it.
        return startApp(server).also { it.get().synced() }
    }

    @Test
    fun startShowsSetupAndSubscribesToTheAdminServer() {
        val app = startApp(server).get()
        // With no trial_start stored, the first launch shows setup. synced() then shows the app
        // subscribed and received data even before any login.
        assertTrue(app.shown(R.id.setupScreen))
        assertFalse(app.shown(R.id.loginScreen))
        app.synced()
    }

    @Test
    fun setupSavesTheShopAndStartsTheTrial() {
        val app = startApp(server).get()
        // An empty name is rejected with a toast and trial_start stays unset, so the trial starts
        // only once setup succeeds.
        app.click(R.id.btnSetup)
        assertEquals("Entrez le nom de votre pressing.", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.contains("trial_start"))

        app.type(R.id.setupName, "Pressing Alwatan")
        app.type(R.id.setupPhone, "077 12 34 56")
        app.type(R.id.setupAddress, "Libreville")
        app.click(R.id.btnSetup)
        assertEquals(listOf("Pressing Alwatan", "077 12 34 56", "Libreville"),
            listOf("shop_name", "shop_phone", "shop_address").map { prefs.getString(it, null) })
        assertTrue(prefs.getLong("trial_start", 0) > 0)
        assertTrue(app.shown(R.id.loginScreen))
        assertFalse(app.shown(R.id.setupScreen))
        assertEquals("Essai : 3 jour(s) restant(s)", app.text(R.id.trialDays))
    }

    @Test
    fun trialLastsThreeDays() {
        // Two days in, the launch goes on to login. At four days the activity finishes itself with
        // the expiry toast.
        prefs.edit().putLong("trial_start", System.currentTimeMillis() - 2 * day).commit()
        val app = startApp(server).get()
        assertFalse(app.isFinishing)
        assertTrue(app.shown(R.id.loginScreen))

        prefs.edit().putLong("trial_start", System.currentTimeMillis() - 4 * day).commit()
        assertTrue(startApp(server).get().isFinishing)
        assertEquals("Période d'essai de 3 jours expirée.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pinLoginTakesOnlyTheRightPin() {
        prefs.edit().putLong("trial_start", System.currentTimeMillis()).commit()
        // With the server's pin at 5678 this launch gets no adminData, and entering 1234 is still
        // refused.
        server.data.getAsJsonObject("settings").addProperty("pin", "5678")
        val unsynced = startApp(server).get()
        unsynced.enterPin("1234")
        unsynced.click(R.id.btnLogin)
        assertEquals("PIN incorrect.", unsynced.text(R.id.loginError))
        assertFalse(unsynced.shown(R.id.mainScreen))

        server.data.getAsJsonObject("settings").addProperty("pin", "1234")
        val app = startApp(server).get()
        app.synced()
        // One digit moves focus to the next box, and login stays disabled until all four boxes
        // hold a digit.
        app.pinInputs[0].setText("9")
        assertTrue(app.pinInputs[1].isFocused)
        assertFalse(app.findViewById<View>(R.id.btnLogin).isEnabled)

        app.enterPin("9876")
        assertTrue(app.findViewById<View>(R.id.btnLogin).isEnabled)
        app.click(R.id.btnLogin)
        // A wrong PIN shows the error and empties every box for a fresh attempt.
        assertEquals("PIN incorrect.", app.text(R.id.loginError))
        assertTrue(app.pinInputs.all { it.text.isEmpty() })
        assertFalse(app.shown(R.id.mainScreen))

        app.enterPin("1234")
        app.click(R.id.btnLogin)
        assertTrue(app.shown(R.id.mainScreen))
        assertTrue(app.shown(R.id.dashboardContent))
        // logged stays stored, so a later launch opens the main screen directly.
        assertTrue(startApp(server).get().shown(R.id.mainScreen))
    }

    @Test
    fun syncFillsTheDashboard() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Gives item index 1 a dateOut of today at 09:00, so the delivered-today counter reads 1.
        server.data.getAsJsonArray("items")[1].asJsonObject.addProperty("dateOut", "${today}T09:00:00")
        val app = syncedApp().get()
        // Expected from the data file: 8 items, 6 in progress, 2 ready. recentItems shows the five
        // newest. substringAfter('#').take(4) cuts the code out of each row, so "📋 #A008  …" gives
        // A008.
        assertEquals(listOf("8\nTotal Habits", "6\nEn Cours", "2\nPrêts à Livrer", "1\nLivrés Aujourd'hui"),
            listOf(R.id.statTotal, R.id.statActive, R.id.statReady, R.id.statToday).map { app.text(it) })
        assertEquals(listOf("A008", "A007", "A006", "A005", "A004"),
            rowTexts(app.findViewById(R.id.recentItems)).map { it.substringAfter('#').take(4) })
    }

    @Test
    fun navigationShowsEachScreen() {
        loggedIn()
        val app = startApp(server).get()
        val contents = listOf(R.id.dashboardContent, R.id.scannerContent, R.id.itemsContent, R.id.clientsContent, R.id.settingsContent)
        val navs = listOf(R.id.navDashboard, R.id.navScanner, R.id.navItems, R.id.navClients, R.id.navSettings)
        val titles = listOf("Tableau de Bord", "Scanner NFC", "Liste des Habits", "Clients", "Paramètres")
        // Walks the tabs from settings back to dashboard, so each click leaves the screen
        // currently shown and the loop ends where the app started. Each click must leave exactly
        // one content visible and set its title. Only the clicked nav gets the first colour; the
        // rest get the second.
        for (i in navs.indices.reversed()) {
            app.click(navs[i])
            assertEquals(listOf(contents[i]), contents.filter { app.shown(it) })
            assertEquals(titles[i], app.text(R.id.screenTitle))
            assertEquals(navs.map { if (it == navs[i]) Color.parseColor("#1565C0") else Color.parseColor("#6B7280") },
                navs.map { app.findViewById<TextView>(it).currentTextColor })
        }
        // Each dashboard shortcut opens its own screen. The scanner shortcut comes last, so
        // scanner content is still visible after the loop.
        for ((button, title) in listOf(R.id.btnAddItem to "Nouvel Habit", R.id.btnAddClient to "Nouveau Client", R.id.btnScanNfc to "Scanner NFC")) {
            app.click(R.id.navDashboard)
            app.click(button)
            assertEquals(title, app.text(R.id.screenTitle))
        }
        assertTrue(app.shown(R.id.scannerContent))
    }

    @Test
    fun itemsListShowsEveryItemNewestFirst() {
        val app = syncedApp().get()
        app.click(R.id.navItems)
        val rows = rowTexts(app.findViewById(R.id.itemsList))
        // 8 rows, newest order first. A008's customerId matches no customer, so its owner shows as
        // Inconnu.
        assertEquals(8, rows.size)
        assertEquals("📋 #A008  👤 Inconnu\n📊 Prêt", rows[0])
        assertEquals("📋 #A004  👤 Grace Obame\n📊 En Lavage", rows[4])
        assertEquals("📋 #A001  👤 Awa Ndong\n📊 Livré", rows[7])
    }

    @Test
    fun clientsListCountsEachCustomersItems() {
        val app = syncedApp().get()
        app.click(R.id.navClients)
        // The counts 3 + 2 + 2 cover 7 of the 8 items. The eighth, A008, has no listed owner and
        // is counted for no one.
        assertEquals(listOf("👤 Awa Ndong\n📞 077 12 34 56  🧺 3 habit(s)", "👤 Jean Moussavou\n📞 066 98 76 54  🧺 2 habit(s)",
            "👤 Grace Obame\n📞 074 55 44 33  🧺 2 habit(s)"), rowTexts(app.findViewById(R.id.clientsList)))
    }

    private fun tagIntent(uid: ByteArray, ndef: NdefMessage? = null): Intent {
        // A tag carrying an NDEF message advertises the NDEF technology, so the app can read it
        // through Ndef, which ShadowNdef serves from EXTRA_NDEF_MSG. Without a message it is a
        // plain NFC-A tag, known only by its uid.
        val tech = if (ndef == null) TagTechnology.NFC_A else TagTechnology.NDEF
        val extras = Bundle().apply { putParcelable(Ndef.EXTRA_NDEF_MSG, ndef) }
        // createMockTag takes one extras bundle per technology, hence the single-element arrays.
        val tag = Tag.createMockTag(uid, intArrayOf(tech), arrayOf(extras), 0)
        return Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
    }

    @Test
    fun nfcTagShowsItsItem() {
        val controller = syncedApp()
        val app = controller.get()
        app.click(R.id.navScanner)
        // Scanning has to be started before a tag is handled; the status then shows the waiting
        // text.
        app.click(R.id.btnNfcScan)
        assertEquals("🔍 En attente d'un tag NFC...", app.text(R.id.nfcStatus))
        val result = { listOf(R.id.nfcStatus, R.id.resultOwner, R.id.resultOrder, R.id.resultStatus).map { app.text(it) } }

        // In the data file this uid belongs to order A004.
        controller.newIntent(tagIntent(byteArrayOf(0x04, 0x11, 0x22, 0x33)))
        assertTrue(app.shown(R.id.nfcResult))
        assertEquals(listOf("✅ Tag reconnu !", "👤 Grace Obame", "📋 #A004", "📊 En Lavage"), result())

        // This time the item is found through the NDEF text TAG-0005, which gives order A005.
        controller.newIntent(tagIntent(byteArrayOf(1, 2, 3, 4), NdefMessage(NdefRecord.createTextRecord("fr", "TAG-0005"))))
        assertEquals(listOf("✅ Tag reconnu !", "👤 Jean Moussavou", "📋 #A005", "📊 Séchage"), result())

        // An unknown tag shows its uid in upper-case hex, two digits per byte: 0x0A gives 0A and
        // 0xBC gives BC, so the row reads RFID: 0ABC.
        controller.newIntent(tagIntent(byteArrayOf(0x0A, 0xBC.toByte())))
        assertEquals(listOf("🆕 Tag inconnu", "🆕 Nouveau tag", "RFID: 0ABC", "Ce tag n'est pas enregistré"), result())
    }

    @Test
    fun changedPinReachesTheServerAndOpensTheApp() {
        val app = syncedApp().get()
        app.click(R.id.navSettings)
        app.type(R.id.newPin, "123")
        app.click(R.id.btnChangePin)
        assertEquals("Le PIN doit contenir 4 chiffres", ShadowToast.getTextOfLatestToast())

        app.type(R.id.newPin, "4321")
        app.click(R.id.btnChangePin)
        // The new PIN travels as updateSettings, so the test waits until the server thread has
        // stored it.
        waitUntil { serverSetting("pin") == "4321" }
        app.click(R.id.btnLogout)
        app.enterPin("1234")
        app.click(R.id.btnLogin)
        assertEquals("PIN incorrect.", app.text(R.id.loginError))
        app.enterPin("4321")
        app.click(R.id.btnLogin)
        assertTrue(app.shown(R.id.mainScreen))
        // A new launch still syncs, and the server answers a subscribe only when it carries the
        // current pin, 4321.
        startApp(server).get().synced()
    }

    @Test
    fun mobileMoneyNumbersAreKeptByTheServerAndSyncBack() {
        val app = syncedApp().get()
        app.click(R.id.navSettings)
        // These starting numbers come from the data file's settings.
        assertEquals(listOf("077 00 11 22", "066 00 33 44"), listOf(app.text(R.id.airtelNumber), app.text(R.id.tigoNumber)))

        app.type(R.id.airtelNumber, "074 11 11 11")
        app.type(R.id.tigoNumber, "062 22 22 22")
        app.click(R.id.btnSavePayment)
        waitUntil { serverSetting("airtelMoney") == "074 11 11 11" && serverSetting("tigoCash") == "062 22 22 22" }
        app.click(R.id.btnSync)
        // Settings is reopened on each pass, so the fields show the values from the latest
        // adminData once the sync answer arrives.
        waitUntil { app.click(R.id.navSettings); app.text(R.id.airtelNumber) == "074 11 11 11" }
        assertEquals("062 22 22 22", app.text(R.id.tigoNumber))
    }

    @Test
    fun logoutReturnsToAClearedLogin() {
        val app = syncedApp().get()
        app.click(R.id.navSettings)
        app.click(R.id.btnLogout)
        assertTrue(app.shown(R.id.loginScreen))
        assertFalse(app.shown(R.id.mainScreen))
        assertTrue(app.pinInputs.all { it.text.isEmpty() })
        // The default of true makes this check pass only when logout stores logged as false.
        assertFalse(prefs.getBoolean("logged", true))
    }

    @Test
    fun viewBindingFindsEveryView() {
        val app = startApp(server).get()
        // A freshly inflated binding finds views by id. Binding the activity's root view returns
        // the same EditText that pinInputs[0] holds.
        val binding = ActivityMainBinding.inflate(app.layoutInflater)
        assertEquals(R.id.btnSettings, binding.btnSettings.id)
        assertEquals(R.id.searchItems, binding.searchItems.id)
        assertSame(app.pinInputs[0], ActivityMainBinding.bind(app.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).pin0)
        // Binding a layout that lacks the required children throws NullPointerException naming the
        // first view not found, here airtelNumber.
        val missing = assertThrows(NullPointerException::class.java) { ActivityMainBinding.bind(LinearLayout(app)) }
        assertEquals("Missing required view with ID: com.rennorex.alwatan:id/airtelNumber", missing.message)
    }
}
