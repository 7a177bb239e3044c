/*
 * Builds share images and prepares photos for saving, as bitmaps. It renders inflated views
 * off-screen, loads avatars and thumbnails through Picasso, rotates images by their EXIF
 * orientation, resizes, center-crops, overlays and writes them to files. Photos usually go through
 * rotateBitmap, then resizeCroppedBitmap, then centerCropToAspect, then overlayBitmaps, then
 * saveBitmap. Most steps recycle their input bitmap whenever they return a different one, so a
 * caller must use only the returned bitmap. Each Async variant wraps its blocking counterpart in
 * Single.fromCallable, so the work runs only on subscription, on whatever scheduler the subscriber
 * chooses.
 */
package cool.app.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.core.view.drawToBitmap
import androidx.exifinterface.media.ExifInterface

import com.google.common.base.Optional
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.theartofdev.edmodo.cropper.CropImageView

import cool.app.R
import cool.f3.data.answers.createBackgroundDrawable
import cool.f3.data.answers.pickAnswerPhotoSize
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.Corner
import cool.app.db.pojo.ParentAnswer
import cool.question.QuestionProto
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.view.DraggableConstraintLayout
import cool.f3.ui.widget.MediaThumbnailWidget
import cool.f3.ui.widget.SnappingFrameLayout
import cool.f3.ui.widget.TopicBox
import cool.f3.utils.rx.loadBitmap

import app.transformation.CircleTransformation
import transformations.RoundedTransformation

import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

import java.io.Closeable
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.math.max
import kotlin.math.min

/**
 * Draws the background at the origin, then each foreground scaled uniformly so its width equals
 * the background's, anchored top-left. A taller foreground is clipped at the bottom edge. When at
 * least one foreground is given, every foreground and the background are recycled and a new bitmap
 * is returned.
 */
