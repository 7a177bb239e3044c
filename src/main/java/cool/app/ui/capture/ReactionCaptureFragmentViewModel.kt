/*
 * View model for capturing a reaction to an answer, built on the answer capture view model.
 * loadAnswer forwards to AnswersRepo to fetch the parent answer. saveAnswer turns a finished
 * upload into a pending answer through answerFunctions.
 */
package cool.app.ui.capture

import androidx.lifecycle.LiveData
import app.upload.Upload
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.repo.AnswersRepo
import cool.app.vo.Resource
import javax.inject.Inject

class ReactionCaptureFragmentViewModel @Inject constructor() :
    AnswerCaptureFragmentViewModel() {

    @Inject
    internal lateinit var answerRepo: AnswersRepo

    fun loadAnswer(answerId: String): LiveData<Resource<AnswerWithProfile>> {
        return answerRepo.loadAnswer(answerId)
    }

    /**
     * A reaction has no question: it is stored as a pending answer of type REACTION linked to its
     * parent answer (the session's source), which the answer service posts as a reaction.
     */
    override fun saveAnswer(
        extra: CaptureSession,
        upload: Upload,
        file: String?,
        contentType: MediaType2,
        video: AnswerVideo?,
        photo: AnswerPhoto?
    ) {
        // Session fields are passed under the parameter names shown. Question and topic are null,
        // and the session's source becomes parentAnswerId.
        answerFunctions.createAnswerFromUpload(
            upload = upload,
            format = contentType,
            question = null,
            questionLocation = extra.timerSeconds,
            mediaBackgroundColor = extra.backgroundColor,
            questionTextColor = extra.textColor,
            hideQuestionTopic = extra.confirmed,
            transcriptions = file,
            video = video,
            photo = photo,
            topic = null,
            questionCorner = extra.sendState,
            type = ContentType.REACTION,
            parentAnswerId = extra.source,
            interestGroups = extra.overlays,
            taggedFriends = extra.clips
        )
    }

}
