/*
 * Runs the chat screens against a socket chat service faked in chatService, served through
 * TestServer's WebSocket upgrade on the chat path, plus canned HTTP answers. The fake records each
 * packet the app sends in packets and keeps its socket in serverSocket. A test can therefore check
 * the app's packets in order and also push a message of its own. chatSeq must be set before a chat
 * opens, because it sets the seq the service reports for that chat. That seq decides whether the
 * app joins the chat on opening.
 */
package ua.telviro.ui.chat

import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.telviro.R
import ua.telviro.ShopScreens
import ua.telviro.ShopScreens.layOutAsPhone
import ua.telviro.ShopScreens.shown
import ua.telviro.TestServer
import ua.telviro.ui.main.MainActivity

/** The chat list signs in to the chat service with the shop session and lists the user's chats; chats are started and written in. */
@RunWith(RobolectricTestRunner::class)
class ChatsFragmentTest {
    /** What the app sent to the chat service. */
    private val packets = CopyOnWriteArrayList<JSONObject>()
    /** The chat service's side of the socket, and the seq of the last message of a chat the service describes. */
    @Volatile private var serverSocket: WebSocket? = null
    /**
     * 0 describes a chat with no messages; the last test sets 1 before opening one.
     */
    @Volatile private var chatSeq = 0

    /** The chat service's side of the Tinode protocol: greets, accepts the sign-in, lists one chat in the "me" topic, accepts the rest. */
    private val chatService = object : WebSocketListener() {
        // Runs on the socket's thread, which is why packets is a copy-on-write list and the fields
        // are volatile.
        override fun onMessage(webSocket: WebSocket, text: String) {
            val packet = JSONObject(text).also { packets += it }
            serverSocket = webSocket
            // Each app packet has one top-level key naming its kind, such as hi, login, sub, get
            // or pub.
            val kind = packet.keys().next()
            // optString yields an empty string for a missing id or topic, so packets without an id
            // get no reply in the last branch.
            val id = packet.getJSONObject(kind).optString("id")
            val topic = packet.getJSONObject(kind).optString("topic")
            val ts = "2026-12-15T09:00:00.000Z"
            when (kind) {
                "hi" -> webSocket.send("""{"ctrl":{"id":"$id","code":201,"text":"created","ts":"$ts","params":{"ver":"0.22"}}}""")
                "login" -> webSocket.send("""{"ctrl":{"id":"$id","code":200,"text":"ok","ts":"$ts","params":{"user":"usrShopper","token":"t1"}}}""")
                "sub" -> if (topic == "me") {
                    // The me topic lists exactly one subscription, the chat the list test counts
                    // as its one row.
                    webSocket.send("""{"meta":{"topic":"me","ts":"$ts","sub":[{"topic":"usrSeller1","touched":"$ts","public":{"fn":"Nike shop"}}]}}""")
                    webSocket.send("""{"ctrl":{"id":"$id","topic":"me","code":200,"text":"ok","ts":"$ts"}}""")
                } else webSocket.send("""{"ctrl":{"id":"$id","topic":"$topic","code":200,"text":"ok","ts":"$ts"}}""")
                else -> if (id.isNotEmpty()) {
                    // A get is answered with the chat's description carrying chatSeq. Any other
                    // packet with an id gets an ok ctrl with seq 1, code 202 for a pub and 200
                    // otherwise.
                    if (kind == "get") webSocket.send("""{"meta":{"id":"$id","topic":"$topic","ts":"$ts","desc":{"seq":$chatSeq,"created":"$ts","updated":"$ts","touched":"$ts","acs":{"mode":"JRWPS","given":"JRWPS","want":"JRWPS"},"public":{"fn":"Support"}}}}""")
                    else webSocket.send("""{"ctrl":{"id":"$id","topic":"$topic","code":${if (kind == "pub") 202 else 200},"text":"ok","ts":"$ts","params":{"seq":1}}}""")
                }
            }
        }
    }

    /**
     * The fake service is registered before signing in and opening the chat list deep link; the
     * list fragment is returned once shown.
     */
    private fun openChats(): ChatsFragment {
        TestServer.answer("/chat/v0/", MockResponse().withWebSocketUpgrade(chatService))
        ShopScreens.signIn()
        val main = ShopScreens.open("/chat")
        return ShopScreens.await("chat list") { main.shown<ChatsFragment>() }
    }

