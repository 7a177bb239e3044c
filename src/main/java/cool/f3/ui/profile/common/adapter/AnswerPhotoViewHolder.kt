/*
 * Binds one answer highlight into a recycler item: a photo or a video screenshot goes into the
 * main image view, clipped by the passed corner transformation. For photos, a background layer can
 * also be drawn, either a linear-gradient drawable or a remote background image. Every bind first
 * cancels pending Picasso requests on both image views and clears them, so a recycled holder never
 * keeps the previous item's pictures. Background image loading needs a measured width, so an
 * unlaid view defers it to a one-shot pre-draw listener. That listener rechecks that the holder
 * still shows the same highlight before loading.
 */
package cool.f3.ui.profile.common.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import transformations.RoundedCornersTransformationV2
import cool.answer.AnswerProto.BackgroundImage
import cool.f3.data.answers.pickBackgroundImageSize
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerHighlight
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.app.utils.createGradientDrawable
import app.ui.binding.HighlightItemBinding

class AnswerPhotoViewHolder(
    private val binding: HighlightItemBinding,
    private val size: Int,
    private val cornerRadius: Float,
    private val picasso: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val onClick: (String) -> Unit
) : ItemViewHolder<AnswerHighlight>(binding.root) {

    /**
     * The base bind is expected to store the highlight as item, which onItemClicked and the
     * pre-draw listener read later.
     */
    fun bind(highlight: AnswerHighlight, cornerRadiusTransformation: Transformation) {
        super.bind(highlight)

        binding.imgPicture.setOnClickListener(::onItemClicked)
        // Cancelling before clearing stops a slow earlier request from landing in this view after
        // it has been rebound.
        picasso.cancelRequest(binding.imgPicture)
        binding.imgPicture.setImageDrawable(null)

        // The video marker is toggled for every format, so it also resets when a recycled holder
        // switches from video to photo.
        binding.imgVideo.isVisible = highlight.answerFormat == MediaType2.VIDEO

        picassoForBackgroundImages.cancelRequest(binding.imgBackgroundImage)
        binding.imgBackgroundImage.setImageDrawable(null)

        when (highlight.answerFormat) {
            MediaType2.PHOTO -> {
                val photo = highlight.photo
                if (photo != null) {
                    if (photo.hasBackground()) {
                        val bg = photo.background
                        if (bg.hasLinearGradient()) {
                            val gradient = bg.linearGradient

                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so a malformed gradient colour fails the whole bind.
                            val color1 = Color.parseColor(gradient.color1)
                            val color2 = Color.parseColor(gradient.color2)

                            // With a RoundedCornersTransformationV2, the gradient copies its
                            // per-corner radii so it matches the clipped photo. With any other
                            // transformation, all four corners fall back to cornerRadius.
                            val clipPathRadii = cornerRadiusTransformation as? RoundedCornersTransformationV2
                            val topLeft = clipPathRadii?.topLeftRadius ?: cornerRadius
                            val topRight = clipPathRadii?.topRightRadius ?: cornerRadius
                            val bottomRight = clipPathRadii?.bottomRightRadius ?: cornerRadius
                            val bottomLeft = clipPathRadii?.bottomLeftRadius ?: cornerRadius

                            val backgroundDrawable =
                                createGradientDrawable(
                                    angle = gradient.angle,
                                    colors = intArrayOf(color1, color2),
                                    topLeftRadius = topLeft,
                                    topRightRadius = topRight,
                                    bottomRightRadius = bottomRight,
                                    bottomLeftRadius = bottomLeft
                                )
                            backgroundDrawable.setStroke(2, Color.TRANSPARENT)

                            binding.imgBackgroundImage.setImageDrawable(backgroundDrawable)
                        } else if (bg.hasBackgroundImage()) {
                            val bgImg = bg.backgroundImage

                            // The image size is picked from the view width, so wait until it is measured.
                            if (binding.imgBackgroundImage.width <= 0) {
                                // The listener removes itself on its first pre-draw, so each
                                // deferred load runs at most once.
                                binding.imgBackgroundImage.viewTreeObserver.addOnPreDrawListener(
                                    BackgroundImagePreDrawListener(
                                        binding,
                                        this,
                                        highlight,
                                        bgImg,
                                        cornerRadiusTransformation
                                    )
                                )
                            } else {
                                loadBackgroundImage(bgImg, cornerRadiusTransformation)
                            }
                        }
                    }

                    // first() throws NoSuchElementException if sizesList is empty. The photo loads
                    // whether or not a background was set up above.
                    picasso.load(photo.sizesList.first().url)
                        .placeholder(size)
                        .centerCrop()
                        .fit()
                        .transform(cornerRadiusTransformation)
                        .into(binding.imgPicture)
                }
            }
            MediaType2.VIDEO -> {
                val video = highlight.video
                if (video != null) {
                    // A blank screenshot URL leaves the main image cleared, since it was reset at
                    // the start of bind.
                    if (video.screenshotUrl.isNotBlank()) {
                        picasso.load(video.screenshotUrl)
                            .placeholder(size)
                            .fit()
                            .centerCrop()
                            .transform(cornerRadiusTransformation)
                            .into(binding.imgPicture)
                    }
                }
            }
            // Unknown formats show nothing: both image views were already cleared and the video
            // marker hidden.
            MediaType2.UNKNOWN -> Unit
        }
    }

    private fun loadBackgroundImage(
        bgImg: BackgroundImage,
        cornerRadiusTransformation: Transformation
    ) {
        // The size is chosen for the item's current width, which is why callers only reach this
        // once a width is known.
        val bgImgSize = pickBackgroundImageSize(bgImg.sizesList, itemView.width)
        picassoForBackgroundImages
            .load(bgImgSize.url)
            .fit()
            .centerCrop()
            .noFade()
            .transform(cornerRadiusTransformation)
            .into(binding.imgBackgroundImage)
    }

    private fun onItemClicked(view: View) {
        onClick(item.id)
    }

    /**
     * Keeps the holder and the highlight it was created for, so onPreDraw can tell whether the
     * holder was rebound meanwhile.
     */
    private class BackgroundImagePreDrawListener(
        private val binding: HighlightItemBinding,
        private val holder: AnswerPhotoViewHolder,
        private val highlight: AnswerHighlight,
        private val image: BackgroundImage,
        private val transformation: Transformation
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing first keeps this from firing on every later frame. Returning true lets the
            // current draw go ahead.
            binding.imgBackgroundImage.viewTreeObserver.removeOnPreDrawListener(this)
            // A holder bound to another highlight since then keeps its own background.
            if (holder.item === highlight) holder.loadBackgroundImage(image, transformation)
            return true
        }
    }
}