fun overlayBitmaps(background: Bitmap, vararg foregrounds: Bitmap): Bitmap {
    // With no foregrounds the same background object comes back, not recycled and not copied.
    if (foregrounds.isEmpty()) {
        return background
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(background, Matrix(), paint)
    for (foreground in foregrounds) {
        // Example: background 1080 wide and foreground 540 wide give a scale of 2.0, so the
        // foreground covers the full width.
        val scaleFactor: Float = background.width.toFloat() / foreground.width.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        canvas.drawBitmap(foreground, matrix, paint)
        // Recycled right after drawing, so callers must not touch a foreground after this call.
        foreground.recycle()
    }
    background.recycle()
    return result
}

/**
 * Deferred: nothing is drawn or recycled until the Single is subscribed.
 */
fun overlayBitmapsAsync(background: Bitmap, vararg foregrounds: Bitmap): Single<Bitmap> {
    return Single.fromCallable({ overlayBitmapsTask(background, foregrounds) })
}

private fun overlayBitmapsTask(background: Bitmap, foregrounds: Array<out Bitmap>): Bitmap {
    return overlayBitmaps(background, *foregrounds)
}

/**
 * Forces the view to an exact size, lays it out at the origin and draws it into a new ARGB_8888
 * bitmap. The view need not be attached to a window.
 */
fun measureViewToBitmap(
    context: Context,
    layout: View,
    width: Int = -1,
    height: Int = -1,
    fitToScreen: Boolean = true
): Bitmap {

    var w = width
    var h = height

    // If either dimension is -1, both are replaced by the display size. So width=720 with
    // height=-1 discards the 720.
    if (w == -1 || h == -1) {
        val metrics = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(metrics)
        w = metrics.x
        // The top safe inset is added to the height. The share builders below also add it to the
        // container's top padding, so content is pushed down by the same amount.
        h = metrics.y + FullscreenHelper.readSafeInsetTop()
    }

    // EXACTLY ignores the view's own layout params, which matters because the callers inflate with
    // a null parent.
    layout.measure(
        View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
    )
    // Gives the view real bounds. drawToBitmap needs a laid-out view, and this call is also when
    // layout-change listeners registered by the callers fire.
    layout.layout(
        0,
        0,
        layout.measuredWidth,
        layout.measuredHeight
    )

    return layout.drawToBitmap(
        Bitmap.Config.ARGB_8888
    )
}

/**
 * Loads the question author's avatar (optional) and the question's media thumbnail together. It
 * then inflates the snapping thumbnail container, binds the question, colors and corner position,
 * and renders it at screen size. If answer.question is null, error() throws on the call itself,
 * before any Single exists.
 */
fun createQuestionShareImage(
    context: Context,
    answer: AnswerWithProfile,
    picassoForAvatars: Picasso,
    picassoForPhotos: Picasso
): Single<Bitmap> {
    val question = answer.question ?: error("Question is null")
    val avatarSize = context.resources.getDimensionPixelSize(R.dimen.topic_avatar_size)
    val avatarBitmapSingle = loadAvatarOptional(question.profile, avatarSize, picassoForAvatars)

    val photo = question.photo
    // Uses the first photo size's URL, otherwise the video screenshot URL. When both are missing,
    // null leads loadQuestionThumbnail to the placeholder drawable.
    val url = photo?.sizesList?.firstOrNull()?.url ?: question.video?.screenshotUrl
    val mediaBitmapSingle = loadQuestionThumbnail(context, url, picassoForPhotos)

    // zip waits for both loads, and a failure in either fails the whole Single. The avatar
    // Optional becomes a nullable bitmap.
    return Single.zip(avatarBitmapSingle, mediaBitmapSingle, ::pairAvatarWithMedia)
        .flatMap { (avatar, mediaBitmap) ->
            Single.fromCallable {
                val parent = LayoutInflater.from(context)
                    .inflate(R.layout.layout_media_thumbnail_container, null) as SnappingFrameLayout

                // Top padding grows by the same safe inset that measureViewToBitmap adds to the
                // height.
                val top = parent.paddingTop + FullscreenHelper.readSafeInsetTop()
                parent.setPadding(
                    parent.paddingLeft,
                    top,
                    parent.paddingRight,
                    parent.paddingBottom
                )

                // Throws if the layout lacks this widget.
                val widget = parent.findViewById<MediaThumbnailWidget>(R.id.media_thumbnail_widget)!!
                // A null hideQuestionTopic counts as false.
                widget.bindBasicQuestion(question, answer.hideQuestionTopic ?: false, true)
                widget.setAvatar(avatar)
                widget.pictureImg.setImageBitmap(mediaBitmap)
                // Color.parseColor throws IllegalArgumentException for an unrecognized color
                // string, which fails the returned Single.
                widget.mediaBackgroundColor = Color.parseColor(answer.mediaBackgroundColor)
                widget.questionTopicTextColor = Color.parseColor(answer.questionTextColor)

                // A freshly inflated view normally is not laid out yet, so the listener branch
                // runs. Its callback fires inside layout() in measureViewToBitmap, before the
                // bitmap is drawn.
                if (parent.isLaidOut && !parent.isLayoutRequested) {
                    // TOP_LEFT is the fallback for any other or missing corner value.
                    val pos = when (answer.mediaPosition) {
                        Corner.TOP_RIGHT -> SnappingFrameLayout.Quadrant.TOP_RIGHT
                        Corner.BOTTOM_LEFT -> SnappingFrameLayout.Quadrant.BOTTOM_LEFT
                        Corner.BOTTOM_RIGHT -> SnappingFrameLayout.Quadrant.BOTTOM_RIGHT
                        else -> SnappingFrameLayout.Quadrant.TOP_LEFT
                    }

                    parent.setPosition(pos)
                } else {
                    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first, so the position is applied only on the first layout
                            // pass.
                            v.removeOnLayoutChangeListener(this)

                            val pos = when (answer.mediaPosition) {
                                Corner.TOP_RIGHT -> SnappingFrameLayout.Quadrant.TOP_RIGHT
                                Corner.BOTTOM_LEFT -> SnappingFrameLayout.Quadrant.BOTTOM_LEFT
                                Corner.BOTTOM_RIGHT -> SnappingFrameLayout.Quadrant.BOTTOM_RIGHT
                                else -> SnappingFrameLayout.Quadrant.TOP_LEFT
                            }

                            parent.setPosition(pos)
                        }
                    })
                }

                // Width and height stay at their -1 defaults, so the image gets screen width and
                // screen height plus the safe inset.
                return@fromCallable measureViewToBitmap(context, parent, fitToScreen = false)
            }
        }
}

/**
 * Turns an absent Optional into null so it can feed MediaThumbnailWidget.setAvatar.
 */
private fun pairAvatarWithMedia(
    avatar: Optional<Bitmap>,
    media: Bitmap
): Pair<Bitmap?, Bitmap> {
    return (if (avatar.isPresent()) avatar.get() else null) to media
}

/**
 * Renders the parent answer's thumbnail widget into a screen-sized bitmap, in three cases. With no
 * parent answer, neither image is loaded and the widget shows "not available". If the parent is
 * hidden from currentUserId, only the avatar loads and the widget shows private. Otherwise the
 * summary, the media and the avatar are bound.
 */
