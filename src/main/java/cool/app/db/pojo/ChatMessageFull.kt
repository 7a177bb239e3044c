/*
 * Fully joined chat message row holding sender details, content chosen by type (text, photo,
 * audio, giphy or a shared answer with its author), creation time and sync state.
 */
package cool.app.db.pojo

import cool.app.db.pojo.ChatPhoto as ChatPhoto2
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.Giphy
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType

data class ChatMessageFull(
    val rowId: Long,
    val id: String,
    val avatarUrl: String?,
    val participantId: String,
    val gender: Gender,

    val type: MessageType,
    val isFrom: Boolean,
    val text: String?,

    val chatPhoto: ChatPhoto2?,
    val chatAudio: ChatAudio2?,

    val giphy: Giphy?,

    val answerBasicProfile: BasicProfile2?,
    val answer: AnswerEntity?,

    val createTime: Long,
    val syncState: MessageStatus
) {
    /**
     * Lists the same fields in declaration order, but prints rowId under the label rowid.
     */
    override fun toString(): String {
        return "ChatMessageFull(rowid=$rowId, id=$id, avatarUrl=$avatarUrl, participantId=$participantId, gender=$gender, type=$type, isFrom=$isFrom, text=$text, chatPhoto=$chatPhoto, chatAudio=$chatAudio, giphy=$giphy, answerBasicProfile=$answerBasicProfile, answer=$answer, createTime=$createTime, syncState=$syncState)"
    }
}
