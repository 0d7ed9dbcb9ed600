// Stand-in for the shop's admin server (wss://ws.laundry.example/ws in MainActivity), which can't be
// had here: a small WebSocket server on a free loopback port. It holds items, customers, payments and
// settings loaded from a JSON data file (stubs/admin-data.json), answers {"action":"subscribeAdmin"}
// whose pin is the settings' pin with {"type":"adminData", items, customers, payments, settings} built
// from what it holds (another pin gets no answer), and merges
// {"action":"updateSettings","updates":{…}} into its settings, so the next subscribeAdmin returns them.
package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class AdminServer(dataFile: File) : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val started = CountDownLatch(1)

    val url get() = "ws://127.0.0.1:$port/ws"

    fun open() = apply { start(); started.await(10, TimeUnit.SECONDS) }

    override fun onStart() = started.countDown()

    override fun onMessage(conn: WebSocket, message: String) = synchronized(data) {
        val msg = JsonParser.parseString(message).asJsonObject
        when (msg.get("action")?.asString) {
            "subscribeAdmin" -> if (msg.get("pin") == data.getAsJsonObject("settings").get("pin")) {
                val answer = JsonObject()
                answer.addProperty("type", "adminData")
                listOf("items", "customers", "payments", "settings").forEach { answer.add(it, data.get(it)) }
                conn.send(answer.toString())
            }
            "updateSettings" -> msg.getAsJsonObject("updates").entrySet()
                .forEach { (key, value) -> data.getAsJsonObject("settings").add(key, value) }
        }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}
}