fun createAnswerShareImage(
    context: Context,
    answer: AnswerWithProfile,
    picassoForAvatars: Picasso,
    picassoForPhotos: Picasso,
    picassoForImageBackgrounds: Picasso,
    currentUserId: String
): Single<Bitmap> {
    val parentAnswer = answer.parentAnswer
    val avatarSize = context.resources.getDimensionPixelSize(R.dimen.topic_avatar_size)
    // Without a parent there is nothing to load, so an absent Optional keeps zip's shape.
    val avatarBitmapSingle = if (parentAnswer == null) {
        Single.just(Optional.absent<Bitmap>())
    } else {
        loadAvatarBitmap(parentAnswer.avatarUrl, avatarSize, picassoForAvatars)
    }

    // Media is skipped both for a missing parent and for a hidden one; in both cases the widget
    // never shows it.
    val mediaBitmapSingle = if (parentAnswer == null || parentAnswer.isHiddenFrom(currentUserId)) {
        Single.just(Optional.absent<Bitmap>())
    } else {
        loadAnswerSummaryMedia(context, parentAnswer, picassoForPhotos, picassoForImageBackgrounds)
            .map { Optional.fromNullable(it) }
    }

    // Produces Pair<Optional avatar, Optional media>. first is read only when a parent exists.
    return Single.zip(avatarBitmapSingle, mediaBitmapSingle, ::Pair)
        .flatMap { avatarImagePair ->
            Single.fromCallable {
                // Inflate and configure
                val parent = LayoutInflater.from(context)
                    .inflate(R.layout.layout_media_thumbnail_container, null) as SnappingFrameLayout

                val top = parent.paddingTop + FullscreenHelper.readSafeInsetTop()
                parent.setPadding(
                    parent.paddingLeft,
                    top,
                    parent.paddingRight,
                    parent.paddingBottom
                )

                val widget = parent.findViewById<MediaThumbnailWidget>(R.id.media_thumbnail_widget)!!

                if (parentAnswer == null) {
                    widget.setNotAvailable()
                } else {
                    val mediaBitmap = avatarImagePair.second
                    if (parentAnswer.isHiddenFrom(currentUserId)) {
                        widget.setPrivate()
                    } else {
                        widget.bindAnswerSummary(parentAnswer)

                        if (mediaBitmap.isPresent()) {
                            widget.pictureImg.setImageBitmap(mediaBitmap.get())
                        }
                    }
                    // Safe to get() here: when parentAnswer is non-null, the avatar came from
                    // loadAvatarBitmap, which always emits a present Optional.
                    widget.setAvatar(avatarImagePair.first.get())
                }

                // Unlike the question variant, no question text color is applied here.
                widget.mediaBackgroundColor = Color.parseColor(answer.mediaBackgroundColor)
                if (parent.isLaidOut && !parent.isLayoutRequested) {
                    val pos = when (answer.mediaPosition) {
                        Corner.TOP_RIGHT -> SnappingFrameLayout.Quadrant.TOP_RIGHT
                        Corner.BOTTOM_LEFT -> SnappingFrameLayout.Quadrant.BOTTOM_LEFT
                        Corner.BOTTOM_RIGHT -> SnappingFrameLayout.Quadrant.BOTTOM_RIGHT
                        else -> SnappingFrameLayout.Quadrant.TOP_LEFT
                    }

                    parent.setPosition(pos)
                } else {
                    parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            val pos = when (answer.mediaPosition) {
                                Corner.TOP_RIGHT -> SnappingFrameLayout.Quadrant.TOP_RIGHT
                                Corner.BOTTOM_LEFT -> SnappingFrameLayout.Quadrant.BOTTOM_LEFT
                                Corner.BOTTOM_RIGHT -> SnappingFrameLayout.Quadrant.BOTTOM_RIGHT
                                else -> SnappingFrameLayout.Quadrant.TOP_LEFT
                            }

                            parent.setPosition(pos)
                        }
                    })
                }

                return@fromCallable measureViewToBitmap(context, parent, fitToScreen = false)
            }
        }
}

/**
 * Runs three stages on different schedulers. First it loads a circular avatar. On the main thread
 * it inflates the draggable topic box, binds text, colors and avatar, and renders it at screen
 * size. On the io scheduler it writes that bitmap to a temp file, reads its EXIF rotation back,
 * and crops the bitmap to the device's width-to-height ratio.
 */
