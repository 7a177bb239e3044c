/*
 * Uploads a locally stored photo or video answer, post or reaction to the server in the background
 * and then updates the local database with the result. Callers enqueue work through sendAnswer
 * with an upload id, and onHandleWork passes it to uploadAnswer. uploadAnswer loads the answer,
 * picks one of four API calls from the upload type and content type, and then blocks until one of
 * two things happens: the response is saved and the feed refreshed, or the failure is recorded as
 * an answer status. Dependencies are injected in onCreate, so they can be used only after it runs.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.f2prateek.rx.preferences3.Preference
import cool.app.ErrorCode
import cool.app.F3App
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.db.F3Database
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.QuestionAnswer
import cool.app.db.entities.Reaction
import cool.app.db.pojo.AnswerStatus
import cool.app.receiver.AnswerUploadedReceiver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import app.upload.UploadType
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class AnswerService : SafeJobIntentService() {
    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var feedFunctions: FeedFunctions

    @Inject
    lateinit var analyticsFunctions: AnalyticsFunctions

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Holds the id of the most recently uploaded answer in memory and is overwritten after each
     * successful save.
     */
    @Inject @Named("lastUploadedAnswerId")
    lateinit var lastUploadedAnswerId: InMemory<String>

    /**
     * Read once per upload to pick whose feed is refreshed after the answer is stored.
     */
    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Runs synchronously on the worker thread and does nothing when the DAO returns null for
     * uploadId. Exceptions thrown while building the request escape to the caller without setting
     * any answer status.
     */
    private fun uploadAnswer(uploadId: Long) {
        val answer = this.f3Database.answerLiveDao().findAnswer(uploadId)

        if (answer != null) {
            // A missing server-assigned upload id throws here, before any request is built, so the
            // answer's status is left unchanged.
            val serverUploadId = answer
                .upload
                .serverId ?: throw IllegalStateException("Server assigned upload id cannot be null when uploading an answer")

            val topic = answer.topic
            // A topic's position overrides the answer's own.
            val position = topic?.position ?: answer.position

            // With a topic, its packed int colour is masked to the low 24 bits and written as six
            // lowercase hex digits, so 0xFF1A2B3C becomes "#1a2b3c". The mask also stops negative
            // ints from printing extra digits. Without a topic, the answer's stored string is only
            // lowercased.
            val textColor = if (topic != null) {
                String.format("#%06x", 0xFFFFFF and topic.textColor)

            } else answer.textColor.lowercase(Locale.ENGLISH)

            // Uses the same conversion as textColor, applied to the background colour.
            val backgroundColor = if (topic != null) {
                String.format("#%06x", 0xFFFFFF and topic.backgroundColor)
            } else answer.backgroundColor.lowercase(Locale.ENGLISH)

            val questionCornerType = answer.questionCornerType?.name?.lowercase(Locale.ENGLISH)
            val map = answer.upload.arguments
            // Share flags come from the upload's string arguments. A missing key, or any text
            // other than "true" in any letter case, gives false.
            val shareToVk = map["shareToVk"]?.toBoolean() ?: false
            val shareToTwitter = map["shareToTwitter"]?.toBoolean() ?: false
            val background = map["answer_background"]

            val uploadYpe = answer.upload.type
            // Photo or video upload type, crossed with answer/post versus reaction, selects one of
            // four requests. Any other upload type or content type throws.
            val uploadSingle = if (uploadYpe == UploadType.ANSWER_PHOTO || uploadYpe == UploadType.ANSWER_VIDEO) {
                val answerType = answer.contentType
                if (answerType == ContentType.ANSWER || answerType == ContentType.POST || answerType == ContentType.REACTION) {
                    // Checked here so that the later parentAnswerId!! in the reaction calls cannot
                    // fail.
                    if (answerType == ContentType.REACTION && answer.parentAnswerId == null) {
                        throw IllegalStateException("Parent answer id for reaction cannot be null.")
                    }

                    val interestGroups =
                        answer.interestGroups?.interestGroupsList?.joinToString(",") { it.id }
                    val mentions =
                        answer.mentions?.mentionsList?.joinToString(",") { it.id }

                    // Answers and posts send the question id, position and topic id, while
                    // reactions send the parent answer id instead.
                    if (answerType == ContentType.ANSWER || answerType == ContentType.POST) {
                        if (uploadYpe == UploadType.ANSWER_PHOTO) {
                            // Only the photo calls take the answer_background argument; the video
                            // calls never send it.
                            apiFunctions.postPhotoAnswer(
                                answer.questionId,
                                serverUploadId,
                                background,
                                position,
                                backgroundColor,
                                textColor,
                                answer.flag,
                                answer.text,
                                interestGroups,
                                null,
                                topic?.id,
                                shareToTwitter,
                                shareToVk,
                                questionCornerType,
                                mentions
                            )
                        } else {
                            apiFunctions.postVideoAnswer(
                                answer.questionId,
                                serverUploadId,
                                position,
                                backgroundColor,
                                textColor,
                                answer.flag,
                                answer.text,
                                interestGroups,
                                null,
                                topic?.id,
                                shareToTwitter,
                                shareToVk,
                                questionCornerType,
                                mentions
                            )
                        }
                    } else {
                        if (uploadYpe == UploadType.ANSWER_PHOTO) {
                            apiFunctions.postPhotoReaction(
                                answer.parentAnswerId!!,
                                serverUploadId,
                                background,
                                answer.text,
                                interestGroups,
                                null,
                                shareToTwitter,
                                shareToVk,
                                questionCornerType,
                                backgroundColor,
                                mentions
                            )
                        } else {
                            apiFunctions.postVideoReaction(
                                answer.parentAnswerId!!,
                                serverUploadId,
                                answer.text,
                                interestGroups,
                                null,
                                shareToTwitter,
                                shareToVk,
                                questionCornerType,
                                backgroundColor,
                                mentions
                            )
                        }
                    }

                } else {
                    throw IllegalStateException("Answer type enum changed?")
                }
            } else {
                throw IllegalStateException("Type must be either ANSWER_PHOTO or ANSWER_VIDEO.")
            }

            val userId = currentUserId.get()

            // The request subscribes on the io scheduler and the follow-up writes run there too,
            // while blockingAwait keeps this worker thread waiting until the whole chain,
            // including the error branch, completes.
            uploadSingle
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable { realAnswer ->
                    Completable.fromAction {
                        // A single transaction finishes the local upload, stores the server's
                        // answer, and inserts the reaction and question links, so an exception
                        // part-way leaves none of these rows written.
                        this.f3Database.runInTransaction(Runnable {
                            UploadService.finishUpload(this.f3Database, answer)
                            this.answerFunctions.saveAnswer(realAnswer)

                            // When the response is a reaction, a Reaction row links the new answer
                            // to its parent. Its ordering key is the negated createTime divided by
                            // 1000, so createTime 5000 gives -5 and newer items get smaller keys.
                            realAnswer.reactionToAnswer?.let { answerGqlModel ->
                                this.f3Database.answerLiveDao()
                                    .insertReactions(listOf(
                                        Reaction(
                                            realAnswer.answerId,
                                            answerGqlModel.answerId,
                                            (-realAnswer.createTime / 1000).toInt()
                                        )
                                    ))
                            }

                            // When the answer belongs to a question, a QuestionAnswer row links
                            // them using the same negated key.
                            realAnswer.basicQuestion
                                ?.questionId
                                ?.let { questionId ->
                                    this.f3Database.photoDao()
                                        .insertPhoto(
                                            QuestionAnswer(
                                                questionId,
                                                realAnswer.answerId,
                                                (-realAnswer.createTime / 1000).toInt()
                                            )
                                        )
                                }
                        })

                        // Set only after the transaction commits, so the id never points at rows
                        // that are not yet stored.
                        this.lastUploadedAnswerId.value = realAnswer.answerId

                        // The broadcast goes out only for answers tied to a question, matching the
                        // rows inserted above.
                        if (realAnswer.basicQuestion != null) {
                            this.localBroadcastManager.sendBroadcast(AnswerUploadedReceiver.createIntent())
                        }
                    }
                }
                .andThen(this.feedFunctions.refreshUserFeed(userId))
                .onErrorResumeNext { t: Throwable ->
                    Completable.fromAction {
                        // Failures from the request, the transaction or the feed refresh all land
                        // here, so a failed refresh after a stored answer still sets
                        // UNKNOWN_ERROR.
                        t.printStackTrace()

                        // An API error whose parsed code is INVALID_ID marks the answer
                        // QUESTION_EXPIRED and returns early. Every other error, including one
                        // that parses to null, falls through to UNKNOWN_ERROR.
                        if (t is HttpException) {
                            val e = f3ErrorFunctions.parseApiError(t)

                            if (e?.errorCode == ErrorCode.INVALID_ID.code) {
                                updateAnswerStatus(
                                    answer.answerId,
                                    AnswerStatus.QUESTION_EXPIRED
                                )
                                return@fromAction
                            }
                        }

                        updateAnswerStatus(
                            answer.answerId,
                            AnswerStatus.UNKNOWN_ERROR
                        )
                    }
                }
                .blockingAwait()
        }
    }

    /**
     * Keyed by the local answer id rather than the upload id, and used only by the error branch.
     */
    private fun updateAnswerStatus(answerId: String, status: AnswerStatus) =
        this.f3Database.answerLiveDao().setAnswerStatus(answerId, status)

    override fun onHandleWork(intent: Intent) {
        // An intent without an action is ignored, and a missing upload id is passed on as -1L.
        when (intent.action ?: return) {
            ACTION_SEND_ANSWER -> this.uploadAnswer(intent.getLongExtra(ARG_UPLOAD_ID, -1L))
        }
    }

    /**
     * Injection must happen here, before any onHandleWork call, because uploadAnswer reads every
     * lateinit field.
     */
    override fun onCreate() {
        super.onCreate()

        (this.application as F3App).appComponent().injectAnswerService(this)
    }

    companion object {
        /**
         * The job id must stay the same for every enqueue of this service class.
         */
        private const val JOB_ID = 7
        private const val ACTION_SEND_ANSWER = "action_send_answer"
        private const val ARG_UPLOAD_ID = "arg_upload_id"

        /**
         * The action string is what routes this intent to uploadAnswer in onHandleWork.
         */
        fun sendAnswer(context: Context, uploadId: Long) {
            val intent = Intent(ACTION_SEND_ANSWER)
            intent.putExtra(ARG_UPLOAD_ID, uploadId)

            enqueueWork(context, AnswerService::class.java, JOB_ID, intent)
        }
    }
}
