/*
 * Loads a chat photo into a rounded image view that is sized to fit resource limits. bind picks
 * the source: while uploading, the local URI sized from the raw width and height; once uploaded,
 * the fitting entry of the photo's size list; with no uploaded photo, the local URI at natural
 * size. Landscape images (ratio of at least 1) are capped by the maximum width and portrait ones
 * by the maximum height. The chosen size goes both into the view's layout params and into
 * Picasso's resize. A progress bar stays visible until Picasso reports success or error.
 */
package cool.f3.ui.chat.messages.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.giphy.GiphyFunctions
import cool.app.db.pojo.ChatMessageFull
import cool.app.photo.ChatPhotoProto
import cool.app.utils.Size as Size2
import transformations.RoundedTransformation

abstract class PhotoMessageViewHolder2(view: View, private val picasso: Picasso) : BaseMessageViewHolder(view) {
    private val resources = view.resources
    /**
     * Set only through setPhotoClickListener. While it is null, taps on the photo do nothing.
     */
    private var photoClickListener: ((String?) -> Unit)? = null
    private val cornerTransform = RoundedTransformation(view.resources.getDimensionPixelSize(R.dimen.chat_photo_corner_radius), 0)

    protected abstract val photoImage: ImageView
    protected abstract val progressBar: ProgressBar

    /**
     * Read once at construction and used only to filter the size list when the photo is tapped.
     */
    private val screenWidth = resources.displayMetrics.widthPixels

    /**
     * Gets the size from GiphyFunctions.sizeByHeight with the max-height dimension. It also
     * applies that size to photoImage's layout before returning it.
     */
    private fun calcPortraitImageSize(size: ChatPhotoProto.ChatPhotoSize): Size2 {
        val maxImageSize = resources.getDimension(R.dimen.chat_photo_max_height)
        val imageSize = GiphyFunctions.sizeByHeight(maxImageSize, size.width, size.height)
        applyLayoutSize(imageSize)
        return imageSize
    }

    /**
     * Landscape counterpart: it uses sizeByWidth with the max-width dimension and has the same
     * layout side effect.
     */
    private fun calcLandscapeImageSize(size: ChatPhotoProto.ChatPhotoSize): Size2 {
        val maxImageSize = resources.getDimension(R.dimen.chat_photo_max_width)
        val imageSize = GiphyFunctions.sizeByWidth(maxImageSize, size.width, size.height)
        applyLayoutSize(imageSize)
        return imageSize
    }

    private fun loadPhotoFromDimensions(width: Int?, height: Int?, uri: Uri?) {
        // If either dimension is missing, the photo loads at its natural size and the layout is
        // left unchanged.
        val imageSize: Size2? = if (width == null || height == null) {
            null
        } else {
            val ratio = width.toFloat() / height

            // Square images count as landscape. For example, 800x800 gives a ratio of 1 and is
            // limited by width, while 600x800 gives 0.75 and is limited by height.
            if (ratio >= 1) {
                val size = ChatPhotoProto.ChatPhotoSize.newBuilder().apply {
                    setWidth(width)
                    setHeight(height)
                }.build()

                calcLandscapeImageSize(size)
            } else {
                val size = ChatPhotoProto.ChatPhotoSize.newBuilder().apply {
                    setWidth(width)
                    setHeight(height)
                }.build()

                calcPortraitImageSize(size)
            }
        }

        loadPhoto(uri = uri, size = imageSize)
    }

    /**
     * A null URI does nothing at all, so the progress bar keeps its state and the view keeps
     * whatever it last showed.
     */
    private fun loadPhoto(uri: Uri?, size: Size2? = null) {
        uri?.let { u ->
            progressBar.visibility = View.VISIBLE
            var creator = picasso.load(u)

            if (size != null) {
                creator = creator.resize(size.width, size.height)
            }

            // Both callbacks only hide the progress bar, so it disappears whether the load
            // succeeds or fails.
            creator
                .placeholder(R.drawable.bg_white_three_radius20)
                .noFade()
                .transform(cornerTransform)
                .into(photoImage, object : Callback {
                    override fun onError(e: Exception?) {
                        progressBar.visibility = View.GONE
                    }

                    override fun onSuccess() {
                        progressBar.visibility = View.GONE
                    }
                })
        }
    }

    private fun loadPhotoFromSizes(photo: ChatPhotoProto.ChatPhoto) {
        // Orientation is judged from the first entry alone, and an empty size list throws here.
        val firstSize = photo.sizesList[0]
        if (firstSize.width.toFloat() / firstSize.height >= 1) {
            val styledMaxImageSize = resources.getDimension(R.dimen.chat_photo_max_width)
            val size = pickSizeByWidth(styledMaxImageSize, photo.sizesList.toTypedArray())
            val imageUri = Uri.parse(size.url)
            loadPhoto(imageUri, calcLandscapeImageSize(size))
        } else {
            val styledMaxImageSize = resources.getDimension(R.dimen.chat_photo_max_height)
            val size = pickSizeByHeight(styledMaxImageSize, photo.sizesList.toTypedArray())
            val imageUri = Uri.parse(size.url)
            loadPhoto(imageUri, calcPortraitImageSize(size))
        }
    }

    // Picks the last size whose height is below the limit, falling back to the first one
    private fun pickSizeByHeight(sizeToPick: Float, sizes: Array<ChatPhotoProto.ChatPhotoSize>): ChatPhotoProto.ChatPhotoSize {
        // The result depends on list order, not on sorting. With heights 200, 800, 400 and a limit
        // of 500, it returns 400.
        return sizes.findLast {
            it.height < sizeToPick
        } ?: sizes[0]
    }

    // Picks the last size whose width is below the limit, falling back to the first one
    private fun pickSizeByWidth(sizeToPick: Float, sizes: Array<ChatPhotoProto.ChatPhotoSize>): ChatPhotoProto.ChatPhotoSize {
        return sizes.findLast { it.width < sizeToPick } ?: sizes[0]
    }

    private fun applyLayoutSize(size: Size2) {
        // Reuses the existing params so the parent's layout type is kept. New LinearLayout params
        // are created only when none are set yet.
        val layoutParams = if (photoImage.layoutParams != null) {
            photoImage.layoutParams
        } else {
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }.apply {
            this.width = size.width
            this.height = size.height
        }
        photoImage.layoutParams = layoutParams
    }

    override fun bind(t: ChatMessageFull) {
        super.bind(t)

        // Passes the widest photo size that still fits the screen width
        photoImage.setOnClickListener {
            // Evaluated at tap time from item, so it follows the currently bound message. With a
            // screen width of 1080 and sizes 320, 1080 and 1600, it passes the 1080 URL; if no
            // size fits or there is no photo, it passes null.
            val originalImageUrl = item.chatPhoto?.chatPhoto?.sizesList?.filter {
                it.width <= this.screenWidth
            }?.maxByOrNull {
                it.width
            }?.url

            photoClickListener?.invoke(originalImageUrl)
        }

        t.chatPhoto?.let { chatPhoto ->
            chatPhoto.run {
                // During upload the local file is shown; afterwards the server size list takes
                // over if present.
                if (isUploading) {
                    loadPhotoFromDimensions(width, height, localUri)
                } else {
                    val photo = this.chatPhoto

                    if (photo == null) {
                        localUri?.let {
                            loadPhoto(it)
                        }
                    } else {
                        loadPhotoFromSizes(photo)
                    }
                }
            }
        }
    }

    fun setPhotoClickListener(listener: ((String?) -> Unit)?) {
        photoClickListener = listener
    }
}
