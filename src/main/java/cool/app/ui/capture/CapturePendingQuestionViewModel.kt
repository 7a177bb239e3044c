/*
 * Turns a finished capture session into a PendingMediaQuestion. A photo session composes its photo
 * with the overlay and frame bitmaps, and a video session is run through processVideo. Either path
 * then registers an Upload for the resulting file and copies the session's media with the upload
 * id, thumbnail and kind. observeCapture picks the path, runs it on the io scheduler and reports
 * loading, success or error through a LiveData. The frame bitmap is recycled and the session
 * released once the chain ends.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import answer.AnswerOption
import cool.app.db.entities.PendingMediaQuestion
import cool.app.opengl.filters.FilterPreset
import cool.app.utils.saveBitmap
import cool.app.utils.saveBitmapAsync
import cool.app.utils.tryTouch
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.upload.Upload

open class CapturePendingQuestionViewModel @Inject constructor() : CaptureController() {

    private fun uploadImageQuestion(
        session: CaptureSession,
        frameBmp: Bitmap?,
        overlayBmp: Bitmap?,
        kind: String?,
        options: List<AnswerOption>?
    ): Single<PendingMediaQuestion> {
        val fileUri = session.photoFile.toUri()
        // A null list and an empty list both count as having no options.
        val hasOptions = options?.isNotEmpty() == true
        val video = getCaptureUri(session)
        val videoFile = video.toFile()

        videoFile.tryTouch()

        return buildImage(
            fileUri,
            overlayBmp,
            frameBmp
        ).let {
            // With options, the pair is the encoded media and a thumbnail saved under the session
            // id with "_thumb" at quality 100. Without options, the composed image is saved to the
            // capture uri at quality 70, and that one path serves as both media and thumbnail.
            if (hasOptions) {
                it.flatMap { encodeVideoWithThumbnail(videoFile, it, null, options, true, null) }
                    .map { it.first to saveBitmap(it.second!!, buildUri(session.sessionId, "_thumb"), 100) }
            } else {
                it.flatMap { saveBitmapAsync(it, video, 70) }
                    .map { it to it }
            }
        }.flatMap { (video, thumb) ->
            // Build pending question with media uri
            Single.just(buildPendingQuestion(session, kind, video, thumb))
        }.doFinally { buildScribbleImage(frameBmp, session) }
    }

    private fun uploadVideoQuestion(
        session: CaptureSession,
        frameBmp: Bitmap?,
        kind: String?,
        options: List<AnswerOption>?,
        matrix: FloatArray?
    ): Single<PendingMediaQuestion> {
        // observeOn(io) keeps the thumbnail save off whatever thread processVideo emits on. A null
        // thumbnail throws inside the chain and reaches ErrorObserver.
        return getCaptureUri(session).let {
            processVideo(session, frameBmp, null, options, session.videoFile, it.toFile(), true, matrix, null)
        }
            .observeOn(Schedulers.io())
            .flatMap { (video, thumb) ->
                // Build pending question with media uri
                Single.just(buildPendingQuestion(session, kind, video, saveBitmap(thumb!!, getThumbnailUri(session), 100)))
            }
            .doFinally { buildScribbleImage(frameBmp, session) }
    }

    private fun buildPendingQuestion(
        session: CaptureSession,
        kind: String?,
        uri: String,
        thumbnail: String
    ): PendingMediaQuestion {
        val mediaUri = uri.toFileUri()
        // The upload size is the length of the media file on disk, so the file must already be
        // written. The upload's id comes from the record returned by withExpiry.
        val upload = Upload.create(mediaUri, Uri.parse(mediaUri).toFile().length(), session, filterType.get() as FilterPreset)
            .let { f3Database.uploadDao().withExpiry(it) }
        // A session without media fails the whole chain with this exception, which ErrorObserver
        // then reports.
        val question = session.media ?: throw IllegalStateException("PendingMediaQuestion cannot be null")
        return question.copy(
            uploadId = upload.id,
            thumbUri = thumbnail.toFileUri(),
            transcription = kind
        )
    }

    fun observeCapture(
        session: CaptureSession,
        frameBmp: Bitmap?,
        overlayBmp: Bitmap?,
        options: List<AnswerOption>?,
        kind: String?,
        matrix: FloatArray?
    ): LiveData<Resource<PendingMediaQuestion>> {
        val liveData = MutableLiveData<Resource<PendingMediaQuestion>>()
        // The loading state carries the session's current media, so observers have data before
        // processing finishes.
        liveData.value = Resource.loading(session.media)
        (if (session.isTakingPhoto) {
            // Only the photo path uses the overlay, and only the video path uses the matrix.
            uploadImageQuestion(session, frameBmp, overlayBmp, kind, options)
        } else {
            uploadVideoQuestion(session, frameBmp, kind, options, matrix)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(liveData), ErrorObserver(liveData, session))
            .addTo()

        // The LiveData is returned at once. Success or error values arrive later on the main
        // thread.
        return liveData
    }

    /**
     * This runs from doFinally, so it happens after success, error or disposal alike. Callers must
     * not use frameBmp after passing it in.
     */
    private fun buildScribbleImage(frameBmp: Bitmap?, session: CaptureSession) {
        frameBmp?.recycle()
        releaseSession(session)
    }

    private class ResultObserver(
        private val liveData: MutableLiveData<Resource<PendingMediaQuestion>>
    ) : Consumer<PendingMediaQuestion> {

        override fun accept(t: PendingMediaQuestion) {
            liveData.value = Resource.success(t)
        }
    }

    private class ErrorObserver(
        private val liveData: MutableLiveData<Resource<PendingMediaQuestion>>,
        private val session: CaptureSession
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
            // The error state still carries session.media, so the last known question stays
            // available alongside the failure.
            liveData.value = Resource.error(t, session.media)
        }
    }
}
