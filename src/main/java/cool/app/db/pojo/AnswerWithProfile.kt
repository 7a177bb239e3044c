/*
 * Read model for one answer as shown beside its author's profile, carrying question, media,
 * counters, upload progress and server status. The derived flags are computed once at
 * construction, and since every input is a val they never drift from it. equals and hashCode cover
 * only a subset of the fields, so two instances that differ only in media, colours, topic or
 * mentions count as equal.
 */
package cool.app.db.pojo

import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.answer.AnswerProto.Mentions
import cool.answer.AnswerProto.Topic
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.MediaType2
import cool.app.db.entities.QuestionState
import cool.f3.interest.InterestProto.InterestGroups
import cool.question.QuestionProto.BasicQuestion

/**
 * POJO (Plain Old Java Object)
 */
class AnswerWithProfile(
    val id: String,
    val question: BasicQuestion?,
    val questionPosition: Int,
    val mediaBackgroundColor: String,
    val questionTextColor: String,
    val mediaPosition: Corner?,
    val answerFormat: MediaType2,
    val answerType: ContentType,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?,
    val viewsCount: Long?,
    val likesCount: Long?,
    val isLiked: Boolean,
    val isHighlighted: Boolean,
    val createTime: Long,
    val expireTime: Long,
    val basicProfile: BasicProfile2?,
    val uploadState: UploadStatus = UploadStatus.COMPLETE,
    val status: AnswerStatus = AnswerStatus.OK,
    val hideQuestionTopic: Boolean? = null,
    val isLocal: Boolean = false,
    val topic: Topic?,
    val reactionsCount: Int = 0,
    val state: QuestionState,
    val mentions: Mentions?,
    val interestGroups: InterestGroups?,
    val parentAnswer: ParentAnswer? = null
) {
    /**
     * Set from uploadState when the object is built. The pending, uploading, missing-question and
     * expired-question flags below are fixed the same way.
     */
    val isPending = uploadState == UploadStatus.PENDING
    val isUploading = uploadState == UploadStatus.UPLOADING
    val isQuestionMissing = question == null
    val isQuestionExpired = status == AnswerStatus.QUESTION_EXPIRED

    /**
     * The bound is inclusive. With an expireTime of 1000, a millis of 1000 gives true and 999
     * gives false.
     */
    fun isExpiredAt(millis: Long): Boolean {
        return millis >= this.expireTime
    }

    /**
     * An answer counts as failed either from an ERROR upload or from any status other than OK,
     * such as QUESTION_EXPIRED, even when its upload completed.
     */
    fun isError(): Boolean {
        return this.uploadState == UploadStatus.ERROR || this.status != AnswerStatus.OK
    }

    /**
     * Throws NullPointerException when basicProfile is null. Otherwise it is true only when the
     * author's profile passes canFollow (private, not already followed, not blocked) and the
     * author is not currentUserId. After the !! the val is smart-cast, so the id access needs no
     * second check.
     */
    fun isPrivateFor(currentUserId: String): Boolean {
        return this.basicProfile!!.canFollow && this.basicProfile.id != currentUserId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, not merely an AnswerWithProfile.
        if (other == null || this::class != other::class) {
            return false
        }
        other as AnswerWithProfile
        // question, colours, media position, answerType, photo, video, hideQuestionTopic, isLocal,
        // topic, state, mentions and interestGroups are never compared, so changes to them alone
        // leave two instances equal.
        if (this.id != other.id) {
            return false
        }
        if (this.questionPosition != other.questionPosition) {
            return false
        }
        if (this.answerFormat != other.answerFormat) {
            return false
        }
        if (this.viewsCount != other.viewsCount) {
            return false
        }
        if (this.likesCount != other.likesCount) {
            return false
        }
        if (this.isLiked != other.isLiked) {
            return false
        }
        if (this.isHighlighted != other.isHighlighted) {
            return false
        }
        if (this.createTime != other.createTime) {
            return false
        }
        if (this.expireTime != other.expireTime) {
            return false
        }
        if (this.uploadState != other.uploadState) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.basicProfile != other.basicProfile) {
            return false
        }
        if (this.reactionsCount != other.reactionsCount) {
            return false
        }
        if (this.parentAnswer != other.parentAnswer) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes exactly the fields equals compares, in the same order, so equal instances share a
        // hash code. Int fields are added directly and null nullable fields add 0.
        var result = this.id.hashCode()
        result = 31 * result + this.questionPosition
        result = 31 * result + this.answerFormat.hashCode()
        result = 31 * result + (this.viewsCount?.hashCode() ?: 0)
        result = 31 * result + (this.likesCount?.hashCode() ?: 0)
        result = 31 * result + this.isLiked.hashCode()
        result = 31 * result + this.isHighlighted.hashCode()
        result = 31 * result + this.createTime.hashCode()
        result = 31 * result + this.expireTime.hashCode()
        result = 31 * result + this.uploadState.hashCode()
        result = 31 * result + this.status.hashCode()
        result = 31 * result + (this.basicProfile?.hashCode() ?: 0)
        result = 31 * result + this.reactionsCount
        result = 31 * result + (this.parentAnswer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Unlike equals, this prints every field, so two equal instances can still print
        // differently.
        return "AnswerWithProfile(id=$id, question=$question, questionPosition=$questionPosition, " +
                "mediaBackgroundColor=$mediaBackgroundColor, questionTextColor=$questionTextColor, " +
                "mediaPosition=$mediaPosition, answerFormat=$answerFormat, answerType=$answerType, photo=$photo, " +
                "video=$video, viewsCount=$viewsCount, likesCount=$likesCount, isLiked=$isLiked, " +
                "isHighlighted=$isHighlighted, createTime=$createTime, expireTime=$expireTime, " +
                "basicProfile=$basicProfile, uploadState=$uploadState, status=$status, hideQuestionTopic=$hideQuestionTopic, " +
                "isLocal=$isLocal, topic=$topic, reactionsCount=$reactionsCount, state=$state, mentions=$mentions, " +
                "interestGroups=$interestGroups, parentAnswer=$parentAnswer)"
    }
}