fun createShareImage(
    context: Context,
    draggableViewPosition: Int,
    textColor: Int,
    backgroundColor: Int,
    topicText: String,
    avatarUrl: String,
    picassoForAvatars: Picasso,
    shareFunctions: ShareFunctions
): Single<Bitmap> {
    // Building the request inside fromCallable defers it to subscription; a blank URL picks the
    // no-avatar drawable.
    return Single.fromCallable({ loadAvatarRequest(avatarUrl, picassoForAvatars) })
        .flatMap({ requestCreator ->
            val avatarSize = context.resources.getDimensionPixelSize(R.dimen.topic_avatar_size)
            val avatarRequestCreator = requestCreator
                .resize(avatarSize, avatarSize)
                .centerCrop()
                .transform(CircleTransformation())

            loadBitmap(avatarRequestCreator)
        })
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap({ avatarBitmap ->
            val parent = LayoutInflater.from(context)
                .inflate(R.layout.layout_draggable_topic_box, null) as DraggableConstraintLayout

            // Inflate and configure
            parent.draggableViewPosition = draggableViewPosition
            val topicBox = parent.findViewById<TopicBox>(R.id.topic_box)!!
            topicBox.setTextColor(textColor)
            topicBox.setBackgroundColor(backgroundColor)
            topicBox.setText(topicText)
            topicBox.setSwipeUpVisible(true)

            topicBox.setAvatar(avatarBitmap)

            // Width and height default to -1, so this renders at screen size plus the safe inset.
            Single.just(measureViewToBitmap(context, parent, fitToScreen = false))
        })
        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .flatMap({ overlayBmp ->
            val tmpFile = shareFunctions.getShareFile("snapchat_tmp.png")
            // Despite its name this holds a height in pixels, display height plus top safe inset.
            // Dividing the width by it below gives the ratio, e.g. 1080 / (2340 + 100) ≈ 0.443.
            val deviceAspect = context.resources.displayMetrics.let {
                it.heightPixels.toFloat() + FullscreenHelper.readSafeInsetTop()
            }

            // A file-scheme URI is required, because saveBitmap converts it with toFile.
            val tmpUri = Uri.fromFile(tmpFile)
            // recycle=false keeps overlayBmp alive, because it is rotated and cropped after the
            // write.
            saveBitmapAsync(overlayBmp, tmpUri, 100, false)
                .flatMap {
                    // readExifRotation closes this stream through use.
                    val imageFileStream = FileInputStream(tmpFile)
                    val angle = readExifRotation(imageFileStream)

                    // With width and height -1, resizeCroppedBitmap only upscales images smaller
                    // than 720x1280. The non-zero ratio then decides the center crop.
                    cropAndResizeBitmapAsync(
                        overlayBmp,
                        angle,
                        -1,
                        -1,
                        context.resources.displayMetrics.widthPixels / deviceAspect,
                        CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    )
                }
        })
}

/**
 * A blank URL, including an empty one, loads the no-avatar placeholder drawable.
 */
private fun loadAvatarRequest(avatarUrl: String, picassoForAvatars: Picasso): RequestCreator {
    return if (avatarUrl.isNotBlank()) {
        picassoForAvatars.load(avatarUrl)
    } else {
        picassoForAvatars.load(R.drawable.ic_no_avatar_circle)
    }
}

/**
 * Two regimes. If the bitmap is at least almostRequired in both dimensions and both req sizes are
 * positive, the options apply. RESIZE_EXACT stretches to reqWidth x reqHeight. RESIZE_INSIDE only
 * downscales to fit inside the req box. RESIZE_FIT scales up or down to fit, keeping aspect. Any
 * other option, or a non-positive req size, leaves it unchanged. If either dimension is below its
 * minimum, the image is upscaled instead.
 */
