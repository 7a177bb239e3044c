/*
 * Uploads a pending question stored in the local database from a background job. start enqueues an
 * intent carrying the record's id, and onHandleWork routes that action to uploadQuestion.
 * uploadQuestion loads the record, turns its server-assigned upload id into a photo or video id,
 * and picks one of four API calls from its retry, public and anonymous flags. QuestionUploadMapper
 * then finishes the upload from the API result. Failures in that chain are logged and the record
 * is marked ERROR, and the whole chain is awaited on the job's worker thread.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.pojo.AnswerUpload
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.upload.UploadType

class QuestionService : SafeJobIntentService() {
    companion object {
        /**
         * Forwards to the private setUploadError, which writes SubmissionStatus.ERROR for the
         * given id.
         */
        fun markQuestionFailed(service: QuestionService, id: Long) {
            service.setUploadError(id)
        }

        fun start(context: Context, pendingQuestionId: Long) {
            val intent = Intent("action_send_question").apply {
                putExtra("arg_upload_id", pendingQuestionId)
            }

            // JobIntentService requires the same job id on every enqueue for a given service
            // class.
            JobIntentService.enqueueWork(context, QuestionService::class.java, 12, intent)
        }
    }

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    override fun onCreate() {
        super.onCreate()
        (application as F3App).serviceInjector().injectQuestionService(this)
    }

    override fun onHandleWork(intent: Intent) {
        // Only the action set by start is handled, and intents with any other action are ignored.
        when (intent.action) {
            "action_send_question" -> {
                // If the extra is missing, -1 is passed.
                uploadQuestion(intent.getLongExtra("arg_upload_id", -1))
            }
        }
    }

    private fun uploadQuestion(id: Long) {
        val pendingQuestion: AnswerUpload? = f3Database
            .pendingQuestionDao()
            .findById(id)

        // If findById returns null, nothing is uploaded and nothing is marked failed.
        pendingQuestion?.also { question ->
            val uploadId = pendingQuestion.upload.serverId ?: throw IllegalStateException("Server assigned upload id cannot be null when uploading an answer")

            val questionMedia = pendingQuestion.photoPath
            val uploadType = pendingQuestion.upload.type
            // Only question photo and video uploads are accepted. Other types, like a null
            // serverId above, throw here, outside the Rx error handling below, so the exception
            // leaves onHandleWork.
            if (uploadType != UploadType.QUESTION_PHOTO && uploadType != UploadType.QUESTION_VIDEO) {
                throw IllegalStateException("Type must be either QUESTION_PHOTO or QUESTION_VIDEO.")
            }
            // The server id goes to exactly one slot; with QUESTION_VIDEO, videoUploadId gets it
            // and photoUploadId stays null.
            val photoUploadId = if (uploadType == UploadType.QUESTION_PHOTO) uploadId else null
            val videoUploadId = if (uploadType == UploadType.QUESTION_VIDEO) uploadId else null
            // For anonymous questions the media path is sent as a media id instead of a URL. Only
            // the public branch uses these two values.
            val uploadImageUrl = if (pendingQuestion.isAnonymous) null else questionMedia
            val photoMediaId = if (pendingQuestion.isAnonymous) questionMedia else null

            // Branches are checked in order, so retry beats public and public beats anonymous.
            // Only a record with none of the three flags creates a new question with its caption.
            val apiCall = when {
                pendingQuestion.isRetry -> {
                    apiFunctions.retryUploadQuestion(photoUploadId, videoUploadId, pendingQuestion.videoPath, pendingQuestion.isVideo)
                }
                pendingQuestion.isPublic -> {
                    apiFunctions.uploadPublicQuestion(
                        id = null,
                        isVideo = pendingQuestion.isVideo,
                        photoUrl = uploadImageUrl,
                        photoMediaId = photoMediaId,
                        photoUploadId = photoUploadId,
                        videoUploadId = videoUploadId,
                        videoPath = pendingQuestion.videoPath
                    )
                }
                pendingQuestion.isAnonymous -> {
                    apiFunctions.uploadAnonymousQuestion(
                        id = null,
                        isVideo = pendingQuestion.isVideo,
                        isSent = pendingQuestion.isSent,
                        isDraft = pendingQuestion.isDraft,
                        photoUrl = questionMedia,
                        videoUrl = pendingQuestion.videoPath,
                        photoUploadId = photoUploadId,
                        videoUploadId = videoUploadId,
                        errorMessage = pendingQuestion.errorMessage
                    )
                }
                else -> {
                    apiFunctions.createQuestion(
                        photoUrl = questionMedia,
                        photoUploadId = photoUploadId,
                        videoUploadId = videoUploadId,
                        caption = pendingQuestion.caption,
                        isVideo = pendingQuestion.isVideo,
                        videoPath = pendingQuestion.videoPath,
                        isSent = pendingQuestion.isSent,
                        isDraft = pendingQuestion.isDraft,
                        errorMessage = pendingQuestion.errorMessage
                    )
                }
            }

            // The API result feeds QuestionUploadMapper, which returns the completable that
            // finishes the upload.
            apiCall
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMapCompletable(QuestionUploadMapper(question, this))
                .onErrorResumeNext { ex ->
                    Completable.fromAction {
                        ex.printStackTrace()
                        // The id passed to the DAO here is the question's createTime.
                        markQuestionFailed(this, question.createTime)
                    }
                }
                .blockingAwait()
        }
    }

    /**
     * Sets the given pending record's submission status to ERROR.
     */
    private fun setUploadError(id: Long) {
        f3Database.pendingQuestionDao()
            .updateStatus(id, PendingMediaQuestion.SubmissionStatus.ERROR)
    }
}
