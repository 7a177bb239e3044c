/*
 * Turns a capture session into saved answer media and an upload. It composes the captured photo or
 * text overlay with a background drawable, a sound-amplitude image and a watermark built from the
 * current username, then writes the result file. Callers get a LiveData of Resource that starts as
 * loading and later receives success or error. startCapture and processCapture choose between the
 * TEXT mode and every other mode. The start path ends in observeCapture, which enqueues the
 * upload, runs the optional finishing step, recycles bitmaps, removes the question locally and
 * releases the session, in that order. Heavy work runs on the io scheduler, and results are posted
 * on the main thread.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cool.answer.AnswerProto
import cool.f3.data.questions.QuestionsFunctions
import cool.app.db.entities.BackgroundEntity
import cool.f3.api.rest.model.v1.AnswerType as ContentType
import cool.app.db.entities.MediaType2
import cool.app.utils.FileHashUtils
import cool.app.utils.createWatermarkedImage
import cool.app.utils.overlayBitmaps
import cool.app.utils.overlayBitmapsAsync
import cool.app.utils.saveBitmapAsync
import cool.app.utils.saveWithWatermark
import cool.app.vo.Resource
import app.upload.Upload
import answer.AnswerOption
import answer.AnswerStyle
import cool.app.db.pojo.Question2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.collections.filterNotNull
import kotlin.to

open class AnswerCaptureFragmentViewModel @Inject constructor() : BaseCaptureFragment2() {

  // Used only by observeCapture, to drop the answered question locally once the capture chain has
  // finished.
  @Inject
  lateinit var questionsFunctions: QuestionsFunctions

  // Rebuilds a Question2 from the session question, with an empty string for missing text, zeros
  // in the three numeric slots and nulls in two others. It then forwards the session fields under
  // the argument names shown. topic is always null and file is passed as transcriptions.
  override fun saveAnswer(
    extra: CaptureSession,
    upload: Upload,
    file: String?,
    contentType: MediaType2,
    video: AnswerProto.AnswerVideo?,
    photo: AnswerProto.AnswerPhoto?
  ) {

    // The content type follows the session's question.
    val question = extra.question?.let { Question2(it.id, it.text ?: "", 0, 0, 0, it.type, null, null, it.photo, it.video) }

    answerFunctions.createAnswerFromUpload(
      upload = upload,
      format = contentType,
      question = question,
      questionLocation = extra.timerSeconds,
      mediaBackgroundColor = extra.backgroundColor,
      questionTextColor = extra.textColor,
      hideQuestionTopic = extra.confirmed,
      transcriptions = file,
      video = video,
      photo = photo,
      topic = null,
      questionCorner = extra.sendState,
      type = if (extra.question != null) ContentType.ANSWER else ContentType.POST,
      interestGroups = extra.overlays,
      taggedFriends = extra.clips
    )

  }

  // Adds a finishing step only when the capture is confirmed and extra.photoFile exists. That step
  // layers photoBitmap, the sound amplitudes and the watermark, in that order with nulls dropped,
  // over the decoded photo file, then writes the result at quality 100. Because of
  // onErrorComplete, a failure in that step does not stop observeCapture from reporting success.
  // null is passed as observeCapture's photoBitmap, so only soundAmplitudesBitmap is recycled
  // there.
  fun startMediaCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    isConfirmed: Boolean,
    soundPath: String?
  ): LiveData<Resource<String>> {

    var finishCapture: Completable? = null

    if (isConfirmed && extra.photoFile.exists()) {

      // decodeFile returns null when the file can't be decoded. The !! inside Single.defer then
      // becomes an error of this step, which is swallowed.
      val optionalPhotoBitmap = BitmapFactory.decodeFile(extra.photoFile.absolutePath)
      val watermarkBitmap = createWatermarkedImage(f3App, currentUsername.get())

      finishCapture = Single.defer { overlayBitmapsAsync(optionalPhotoBitmap!!,
        *arrayOf(photoBitmap, soundAmplitudesBitmap, watermarkBitmap).filterNotNull().toTypedArray()) }
        .flatMap {
          // The decoded base is recycled once the overlay has emitted, before the merged bitmap is
          // saved.
          optionalPhotoBitmap?.recycle()
          saveBitmapAsync(it, Uri.fromFile(getResultFile(extra)), 100, false)
        }
        .ignoreElement()
        .onErrorComplete()
    }

    return observeCapture(extra, finishCapture, null, soundAmplitudesBitmap, soundPath)

  }

  // When confirmed, a null photoBitmap or a null extra.filter throws on the caller's thread rather
  // than being reported through the LiveData. photoBitmap sets the composed size and is recycled
  // by observeCapture after the result file is written.
  fun startTextCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    isConfirmed: Boolean,
    soundPath: String?
  ): LiveData<Resource<String>> {

    var finishCapture: Completable? = null

    if (isConfirmed) {

      if (photoBitmap == null) throw IllegalArgumentException("Overlay bitmap is null.")

      val background: BackgroundEntity = extra.filter!!
      val watermarkBitmap = createWatermarkedImage(f3App, currentUsername.get())

      finishCapture = composeBackground(background, photoBitmap,
        soundAmplitudesBitmap,
        watermarkBitmap)
        .flatMapCompletable {
          saveBitmapAsync(it, Uri.fromFile(getResultFile(extra)), 100, false)
            .ignoreElement()
        }
        .onErrorComplete()
    }

    return observeCapture(extra, finishCapture, photoBitmap, soundAmplitudesBitmap, soundPath)

  }

  // Non-TEXT modes use the six-argument processCapture overload and keep only its status and
  // throwable, replacing the data with Unit.
  fun processCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    drawingBitmap: Bitmap?,
    backgroundAnswerStyle: AnswerStyle?,
    watermarkAnswerOptions: List<AnswerOption>?,
    overlayRect: FloatArray?
  ): LiveData<Resource<Unit>> {

    return when (extra.mode) {
      CaptureSession.CaptureMode.TEXT -> {
        saveTextModeCapture(extra, photoBitmap,
          soundAmplitudesBitmap,
          watermarkAnswerOptions)
      }
      else -> processCapture(extra,
        photoBitmap,
        soundAmplitudesBitmap,
        watermarkAnswerOptions,
        null,
        overlayRect).map { Resource(it.status, Unit, it.throwable) }
    }

  }

  fun startCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    isConfirmed: Boolean,
    soundPath: String?
  ): LiveData<Resource<String>> {
    return when (extra.mode) {
      CaptureSession.CaptureMode.TEXT -> {
        startTextCapture(extra,
          photoBitmap,
          soundAmplitudesBitmap,
          isConfirmed,
          soundPath)
      }
      else -> {
        startMediaCapture(extra,
          photoBitmap,
          soundAmplitudesBitmap,
          isConfirmed,
          soundPath)
      }
    }
  }

  // With a null photoBitmap, the error is posted at once, but a missing background throws. Answer
  // options select the video path: the composed bitmap is encoded into the thumbnail file, and the
  // second element of the encoder's result is saved as the thumbnail. Without options, the raw
  // overlay is saved as the PNG thumbnail, and the background composition is saved to the gallery
  // URI, which is then stored in extra.mediaUri.
  fun saveOverlayCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    watermarkAnswerOptions: List<AnswerOption>?,
    compressionProgress: ((Int) -> Unit)?
  ): LiveData<Resource<String>> {

    val resultLiveData = MutableLiveData<Resource<String>>()
    // LiveData.setValue must run on the main thread, so this method has to be called from it.
    resultLiveData.value = Resource.loading("")

    if (photoBitmap == null) {
      resultLiveData.value = Resource.error(IllegalArgumentException(
        "Overlay bitmap is null."), "")
      return resultLiveData
    }

    val backgroundEntity = extra.filter
      ?: throw IllegalArgumentException("Background is not set")

    val thumbnailUri = getThumbnailUri(extra)

    val galleryUri = getCaptureUri(extra)

    val thumbnailFile = thumbnailUri.toFile()
    FileHashUtils.tryTouch(thumbnailFile)

    var finishCapture: Completable = when {

      !watermarkAnswerOptions.isNullOrEmpty() -> composeBackground(backgroundEntity,
        photoBitmap)
        .flatMapCompletable { composed ->

          encodeVideoWithThumbnail(thumbnailFile,
            composed,
            null,
            watermarkAnswerOptions,
            true,
            compressionProgress)
            .flatMapCompletable { saveThumbnailCompletable(extra, it.second!!) }
            .doOnComplete { composed.recycle() }

        }
      else -> saveBitmapAsync(photoBitmap, thumbnailUri, 70, false, Bitmap.CompressFormat.PNG)
        .ignoreElement()
        .andThen(composeBackground(backgroundEntity, photoBitmap)
          .flatMapCompletable {
            // The quality value of 70 has no effect here, because Bitmap.compress ignores quality
            // for PNG.
            saveBitmapAsync(it, galleryUri, 70, true, Bitmap.CompressFormat.PNG)
              .ignoreElement()
          }
        )
        .doOnComplete { extra.mediaUri = galleryUri }

    }

    // Both branches run on io and report on the main thread, where saveThumbnail and
    // StringErrorConsumer call setValue.
    finishCapture.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        saveThumbnail(extra, thumbnailUri, resultLiveData)
      }, StringErrorConsumer(resultLiveData))
      .let { it.addTo() }

    return resultLiveData
  }

  // The output size comes from watermarkTmpBitmap, so a 1080x1920 bitmap yields a 1080x1920
  // background. The drawable is loaded on the main thread. Rasterizing, copying to an immutable
  // ARGB_8888 bitmap and overlaying then happen on io, with watermarkTmpBitmap first and the
  // non-null overlays above it.
  private fun composeBackground(
    backgroundEntity: BackgroundEntity,
    watermarkTmpBitmap: Bitmap,
    vararg overlays: Bitmap?
  ): Single<Bitmap> {

    val width = watermarkTmpBitmap.width
    val height = watermarkTmpBitmap.height

    return Single.just(backgroundEntity)
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap { answerFunctions.loadBackgroundDrawable(it, width, height) }
      .observeOn(Schedulers.io())
      .flatMap {

        overlayBitmapsAsync(
          it.toBitmap(width, height).copy(Bitmap.Config.ARGB_8888, false),
          watermarkTmpBitmap, *overlays.filterNotNull().toTypedArray()
        )
      }
  }

  // Stores the thumbnail URI as extra.galleryUri, separate from the mediaUri set in
  // saveOverlayCapture, and reports success with an empty string.
  private fun saveThumbnail(
    extra: CaptureSession,
    thumbUri: Uri,
    resultLiveData: MutableLiveData<Resource<String>>
  ) {
    extra.galleryUri = thumbUri
    resultLiveData.value = Resource.success("")
  }

  // A missing background is reported as an error result instead of being thrown. When photoBitmap
  // is null, a blank transparent bitmap the size of the watermark is used as the base layer, so
  // every layer shares that size.
  private fun saveTextModeCapture(
    extra: CaptureSession,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    watermarkAnswerOptions: List<AnswerOption>?
  ): LiveData<Resource<Unit>> {

    val resultLiveData = MutableLiveData<Resource<Unit>>()
    resultLiveData.value = Resource.loading(Unit)

    val background = extra.filter

    if (background == null) {
      resultLiveData.value = Resource.error(IllegalArgumentException(
        "Background is not set"), Unit)
      return resultLiveData
    }

    val watermarkBitmap = createWatermarkedImage(f3App, currentUsername.get())

    val bitmap = photoBitmap ?: Bitmap.createBitmap(watermarkBitmap.width,
      watermarkBitmap.height,
      Bitmap.Config.ARGB_8888)

    answerFunctions.loadBackgroundDrawable(background, bitmap.width, bitmap.height)
      .observeOn(Schedulers.io())
      .flatMap { drawable ->
        Single.fromCallable {
          // Pairs the rasterized background with the watermark so that the next step can
          // destructure both.
          drawable.toBitmap(bitmap.width, bitmap.height).copy(Bitmap.Config.ARGB_8888, false) to watermarkBitmap
        }
      }
      .flatMap { (backgroundBitmap, watermark) ->
        // Without answer options the watermark is applied while saving; otherwise the options are drawn first
        if (watermarkAnswerOptions.isNullOrEmpty()) {
          // Here the layers stack as background, then sound amplitudes, then the base bitmap. The
          // watermark is applied only inside saveWithWatermark.
          Single.fromCallable {
            val merged = overlayBitmaps(backgroundBitmap!!,
              *arrayOf(soundAmplitudesBitmap, bitmap).filterNotNull().toTypedArray())
            saveWithWatermark(merged, Uri.fromFile(getResultFile(extra)), watermark, 100)
          }
        } else {
          // The first bitmap holds the background with the sound amplitudes, and the second holds
          // the base with the watermark. These are encoded into extra.tempFile, and only the first
          // element of the result is passed on.
          Single.fromCallable {
            overlayBitmaps(backgroundBitmap!!,
              *arrayOf(soundAmplitudesBitmap).filterNotNull().toTypedArray()) to
              overlayBitmaps(bitmap!!, watermark)
          }.flatMap { (first, second) ->
            val file = extra.tempFile
            FileHashUtils.tryTouch(file)
            encodeVideoWithThumbnail(file, first, second, watermarkAnswerOptions, false, null).map { it.first }
          }
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // The emitted value is handed to the media scanner as a file path, so the saved file can
        // show up in the device's media listings.
        MediaScannerConnection.scanFile(f3App, arrayOf(it), null, null)
        resultLiveData.value = Resource.success(Unit)
      }) {
        it.printStackTrace()
        resultLiveData.value = Resource.error(it, Unit)
      }
      .let { it.addTo() }

    return resultLiveData
  }

  // Steps run strictly in sequence: enqueue the upload, finish the file, recycle the bitmaps,
  // remove the question by its id (possibly null) and release the session. An error at any step
  // skips the remaining steps and posts an error result.
  private fun observeCapture(
    extra: CaptureSession,
    finishCapture: Completable?,
    photoBitmap: Bitmap?,
    soundAmplitudesBitmap: Bitmap?,
    soundPath: String?
  ): LiveData<Resource<String>> {

    val resultLiveData = MutableLiveData<Resource<String>>()
    resultLiveData.value = Resource.loading("")

    val all = Completable.fromAction { runCapture(extra, soundPath) }
      .andThen(finishCapture ?: Completable.complete())
      .andThen(Completable.fromAction {
        photoBitmap?.recycle()
        soundAmplitudesBitmap?.recycle()
      })

    all
      .andThen(questionsFunctions.removeQuestionLocallyCompletable(extra.question?.id))
      .andThen(Completable.fromAction { releaseSession(extra) })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ postEmptyResult(resultLiveData) }, StringErrorConsumer(resultLiveData))
      .let { it.addTo() }

    return resultLiveData
  }

  private fun runCapture(
    extra: CaptureSession,
    soundPath: String?
  ) {
    // A video (isRecordingVideo), a picture with GIF stickers
    // (isPaused: rendered as a video) and GIF mode go through the video enqueue, as Upload.create
    // sorts them; the remaining cases (a picture, text mode) are enqueued as photo answers.
    when {
      extra.isRecordingVideo ||
        extra.isPaused ||
        extra.isGifMode -> enqueueVideoAnswer(extra, soundPath)
      else -> enqueuePhotoAnswer(extra, soundPath)
    }
  }

  private fun postEmptyResult(resultLiveData: MutableLiveData<Resource<String>>) {
    resultLiveData.value = Resource.success("")
  }

}

/**
 * Shared by saveOverlayCapture and observeCapture. It logs the throwable and posts an error with
 * empty string data, and is always invoked on the main thread because both chains observe there.
 */
private class StringErrorConsumer(private val result: MutableLiveData<Resource<String>>) :
  Consumer<Throwable> {
  override fun accept(it: Throwable) {
    it.printStackTrace()
    result.value = Resource.error(it, "")
  }
}