fun resizeCroppedBitmap(
    bitmap: Bitmap,
    almostRequiredWidth: Int,
    almostRequiredHeight: Int,
    reqWidth: Int,
    reqHeight: Int,
    options: CropImageView.RequestSizeOptions
): Bitmap {
    try {
        val height = bitmap.height
        val width = bitmap.width
        val scaleFactor: Float
        var scaledBitmap: Bitmap? = null
        // Example for RESIZE_INSIDE, req 1080x1920: a 2160x3840 input has factor max(2,2)=2 and
        // becomes 1080x1920. A 1000x2000 input has max(0.926,1.042)=1.042 and becomes 960x1920.
        if (width >= almostRequiredWidth && height >= almostRequiredHeight) {
            if (reqWidth > 0 && reqHeight > 0) {
                if (options === CropImageView.RequestSizeOptions.RESIZE_FIT || options === CropImageView.RequestSizeOptions.RESIZE_INSIDE || options === CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                    if (options === CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false)
                    } else {
                        scaleFactor = max(width / reqWidth.toFloat(), height / reqHeight.toFloat())
                        // For RESIZE_INSIDE a factor of 1 or less means the image already fits, so
                        // scaledBitmap stays null and the input is returned.
                        if (scaleFactor > 1 || options === CropImageView.RequestSizeOptions.RESIZE_FIT) {
                            scaledBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                (width / scaleFactor).toInt(),
                                (height / scaleFactor).toInt(),
                                false
                            )
                        }
                    }
                }
            }
        } else {
            // The smaller ratio is below 1, and dividing by it brings both sides to at least the
            // minimum. Example with 720x1280: 600x1400 gives min(0.833,1.094)=0.833 and becomes
            // 720x1680.
            scaleFactor = min(width / almostRequiredWidth.toFloat(), height / almostRequiredHeight.toFloat())
            scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (width / scaleFactor).toInt(),
                (height / scaleFactor).toInt(),
                false
            )
        }
        if (scaledBitmap != null) {
            // createScaledBitmap can return the same instance when the size is unchanged, and that
            // one must not be recycled.
            if (scaledBitmap != bitmap) {
                bitmap.recycle()
            }
            return scaledBitmap
        }
    } catch (e: Exception) {
        // Any Exception is logged and the unscaled input is returned, not recycled.
        timber.log.Timber.i(e, "Failed to resize cropped image, return bitmap before resize")
    }

    return bitmap
}

/**
 * Deferred wrapper: resizing and recycling happen on the subscribing scheduler.
 */
fun resizeCroppedBitmapAsync(
    bitmap: Bitmap,
    almostRequiredWidth: Int,
    almostRequiredHeight: Int,
    reqWidth: Int,
    reqHeight: Int,
    options: CropImageView.RequestSizeOptions
): Single<Bitmap> {
    return Single.fromCallable({
        resizeCroppedBitmapTask(
            bitmap,
            almostRequiredWidth,
            almostRequiredHeight,
            reqWidth,
            reqHeight,
            options
        )
    })
}

private fun resizeCroppedBitmapTask(
    bitmap: Bitmap,
    almostRequiredWidth: Int,
    almostRequiredHeight: Int,
    reqWidth: Int,
    reqHeight: Int,
    options: CropImageView.RequestSizeOptions
): Bitmap {
    return resizeCroppedBitmap(
        bitmap,
        almostRequiredWidth,
        almostRequiredHeight,
        reqWidth,
        reqHeight,
        options
    )
}

/**
 * Applies rotation, then the 720x1280 minimum resize, then a center crop. Each step may recycle
 * the previous bitmap, so only the result is valid.
 */
fun cropAndResizeBitmap(
    bmpInput: Bitmap,
    rotation: Int,
    width: Int,
    height: Int,
    aspectRatio: Float,
    resizeOptions: CropImageView.RequestSizeOptions
): Bitmap {
    var bmp = bmpInput
    bmp = rotateBitmap(bmp, rotation)
    bmp = resizeCroppedBitmap(bmp, 720, 1280, width, height, resizeOptions)
    // A non-zero aspectRatio wins. Otherwise width/height is used when both are set, e.g.
    // 1080x1350 gives 0.8. Otherwise no crop.
    bmp = when {
        aspectRatio != 0f -> {
            bmp.centerCropToAspect(aspectRatio)
        }
        width != -1 && height != -1 -> {
            val aspect = width.toFloat() / height.toFloat()
            bmp.centerCropToAspect(aspect)
        }
        else -> bmp
    }

    return bmp
}

/**
 * Deferred wrapper around cropAndResizeBitmap.
 */
fun cropAndResizeBitmapAsync(
    bmpInput: Bitmap,
    rotation: Int,
    width: Int,
    height: Int,
    aspectRatio: Float,
    resizeOptions: CropImageView.RequestSizeOptions
): Single<Bitmap> {
    return Single.fromCallable({
        cropAndResizeBitmapTask(
            bmpInput,
            rotation,
            width,
            height,
            aspectRatio,
            resizeOptions
        )
    })
}

private fun cropAndResizeBitmapTask(
    bmpInput: Bitmap,
    rotation: Int,
    width: Int,
    height: Int,
    aspectRatio: Float,
    resizeOptions: CropImageView.RequestSizeOptions
): Bitmap {
    return cropAndResizeBitmap(
        bmpInput,
        rotation,
        width,
        height,
        aspectRatio,
        resizeOptions
    )
}

/**
 * Only positive angles rotate, e.g. 90 turns 1080x1920 into 1920x1080 with filtering. Zero or
 * negative returns the input itself.
 */
