/*
 * Pairs a chat media row's id and local file location with its decoded audio protobuf; instances
 * are built from ChatMedia through fromChatMedia.
 */
package cool.app.db.pojo

import android.net.Uri
import cool.f3.db.entities.chat.ChatMedia
import cool.chat.audio.ChatAudioProto.ChatAudio

data class ChatAudio2(
    val id: String,
    val chatAudio: ChatAudio,
    val localUri: Uri?
) {
    override fun toString(): String {
        return "ChatAudio(id=$id, chatAudio=$chatAudio, localUri=$localUri)"
    }

    companion object Factory {
        /**
         * Throws NullPointerException when the media has no audioData, so call it only for audio
         * media.
         */
        fun fromChatMedia(chatMedia: ChatMedia): ChatAudio2 {
            return ChatAudio2(
                id = chatMedia.id,
                chatAudio = chatMedia.audioData!!,
                localUri = chatMedia.localUri
            )
        }
    }
}
