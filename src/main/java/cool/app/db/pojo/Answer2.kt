/*
 * Describes one answer queued for upload, pairing its content (photo or video, text, colors,
 * topic, mentions, interest groups) with the Upload it hands to UploadItem; displayName picks the
 * preview source from answerFormat.
 */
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
 * text and questionId default to null, so callers may omit them.
 */
class Answer2(
    val answerId: String,
    val contentType: ContentType,
    val answerFormat: MediaType2,
    val photo: AnswerPhoto?,
    val video: AnswerVideo?,
    val text : String? = null,
    val questionId : String? = null,
    val position: Int,
    val backgroundColor: String,
    val textColor: String,
    val questionCornerType: Corner?,
    val answerStatus : AnswerStatus,
    val flag : Boolean?,
    val topic: Topic?,
    val parentAnswerId: String?,
    val interestGroups: InterestGroups?,
    val mentions: Mentions?,
    upload: Upload

    ) : UploadItem(upload){

    /**
     * Computed on each read: only PHOTO and VIDEO formats are valid here, and reading it for any
     * other format throws.
     */
    override val displayName: String?
        get() = when (answerFormat) {
            MediaType2.PHOTO -> upload.uri
            MediaType2.VIDEO -> video?.screenshotUrl
            else -> throw IllegalStateException("Wrong answer type: $answerFormat")
        }
}
