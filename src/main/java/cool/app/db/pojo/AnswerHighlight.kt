/*
 * Holds a highlighted answer's id, format, optional photo or video, and its create and expire
 * times, with equality reduced to the scalar fields.
 */
package cool.app.db.pojo

import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.app.db.entities.MediaType2

data class AnswerHighlight(
    val id: String,
    val answerFormat: MediaType2,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?,
    val createTime: Long,
    val expireTime: Long
) {

    // Media payloads are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnswerHighlight

        if (id != other.id) return false
        if (answerFormat != other.answerFormat) return false
        if (createTime != other.createTime) return false
        return expireTime == other.expireTime
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal highlights always hash alike;
     * folding in photo or video would break that.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + answerFormat.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        return result
    }
}
