/*
 * Holds one chat message as a value object built from a REST ChatMessageV2 by the Factory
 * companion, which flattens the nested message body into plain nullable id fields. Each field is
 * exposed through a getter, and equals, hashCode and toString all cover the same thirteen
 * properties. Two instances therefore match only when every field agrees, including the sync
 * state.
 */
package cool.f3.db.entities.chat

import cool.f3.api.rest.model.v2.ChatMessageV2
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType

/**
 * participantId always holds the sender's user id, whichever side sent the message; the direction
 * is kept separately in isFrom.
 */
class ChatMessage2 constructor(
    private val id: String,    // Server id.
    private val packetId: Long?,
    private val chatId: String,
    private val participantId: String,
    private val type: MessageType,
    private val isFrom: Boolean,
    private val text: String?,
    private val chatMediaId: String?,
    private val giphyId: String?,
    private val answerUserId: String?,
    private val answerId: String?,
    private val createTime: Long,
    private val syncState: MessageStatus
) {
    
    companion object Factory {

        /**
         * Builds a message for chat chatId as seen by user userId, with syncState defaulting to
         * OK. The !! makes this throw a NullPointerException if MessageType.fromKey returns null
         * for the REST type, rather than building a partial object.
         */
        fun create(chatId: String, userId: String, messageRest: ChatMessageV2, syncState: MessageStatus = MessageStatus.OK): ChatMessage2 {
            // isFrom is true when the sender differs from userId, so for userId "u1" a message
            // sent by "u2" gives true. chatMediaId takes the photo id and falls back to the audio
            // id. answerUserId and answerId take the answer's values and fall back to the post's,
            // so the answer wins when both are present.
            return ChatMessage2(
                id = messageRest.chatMessageId,
                packetId = messageRest.packetId,
                chatId = chatId,
                participantId = messageRest.userId,
                type = MessageType.fromKey(messageRest.type)!!,
                isFrom = (userId != messageRest.userId),
                text = messageRest.chatMessageBody.text,
                chatMediaId = messageRest.chatMessageBody.chatPhoto?.chatPhotoId
                    ?: messageRest.chatMessageBody.chatAudio?.chatAudioId,
                giphyId = messageRest.chatMessageBody.giphyGif?.id,
                answerUserId = messageRest.chatMessageBody.answer?.basicProfile?.userId
                    ?: messageRest.chatMessageBody.post?.basicProfile?.userId,
                answerId = messageRest.chatMessageBody.answer?.answer?.answerId
                    ?: messageRest.chatMessageBody.post?.answer?.answerId,
                createTime = messageRest.createTime,
                syncState = syncState
            )
        }
    }

    fun getAnswerId(): String? {
        return answerId
    }

    fun getAnswerUserId(): String? {
        return answerUserId
    }

    fun getChatId(): String {
        return chatId
    }

    fun getChatMediaId(): String? {
        return chatMediaId
    }

    fun getCreateTime(): Long {
        return createTime
    }

    fun getGiphyId(): String? {
        return giphyId
    }

    fun getId(): String {
        return id
    }

    fun getPacketId(): Long? {
        return packetId
    }

    fun getParticipantId(): String {
        return participantId
    }

    fun getSyncState(): MessageStatus {
        return syncState
    }

    fun getText2(): String? {
        return text
    }

    fun getType(): MessageType {
        return type
    }

    /**
     * True when the message was sent by someone other than the user passed to create, and false
     * for that user's own messages.
     */
    fun isFrom(): Boolean {
        return isFrom
    }

    /**
     * Compares every field, so the same server message with only a different syncState counts as
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage2) return false
        return id == other.id
                && packetId == other.packetId
                && chatId == other.chatId
                && participantId == other.participantId
                && type == other.type
                && isFrom == other.isFrom
                && text == other.text
                && chatMediaId == other.chatMediaId
                && giphyId == other.giphyId
                && answerUserId == other.answerUserId
                && answerId == other.answerId
                && createTime == other.createTime
                && syncState == other.syncState
    }

    /**
     * Mixes the fields in the same order as equals with multiplier 31, with null fields adding 0,
     * so equal instances always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (packetId?.hashCode() ?: 0)
        result = 31 * result + chatId.hashCode()
        result = 31 * result + participantId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isFrom.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (chatMediaId?.hashCode() ?: 0)
        result = 31 * result + (giphyId?.hashCode() ?: 0)
        result = 31 * result + (answerUserId?.hashCode() ?: 0)
        result = 31 * result + (answerId?.hashCode() ?: 0)
        result = 31 * result + createTime.hashCode()
        result = 31 * result + syncState.hashCode()
        return result
    }

    /**
     * The output is prefixed ChatMessage, not the class name ChatMessage2.
     */
    override fun toString(): String {
        return "ChatMessage(id=$id, packetId=$packetId, chatId=$chatId, participantId=$participantId, type=$type, " +
                "isFrom=$isFrom, text=$text, chatMediaId=$chatMediaId, giphyId=$giphyId, answerUserId=$answerUserId, " +
                "answerId=$answerId, createTime=$createTime, syncState=$syncState)"
    }
}
