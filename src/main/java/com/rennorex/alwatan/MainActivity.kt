/*
 * Runs a laundry-shop admin screen that keeps a WebSocket feed of items, customers, payments and
 * settings, and lets staff look up garments by NFC tag. onCreate builds views, PIN boxes, NFC
 * dispatch and the socket, then uses shared preferences under "pw" to choose between the first-run
 * setup form, closing on an expired three-day trial, the PIN login, or the main screen. Server
 * messages fill the in-memory lists, which the dashboard, list adapters and tag lookup all read.
 * Settings edits go out over the same socket, and foreground NFC dispatch feeds tags through
 * onNewIntent into readTag and handleNfcRead.
 */
package com.rennorex.alwatan

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Maps the status codes stored on items to French display labels; handleNfcRead falls back to the
 * raw code when a status is not a key here.
 */
val statusLabels = mapOf("depose" to "Déposé", "lavage" to "En Lavage", "sechage" to "Séchage",
    "repassage" to "Repassage", "pret" to "Prêt", "livre" to "Livré")

class MainActivity : AppCompatActivity() {

    private val gson = Gson()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // WebSocket connection to the admin server
    private var webSocket: WebSocket? = null
    private var isConnected = false

    // Local data
    private var items = mutableListOf<JsonObject>()
    private var customers = mutableListOf<JsonObject>()
    private var payments = mutableListOf<JsonObject>()
    // Replaced only when an adminData message carries a "settings" object; its "pin" value is what
    // handleLogin checks against, so login cannot succeed until the server has sent one.
    private var settings = JsonObject()

    // Screens
    private lateinit var loginScreen: LinearLayout
    private lateinit var mainScreen: LinearLayout
    private lateinit var setupScreen: LinearLayout
    private var currentScreen = "dashboard"

    // Setup
    private lateinit var setupName: EditText
    private lateinit var setupPhone: EditText
    private lateinit var setupAddress: EditText
    private lateinit var btnSetup: Button
    private lateinit var trialDays: TextView

    // Login
    lateinit var pinInputs: Array<EditText>
    private lateinit var btnLogin: Button
    private lateinit var loginError: TextView

    // Content views
    private lateinit var screenTitle: TextView
    private lateinit var statTotal: TextView
    private lateinit var statActive: TextView
    private lateinit var statReady: TextView
    private lateinit var statToday: TextView
    private lateinit var nfcCircle: ImageView
    private lateinit var nfcStatus: TextView
    private lateinit var nfcHint: TextView
    private lateinit var btnNfcScan: Button
    private lateinit var nfcResult: LinearLayout
    private lateinit var resultOwner: TextView
    private lateinit var resultOrder: TextView
    private lateinit var resultStatus: TextView
    private lateinit var dashboardContent: LinearLayout
    private lateinit var scannerContent: LinearLayout
    private lateinit var itemsContent: LinearLayout
    private lateinit var clientsContent: LinearLayout
    private lateinit var settingsContent: LinearLayout
    private lateinit var recentItems: RecyclerView
    private lateinit var itemsList: RecyclerView
    private lateinit var clientsList: RecyclerView

    // Settings
    private lateinit var newPin: EditText
    private lateinit var airtelNumber: EditText
    private lateinit var tigoNumber: EditText

    // NFC
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var intentFilters: Array<IntentFilter>? = null
    private var techLists: Array<Array<String>>? = null
    // Only drives the scan button's label and colours; tag reading itself depends on foreground
    // dispatch, not on this flag.
    private var nfcScanning = false

    // Trial
    private var trialStart: Long = 0

    // The init calls run before the trial check because initPinInputs and setupListeners use the
    // lateinit views that initViews assigns, and updateLoginButton needs btnLogin.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initViews()
        initPinInputs()
        initNFC()
        initWebSocket()
        setupListeners()

        // Check trial
        val prefs = getSharedPreferences("pw", Context.MODE_PRIVATE)
        trialStart = prefs.getLong("trial_start", 0)
        val logged = prefs.getBoolean("logged", false)

