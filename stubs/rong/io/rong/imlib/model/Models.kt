/* Stand-in for the IM SDK: the message, user, group and conversation models. */
package io.rong.imlib.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import org.json.JSONArray
import org.json.JSONObject

class UserInfo(var userId: String?, var name: String?, var portraitUri: Uri?) : Parcelable {
    fun toJson(): JSONObject = JSONObject().put("id", userId).put("name", name).put("portrait", portraitUri?.toString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(portraitUri?.toString())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(source: Parcel) =
                UserInfo(source.readString(), source.readString(), source.readString()?.let { Uri.parse(it) })
            override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
        }

        fun fromJson(json: JSONObject) =
            UserInfo(json.optString("id"), json.optString("name"), json.optString("portrait").takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
    }
}

/** Who a message mentions: type 1 everyone, 2 the listed users. */
class MentionedInfo(var type: Int = 0, var mentionedUserIdList: List<String> = emptyList()) : Parcelable {
    /**
     * The mention type is a plain Int here, where the SDK's MentionedInfo holds it as a
     * MentionedType enum.
     */
    fun toJson(): JSONObject = JSONObject().put("type", type).put("userIdList", JSONArray(mentionedUserIdList))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStringList(mentionedUserIdList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MentionedInfo> {
            override fun createFromParcel(source: Parcel) = MentionedInfo(source.readInt(), source.createStringArrayList() ?: emptyList())
            override fun newArray(size: Int) = arrayOfNulls<MentionedInfo>(size)
        }

        fun fromJson(json: JSONObject): MentionedInfo {
            val ids = json.optJSONArray("userIdList")
            return MentionedInfo(json.optInt("type"), (0 until (ids?.length() ?: 0)).map { ids!!.getString(it) })
        }
    }
}

/** A message's payload; subclasses carry @MessageTag, a (byte[]) constructor and encode(). */
abstract class MessageContent : Parcelable {
    var extra: String? = null
    var userInfo: UserInfo? = null
    var mentionedInfo: MentionedInfo? = null
    var isDestruct: Boolean = false
    var destructTime: Long = 0

    abstract fun encode(): ByteArray?

    fun getJSONUserInfo(): JSONObject? = userInfo?.toJson()

    fun getJsonMentionInfo(): JSONObject? = mentionedInfo?.toJson()

    fun parseJsonToUserInfo(json: JSONObject?): UserInfo? = json?.let { UserInfo.fromJson(it) }

    fun parseJsonToMentionInfo(json: JSONObject?): MentionedInfo? = json?.let { MentionedInfo.fromJson(it) }

    /** The tag this class is registered under. */
    val objectName: String get() = javaClass.getAnnotation(MessageTag::class.java)?.value ?: javaClass.name
}

class Group(var id: String?, var name: String?, var portraitUri: Uri?, var extra: String)

class Conversation(var conversationType: ConversationType, var targetId: String) {
    var latestMessage: MessageContent? = null
    var senderUserId: String? = null
    var sentTime: Long = 0
    var unreadMessageCount: Int = 0

    /**
     * Only four conversation types are declared here, while the SDK's ConversationType enum has
     * more, such as DISCUSSION and CHATROOM.
     */
    enum class ConversationType { NONE, PRIVATE, GROUP, SYSTEM }
}

class Message(
    var targetId: String?,
    var conversationType: Conversation.ConversationType?,
    var content: MessageContent?
) {
    var messageId: Int = 0
    var senderUserId: String? = null
    var sentTime: Long = 0
    val objectName: String? get() = content?.objectName

    companion object {
        @JvmStatic
        fun obtain(targetId: String, type: Conversation.ConversationType, content: MessageContent) = Message(targetId, type, content)
    }
}
