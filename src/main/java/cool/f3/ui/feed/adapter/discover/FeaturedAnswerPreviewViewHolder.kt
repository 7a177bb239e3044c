/*
 * Binds a featured answer preview card. It dims dimmed items, shows the username and verified
 * badge, and loads a thumbnail through one Picasso instance and, for photo answers, a background
 * through a second one. A photo background is either a gradient drawable built from two parsed
 * colours or an image, and the image load waits for a pre-draw while the background view has no
 * width. pendingBackgroundListener links bindItem and BackgroundPreDrawListener so that only the
 * listener registered by the latest bind loads anything. Username taps go to onItemClick and
 * picture taps to onPictureClick.
 */
package cool.f3.ui.feed.adapter.discover

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.f3.R
import cool.f3.data.background.BackgroundTags
import cool.f3.data.answers.AnswerSizes
import cool.f3.data.answers.AnswersFunctions
import cool.f3.db.pojo.FeaturedAnswerItem
import cool.app.db.entities.MediaType2 as AnswerType
import cool.f3.api.model.BackgroundImage
import cool.f3.ui.common.recycler.RecyclerItemViewHolder
import cool.f3.utils.DrawableUtils

class FeaturedAnswerPreviewViewHolder(
    view: View,
    viewType: Int,
    private val picasso: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val cornerRadius: Float,
    private val transformation: Transformation,
    private val listener: Listener
) : RecyclerItemViewHolder<FeaturedAnswerItem>(view, viewType) {
    @BindView(R.id.img_picture) lateinit var pictureImage: ImageView
    @BindView(R.id.text_username) lateinit var usernameText: TextView
    @BindView(R.id.img_verified_account) lateinit var verifiedAccountImg: ImageView
    @BindView(R.id.img_background_image) lateinit var backgroundImageView: ImageView
    @BindView(R.id.img_video) lateinit var videoImg: View

    /**
     * Holds the listener registered by the current bind and is cleared on each bind. A listener
     * that finds a different value here is stale.
     */
    private var pendingBackgroundListener: ViewTreeObserver.OnPreDrawListener? = null

    init {
        ButterKnife.bind(this, view)

        // The card's own click only reads the bound item; nothing is passed to the listener
        view.setOnClickListener {
            this.item
        }
    }

    @OnClick(R.id.text_username)
    fun onUsernameClick() {
        this.listener.onItemClick(this.item)
    }

    override fun bindItem(answer: FeaturedAnswerItem) {
        super.bindItem(answer)

        // Alpha is set in both branches because a recycled view keeps the previous item's alpha.
        if (answer.isDimmed) {
            this.itemView.alpha = 0.5f
        } else {
            this.itemView.alpha = 1f
        }

        this.usernameText.text = answer.username

        this.verifiedAccountImg.visibility = if (answer.isVerified) View.VISIBLE else View.GONE

        // Reads this.item at tap time, so the callback gets whatever item is bound then.
        this.pictureImage.setOnClickListener {
            this.listener.onPictureClick(this.item)
        }

        // Cancelling in-flight loads and clearing images first keeps a recycled view from showing
        // or receiving the previous answer's pictures.
        this.picasso.cancelRequest(this.pictureImage)
        this.pictureImage.setImageDrawable(null)
        this.videoImg.visibility = if (answer.type == AnswerType.VIDEO) View.VISIBLE else View.GONE

        this.picassoForBackgroundImages.cancelRequest(this.backgroundImageView)
        // Clearing this invalidates any pre-draw listener from an earlier bind. That listener
        // removes itself on its next pre-draw without loading.
        this.pendingBackgroundListener = null
        this.backgroundImageView.setImageDrawable(null)

        when (answer.type) {
            AnswerType.PHOTO -> {
                val photo = answer.photo
                if (photo != null) {
                    photo.background?.let { background ->
                        val gradient = background.gradient
                        if (gradient != null) {
                            // Color.parseColor throws IllegalArgumentException on a colour string
                            // it cannot parse, which aborts the rest of this bind.
                            val startColor = Color.parseColor(gradient.startColor)
                            val endColor = Color.parseColor(gradient.endColor)
                            val drawable = DrawableUtils.createGradientDrawable(gradient.orientation, intArrayOf(startColor, endColor),
                                cornerRadius = this.cornerRadius)

                            drawable.setStroke(2, 0)
                            this.backgroundImageView.setImageDrawable(drawable)
                        } else {
                            background.image?.let {
                                val id = background.id

                                // A zero width means layout has not run yet. The load is deferred
                                // to the next pre-draw, when loadBackground reads itemView.width
                                // to pick a size.
                                if (this.backgroundImageView.width <= 0) {
                                    val preDrawListener = BackgroundPreDrawListener(id, it, this)
                                    this.pendingBackgroundListener = preDrawListener
                                    this.backgroundImageView.viewTreeObserver.addOnPreDrawListener(
                                        preDrawListener
                                    )
                                } else {
                                    loadBackground(id, it)
                                }
                            }
                        }
                    }

                    // The thumbnail loads whether or not a background exists. Its size is picked
                    // against itemView.width, which is still 0 before the first layout.
                    this.picasso.load(AnswerSizes.pickSize(photo.sizes, this.itemView.width).url)
                        .placeholder(R.drawable.ic_placeholder_featured_answer)
                        .centerCrop()
                        .fit()
                        .transform(this.transformation)
                        .noFade()
                        .tag(AnswersFunctions.tagFor(answer.id, photo.id) + "_highlight_thumb")
                        .into(this.pictureImage)
                }
            }
            AnswerType.VIDEO -> {
                val video = answer.video
                // A missing video or a blank screenshot URL leaves the picture empty, since it was
                // cleared above.
                if (video != null && video.screenshotUrl.isNotBlank()) {
                    this.picasso.load(video.screenshotUrl)
                        .placeholder(R.drawable.ic_placeholder_featured_answer)
                        .fit().centerCrop()
                        .transform(this.transformation)
                        .into(this.pictureImage)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Picks a background size for itemView.width and tags the request with BackgroundTags.forId,
     * the same tag that is logged.
     */
    private fun loadBackground(backgroundImageId: String, backgroundImage: BackgroundImage) {
        timber.log.Timber.d("LOADING BACKGROUND ITEM TAG: ${BackgroundTags.forId(backgroundImageId)}")

        this.picassoForBackgroundImages.load(AnswerSizes.pickBackgroundSize(backgroundImage.sizes, this.itemView.width).url)
            .fit().centerCrop()
            .noFade()
            .tag(BackgroundTags.forId(backgroundImageId))
            .transform(this.transformation)
            .into(this.backgroundImageView)
    }

    interface Listener {
        fun onItemClick(answer: FeaturedAnswerItem)
        fun onPictureClick(answer: FeaturedAnswerItem)
    }

    /**
     * One-shot: it unregisters itself on the first pre-draw, then loads the background unless the
     * holder was rebound since. Returning
     * true lets that frame draw. It holds the holder until it fires.
     */
    private class BackgroundPreDrawListener(
        private val backgroundImageId: String,
        private val backgroundImage: BackgroundImage,
        private val holder: FeaturedAnswerPreviewViewHolder
    ) : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            this.holder.backgroundImageView.viewTreeObserver.removeOnPreDrawListener(this)
            if (this.holder.pendingBackgroundListener !== this) return true
            this.holder.loadBackground(this.backgroundImageId, this.backgroundImage)
            return true
        }
    }
}
