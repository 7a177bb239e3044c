/*
 * Turns a finished capture into stored media and queued answer uploads. processCapture and
 * captureGif render the session's media on the io scheduler into the file from getCaptureUri and
 * save a thumbnail. They report through a LiveData that starts at loading and ends in success or
 * error, and on success they set the session's galleryUri. The latest render is kept in disposable
 * so cancelPending can dispose it. enqueuePhotoAnswer and enqueueVideoAnswer read the rendered
 * sizes, build the answer media and go through enqueueAnswer, which stores an upload, hands it to
 * saveAnswer and starts UploadService.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerPhotoSize
import cool.answer.AnswerProto.AnswerVideo
import cool.answer.AnswerProto.AnswerVideoSize
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.entities.BackgroundEntity
import cool.app.db.entities.MediaType2 as MediaType
import cool.app.opengl.filters.FilterPreset
import cool.f3.repo.BackgroundRepo
import cool.f3.repo.QuestionsRepo
import cool.f3.service.UploadService
import cool.app.utils.FileHashUtils as FileUtils
import cool.app.utils.saveBitmapAsync
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import answer.AnswerOption
import answer.AnswerStyle
import app.upload.Upload

abstract class BaseCaptureFragment2 : CaptureController() {
    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject
    lateinit var backgroundRepo: BackgroundRepo

    @Inject
    lateinit var questionsRepo: QuestionsRepo

    /**
     * Each read asks the repo again for the answers gradient sets; remoteAnswers does the same for
     * image sets.
     */
    val cachedAnswers: LiveData<Resource<List<BackgroundEntity>>>
        get() = backgroundRepo.loadGradientSets("answers")
    val remoteAnswers: LiveData<Resource<List<BackgroundEntity>>>
        get() = backgroundRepo.loadImageSets("answers")

    /**
     * The most recent render subscription, or null once it has finished, failed or been cancelled.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing stops the running render before either callback runs, so its LiveData keeps the
     * loading value.
     */
    fun cancelPending() {
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }

    /**
     * The upload is built from the file's length, the session and the current filter, and stored
     * with an expiry. It is passed to saveAnswer, and only after that queued in UploadService
     * under its stored id.
     */
    private fun enqueueAnswer(
        captureSession: CaptureSession,
        fileUrl: String,
        questionTxt: String?,
        mediaType: MediaType,
        videoUrl: AnswerVideo? = null,
        photoUrl: AnswerPhoto? = null
    ) {
        val uri = fileUrl.toUri()
        // filterType.value is cast to FilterPreset, so it must hold one when an answer is queued.
        val upload = Upload.create(fileUrl, uri.toFile().length(), captureSession, filterType.value as FilterPreset)
        val dbUpload = f3Database.uploadDao().withExpiry(upload)
        saveAnswer(captureSession, dbUpload, questionTxt, mediaType, videoUrl, photoUrl)
        UploadService.enqueue(f3App, dbUpload.id)
    }

    protected fun enqueuePhotoAnswer(captureSession: CaptureSession, questionTxt: String?) {
        // The file is decoded only to read its size, and the bitmap is recycled at once.
        val filePath = getCaptureUri(captureSession).path
        val bitmap = BitmapFactory.decodeFile(filePath)
        val width = bitmap.width
        val height = bitmap.height
        bitmap.recycle()
        // Only TEXT answers carry the session filter as their background style.
        val styleProto = if (captureSession.mode == CaptureSession.CaptureMode.TEXT) {
            captureSession.filter?.toProto()
        } else {
            null
        }
        // A builder takes no null: the style is set only in TEXT mode.
        val photo = AnswerPhoto.newBuilder()
            .apply { styleProto?.let { setBackground2(it) } }
            .addSizes2(
                AnswerPhotoSize.newBuilder()
                    .setWidth2(width)
                    .setHeight2(height)
                    .setUrl2(filePath.toString().toFileUri())
            )
            .build()
        enqueueAnswer(
            captureSession,
            filePath.toString().toFileUri(),
            questionTxt,
            MediaType.PHOTO,
            photoUrl = photo
        )
    }

    /**
     * The recorded video size is the thumbnail's size, read by decoding the thumbnail and
     * recycling it.
     */
    protected fun enqueueVideoAnswer(captureSession: CaptureSession, questionTxt: String?) {
        val outUri = getCaptureUri(captureSession)
        val thumbUri = getThumbnailUri(captureSession)

        val thumbnail = BitmapFactory.decodeFile(thumbUri.path)
        val width = thumbnail.width
        val height = thumbnail.height
        thumbnail.recycle()
        val video = AnswerVideo.newBuilder()
            .setScreenshotUrl2(thumbUri.toString().toFileUri())
            .addSizes3(
                AnswerVideoSize.newBuilder()
                    .setHeight3(height)
                    .setWidth3(width)
                    .setUrl3(outUri.toString().toFileUri())
            )
            .build()
        enqueueAnswer(
            captureSession,
            outUri.toString().toFileUri(),
            questionTxt,
            MediaType.VIDEO,
            videoUrl = video
        )
    }

    /**
     * Subclasses store the answer for the stored upload; the enqueue methods pass exactly one of
     * videoUrl and photoUrl.
     */
    protected abstract fun saveAnswer(
        captureSession: CaptureSession,
        upload: Upload,
        questionTxt: String?,
        mediaType: MediaType,
        videoUrl: AnswerVideo?,
        photoUrl: AnswerPhoto?
    )

    /**
     * Chooses one of three renders. A recorded video is processed with the overlays. A photo with
     * no GIF overlays is composed into a still. Anything else is composed and encoded as video,
     * after which the session mode becomes CAMERA.
     */
    fun processCapture(
        captureSession: CaptureSession,
        videoBitmap: Bitmap?,
        photoBitmap: Bitmap?,
        captureBitmaps: List<AnswerOption>?,
        progressListener: ((Int) -> Unit)?,
        intArray: FloatArray?
    ): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>().apply {
            value = Resource.loading("")
        }
        val photoUri = Uri.fromFile(captureSession.photoFile)
        val finalUri = getCaptureUri(captureSession)
        val finalFile = finalUri.toFile()
        FileUtils.tryTouch(finalFile)

        // For example, a photo with one GIF sticker takes the third branch, because captureBitmaps
        // is not empty.
        val completable: Completable = if (captureSession.isRecordingVideo) {
            processVideo(
                captureSession,
                videoBitmap,
                null,
                captureBitmaps,
                captureSession.videoFile,
                finalFile,
                true,
                intArray,
                progressListener
            )
                .flatMapCompletable { pair -> saveThumbnailCompletable(captureSession, pair.second!!) }
        } else if (captureSession.isTakingPhoto && captureBitmaps.isNullOrEmpty()) {
            // The composed still is saved to the final URI with 70 as the quality argument.
            buildImage(photoUri, photoBitmap, videoBitmap, null)
                .flatMapCompletable { outBmp -> saveBitmapAsync(outBmp, finalUri, 70).ignoreElement() }
        } else {
            // The composed frame is recycled once encoding ends, whether it succeeded or failed.
            buildImage(photoUri, photoBitmap, videoBitmap, null)
                .flatMapCompletable { rawCapture ->
                    encodeVideoWithThumbnail(
                        finalFile,
                        rawCapture,
                        null,
                        captureBitmaps,
                        true,
                        progressListener
                    )
                        .flatMapCompletable { pair -> saveThumbnailCompletable(captureSession, pair.second!!) }
                        .andThen(Completable.fromAction {
                            captureSession.mode = CaptureSession.CaptureMode.CAMERA
                        })
                        .doFinally { rawCapture.recycle() }
                }
        }

        // current identifies this subscription so its callbacks leave a newer one in disposable
        // alone. Because of observeOn, the callbacks are posted to the main thread, so when this
        // runs there they come after current is set below.
        var current: Disposable? = null
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // cleanupAfterCapture clears disposable; if another render replaced it in the
                    // meantime, that newer one is put back so cancelPending can still reach it.
                    val latest = disposable
                    cleanupAfterCapture(captureSession, finalUri, result)
                    if (latest !== current) disposable = latest
                },
                {
                    it.printStackTrace()
                    // Clears disposable only if it still holds this render.
                    if (this@BaseCaptureFragment2.disposable === current) this@BaseCaptureFragment2.disposable = null
                    result.value = Resource.error(it, "")
                }
            )
            .let {
                it.addTo()
                current = it
                disposable = it
            }

        return result
    }

    /**
     * Encodes a GIF answer at full screen size from the background style, the text bitmap and the
     * GIF overlays. It handles the LiveData and disposable the same way as processCapture.
     */
    fun captureGif(
        captureSession: CaptureSession,
        textFilter: Bitmap?,
        gifBackground: AnswerStyle,
        points: List<AnswerOption>?,
        quickEdit: ((Int) -> Unit)?
    ): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        result.value = Resource.loading("")
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val outUri = getCaptureUri(captureSession)
        val outFile = outUri.toFile()
        FileUtils.tryTouch(outFile)
        var current: Disposable? = null
        encodeGifFile(
            outFile,
            width,
            height,
            gifBackground,
            textFilter,
            points,
            true,
            quickEdit
        )
            .flatMapCompletable {
                saveThumbnailCompletable(captureSession, it.second!!)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val latest = disposable
                    cleanupAfterGifCapture(captureSession, outUri, result)
                    if (latest !== current) disposable = latest
                },
                {
                    it.printStackTrace()
                    if (disposable === current) disposable = null
                    result.value = Resource.error(it, "")
                }
            ).let {
                it.addTo()
                current = it
                disposable = it
            }

        return result
    }

    /**
     * Records where the rendered file is, then reports success.
     */
    private fun cleanupAfterCapture(
        captureSession: CaptureSession,
        outUri: Uri,
        result: MutableLiveData<Resource<String>>
    ) {
        captureSession.galleryUri = outUri
        disposable = null
        result.value = Resource.success("")
    }

    /**
     * Same steps for the GIF path.
     */
    private fun cleanupAfterGifCapture(
        captureSession: CaptureSession,
        outUri: Uri,
        result: MutableLiveData<Resource<String>>
    ) {
        captureSession.galleryUri = outUri
        disposable = null
        result.value = Resource.success("")
    }
}
