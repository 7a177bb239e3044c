/*
 * Turns an answer background description into a Drawable delivered through an RxJava Single, and
 * picks which of several image sizes to fetch for a given display width. createBackgroundDrawable
 * dispatches on the background kind. A linear gradient is built locally from its angle and parsed
 * colors. A background image is resolved to one URL by pickBackgroundImageSize, then loaded
 * through Picasso, resized, center-cropped and rounded when a corner radius is set. Every picker
 * function wraps pickSizeByWidth, passing a width-getter object for its element type and first
 * converting lists or collections to arrays.
 */
@file:JvmName("BackgroundDrawables")

package cool.f3.data.answers

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import cool.answer.AnswerProto
import cool.f3.api.rest.model.v1.AnswerPhotoSize
import cool.f3.api.rest.model.v1.Size
import cool.f3.profile.ProfileProto
import cool.app.utils.createGradientDrawable
import cool.f3.utils.rx.loadDrawable
import app.gradient.parseColors
import io.reactivex.rxjava3.core.Single
import transformations.RoundedTransformation

/**
 * Failures from an unknown background kind or unparseable gradient colors are not thrown; they
 * come back as an erroring Single.
 */
fun createBackgroundDrawable(
    resources: Resources,
    background: AnswerProto.Background,
    width: Int,
    height: Int,
    picassoForBackgroundImages: Picasso,
    cornerRadius: Int
): Single<Drawable> {
    // The gradient is checked first, so it wins if both has-checks report true.
    return when {
        background.hasLinearGradient() -> {
            loadGradientDrawable(
                background.linearGradient.angle, background.linearGradient.parseColors(),
                width, height, cornerRadius
            )
        }
        background.hasBackgroundImage() -> {
            // pickBackgroundImageSize calls first() on the sizes, so an empty list throws
            // NoSuchElementException here, while the Single is being built rather than inside it.
            val url = pickBackgroundImageSize(background.backgroundImage.sizesList, width).url
            loadBackgroundImage(resources, url, width, height, picassoForBackgroundImages, cornerRadius)
        }
        else -> Single.error(IllegalArgumentException("Unknown Background type"))
    }
}

private fun loadBackgroundImage(
    resources: Resources,
    url: String,
    width: Int,
    height: Int,
    picasso: Picasso,
    cornerRadius: Int
): Single<Drawable> {
    // resize followed by centerCrop fills exactly width by height, cropping the overflow instead
    // of letterboxing.
    var requestCreator = picasso
        .load(url)
        .resize(width, height)
        .centerCrop()
    if (cornerRadius != 0) {
        // Picasso runs custom transformations after its own resize and crop, so the corners are
        // rounded on the final-sized bitmap.
        requestCreator = requestCreator.transform(RoundedTransformation(cornerRadius, 0))
    }
    return loadDrawable(picasso, requestCreator, resources)
}

/**
 * Returns the first size at least [width] wide, the last size if none is wide enough,
 * or the first size if it already covers [width].
 */
fun <T> pickSizeByWidth(sizes: Array<T>, width: Int, getItemWidth: (T) -> Int): T {
    // An empty array throws NoSuchElementException. With widths [320, 640, 1080], a request for
    // 200 keeps 320 and 500 gives 640. A request for 2000 finds nothing wide enough and falls back
    // to 1080.
    var size: T = sizes.first()
    if (width > getItemWidth(size)) {
        // find returns the first match in array order and nothing is sorted, so it yields the
        // smallest sufficient size only when sizes ascend by width.
        size = sizes.find { getItemWidth(it) >= width } ?: sizes.last()
    }
    return size
}

private fun loadGradientDrawable(angle: Int, colors: IntArray?, width: Int, height: Int, cornerRadius: Int): Single<Drawable> {
    // Null colors mean the gradient colors could not be parsed.
    return if (colors != null) {
        // fromCallable defers building until subscription and turns any exception from
        // createGradientDrawable into onError.
        Single.fromCallable {
            buildGradientDrawable(angle, colors, width, height, cornerRadius)
        }
    } else {
        Single.error(IllegalArgumentException("Could not parse gradient colors!"))
    }
}

private fun buildGradientDrawable(angle: Int, colors: IntArray, width: Int, height: Int, cornerRadius: Int): Drawable {
    return createGradientDrawable(
        angle,
        colors,
        width,
        height,
        cornerRadius = cornerRadius.toFloat()
    )
}

/**
 * toTypedArray copies the list into an array for the generic array-based picker.
 */
fun pickBackgroundImageSize(sizes: List<AnswerProto.BackgroundImageSize>, width: Int): AnswerProto.BackgroundImageSize =
    pickSizeByWidth(sizes.toTypedArray(), width, BackgroundImageSizeWidthOfList)

fun pickBackgroundImageSizeFromArray(sizes: Array<out AnswerProto.BackgroundImageSize>, width: Int): AnswerProto.BackgroundImageSize =
    pickSizeByWidth(sizes, width, BackgroundImageSizeWidthOfArray)

fun pickSize(sizes: Collection<Size>, width: Int): Size =
    pickSizeByWidth(sizes.toTypedArray(), width, SizeWidth)

fun pickAnswerPhotoSize(sizes: Array<out AnswerProto.AnswerPhotoSize>, width: Int): AnswerProto.AnswerPhotoSize =
    pickSizeByWidth(sizes, width, ProtoAnswerPhotoSizeWidth)

fun pickAnswerPhotoSizeFromList(sizes: List<AnswerPhotoSize>, width: Int): AnswerPhotoSize =
    pickSizeByWidth(sizes.toTypedArray(), width, AnswerPhotoSizeWidth)

/**
 * Gives null for a null proto or one with no images, which also keeps pickSizeByWidth from calling
 * first() on an empty array.
 */
fun pickProfilePhotoImage(proto: ProfileProto.ProfilePhotoProto?, width: Int): ProfileProto.ProfilePhotoImageProto? =
    proto
        ?.takeIf { it.imagesList.isNotEmpty() }
        ?.let { pickSizeByWidth(it.imagesList.toTypedArray(), width, ProfilePhotoImageWidth) }