        // A stored start of 0 means handleSetup has never run, so the setup form replaces the
        // login screen.
        if (trialStart == 0L) {
            setupScreen.visibility = View.VISIBLE
            loginScreen.visibility = View.GONE
        } else {
            val elapsed = System.currentTimeMillis() - trialStart
            // The limit is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, measured against the device
            // clock; past it the activity closes right away.
            if (elapsed > 3L * 24 * 60 * 60 * 1000) {
                Toast.makeText(this, "Période d'essai de 3 jours expirée.", Toast.LENGTH_LONG).show()
                finish(); return
            }
            // With no saved login, the screens keep the visibility the layout gives them.
            if (logged) showMainScreen()
        }
    }

    private fun initViews() {
        loginScreen = findViewById(R.id.loginScreen)
        mainScreen = findViewById(R.id.mainScreen)
        setupScreen = findViewById(R.id.setupScreen)

        setupName = findViewById(R.id.setupName)
        setupPhone = findViewById(R.id.setupPhone)
        setupAddress = findViewById(R.id.setupAddress)
        btnSetup = findViewById(R.id.btnSetup)
        trialDays = findViewById(R.id.trialDays)

        pinInputs = arrayOf(
            findViewById(R.id.pin0), findViewById(R.id.pin1),
            findViewById(R.id.pin2), findViewById(R.id.pin3)
        )
        btnLogin = findViewById(R.id.btnLogin)
        loginError = findViewById(R.id.loginError)

        screenTitle = findViewById(R.id.screenTitle)
        statTotal = findViewById(R.id.statTotal)
        statActive = findViewById(R.id.statActive)
        statReady = findViewById(R.id.statReady)
        statToday = findViewById(R.id.statToday)

        nfcCircle = findViewById(R.id.nfcCircle)
        nfcStatus = findViewById(R.id.nfcStatus)
        nfcHint = findViewById(R.id.nfcHint)
        btnNfcScan = findViewById(R.id.btnNfcScan)
        nfcResult = findViewById(R.id.nfcResult)
        resultOwner = findViewById(R.id.resultOwner)
        resultOrder = findViewById(R.id.resultOrder)
        resultStatus = findViewById(R.id.resultStatus)

        dashboardContent = findViewById(R.id.dashboardContent)
        scannerContent = findViewById(R.id.scannerContent)
        itemsContent = findViewById(R.id.itemsContent)
        clientsContent = findViewById(R.id.clientsContent)
        settingsContent = findViewById(R.id.settingsContent)

        recentItems = findViewById(R.id.recentItems)
        itemsList = findViewById(R.id.itemsList)
        clientsList = findViewById(R.id.clientsList)

        newPin = findViewById(R.id.newPin)
        airtelNumber = findViewById(R.id.airtelNumber)
        tigoNumber = findViewById(R.id.tigoNumber)
    }

    // updateLoginButton runs first so the button starts out disabled before any digit has been
    // typed.
    private fun initPinInputs() {
        updateLoginButton()
        pinInputs.forEachIndexed { idx, input ->
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Moves focus forward once a box holds one character; idx < 3 stops the fourth
                    // box from indexing past the array. Clearing a box does not move focus back.
                    if (s?.length == 1 && idx < 3) pinInputs[idx + 1].requestFocus()
                    updateLoginButton()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        pinInputs[0].requestFocus()
    }

    // The PIN is the four boxes joined in order, and the button is enabled only when that combined
    // text is exactly 4 characters long.
    fun updateLoginButton() {
        val pin = pinInputs.joinToString("") { it.text.toString() }
        if (pin.length == 4) {
            btnLogin.setBackgroundColor(Color.parseColor("#1565C0"))
            btnLogin.isEnabled = true
        } else {
            btnLogin.setBackgroundColor(Color.parseColor("#D1D5DB"))
            btnLogin.isEnabled = false
        }
    }

    // ===== NFC =====
    private fun initNFC() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (nfcAdapter != null) {
            // SINGLE_TOP sends tag intents back into this running instance through onNewIntent.
            // The intent is mutable so the system can attach the tag extras to it.
            pendingIntent = PendingIntent.getActivity(this, 0,
                Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE)
            // Matches NDEF tags of any MIME type. The exception handler only satisfies
            // addDataType's checked exception.
            val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                try { addDataType("*/*") } catch (e: IntentFilter.MalformedMimeTypeException) {}
            }
            val tag = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
            intentFilters = arrayOf(ndef, tag)
            // Tech list used for ACTION_TECH_DISCOVERED: any tag that exposes the Ndef technology.
            techLists = arrayOf(arrayOf(Ndef::class.java.name))
        }
    }

    // ===== WebSocket =====
    private fun initWebSocket() {
        Log.d("PressingWS", "Tentative connexion WebSocket...")
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        // The server URL comes from the "ws_url" preference and falls back to a built-in default,
        // so the !! cannot see null.
        val request = Request.Builder()
            .url(getSharedPreferences("pw", Context.MODE_PRIVATE).getString("ws_url", "wss://ws.laundry.example/ws")!!)
            .build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d("PressingWS", "✅ WebSocket connecté")
                // OkHttp calls listeners on its own thread, so state changes and the send are
                // moved to the UI thread.
                runOnUiThread {
                    isConnected = true
                    val msg = JsonObject()
                    msg.addProperty("action", "subscribeAdmin")
                    // Subscribes with the PIN saved by changePin, or "1234" when none has been
                    // saved.
                    msg.addProperty("pin", getSharedPreferences("pw", Context.MODE_PRIVATE).getString("pin", "1234"))
                    webSocket.send(gson.toJson(msg))
                }
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                runOnUiThread {
                    try {
                        // Malformed JSON, and any exception thrown while handling the message, is
                        // dropped silently.
                        val msg = gson.fromJson(text, JsonObject::class.java)
                        handleWsMessage(msg)
                    } catch (e: Exception) {}
                }
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.d("PressingWS", "WebSocket fermé: $code $reason")
                // Unlike onOpen, this runs on OkHttp's thread.
                isConnected = false
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("PressingWS", "❌ WebSocket erreur: ${t.message}")
                isConnected = false
            }
        })
    }

    // A missing or unknown "type" matches no branch and the message is ignored.
    private fun handleWsMessage(msg: JsonObject) {
        when (msg.get("type")?.asString) {
            "adminData" -> {
                // adminData is a full snapshot: the three lists are cleared and rebuilt, so items
                // removed on the server disappear here too. A missing array leaves its list empty.
                items.clear(); customers.clear(); payments.clear()
                msg.getAsJsonArray("items")?.forEach { items.add(it.asJsonObject) }
                msg.getAsJsonArray("customers")?.forEach { customers.add(it.asJsonObject) }
                msg.getAsJsonArray("payments")?.forEach { payments.add(it.asJsonObject) }
                // Without a "settings" key the previous settings, including the PIN, are kept.
                if (msg.has("settings")) settings = msg.getAsJsonObject("settings")
                updateDashboard()
            }
            "itemAdded" -> updateDashboard()
            "statusUpdated" -> updateDashboard()
            "itemUpdated" -> updateDashboard()
        }
    }

    // ===== LISTENERS =====
    private fun setupListeners() {
        btnSetup.setOnClickListener { handleSetup() }
        btnLogin.setOnClickListener { handleLogin() }

        // Nav
        findViewById<TextView>(R.id.navDashboard).setOnClickListener { navigateTo("dashboard") }
        findViewById<TextView>(R.id.navScanner).setOnClickListener { navigateTo("scanner") }
        findViewById<TextView>(R.id.navItems).setOnClickListener { navigateTo("items") }
        findViewById<TextView>(R.id.navClients).setOnClickListener { navigateTo("clients") }
        findViewById<TextView>(R.id.navSettings).setOnClickListener { navigateTo("settings") }

        // Quick actions
        findViewById<Button>(R.id.btnScanNfc).setOnClickListener { navigateTo("scanner") }
        // "add-item" and "add-client" have titles in navigateTo but no content branch, so every
        // panel stays hidden and only the title changes.
        findViewById<Button>(R.id.btnAddItem).setOnClickListener { navigateTo("add-item") }
        findViewById<Button>(R.id.btnAddClient).setOnClickListener { navigateTo("add-client") }

        // NFC
        btnNfcScan.setOnClickListener { startNfcScan() }
        nfcCircle.setOnClickListener { startNfcScan() }

        // Settings
        findViewById<Button>(R.id.btnChangePin).setOnClickListener { changePin() }
        findViewById<Button>(R.id.btnSavePayment).setOnClickListener { savePayment() }
        findViewById<Button>(R.id.btnSync).setOnClickListener { syncData() }
        findViewById<Button>(R.id.btnLogout).setOnClickListener { logout() }
    }

    // Only the shop name is required; phone and address may be stored as empty strings.
    private fun handleSetup() {
        val name = setupName.text.toString().trim()
        val phone = setupPhone.text.toString().trim()
        val address = setupAddress.text.toString().trim()
        if (name.isEmpty()) { Toast.makeText(this, "Entrez le nom de votre pressing.", Toast.LENGTH_SHORT).show(); return }
        val prefs = getSharedPreferences("pw", Context.MODE_PRIVATE)
        // Saving trial_start also marks setup as done, which is what onCreate checks on later
        // launches.
        trialStart = System.currentTimeMillis()
        prefs.edit().putString("shop_name", name).putString("shop_phone", phone)
            .putString("shop_address", address).putLong("trial_start", trialStart).apply()
        setupScreen.visibility = View.GONE
        loginScreen.visibility = View.VISIBLE
        updateTrialDays()
    }

    private fun updateTrialDays() {
        // Integer division truncates to whole days. For example, 1.5 days elapsed gives
        // 129,600,000 / 86,400,000 = 1, which shows 3 − 1 = 2 days left.
        val days = 3 - ((System.currentTimeMillis() - trialStart) / (1000 * 60 * 60 * 24))
        trialDays.text = "Essai : $days jour(s) restant(s)"
    }

    private fun handleLogin() {
        val pin = pinInputs.joinToString("") { it.text.toString() }
        if (pin.length != 4) { loginError.text = "Veuillez entrer les 4 chiffres."; loginError.visibility = View.VISIBLE; return }
        val correctPin = settings.get("pin")?.asString
        // A wrong PIN clears all four boxes and puts focus back on the first one, ready for a
        // fresh entry.
        if (pin != correctPin) { loginError.text = "PIN incorrect."; loginError.visibility = View.VISIBLE; pinInputs.forEach { it.setText("") }; pinInputs[0].requestFocus(); return }
        loginError.visibility = View.GONE
        // Persisting "logged" lets onCreate skip the login on the next launch while the trial is
        // still valid.
        getSharedPreferences("pw", Context.MODE_PRIVATE).edit().putBoolean("logged", true).apply()
        showMainScreen()
    }

    private fun showMainScreen() {
        loginScreen.visibility = View.GONE
        mainScreen.visibility = View.VISIBLE
        navigateTo("dashboard")
    }

    // Every panel is hidden first, then at most one is shown again. The nav highlight and the
    // title follow the screen name.
    private fun navigateTo(screen: String) {
        currentScreen = screen
        // Hide all
        dashboardContent.visibility = View.GONE
        scannerContent.visibility = View.GONE
        itemsContent.visibility = View.GONE
        clientsContent.visibility = View.GONE
        settingsContent.visibility = View.GONE

        // Update nav highlight
        val active = Color.parseColor("#1565C0")
        val inactive = Color.parseColor("#6B7280")
        findViewById<TextView>(R.id.navDashboard).setTextColor(if (screen == "dashboard") active else inactive)
        findViewById<TextView>(R.id.navScanner).setTextColor(if (screen == "scanner") active else inactive)
        findViewById<TextView>(R.id.navItems).setTextColor(if (screen == "items") active else inactive)
        findViewById<TextView>(R.id.navClients).setTextColor(if (screen == "clients") active else inactive)
        findViewById<TextView>(R.id.navSettings).setTextColor(if (screen == "settings") active else inactive)

        // Show content
        val titles = mapOf("dashboard" to "Tableau de Bord", "scanner" to "Scanner NFC", "items" to "Liste des Habits",
            "clients" to "Clients", "settings" to "Paramètres", "add-item" to "Nouvel Habit", "add-client" to "Nouveau Client")
        // A name with no title entry shows as the raw name.
        screenTitle.text = titles[screen] ?: screen

        when (screen) {
            "dashboard" -> { dashboardContent.visibility = View.VISIBLE; updateDashboard() }
            "items" -> { itemsContent.visibility = View.VISIBLE; renderItemsList() }
            "clients" -> { clientsContent.visibility = View.VISIBLE; renderClientsList() }
            "settings" -> { settingsContent.visibility = View.VISIBLE; loadSettingsData() }
            "scanner" -> { scannerContent.visibility = View.VISIBLE; resetScanner() }
        }
    }

    // Counts are recomputed from scratch on each call. "Active" means any status other than
    // "livre", which includes items with no status at all.
    private fun updateDashboard() {
        val total = items.size
        val active = items.count { it.get("status")?.asString != "livre" }
        val ready = items.count { it.get("status")?.asString == "pret" }
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        // Counts as delivered today only when dateOut begins with the device's local date in
        // yyyy-MM-dd form, as SimpleDateFormat produces it.
        val todayCount = items.count { it.get("status")?.asString == "livre" && (it.get("dateOut")?.asString?.startsWith(today) == true) }
        var totalPaid = 0
        payments.forEach { totalPaid += (it.get("amount")?.asInt ?: 0) }
        val totalUnpaid = items.count { it.get("paymentStatus")?.asString != "paye" && (it.get("price")?.asInt ?: 0) > 0 }

        statTotal.text = "$total\nTotal Habits"
        statActive.text = "$active\nEn Cours"
        statReady.text = "$ready\nPrêts à Livrer"
        statToday.text = "$todayCount\nLivrés Aujourd'hui"

        // Recent items
        val recent = items.takeLast(5).reversed()
        recentItems.layoutManager = LinearLayoutManager(this)
        recentItems.adapter = ItemAdapter(recent, customers)
    }

    private fun renderItemsList() {
        itemsList.layoutManager = LinearLayoutManager(this)
        // reversed() hands the adapter a reversed copy of the list, showing the most recently
        // received item first.
        itemsList.adapter = ItemAdapter(items.reversed(), customers)
    }

    private fun renderClientsList() {
        clientsList.layoutManager = LinearLayoutManager(this)
        // The adapter gets the items too, next to the customers.
        clientsList.adapter = ClientAdapter(customers, items)
    }

    // ===== NFC SCANNER =====
    private fun resetScanner() {
        nfcResult.visibility = View.GONE
        nfcStatus.text = "Appuyez pour scanner un tag NFC"
        nfcHint.text = "Approchez le tag RFID du téléphone"
        btnNfcScan.text = "🔍 Scanner un Tag NFC"
    }

    private fun startNfcScan() {
        // The same button both starts and stops the scan. Starting only changes the UI.
        if (nfcScanning) { stopNfcScan(); return }
        nfcScanning = true
        nfcStatus.text = "🔍 En attente d'un tag NFC..."
        nfcHint.text = "Approchez le tag RFID du dos du téléphone"
        btnNfcScan.text = "⏹️ Arrêter le scan"
        nfcCircle.setBackgroundColor(Color.parseColor("#42A5F5"))
    }

    private fun stopNfcScan() {
        nfcScanning = false
        resetScanner()
        nfcCircle.setBackgroundColor(Color.parseColor("#1565C0"))
    }

    // nfcScanning is not consulted here. Any tag delivered while the activity is in the foreground
    // is looked up, whichever screen is showing.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED ||
            intent.action == NfcAdapter.ACTION_TAG_DISCOVERED ||
            intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            @Suppress("DEPRECATION")
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            if (tag != null) readTag(tag)
        }
    }

    // The UID becomes uppercase hex with two digits per byte; bytes 0x04, 0xA1 give "04A1".
    private fun readTag(tag: Tag) {
        // Read UID
        val idStr = tag.id.joinToString("") { "%02X".format(it) }

        // Read NDEF text
        var ndefText = ""
        try {
            val ndef = Ndef.get(tag)
            ndef?.use {
                it.connect()
                val msg = it.ndefMessage
                msg?.records?.forEach { r ->
                    if (r.tnf == NdefRecord.TNF_WELL_KNOWN && r.type.isNotEmpty() && r.type[0].toInt() == 0x54) {
                        val payload = r.payload
                        if (payload.size > 2) {
                            // The low six bits of the status byte give the language-code length.
                            // The text starts after that byte and the code.
                            val langLen = payload[0].toInt() and 0x3f
                            if (payload.size > langLen + 1) {
                                // Example: payload [0x02, 'e', 'n', 'A', 'B', 'C'] gives langLen 2
                                // and size 6 > 3, so the text is bytes 3..5, "ABC".
                                ndefText = String(payload, langLen + 1, payload.size - langLen - 1)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {}

        // Tags without NDEF support, or where reading failed, are identified by their UID string
        // instead.
        val rfid = ndefText.ifEmpty { idStr }
        handleNfcRead(rfid, idStr)
    }

    private fun handleNfcRead(rfid: String, serial: String) {
        // Must run before the result is filled in, because resetScanner hides nfcResult and resets
        // the status text and circle colour that the following lines then set.
        stopNfcScan()
        nfcResult.visibility = View.VISIBLE

        // The match is exact string equality against the item's rfidTag, so the server must store
        // the same NDEF text or hex UID that readTag produces.
        val item = items.find { it.get("rfidTag")?.asString == rfid }
        if (item != null) {
            // The customer is matched by integer id. When there is no customerId, or no customer
            // with that id, the owner shows as "Inconnu".
            val customerId = item.get("customerId")?.asInt
            val customer = customers.find { it.get("id")?.asInt == customerId }
            val ownerName = customer?.get("name")?.asString ?: "Inconnu"
            resultOwner.text = "👤 $ownerName"
            resultOrder.text = "📋 #${item.get("orderCode")?.asString ?: ""}"
            val statusLabel = statusLabels[item.get("status")?.asString] ?: item.get("status")?.asString
            resultStatus.text = "📊 $statusLabel"
            nfcStatus.text = "✅ Tag reconnu !"
            nfcCircle.setBackgroundColor(Color.parseColor("#10B981"))
        } else {
            resultOwner.text = "🆕 Nouveau tag"
            resultOrder.text = "RFID: $rfid"
            resultStatus.text = "Ce tag n'est pas enregistré"
            nfcStatus.text = "🆕 Tag inconnu"
            nfcCircle.setBackgroundColor(Color.parseColor("#F59E0B"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Foreground dispatch is only active while the activity is resumed, so tags go to this
        // screen instead of other apps.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists)
    }

    override fun onPause() {
        super.onPause()
        // Android requires foreground dispatch to be disabled before the activity leaves the
        // resumed state.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    // ===== SETTINGS =====
    private fun loadSettingsData() {
        // Absent keys show as empty fields.
        airtelNumber.setText(settings.get("airtelMoney")?.asString ?: "")
        tigoNumber.setText(settings.get("tigoCash")?.asString ?: "")
    }

    // Only the length is checked.
    private fun changePin() {
        val pin = newPin.text.toString()
        if (pin.length != 4) { Toast.makeText(this, "Le PIN doit contenir 4 chiffres", Toast.LENGTH_SHORT).show(); return }
        val msg = JsonObject()
        msg.addProperty("action", "updateSettings")
        val updates = JsonObject(); updates.addProperty("pin", pin); msg.add("updates", updates)
        // WebSocket.send returns false when the socket is closing, closed or failed, or its queue
        // is full. A true result only means the message was queued.
        if (webSocket?.send(gson.toJson(msg)) != true) { Toast.makeText(this, "❌ Serveur non connecté", Toast.LENGTH_SHORT).show(); return }
        // The PIN is updated in memory and in preferences only after the send succeeds, so the
        // local login and the next subscribeAdmin use the new value.
        settings.addProperty("pin", pin)
        getSharedPreferences("pw", Context.MODE_PRIVATE).edit().putString("pin", pin).apply()
        newPin.setText("")
        Toast.makeText(this, "✅ PIN mis à jour", Toast.LENGTH_SHORT).show()
    }

    private fun savePayment() {
        val msg = JsonObject()
        msg.addProperty("action", "updateSettings")
        val updates = JsonObject()
        updates.addProperty("airtelMoney", airtelNumber.text.toString())
        updates.addProperty("tigoCash", tigoNumber.text.toString())
        msg.add("updates", updates)
        // Both numbers are sent together, even when empty.
        if (webSocket?.send(gson.toJson(msg)) != true) { Toast.makeText(this, "❌ Serveur non connecté", Toast.LENGTH_SHORT).show(); return }
        Toast.makeText(this, "✅ Numéros enregistrés", Toast.LENGTH_SHORT).show()
    }

    private fun syncData() {
        Toast.makeText(this, "🔄 Synchronisation...", Toast.LENGTH_SHORT).show()
        // Closes with normal closure code 1000. The new socket's onOpen then subscribes again, and
        // fresh data arrives only through handleWsMessage.
        webSocket?.close(1000, "close")
        initWebSocket()
    }

    // The socket stays open and the loaded data stays in memory, so logging back in works with the
    // settings PIN already held.
    private fun logout() {
        getSharedPreferences("pw", Context.MODE_PRIVATE).edit().putBoolean("logged", false).apply()
        loginScreen.visibility = View.VISIBLE
        mainScreen.visibility = View.GONE
        pinInputs.forEach { it.setText("") }
        pinInputs[0].requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Normal closure code 1000, followed by cancelling the coroutine scope.
        webSocket?.close(1000, "close")
        scope.cancel()
    }
}