fun rotateBitmap(bmp: Bitmap, degrees: Int): Bitmap {
    val dst = if (degrees > 0) {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    } else {
        bmp
    }
    // The source is recycled only when a new bitmap was made.
    if (dst != bmp) {
        bmp.recycle()
    }

    return dst
}

/**
 * Deferred wrapper. recycle defaults to true, so the bitmap is gone after a successful save.
 */
fun saveBitmapAsync(
    bmp: Bitmap,
    outputUri: Uri,
    quality: Int,
    recycle: Boolean = true,
    compressFormat: CompressFormat = CompressFormat.JPEG
): Single<String> {
    return Single.fromCallable { saveBitmapTask(bmp, outputUri, quality, recycle, compressFormat) }
}

private fun saveBitmapTask(
    bmp: Bitmap,
    outputUri: Uri,
    quality: Int,
    recycle: Boolean,
    compressFormat: CompressFormat
): String {
    return saveBitmap(bmp, outputUri, quality, recycle, compressFormat)
}

/**
 * Writes the compressed bitmap to the file behind a file-scheme URI and returns its path. toFile
 * throws IllegalArgumentException for other schemes. The boolean from compress is ignored.
 */
fun saveBitmap(
    bmp: Bitmap,
    outputUri: Uri,
    quality: Int,
    recycle: Boolean = true,
    compressFormat: CompressFormat = CompressFormat.JPEG
): String {
    val file = outputUri.toFile()
    var stream: FileOutputStream? = null
    FileHashUtils.tryTouch(file)
    // createNewFile does nothing if the file exists; FileOutputStream then truncates it.
    file.createNewFile()
    try {
        stream = FileOutputStream(file)
        bmp.compress(compressFormat, quality, stream)
        // Reached only if compress did not throw, so a failing write leaves the bitmap unrecycled.
        if (recycle) {
            bmp.recycle()
        }
    } finally {
        // The stream is closed on both success and failure; a close error is dropped.
        closeQuietly(stream)
    }

    return outputUri.path!!
}

/**
 * A null closeable is ignored. Only IOException is swallowed; other exceptions propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (ioe: IOException) {
        // ignore
    }

}

/**
 * Runs cropAndResizeBitmap, then draws the overlays over the result. None of the input bitmaps or
 * overlays may be used afterwards.
 */
fun resizeAndOverlay(
    bmpInput: Bitmap,
    rotation: Int,
    width: Int,
    height: Int,
    aspectRatio: Float,
    resizeOptions: CropImageView.RequestSizeOptions,
    vararg overlay: Bitmap
): Bitmap {
    val bmp = cropAndResizeBitmap(bmpInput, rotation, width, height, aspectRatio, resizeOptions)
    val bmpOverlayed = overlayBitmaps(bmp, *overlay)
    for (o in overlay) {
        o.recycle()
    }

    return bmpOverlayed
}

/**
 * Saves with the saveBitmap defaults: JPEG, with the final bitmap recycled.
 */
fun saveResizedWithOverlay(
    bmpInput: Bitmap,
    outputUri: Uri,
    rotation: Int,
    quality: Int,
    width: Int,
    height: Int,
    aspectRatio: Float,
    resizeOptions: CropImageView.RequestSizeOptions,
    vararg overlay: Bitmap
): String {
    val bmp = resizeAndOverlay(bmpInput, rotation, width, height, aspectRatio, resizeOptions, *overlay)
    return saveBitmap(bmp, outputUri, quality)
}

/**
 * Scales the photo so it covers the watermark's size, center-crops it to the watermark's ratio,
 * draws the watermark on top and saves it. Example: 2160x2880 under a 1080x1920 watermark has
 * ratios 2 and 1.5, so min 1.5 gives 1440x1920. Cropping to 0.5625 removes 180 px per side,
 * leaving 1080x1920.
 */
fun saveWithWatermark(
    bmpInput: Bitmap,
    outputUri: Uri,
    watermark: Bitmap,
    quality: Int = 100
): String {
    val requiredAspect = watermark.width / watermark.height.toFloat()
    val bmpAspect = bmpInput.width / watermark.width.toFloat()
    val bmpAspect2 = bmpInput.height / watermark.height.toFloat()

    // Dividing by the smaller ratio makes the limiting side exactly match the watermark, and the
    // other side becomes at least as large.
    var scaleFactor = min(bmpAspect, bmpAspect2)

    val bigBmp = Bitmap.createScaledBitmap(
        bmpInput,
        (bmpInput.width / scaleFactor).toInt(),
        (bmpInput.height / scaleFactor).toInt(),
        false
    )
    if (bigBmp !== bmpInput) {
        bmpInput.recycle()
    }

    // overlayBitmaps recycles both the cropped photo and the watermark.
    val finalBmp = overlayBitmaps(bigBmp.centerCropToAspect(requiredAspect), watermark)

    return saveBitmap(finalBmp, outputUri, quality)
}

