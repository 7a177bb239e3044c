/*
 * Binds one highlight into a recycler cell. It first clears the previous images, then shows a
 * video marker. Next it loads either a video screenshot or a photo answer thumbnail. For photos it
 * also paints a gradient or loads a background image behind it. Item size comes lazily from
 * dimension resources. When the background view has no width yet, a pre-draw listener delays the
 * load and checks that the holder still shows the same highlight.
 */
package cool.f3.ui.discovery.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.api.model.AnswerBackgroundImage
import cool.f3.data.background.BackgroundTags
import cool.f3.data.answers.AnswerSizes
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.entities.Highlight
import cool.app.db.entities.MediaType2 as MediaType
import cool.f3.picasso.transformations.RoundedCornersTransformation
import cool.f3.ui.common.recycler.BaseViewHolder
import cool.f3.utils.gradientBackground

/**
 * cornerRadius is used only for gradient drawables. Loaded images get their corners from
 * roundedCornerTransformation instead.
 */
class HighlightViewHolder(
  view: View,
  private val placeholderResId: Int,
  private val cornerRadius: Float,
  private val picasso: Picasso,
  private val picassoForBackgroundImages: Picasso,
  private val roundedCornerTransformation: RoundedCornersTransformation,
  private val onClick: (userId: String) -> Unit
) : BaseViewHolder<Highlight>(view) {

  /**
   * Lazy, so each holder reads the dimension once, on first use inside bind.
   */
  private val highlightItemWidthLazy = lazy(ItemWidthProvider(view))
  private val highlightItemHeightLazy = lazy(ItemHeightProvider(view))

  @BindView(R.id.img_picture)
  lateinit var pictureImage: ImageView

  @BindView(R.id.img_video)
  lateinit var videoImg: View

  @BindView(R.id.img_background_image)
  lateinit var backgroundImageView: ImageView

  init {
    ButterKnife.bind(this, itemView)
  }

  override fun bind(item: Highlight) {
    super.bind(item)

    // The listener reads this.item at click time rather than capturing item, so a recycled
    // holder reports the user it shows now.
    pictureImage.setOnClickListener { onClick(this.item.userId()) }

    // Clean old photo
    picasso.cancelRequest(pictureImage)
    // Cleared before any new load, so a recycled cell never shows the previous highlight's image
    // behind the placeholder.
    pictureImage.setImageDrawable(null)

    val mt = item.mediaType()
    // Any media type other than VIDEO hides the video marker.
    videoImg.visibility = if (mt === MediaType.VIDEO) View.VISIBLE else View.GONE

    // And background
    picassoForBackgroundImages.cancelRequest(backgroundImageView)
    backgroundImageView.setImageDrawable(null)

    when (mt) {
      MediaType.VIDEO -> {
        item.video()?.also { video ->
          if (video.screenshotUrl.isNotBlank()) {
            // Skipped when the screenshot URL is blank, which leaves the picture empty after the
            // clear above.
            picasso.load(video.screenshotUrl)
              .placeholder(placeholderResId)
              .resize(highlightItemWidth, highlightItemHeight)
              .noFade()
              .centerCrop()
              .tag(video.screenshotUrl)
              .transform(roundedCornerTransformation)
              .into(pictureImage)
          }
        }
      }
      MediaType.PHOTO -> {
        item.answer()?.also { answer ->
          // Background presented?
          answer.background?.also { background ->
            // check if pattern is type of gradient
            background.gradient?.also { gradient ->
              val from = Color.parseColor(gradient.startColor)
              // Both gradient ends are colour strings turned into ints, and only the start and end
              // colours are used.
              val to = Color.parseColor(gradient.endColor)
              val gb = gradientBackground(
                orientation = gradient.orientation,
                colors = intArrayOf(from, to),
                cornerRadius = cornerRadius
              )
              gb.setStroke(2, Color.TRANSPARENT)
              // A gradient is set directly as a drawable, with no Picasso request, so the
              // cancelRequest above covers only image backgrounds.
              backgroundImageView.setImageDrawable(gb)
            } ?: run {
              // if just pattern:
              background.backgroundImage?.also { image ->
                val backgroundImageId = background.backgroundImageId
                // Before layout the width is 0. Loading then would size the image request from an
                // unmeasured view, so the load waits for the first draw.
                if (backgroundImageView.width <= 0) {
                  // View has not been measured yet load and process image only when view is drawn
                  backgroundImageView.viewTreeObserver.addOnPreDrawListener(BackgroundPreDrawListener(backgroundImageId, image, this, item))
                } else {
                  loadBackgroundImage(backgroundImageId, image)
                }
              }
            }
          }

          // The item width is passed to choose among the answer's available sizes. The result is
          // then resized to the exact item box.
          val optimizedSize = AnswerSizes.find(answer.sizes, highlightItemWidth)
          picasso.load(optimizedSize.url)
            .placeholder(placeholderResId)
            .centerCrop()
            .resize(highlightItemWidth, highlightItemHeight)
            .transform(roundedCornerTransformation)
            .noFade()
            .tag(AnswersFunctions.nameFor(item.userId(), answer.id) + "_highlight_thumb")
            .into(pictureImage)
        }
      }
      else -> {
      }
    }
  }

  /**
   * Chooses a source size by the whole item view's width, but resizes to the item dimensions like
   * the other loads.
   */
  private fun loadBackgroundImage(backgroundImageId: String, backgroundImage: AnswerBackgroundImage) {
    timber.log.Timber.d("LOADING BACKGROUND ITEM TAG: ${BackgroundTags.tagFor(backgroundImageId)}")
    val optimizedSize = AnswerSizes.find(backgroundImage.sizes, itemView.width)
    picassoForBackgroundImages.load(optimizedSize.url)
      .resize(highlightItemWidth, highlightItemHeight)
      .centerCrop()
      .noFade()
      .tag(BackgroundTags.tagFor(backgroundImageId))
      .transform(roundedCornerTransformation)
      .into(backgroundImageView)
  }

  /**
   * Delegates to the lazies above, so reading either property the first time triggers the resource
   * lookup.
   */
  private val highlightItemHeight: Int by highlightItemHeightLazy
  private val highlightItemWidth: Int by highlightItemWidthLazy

  /**
   * Removes itself and loads the background once the view is about to be drawn
   */
  internal class BackgroundPreDrawListener(
      private val backgroundImageId: String,
      private val backgroundImage: AnswerBackgroundImage,
      private val holder: HighlightViewHolder,
      private val highlight: Highlight
  ): ViewTreeObserver.OnPreDrawListener {
      /**
       * Removing itself first means each registered listener runs exactly once. Returning true
       * lets the pending frame draw.
       */
      override fun onPreDraw(): Boolean {
          holder.backgroundImageView.viewTreeObserver.removeOnPreDrawListener(this)
          // If the holder was rebound to a different highlight before this draw, the load is
          // skipped, so the old background does not land in the new cell.
          if (holder.item == highlight) {
              holder.loadBackgroundImage(backgroundImageId, backgroundImage)
          }
          return true
      }
  }
}
