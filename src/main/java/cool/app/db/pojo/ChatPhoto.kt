/*
 * Builds a display-ready photo from a stored chat media record, flattening its upload state and
 * its width and height metadata.
 */
package cool.app.db.pojo

import android.net.Uri
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMediaState
import cool.app.photo.ChatPhotoProto

data class ChatPhoto(
    val id: String,
    val chatPhoto: ChatPhotoProto.ChatPhoto?,
    val isUploading: Boolean,
    val progress: Int,
    val width: Int?,
    val height: Int?,
    val localUri: Uri?
) {
    companion object {
        fun fromChatMedia(chatMedia: ChatMedia): ChatPhoto {
            val metadata = chatMedia.getMetadataMap()
            // Uploading is true only for the UPLOADING state; width or height becomes null when
            // the metadata map is missing, the key is absent or the value is not an integer, e.g.
            // "abc".
            return ChatPhoto(
                chatMedia.id,
                chatMedia.photoData,
                chatMedia.state == ChatMediaState.UPLOADING,
                chatMedia.progress,
                metadata?.get("width")?.toIntOrNull(),
                metadata?.get("height")?.toIntOrNull(),
                chatMedia.localUri
            )
        }
    }
}