    @Test
    fun chatListSignsInWithTheShopSessionAndShowsTheChats() {
        val chats = openChats()
        val login = ShopScreens.await("chat sign-in") { packets.firstOrNull { it.has("login") }?.getJSONObject("login") }
        // The chat sign-in reuses the shop session: the scheme is mksession and the secret is s1,
        // Base64-encoded without line breaks.
        assertEquals("mksession", login.getString("scheme"))
        assertEquals(Base64.encodeToString("s1".toByteArray(), Base64.NO_WRAP), login.getString("secret"))
        val list = ShopScreens.await("chats") {
            chats.view!!.findViewById<RecyclerView>(R.id.chat_list).takeIf { it.adapter!!.itemCount > 0 }
        }
        // One row, matching the single subscription the me topic lists, with the empty placeholder
        // hidden.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, chats.view!!.findViewById<View>(R.id.empty_messages).visibility)
    }

    @Test
    fun newChatButtonStartsASupportChatAndOpensIt() {
        TestServer.answer("/api/chat/start-chat", """{"topic":"grpSupport1"}""")
        val chats = openChats()
        chats.view!!.findViewById<View>(R.id.startNewChat).performClick()
        val start = ShopScreens.await("start-chat request") { TestServer.requests.firstOrNull { it.path!!.startsWith("/api/chat/start-chat") } }
        // A POST whose with parameter names the support account.
        assertEquals("POST /api/chat/start-chat?with=nortazo-support", start.method + " " + start.path)
        val messages = ShopScreens.await("support chat") { (chats.activity as MainActivity).shown<MessagesFragment>() }
        // The messages screen is opened on the topic that the start-chat answer returned.
        assertEquals("grpSupport1", messages.requireArguments().getString("extra_topic_key"))
    }

    @Test
    fun sendsATypedMessageToTheChat() {
        TestServer.answer("/chat/v0/", MockResponse().withWebSocketUpgrade(chatService))
        ShopScreens.signIn()
        val main = ShopScreens.open("/openchat?t=usrSeller1")
        val messages = ShopScreens.await("chat") { main.shown<MessagesFragment>()?.view }
        // Typing waits until the app has asked the service about this chat, so the chat is open
        // before the send.
        ShopScreens.await("chat opened") { packets.firstOrNull { it.optJSONObject("get")?.getString("topic") == "usrSeller1" } }
        messages.findViewById<android.widget.EditText>(R.id.editMessage).setText("Is it in stock?")
        messages.findViewById<View>(R.id.chatSendButton).performClick()
        // a chat not joined yet (a new one with a seller) is joined first, then the message goes out
        val pub = ShopScreens.await("message sent") { packets.firstOrNull { it.has("pub") }?.getJSONObject("pub") }
        // indexOfFirst gives -1 when no join was sent, which falls outside 0 until the pub's
        // index, so a missing join fails just as a late one does.
        assertTrue(packets.indexOfFirst { it.optJSONObject("sub")?.getString("topic") == "usrSeller1" } in 0 until packets.indexOfFirst { it.has("pub") })
        assertEquals("usrSeller1", pub.getString("topic"))
        assertEquals("Is it in stock?", pub.getJSONObject("content").getString("txt"))
    }

    @Test
    fun aMessageFromTheServerAppearsInTheOpenChat() {
        chatSeq = 1
        TestServer.answer("/chat/v0/", MockResponse().withWebSocketUpgrade(chatService))
        ShopScreens.signIn()
        val main = ShopScreens.open("/openchat?t=usrSeller1")
        val list = ShopScreens.await("chat") { main.shown<MessagesFragment>()?.view?.findViewById<RecyclerView>(R.id.messages_container) }
        // a chat that has messages is joined on opening; then the seller writes
        ShopScreens.await("chat joined") { packets.firstOrNull { it.optJSONObject("sub")?.getString("topic") == "usrSeller1" } }
        // Pushed on the saved socket with seq 2, one past the seq the service reported for this
        // chat.
        serverSocket!!.send("""{"data":{"topic":"usrSeller1","from":"usrSeller1","ts":"2026-12-15T09:01:00.000Z","seq":2,"content":"Yes, in stock"}}""")
        val row = ShopScreens.await("message shown") {
            layOutAsPhone(list)
            list.children.firstOrNull { it.findViewById<TextView>(R.id.messageText) != null }
        }
        assertEquals("Yes, in stock", row.findViewById<TextView>(R.id.messageText).text.toString())
        // The chat held no rows before, so the pushed message is its only row.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
