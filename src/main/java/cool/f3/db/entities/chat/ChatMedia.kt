/*
 * Describes one photo or audio attachment in a chat, with an upload state, a progress value and a
 * protobuf payload that holds its sizes or formats. Media from the server, built from ChatAudio or
 * ChatPhoto, is already uploaded. Media from a locally recorded AudioFile keeps the uploading
 * defaults, and its only format points at the local URI. Optional metadata is a comma-separated
 * key=value string that getMetadataMap reads.
 */
package cool.f3.db.entities.chat

import android.net.Uri
import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.chat.audio.ChatAudioProto
import cool.app.photo.ChatPhotoProto
import cool.f3.service.media.AudioFile

/**
 * The defaults describe media that is still uploading: state UPLOADING, progress -1, and no local
 * URI, payload or metadata. Each factory overrides only the fields it knows.
 */
data class ChatMedia(
        val id: String,
        val type: ChatMediaType,
        val state: ChatMediaState = ChatMediaState.UPLOADING,
        val progress: Int = -1,
        val localUri: Uri? = null,
        val photoData: ChatPhotoProto.ChatPhoto? = null,
        val audioData: ChatAudioProto.ChatAudio? = null,
        val metadata: String? = null
) {
    companion object {

        fun fromAudio(audio: ChatAudio): ChatMedia {
            // Server audio counts as complete, with state OK and progress 100. Every server format
            // is copied into the proto with its URL and format name, in server order.
            return ChatMedia(
                    id = audio.chatAudioId,
                    type = ChatMediaType.AUDIO,
                    state = ChatMediaState.OK,
                    progress = 100,
                    audioData = ChatAudioProto.ChatAudio.newBuilder()
                            .setId(audio.chatAudioId)
                            .setLength(audio.length)
                            .setPlayed(audio.isPlayed)
                            .addAllFormats(audio.formats.map {
                                ChatAudioProto.ChatAudioFormat.newBuilder()
                                        .setUrl(it.url)
                                        .setFormat(it.format)
                                        .build()
                            })
                            .build()
            )
        }

        fun fromPhoto(photo: ChatPhoto): ChatMedia {
            // Unlike fromAudio, progress stays at the default -1 even though the state is OK, so a
            // finished photo reports OK with progress -1.
            return ChatMedia(
                    id = photo.chatPhotoId,
                    type = ChatMediaType.PHOTO,
                    state = ChatMediaState.OK,
                    photoData = ChatPhotoProto.ChatPhoto.newBuilder()
                            .setId(photo.chatPhotoId)
                            .addAllSizes(photo.sizes.map {
                                // Each server size keeps its URL, height and width.
                                ChatPhotoProto.ChatPhotoSize.newBuilder()
                                        .setUrl(it.url)
                                        .setHeight(it.height)
                                        .setWidth(it.width)
                                        .build()
                            })
                            .build()
            )
        }

        fun fromLocalAudio(mediaId: String, localAudio: AudioFile): ChatMedia {
            // The state and progress defaults stay in place and the clip is marked unplayed. The
            // file's URI is stored both as localUri and as the URL of the single format entry.
            // mediaId serves as both the media id and the proto id.
            return ChatMedia(
                    id = mediaId,
                    type = ChatMediaType.AUDIO,
                    localUri = localAudio.uri,
                    audioData = ChatAudioProto.ChatAudio.newBuilder()
                            .setId(mediaId)
                            .setLength(localAudio.length)
                            .setPlayed(false)
                            .addFormats(ChatAudioProto.ChatAudioFormat.newBuilder()
                                    .setUrl(localAudio.uri.toString())
                                    .setFormat("")
                                    .build())
                            .build()
            )
        }
    }

    // Parses metadata as key=value entries; an entry without '=' maps to an empty key and value.
    fun getMetadataMap(): Map<String, String>? {
        // With no metadata the method returns null, not an empty map, so "no metadata" can be told
        // apart from "no entries".
        if (metadata == null) {
            return null
        } else {
            // associate keeps the last value for a repeated key: "w=1,w=2" gives w to 2. Every
            // entry without '=' lands on the same empty key.
            val meta = metadata.split(',').associate {
                if (it.contains('=')) {
                    // For "w=640" the split gives ["w", "640"], so the entry becomes w to 640.
                    val pair = it.split('=')
                    return@associate pair[0] to pair[1]
                } else {
                    return@associate "" to ""
                }
            }
            return meta
        }
    }
}
