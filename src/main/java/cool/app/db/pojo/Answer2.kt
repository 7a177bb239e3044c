package cool.app.db.pojo

import app.upload.Upload
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.answer.AnswerProto.Mentions
import cool.answer.AnswerProto.Topic
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.MediaType2
import cool.f3.interest.InterestProto.InterestGroups

/**
 * previewUrl and thumbnailUrl default to null, so callers may omit them.
 */
class Answer2(
    val answerId: String,
    val answerType: ContentType,
    val answerFormat: MediaType2,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?,
    val previewUrl : String? = null,
    val thumbnailUrl : String? = null,
    val order: Int,
    val mediaBackgroundColor: String,
    val questionTextColor: String,
    val corner: Corner?,
    val answerStatus : AnswerStatus,
    val isOptional : Boolean?,
    val topic: Topic?,
    val description: String?,
    val interestGroups: InterestGroups?,
    val mentions: Mentions?,
    upload: Upload

    ) : UploadItem(upload){

    /**
     * PHOTO uses the upload's uri and VIDEO the screenshot URL, which is null when video is null.
     * Any other format throws IllegalStateException, so read this only for photo or video answers.
     */
    override val displayName: String?
        get() = when (answerFormat) {
            MediaType2.PHOTO -> upload.uri
            MediaType2.VIDEO -> video?.screenshotUrl
            else -> throw IllegalStateException("Wrong answer type: $answerFormat")
        }
}