/**
 * Trims equal margins from the dimension that is too long for the target ratio. Example: 1920x1080
 * at 1.0 has ratio 1.778 > 1, so x = round(840/2) = 420 and the rect spans 420..1500. A ratio
 * match compares floats exactly.
 */
private fun computeCenterCropRect(width: Int, height: Int, aspectRatio: Float): Rect {
    val result = Rect()
    val imgAspect = width / height.toFloat()
    if (imgAspect == aspectRatio) {
        result.set(0, 0, width, height)
    } else {
        if (imgAspect > aspectRatio) {
            val x = Math.round((width.toFloat() - aspectRatio * height.toFloat()) / 2.0f)
            result.set(x, 0, width - x, height)
        } else {
            val y = Math.round((height.toFloat() - width.toFloat() / aspectRatio) / 2.0f)
            result.set(0, y, width, height - y)
        }
    }

    return result
}

/**
 * Copies the center-crop region. createBitmap can return the source itself when the rect covers
 * it, so only a new bitmap causes the receiver to be recycled.
 */
private fun Bitmap.centerCropToAspect(aspect: Float): Bitmap {
    val rect = computeCenterCropRect(this.width, this.height, aspect)
    val dst = Bitmap.createBitmap(this, rect.left, rect.top, rect.width(), rect.height())
    if (dst !== this) {
        this.recycle()
    }

    return dst
}

/**
 * The stream is closed once decoding returns, whether or not a bitmap was decoded.
 */
fun decodeBitmapStream(stream: InputStream): Bitmap {
    val result = BitmapFactory.decodeStream(stream)
    closeQuietly(stream)
    return result
}

fun decodeBitmapStreamAsync(stream: InputStream): Single<Bitmap> {
    return Single.fromCallable({ decodeBitmapStreamTask(stream) })
}

private fun decodeBitmapStreamTask(stream: InputStream): Bitmap {
    return decodeBitmapStream(stream)
}

/**
 * Opens the URI twice: readExifRotation consumes and closes the first stream, so the returned
 * stream is a fresh one for decoding.
 */
fun openImageWithOrientation(resolver: ContentResolver, uri: Uri): Pair<InputStream, Int> {
    val rotation = readExifRotation(openInputStreamForUri(resolver, uri))
    return openInputStreamForUri(resolver, uri) to rotation
}

/**
 * Only content and file schemes are supported. Any other scheme throws IllegalArgumentException.
 */
fun openInputStreamForUri(resolver: ContentResolver, uri: Uri): InputStream {
    return when (uri.scheme) {
        "content" -> resolver.openInputStream(uri)!!
        "file" -> FileInputStream(uri.path)
        else -> throw IllegalArgumentException("Unknown input uri scheme: ${uri.scheme}")
    }
}

/**
 * Maps only the pure rotation orientations to degrees. A missing tag, normal orientation, and
 * flipped or transposed values all give 0. The stream is always closed.
 */
