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

    /**
     * Delegates to the repository, so loading and error states arrive wrapped in Resource.
     */
    fun loadAnswer(answerId: String): LiveData<Resource<AnswerWithProfile>> {
        return answerRepo.loadAnswer(answerId)
    }

    override fun saveAnswer(
        captureSession: CaptureSession,
        upload: Upload,
        blurHash: String?,
        format: MediaType2,
        answerVideo: AnswerVideo?,
        photo: AnswerPhoto?
    ) {
        // Arguments up to ContentType.REACTION are positional. Reordering the parameters of
        // saveCapturedAnswer would silently misassign them. Only source, overlays and clips are
        // named.
        answerFunctions.saveCapturedAnswer(
            upload, format, null,
            captureSession.timerSeconds, captureSession.textColor, captureSession.backgroundColor,
            captureSession.isConfirmed, blurHash, answerVideo, photo, null, captureSession.sendState, ContentType.REACTION,
            source = captureSession.source, overlays = captureSession.overlays, clips = captureSession.clips
        )
    }

}
