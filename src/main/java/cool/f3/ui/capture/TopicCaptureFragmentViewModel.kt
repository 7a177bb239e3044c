/*
 * Drives a topic-based capture screen: it fetches or posts a question topic, then submits a
 * captured photo or video as an answer that carries that topic. Network calls run on the io
 * scheduler and report through a new LiveData per call, which starts in a loading state and is
 * filled by the small handler classes. submitCapture picks the photo or video path from the
 * session. On success it clears the stored daily topic when the session's topic matches it. For
 * shared photos, BitmapSaveAction draws the topic overlay over the bitmap through
 * renderTopicOverlay and writes the result to the session's share image file.
 */
package cool.f3.ui.capture

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Picasso
import cool.f3.api.rest.model.v1.QuestionTopic
import cool.app.vo.Resource
import cool.app.db.entities.MediaType2 as AnswerFormat
import cool.f3.db.entities.upload.UploadRecord
import cool.f3.opengl.gif.GifFrame
import cool.f3.protobuf.model.PhotoProto
import cool.f3.protobuf.model.TopicData
import cool.f3.protobuf.model.VideoProto
import cool.f3.ui.capture.controllers.TopicOverlayController
import cool.app.utils.overlayBitmaps as combineBitmaps
import cool.f3.utils.drawTopicOverlay
import cool.app.utils.saveBitmap
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TopicCaptureFragmentViewModel @Inject constructor() : BaseCaptureViewModel() {

    @Inject
    lateinit var dailyTopicId: Preference<String>

    @Inject
    lateinit var dailyTopicText: Preference<String>

    /**
     * Read each time an overlay is rendered; a null value reaches drawTopicOverlay as an empty
     * string.
     */
    @Inject
    lateinit var userAvatarUrl: Preference<String>

    @Inject
    lateinit var picassoForAvatars: Picasso

    /**
     * The overlay is rendered on its own first, then OverlayRenderer passes the input bitmap and
     * the rendered overlay, in that order, to combineBitmaps.
     */
    private fun renderTopicOverlay(captureSession: CaptureSession, inputBmp: Bitmap): Single<Bitmap> {
        return renderTopicOverlayRx(f3App, captureSession, userAvatarUrl.get(), picassoForAvatars)
            .flatMap(OverlayRenderer(inputBmp))
    }

    /**
     * Returns null for a session without a topic, so createAnswer then stores no topic data.
     * Colors come from the same palette lookup by topicStyle as in renderTopicOverlayRx, so the
     * stored colors match the drawn overlay.
     */
    private fun buildTopicData(session: CaptureSession): TopicData? {
        if (session.topic == null) {
            return null
        }
        return TopicData()
            .also { topicData ->
                val topic = session.topic!!
                topicData.topicId = topic.first
                topicData.topicText = topic.second
                topicData.textColor = TopicOverlayController.PALETTE.getTextColor(session.topicStyle)
                topicData.backgroundColor = TopicOverlayController.PALETTE.getBackgroundColor(session.topicStyle)
                topicData.topicIndex = session.topicIndex
            }
    }


    /**
     * The missing-topic check throws directly from this call instead of being delivered as an
     * error through the returned Single.
     */
    private fun renderTopicOverlayRx(context: Context,
                                     session: CaptureSession,
                                     avatarUrl: String?,
                                     picassoForAvatars: Picasso): Single<Bitmap> {
        if (!session.hasTopic) {
            throw IllegalStateException("Topic cannot be null")
        }

        val topicIndex = session.topicIndex
        val textColor = TopicOverlayController.PALETTE.getTextColor(session.topicStyle)
        val backgroundColor = TopicOverlayController.PALETTE.getBackgroundColor(session.topicStyle)

        // If topic is null, the text falls back to an empty string, so drawTopicOverlay always
        // receives non-null text.
        val topicTxt = session.topic?.second ?: ""

        return drawTopicOverlay(context, topicIndex, textColor, backgroundColor, topicTxt, avatarUrl
                ?: "", picassoForAvatars, overlayRenderOptions)
    }

    private fun clearDailyTopicIfMatching(captureSession: CaptureSession) {
        if (captureSession.hasTopic) {
            val topicId = captureSession.topic?.first
            // delete() is called on both daily topic values only when the session's topic id equals the
            // stored daily topic id. A session with a different topic leaves them as they are.
            if (topicId == this.dailyTopicId.get()) {
                this.dailyTopicId.delete()
                this.dailyTopicText.delete()
            }
        }
    }

    /**
     * The topic data passed here comes from buildTopicData and is null when the session has no
     * topic.
     */
    override fun createAnswer(captureSession: CaptureSession, upload: UploadRecord, texts: String?, format: AnswerFormat, videoProto: VideoProto?, photoProto: PhotoProto?) {
        answersFunctions.insertAnswer(upload, format, null, captureSession.questionId, captureSession.mediaWidth, captureSession.mediaHeight, captureSession.duration, texts, videoProto, photoProto, buildTopicData(captureSession), captureSession.answerSettings)
    }


    /**
     * Overridden to have no effect on this screen.
     */
    override fun setUploadEnabled(enabled: Boolean) = Unit


    /**
     * Overridden to have no effect on this screen.
     */
    override fun setRecordingEnabled(enabled: Boolean) = Unit

    fun postTopic(topic: String): LiveData<Resource<Pair<String, String>>> {
        val liveData: MutableLiveData<Resource<Pair<String, String>>> = MutableLiveData()
        // The loading state is set synchronously, before the request starts, so observers see it
        // first.
        liveData.value = Resource.loading(null)

        // There is no observeOn, so the handlers run on an io thread and must use postValue. The
        // returned LiveData carries the topic as an (id, text) pair.
        val disposable = apiFunctions.postMeQuestionTopic(topic)
                .subscribeOn(Schedulers.io())
                .subscribe(PostTopicSuccessHandler(liveData), PostTopicErrorHandler(liveData))
        addDisposable(disposable)
        return liveData
    }

    fun fetchQuestionTopic(topicIndex: Int): LiveData<Resource<Pair<String, String>>> {
        val liveData: MutableLiveData<Resource<Pair<String, String>>> = MutableLiveData()
        liveData.value = Resource.loading(null)

        // Uses the same id/text mapping as postTopic. Results are delivered with postValue because
        // the handlers run off the main thread.
        val disposable = apiFunctions.getMeQuestionTopic(true)
                .subscribeOn(Schedulers.io())
                .subscribe(GetTopicSuccessHandler(liveData), GetTopicErrorHandler(liveData))
        addDisposable(disposable)

        return liveData
    }

    fun submitCapture(
            captureSession: CaptureSession,
            scaledBitmap: Bitmap?,
            overlayBitmap: Bitmap?,
            share: Boolean,
            texts: String?,
            gifs: List<GifFrame>?): LiveData<Resource<String>> {
        val liveData: MutableLiveData<Resource<String>> = MutableLiveData()
        liveData.value = Resource.loading("")

        // A save action is built only for a shared photo; videos and unshared photos get null.
        val bmpSaveAction = if (share && captureSession.isPhoto) {
            BitmapSaveAction(captureSession)
        } else {
            null
        }

        val asyncCapture = if (captureSession.isPhoto) {
            submitPhotoAnswer(captureSession, overlayBitmap, share, scaledBitmap, texts, gifs, bmpSaveAction)
        } else {
            // The video path is a Completable. Chaining andThen(Single.just("")) turns it into a
            // Single<String>, so both branches share one subscriber, and a video success reports
            // "".
            submitVideoAnswer(captureSession, overlayBitmap, texts, gifs)
                    .andThen(Single.just<String>(""))
        }

        // observeOn(main thread) lets the success consumer and ShareErrorHandler set
        // liveData.value directly instead of posting.
        asyncCapture.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<String> {
                    override fun accept(result: String) {
                        // Runs only after a successful submit and before success is published, so
                        // observers of the success state already see the daily topic cleared when
                        // it matched.
                        clearDailyTopicIfMatching(captureSession)
                        liveData.value = Resource.success(result)
                    }
                }, ShareErrorHandler(liveData))

        return liveData
    }

    private class OverlayRenderer(private val inputBitmap: Bitmap) : Function<Bitmap, SingleSource<out Bitmap>> {
        override fun apply(it: Bitmap): SingleSource<out Bitmap> {
            // The captured bitmap comes first and the rendered overlay second.
            return combineBitmaps(inputBitmap, it)
        }
    }

    private class PostTopicSuccessHandler(private val liveData: MutableLiveData<Resource<Pair<String, String>>>) : Consumer<QuestionTopic> {
        override fun accept(topic: QuestionTopic) {
            // Converts the API topic to an (questionTopicId, text) pair; postValue is needed
            // because this runs on the io thread.
            liveData.postValue(Resource.success(topic.questionTopicId to topic.text))
        }
    }

    private class PostTopicErrorHandler(private val liveData: MutableLiveData<Resource<Pair<String, String>>>) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // Error states carry no data.
            liveData.postValue(Resource.error(e, null))
        }
    }

    private class GetTopicSuccessHandler(private val liveData: MutableLiveData<Resource<Pair<String, String>>>) : Consumer<QuestionTopic> {
        override fun accept(topic: QuestionTopic) {
            // Same mapping as PostTopicSuccessHandler; it also runs on the io thread.
            liveData.postValue(Resource.success(topic.questionTopicId to topic.text))
        }
    }

    private class GetTopicErrorHandler(private val liveData: MutableLiveData<Resource<Pair<String, String>>>) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            liveData.postValue(Resource.error(e, null))
        }

    }

    private class ShareErrorHandler(private val liveData: MutableLiveData<Resource<String>>) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // Prints the stack trace and then publishes the error with empty-string data, matching
            // the "" used for the loading state.
            e.printStackTrace()
            liveData.value = Resource.error(e, "")
        }
    }

    /* Draws the topic overlay onto the bitmap and saves the result to the session's share image file. */
    private inner class BitmapSaveAction(private val session: CaptureSession) : (Bitmap) -> Completable {

        /**
         * It is an inner class so it can call the outer renderTopicOverlay and getShareImageFile.
         * The overlay is drawn first, then the combined bitmap is handed to BitmapFileSaver.
         */
        override fun invoke(bitmap: Bitmap): Completable {
            return renderTopicOverlay(session, bitmap).flatMap(BitmapFileSaver()).w().x()
        }

        private inner class BitmapFileSaver : Function<Bitmap, SingleSource<out String>> {
            /**
             * Writes the combined bitmap to a file URI built from getShareImageFile for the same
             * session, so each save targets that session's share file.
             */
            override fun apply(it: Bitmap): SingleSource<out String> {
                return saveBitmap(it, Uri.fromFile(getShareImageFile(session)),
                        100, false)
            }
        }
    }
}