fun readExifRotation(inputStream: InputStream): Int {
    return inputStream.use {
        val exif = ExifInterface(it)
        val ori = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        when (ori) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}

/**
 * A missing profile gives an absent Optional without loading anything.
 */
private fun loadAvatarOptional(
    profile: QuestionProto.BasicProfile?,
    size: Int,
    picasso: Picasso
): Single<Optional<Bitmap>> {
    if (profile == null) {
        return Single.just(Optional.absent())
    }

    return loadAvatarBitmap(profile.avatarUrl, size, picasso)
}

/**
 * A null or empty URL loads the placeholder. The size is applied only when it is not -1. The
 * result is always a present Optional.
 */
private fun loadAvatarBitmap(url: String?, size: Int, picasso: Picasso): Single<Optional<Bitmap>> {
    var requestCreator = when {
        url.isNullOrEmpty() -> picasso.load(R.drawable.ic_no_avatar_circle)
        else -> picasso.load(url)
    }

    if (size != -1) {
        requestCreator = requestCreator.resize(size, size)
    }
    requestCreator = requestCreator
        .centerCrop()
        .transform(CircleTransformation())

    return loadBitmap(requestCreator)
        .map { Optional.of(it) }
}

/**
 * Loads a center-cropped, rounded thumbnail at the widget's thumbnail width and computed height. A
 * null URL loads the placeholder drawable.
 */
private fun loadQuestionThumbnail(
    context: Context,
    url: String?,
    picasso: Picasso
): Single<Bitmap> {
    val width = context.resources.getDimensionPixelSize(R.dimen.media_question_thumbnail_width)
    val height = MediaThumbnailWidget.calculateThumbnailHeight(context, width)
    val transform = RoundedTransformation(
        context.resources.getDimensionPixelSize(R.dimen.media_question_widget_corner_radius),
        0
    )

    var requestCreator = when {
        url != null -> picasso.load(url)
        else -> picasso.load(R.drawable.ic_placeholder_rounded_18dp)
    }

    // RequestCreator builder calls change the same request and return it, so the unassigned result
    // still affects loadBitmap below.
    requestCreator.resize(width, height)
        .centerCrop()
        .transform(transform)

    return loadBitmap(requestCreator)
}

/**
 * Loads the parent answer's media thumbnail, rounded and center-cropped. A video takes precedence:
 * its screenshot, or a placeholder. Otherwise the photo is used, and if it has a background it is
 * drawn over a rendered background of the same size. The Single ends on the io scheduler.
 */
private fun loadAnswerSummaryMedia(
    context: Context,
    parentAnswer: ParentAnswer,
    picasso: Picasso,
    picassoForImageBackgrounds: Picasso
): Single<Bitmap> {
    val resources = context.resources
    val width = resources.getDimensionPixelSize(R.dimen.media_question_thumbnail_width)
    val height = MediaThumbnailWidget.calculateThumbnailHeight(context, width)
    val cornerRadius = resources.getDimensionPixelSize(
        R.dimen.media_question_widget_corner_radius
    )
    val transform = RoundedTransformation(
        cornerRadius,
        0
    )

    val video = parentAnswer.video
    if (video != null) {
        var requestCreator = when {
            video.screenshotUrl != null -> picasso.load(video.screenshotUrl)
            else -> picasso.load(R.drawable.ic_placeholder_rounded_18dp)
        }

        requestCreator.resize(width, height)
            .centerCrop()
            .transform(transform)

        return loadBitmap(requestCreator)
    }

    // Having neither video nor photo throws on the call itself, before any Single is returned.
    val photo = parentAnswer.photo
        ?: error("Both video and photo are null: ${parentAnswer.id}")

    // The size is chosen from the photo's sizes against the thumbnail width. A size with no URL
    // falls back to the placeholder.
    val size = pickAnswerPhotoSize(photo.sizesList.toTypedArray(), width)
    var requestCreator = when {
        size.url != null -> picasso.load(size.url)
        else -> picasso.load(R.drawable.ic_placeholder_rounded_18dp)
    }

    requestCreator.resize(width, height)
        .centerCrop()
        .transform(transform)

    return loadBitmap(requestCreator)
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            // The ARGB_8888 copy is the bitmap that overlayBitmaps later recycles, which leaves
            // the loaded bitmap itself untouched.
            it.copy(Bitmap.Config.ARGB_8888, false)
        }
        .flatMap { mediaBitmap ->
            if (photo.hasBackground()) {
                createBackgroundDrawable(
                    resources,
                    photo.background,
                    width,
                    height,
                    picassoForImageBackgrounds,
                    cornerRadius
                )
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map {
                        // Renders the background drawable at the thumbnail size, so the overlay
                        // scale below is 1.
                        val bgBmp = it.toBitmap(
                            width,
                            height
                        )
                        // Both the background bitmap and mediaBitmap are recycled here; only the
                        // combined result survives.
                        overlayBitmaps(bgBmp, mediaBitmap)
                    }
            } else {
                Single.just(mediaBitmap)
            }
        }
        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}

/**
 * Inflates the watermark layout, sets the username with an "@" prefix and fonts on both texts, and
 * renders it. With the default -1 sizes it uses screen size plus the safe inset.
 */
@SuppressLint("SetTextI18n", "InflateParams")
fun createWatermarkedImage(
    context: Context,
    username: String,
    width: Int = -1,
    height: Int = -1
): Bitmap {
    val view = LayoutInflater.from(context).inflate(R.layout.layout_answer_share_with_watermark, null)

    val watermarkView = view.findViewById<TextView>(R.id.text_watermark_username)!!
    val appNameView = view.findViewById<TextView>(R.id.text_f3app)!!
    watermarkView.text = "@" + username
    CalligraphyUtils.applyFontToTextView(context, appNameView, "fonts/Proxima-Nova-Bold.otf")
    CalligraphyUtils.applyFontToTextView(context, watermarkView, "fonts/Proxima-Nova-Regular.otf")

    return measureViewToBitmap(context, view, width, height)
}
