package cool.app.db.pojo

import cool.question.QuestionProto

/**
 * Generic representation of a question used in the app.
 */
open class Question2(
    val id: String,

    private val text: String,

    private val createTime: Long,

    private val updateTime: Long,

    private val expireTime: Long,

    private val type: FeedSource,

    private val author: BasicProfile2?,

    private val topic: QuestionProto.QuestionTopic?,

    val photo: QuestionProto.QuestionPhoto?,

    val video: QuestionProto.QuestionVideo?,

    private val position: Int = 0,

    private val isPinned: Boolean = false
) {
    /**
     * Builds the protobuf message for this question.
     */
    open fun toProto(): QuestionProto.BasicQuestion {
        // Only id, text, author, topic, photo, video and type are written; the times, position and
        // isPinned are not carried.
        return QuestionProto.BasicQuestion.newBuilder().also { b ->
            b.setId(id)
            b.setText(text)
            // A builder takes no null: what the question lacks stays unset.
            author?.toProto()?.let { b.setProfile(it) }
            topic?.let { b.setTopic(it) }
            photo?.let { b.setPhoto(it) }
            video?.let { b.setVideo(it) }

            // Writes getCode(), while fromProto reads `type.ordinal`; the two agree only while the
            // proto enum declares its values in number order.
            b.setTypeValue(type.getCode())
        }.build()
    }

    companion object {
        /**
         * Convert [QuestionProto.BasicQuestion] back to [Question2] object.
         */
        fun fromProto(questionProto: QuestionProto.BasicQuestion): Question2 {
            // The proto fields read here carry no times or author, so those come back as -1 and
            // null, and position and isPinned take their defaults.
            return with(questionProto) {
                Question2(
                    id = id,
                    text = text,
                    topic = topic,
                    // An unset photo or video is null here, as the forward capture reads it (a video when set).
                    photo = if (hasPhoto()) photo else null,
                    video = if (hasVideo()) video else null,
                    type = FeedSource.fromCode(type.ordinal),

                    createTime = -1L,
                    updateTime = -1L,
                    expireTime = -1L,
                    author = null
                )
            }
        }
    }
}
