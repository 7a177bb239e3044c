/*
 * Renders a chat message that points to an answer, choosing between the answer's media, a "no
 * answer" notice and a private-account notice. bind is the entry point: it works out visibility
 * from server time and the answer profile's follow state, then sends photo or video answers
 * through loadImages. loadImages first fixes both image views to one box, then loads the optional
 * background image and the main image with Picasso. A gradient behind the photo is applied only
 * after the photo loads, through BackgroundLoadCallback. Subclasses supply the views and can build
 * clickable username text with createUsernameSpan.
 */
package cool.f3.ui.chat.messages.adapter

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import cool.answer.AnswerProto.Background
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.app.R
import cool.f3.data.answers.pickAnswerPhotoSize
import cool.f3.data.answers.pickBackgroundImageSizeFromArray
import cool.f3.data.core.ServerTimeProvider
import cool.app.db.entities.FollowState
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.ChatMessageFull
import cool.app.utils.createGradientDrawable
import cool.app.utils.getGenderString
import cool.f3.ui.common.ClickableLinkSpan
import app.gradient.parseColors

abstract class AnswerMessageViewHolder(
        view: View,
        protected val currentUserId: String,
        menuDelegate: ((String) -> Boolean)?,
        private val timeProvider: ServerTimeProvider,
        private val picassoForPhotos: Picasso,
        private val picassoForBackgroundImages: Picasso,
        protected val listener: AnswerListener
) : TextMessageViewHolder(view, menuDelegate) {
    // Use max width as answer size
    private val maxWidth = view.resources.getDimensionPixelSize(R.dimen.chat_answer_max_width)
    /**
     * The box takes the screen's proportions at maxWidth: for example, maxWidth 600 on a 1080x1920
     * screen gives 600 / 0.5625 = 1066.
     */
    private val maxHeight = with(view.resources.displayMetrics) {
        (maxWidth / (widthPixels.toFloat() / heightPixels )).toInt()
    }

    protected abstract val photoView: ImageView

    protected abstract val contentView: View

    protected abstract val noAnswerTextView: TextView

    protected abstract val privateAccountTextView: TextView

    protected abstract val backgroundImageView: ImageView

    protected abstract val textView: TextView

    /**
     * Returns null when the background has no linear gradient or its colors fail to parse.
     * Otherwise the gradient is sized to photoView's current measured width and height.
     */
    private fun createBackgroundDrawable(background: Background): Drawable? {
        if (!background.hasLinearGradient()) {
            return null
        }
        val linearGradient = background.linearGradient
        val colors = linearGradient.parseColors() ?: return null
        return createGradientDrawable(angle = background.linearGradient.angle, colors = colors, width = photoView.width,
                height = photoView.height)
    }

    private fun bindPhoto(photo: AnswerPhoto) {
        // Chooses the size from the photo's list that suits maxWidth, so the download matches the
        // fixed box.
        val size = pickAnswerPhotoSize(photo.sizesList.toTypedArray(), maxWidth)
        val backgroundDrawable = createBackgroundDrawable(photo.background)
        val backgroundImageUrl = photo.background.getBackgroundImageUrl()
        loadImages(size.url, backgroundDrawable, backgroundImageUrl)
    }

    /**
     * Layout params are applied before either load, so both views already have the box size when
     * Picasso sizes the request; fit() needs view dimensions.
     */
    private fun loadImages(url: String, backgroundDrawable: Drawable?, backgroundImageUrl: String?) {
        applyLayoutParams()
        if (backgroundImageUrl != null) {
            picassoForBackgroundImages.load(backgroundImageUrl).fit().centerCrop().noFade().into(backgroundImageView)
        } else {
            // Without a background image, any pending request is cancelled and the view is
            // cleared, so a recycled holder does not keep an earlier message's background.
            picassoForBackgroundImages.cancelRequest(backgroundImageView)
            backgroundImageView.setImageDrawable(null)
        }
        // The image is resized and center-cropped to exactly maxWidth by maxHeight. The callback
        // applies the gradient only once loading succeeds.
        picassoForPhotos.load(url)
                .resize(maxWidth, maxHeight).centerCrop()
                .noFade().into(photoView, BackgroundLoadCallback(backgroundDrawable, this))

    }

    private fun bindVideo(video: AnswerVideo) {
        // A video shows only its screenshot, and the nulls clear any background left by a previous
        // bind.
        loadImages(video.screenshotUrl, null, null)
    }

    /**
     * Keeps any existing params object but forces its size to the box. The background view gets a
     * FrameLayout copy of those params so both views overlap with the same dimensions.
     */
    private fun applyLayoutParams() {
        val params = if (photoView.layoutParams != null) {
            photoView.layoutParams
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params.width = maxWidth
        params.height = maxHeight
        photoView.layoutParams = params
        backgroundImageView.layoutParams = FrameLayout.LayoutParams(params)
    }

    /**
     * Holds the gradient and the holder until Picasso reports back. On error nothing is set, so
     * photoView keeps whatever background it had.
     */
    class BackgroundLoadCallback(
            private val drawable: Drawable?,
            private val holder: AnswerMessageViewHolder
    ) : Callback {
        override fun onSuccess() {
            drawable?.let {
                holder.photoView.background = drawable
            }
        }

        override fun onError(e: java.lang.Exception?) {
        }
    }

    /**
     * Returns null when there is no background image. Otherwise it returns the URL of the size
     * picked for maxWidth.
     */
    private fun Background.getBackgroundImageUrl(): String? {
        if (!hasBackgroundImage()) {
            return null
        }
        val backgroundSize = pickBackgroundImageSizeFromArray(
                backgroundImage.sizesList.toTypedArray(), maxWidth
        )
        return backgroundSize.url
    }

    class SpanClickCallback(private val onClick: () -> Unit) : ClickableLinkSpan.LinkClickListener {
        override fun onClick() {
            onClick.invoke()
        }
    }

    /**
     * Only the first occurrence of usernameString is made clickable, in textView's default text
     * color. For example, "Reply to alice" with "alice" spans indices 9 to 14. A blank or absent
     * username returns the plain text.
     */
    protected fun createUsernameSpan(baseString: String, usernameString: String, onCLick: () -> Unit): SpannableStringBuilder {
        val builder = SpannableStringBuilder(baseString)

        if (usernameString.isBlank()) {
            return builder
        }

        val startIndex = baseString.indexOf(usernameString)

        if (startIndex != -1) {
            val endIndex = usernameString.length + startIndex
            builder.setSpan(ClickableLinkSpan(SpanClickCallback(onCLick),
                    textView.textColors.defaultColor),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)
        messageText.visibility = if (message.text?.isNotBlank() == true) View.VISIBLE else View.GONE

        val now = timeProvider.getServerTimeMillis()
        val answer = message.answer
        // An answer counts as valid if it exists and is either unexpired at server time or
        // highlighted.
        val isValid = answer != null && (!answer.isExpired(now) || answer.isHighlighted)

        val basicProfile = message.answerBasicProfile
        // The private notice applies only when the profile is private, not followed, and not the
        // current user's own.
        val isPrivateAccount = basicProfile != null
                && basicProfile.isPrivate
                && basicProfile.followship != FollowState.FOLLOWING
                && basicProfile.id != currentUserId

        // The private notice takes priority and hides both other views. Otherwise content or the
        // "no answer" text shows, depending on validity.
        contentView.visibility = if (isValid && !isPrivateAccount) View.VISIBLE else View.GONE
        noAnswerTextView.visibility = if (!isValid && !isPrivateAccount) View.VISIBLE else View.GONE
        privateAccountTextView.visibility = if (isPrivateAccount) View.VISIBLE else View.GONE
        // The notice text is set whenever a profile exists, even if the notice itself is hidden.
        if (basicProfile != null) {
            privateAccountTextView.text = itemView.resources.getGenderString(
                    R.string.male_x_is_private_account_follow_them_to_see_their_posts,
                    R.string.female_x_is_private_account_follow_them_to_see_their_posts,
                    basicProfile.gender,
                    bidiFormatter.unicodeWrap(basicProfile.username)
            )
        }
        if (answer == null) {
            return
        }
        if (!isValid) {
            // Clearing the listener stops a recycled holder from opening a stale answer.
            photoView.setOnClickListener(null)
            return
        }
        // UNKNOWN throws. Other formats, or a missing photo or video, load nothing but still get
        // the click listener.
        when (answer.answerFormat) {
            MediaType2.PHOTO -> answer.photo?.let { bindPhoto(it) }
            MediaType2.VIDEO -> answer.video?.let { bindVideo(it) }
            MediaType2.UNKNOWN -> throw IllegalArgumentException("Unknown type: ${answer.answerFormat}")
            else -> {}
        }
        photoView.setOnClickListener { listener.onAnswerSelected(answer.userId, answer.id) }
    }

    /**
     * Only onAnswerSelected is called here. onUserSelected is left for subclasses.
     */
    interface AnswerListener {
        fun onAnswerSelected(userId: String, answerId: String)
        fun onUserSelected(userId: String)
    }
}
