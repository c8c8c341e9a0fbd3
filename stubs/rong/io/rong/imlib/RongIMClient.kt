/*
 * Stand-in for the IM SDK (io.rong, not available here): a plain client of the IM endpoints of the
 * server replacement (stubs/server). It signs in with the IM token the backend issued at login, sends
 * group messages, polls for new ones, keeps the conversations, and tells the listeners on the main
 * thread.
 */
package io.rong.imlib

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class RongIMClient private constructor() {

    interface ConnectCallback {
        fun onSuccess(userId: String?)
        fun onError(errorCode: ConnectionErrorCode)
        fun onDatabaseOpened(code: DatabaseOpenStatus)
    }

    enum class ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE }

    enum class DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    interface ConnectionStatusListener {
        fun onChanged(status: ConnectionStatus?)

        enum class ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT,
            CONN_USER_BLOCKED, SUSPEND, SIGN_OUT
        }
    }

    abstract class OnReceiveMessageWrapperListener {
        abstract fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean
    }

    interface SendMessageCallback {
        fun onSuccess(message: Message) {}
        fun onError(message: Message, error: String) {}
    }

    /** Called on the main thread whenever a conversation changes. */
    fun interface ConversationListener {
        fun onChanged()
    }

    var server: String = ""
    var currentUserId: String? = null
        private set
    var status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        private set
    private var token: String? = null
    private var generation = 0
    @Volatile
    private var lastId = 0L
    private val main = Handler(Looper.getMainLooper())
    private val http = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()
    private val types = HashMap<String, Class<out MessageContent>>()
    private val conversations = LinkedHashMap<String, Conversation>()
    private val messages = HashMap<String, MutableList<Message>>()
    internal val receiveListeners = CopyOnWriteArrayList<OnReceiveMessageWrapperListener>()
    internal var statusListener: ConnectionStatusListener? = null
    private val conversationListeners = CopyOnWriteArrayList<ConversationListener>()

    fun registerMessageType(type: Class<out MessageContent>) {
        types[type.getAnnotation(MessageTag::class.java)!!.value] = type
    }

    /** Signs in on a background thread and answers on the main thread; then polls for new messages. */
    fun connect(token: String, callback: ConnectCallback?) {
        val gen = ++generation
        this.token = token
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING)
        // This client reaches the server through separate HTTP requests: it signs in here and then
        // polls every POLL_MILLIS. The SDK instead keeps one long-lived connection that pushes
        // messages.
        Thread {
            val reply = call("connect", JSONObject().put("token", token))
            val history = reply?.optJSONArray("messages")
            main.post {
                if (gen != generation) return@post
                if (reply?.optString("result") != "0") {
                    setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED)
                    callback?.onError(if (reply == null) ConnectionErrorCode.RC_NET_UNAVAILABLE else ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)
                    return@post
                }
                currentUserId = reply.getString("userId")
                // Conversations and messages live only in memory and are rebuilt from the history
                // in the connect reply, whereas the SDK keeps them in a local database across
                // sessions.
                conversations.clear()
                messages.clear()
                lastId = maxId(history, 0)
                // History from the connect reply is neither handed to the receive listeners nor
                // counted as unread, whereas the SDK delivers offline messages to those listeners
                // with the offline flag set.
                store(history, deliver = false)
                setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED)
                // No database is opened; success is always reported.
                callback?.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS)
                callback?.onSuccess(currentUserId)
                poll(gen)
            }
        }.start()
    }

    /** Signs out: polling stops and the conversations are forgotten. */
    fun logout() {
        generation++
        token = null
        currentUserId = null
        conversations.clear()
        messages.clear()
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT)
        notifyConversations()
    }

    private fun poll(gen: Int) {
        Thread {
            while (gen == generation) {
                val reply = call("poll", JSONObject().put("token", token).put("since", lastId))
                if (gen != generation) break
                when (reply?.optString("result")) {
                    "0" -> {
                        val list = reply.optJSONArray("messages")
                        lastId = maxId(list, lastId)
                        main.post { if (gen == generation) store(list, deliver = true) }
                    }
                    "kicked" -> { endBy(gen, ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT); break }
                    "blocked" -> { endBy(gen, ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED); break }
                    null -> main.post { if (gen == generation) setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) }
                }
                try {
                    Thread.sleep(POLL_MILLIS)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { isDaemon = true }.start()
    }

    private fun endBy(gen: Int, status: ConnectionStatusListener.ConnectionStatus) {
        main.post {
            if (gen != generation) return@post
            generation++
            setStatus(status)
        }
    }

    private fun setStatus(value: ConnectionStatusListener.ConnectionStatus) {
        if (status == value) return
        status = value
        statusListener?.onChanged(value)
        notifyConversations()
    }

    /** Stores the messages; with deliver, also hands each one to the receive listeners. */
    private fun store(list: JSONArray?, deliver: Boolean) {
        if (list == null || list.length() == 0) return
        val decoded = (0 until list.length()).mapNotNull { decode(list.getJSONObject(it)) }
        decoded.forEachIndexed { i, message ->
            add(message, unread = deliver && message.senderUserId != currentUserId && flagOf(message) and 2 != 0)
            if (deliver) receiveListeners.forEach { it.onReceived(message, decoded.size - 1 - i, false, false) }
        }
        notifyConversations()
    }

    private fun maxId(list: JSONArray?, from: Long): Long =
        (0 until (list?.length() ?: 0)).fold(from) { m, i -> maxOf(m, list!!.getJSONObject(i).getLong("id")) }

    private fun decode(json: JSONObject): Message? {
        // A message of an unregistered type is dropped, whereas the SDK keeps such a message as
        // unknown content.
        val type = types[json.getString("objectName")] ?: return null
        val content = type.getConstructor(ByteArray::class.java).newInstance(json.getString("content").toByteArray())
        return Message(json.getString("targetId"), Conversation.ConversationType.valueOf(json.getString("type")), content).apply {
            messageId = json.getLong("id").toInt()
            senderUserId = json.getString("senderUserId")
            sentTime = json.getLong("sentTime")
        }
    }

    private fun flagOf(message: Message) = message.content?.javaClass?.getAnnotation(MessageTag::class.java)?.flag ?: 0

    /** Stores the message in its conversation when its type is stored (flag bit 1). */
    private fun add(message: Message, unread: Boolean) {
        if (flagOf(message) and 1 == 0) return
        val key = message.targetId ?: return
        messages.getOrPut(key) { ArrayList() }.add(message)
        val conversation = conversations.remove(key) ?: Conversation(message.conversationType!!, key)
        conversation.latestMessage = message.content
        conversation.senderUserId = message.senderUserId
        conversation.sentTime = message.sentTime
        if (unread) conversation.unreadMessageCount++
        conversations[key] = conversation
    }

    /** Sends to the server; the message is stored at once and the callback answers on the main thread. */
    fun sendMessage(message: Message, pushContent: String?, callback: SendMessageCallback?) {
        val content = message.content ?: return
        message.senderUserId = currentUserId
        message.sentTime = System.currentTimeMillis()
        add(message, unread = false)
        notifyConversations()
        val body = JSONObject().put("token", token).put("targetId", message.targetId)
            .put("type", message.conversationType!!.name).put("objectName", content.objectName)
            .put("content", String(content.encode() ?: ByteArray(0))).put("pushContent", pushContent)
        Thread {
            val reply = call("send", body)
            main.post {
                if (reply?.optString("result") == "0") {
                    message.messageId = reply.getInt("id")
                    callback?.onSuccess(message)
                } else callback?.onError(message, reply?.optString("resultNote") ?: "network")
            }
        }.start()
    }

    /** Newest conversation first. */
    fun getConversationList(): List<Conversation> = conversations.values.reversed()

    fun getConversation(targetId: String?): Conversation? = conversations[targetId]

    /**
     * Answers at once from memory with every stored message of the conversation, whereas the SDK's
     * history call pages through its store and answers through a callback.
     */
    fun getHistoryMessages(targetId: String?): List<Message> = messages[targetId].orEmpty()

    fun clearMessagesUnreadStatus(targetId: String?) {
        val conversation = conversations[targetId] ?: return
        if (conversation.unreadMessageCount == 0) return
        conversation.unreadMessageCount = 0
        notifyConversations()
    }

    fun addConversationListener(listener: ConversationListener) {
        conversationListeners.add(listener)
    }

    fun removeConversationListener(listener: ConversationListener) {
        conversationListeners.remove(listener)
    }

    private fun notifyConversations() = conversationListeners.forEach { it.onChanged() }

    private fun call(path: String, body: JSONObject): JSONObject? = try {
        val request = Request.Builder().url(server.trimEnd('/') + "/im/" + path)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    } catch (e: Exception) {
        Log.w("RongIMClient", "$path failed: ${e.message}")
        null
    }

    companion object {
        private const val POLL_MILLIS = 500L
        private val instance = RongIMClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
