/*
 * Shows a rounded media thumbnail for an answer or question, with an optional background layer,
 * topic label, remove-topic button, video icon and circular avatar. The init block sizes the media
 * container from a height derived from the screen's aspect ratio, and every Picasso load reuses
 * that width and height. Callers pair a bind method, which sets overlay visibility, with a media
 * method, which loads images. bindAnswer and bindAnswerSummary hide the avatar, so a setAvatar
 * call must come after them for the avatar to show. mediaBackgroundColor is shared state: it tints
 * the topic label, the card and the avatar background, and is applied again when an avatar load
 * succeeds.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import cool.app.R
import cool.answer.AnswerProto.AnswerPhoto
import cool.answer.AnswerProto.AnswerVideo
import cool.f3.data.answers.pickBackgroundImageSizeFromArray
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerWithProfile
import cool.app.db.pojo.BasicProfile2
import cool.app.db.pojo.ParentAnswer
import cool.question.QuestionProto.BasicProfile
import cool.question.QuestionProto.BasicQuestion
import cool.question.QuestionProto.QuestionPhoto
import cool.question.QuestionProto.QuestionVideo
import cool.app.ui.capture.CaptureQuestion
import cool.app.utils.loadImage
import cool.app.utils.createGradientDrawable
import cool.app.utils.isSdkAtLeast
import app.ui.binding.WidgetMediaThumbnailBinding
import app.transformation.CircleTransformation
import transformations.RoundedTransformation

class MediaThumbnailWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as its parent, so the views the binding exposes are
     * children of this ConstraintLayout.
     */
    private val binding = WidgetMediaThumbnailBinding.inflate(LayoutInflater.from(context), this)
    private val thumbnailWidth: Int = context.resources.getDimensionPixelSize(R.dimen.media_question_thumbnail_width)
    /**
     * Assigned in init rather than here. The init block comes after every property initializer, so
     * thumbnailWidth is already set when the height is computed.
     */
    private val thumbnailHeight: Int
    /**
     * Cache of darkened shades keyed by the original color, which darkenColor looks up before
     * computing a shade.
     */
    private val darkenedColors: SparseArray<Int> = SparseArray(7)
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.media_question_widget_corner_radius)
    /**
     * One instance is shared by the thumbnail and background-image loads, so both layers get the
     * same corner radius.
     */
    private val cornerTransform = RoundedTransformation(cornerRadius, 0)

    val pictureImg: AppCompatImageView
        get() = binding.imgPicture

    val removeTopicBtn: AppCompatImageView
        get() = binding.btnRemoveTopic

    var listener: UserActionListener? = null

    /**
     * The setter pushes the color to the label. The WHITE default is never applied on its own, so
     * until this is assigned the label keeps the layout's color.
     */
    var questionTopicTextColor: Int = Color.WHITE
        set(value) {
            field = value
            binding.textTopic.setTextColor(value)
        }

    var mediaBackgroundColor: Int = Color.BLACK
        set(value) {
            field = value
            // The label's background gets a shade slightly darker than the card, computed by
            // darkenColor.
            binding.textTopic.background.setColorFilter(darkenColor(value), PorterDuff.Mode.SRC_ATOP)
            binding.containerMedia.setCardBackgroundColor(value)
            (binding.imgAvatar.background as GradientDrawable).setColor(value)
        }

    init {
        binding.btnRemoveTopic.setOnClickListener(this::onRemoveTopicClicked)

        thumbnailHeight = calculateThumbnailHeight(context, thumbnailWidth)
        // This is 4dp on each side. At density 2.0, 4dp is 8px, so the margin is 16px and a 300px
        // thumbnail gives a 316px container.
        val margin = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        val containerHeight = thumbnailHeight.toFloat() + margin
        val layoutParams = binding.containerMedia.layoutParams as ConstraintLayout.LayoutParams
        // toInt truncates any fractional pixel.
        layoutParams.height = containerHeight.toInt()
        binding.containerMedia.layoutParams = layoutParams
    }

    private fun loadThumbnail(url: String?, picasso: Picasso) {
        // The image is scaled to cover the fixed thumbnail size and cropped from the center. The
        // shared rounded transformation is then applied so the corners match the background layer.
        picasso.load(url)
            .placeholder(R.drawable.ic_placeholder_rounded_18dp)
            .resize(thumbnailWidth, thumbnailHeight)
            .centerCrop()
            .transform(cornerTransform)
            .noFade()
            .into(binding.imgPicture)
    }

    /**
     * Reached only from the remove button. It hides the label and the button, drops the text and
     * then notifies the listener.
     */
    private fun clearTopic() {
        binding.btnRemoveTopic.visibility = View.GONE
        binding.textTopic.visibility = View.GONE
        binding.textTopic.text = null
        listener?.onDismiss()
    }

    private fun setProfile(userId: String?) {
        // A null or blank id installs a null handler, replacing any handler from a previous
        // binding so taps on the avatar do nothing.
        val avatarClickListener = if (userId.isNullOrBlank()) {
            null
        } else {
            View.OnClickListener {
                onAvatarClicked(userId, it)
            }
        }

        binding.imgAvatar.setOnClickListener(avatarClickListener)
    }

    private fun onAvatarClicked(userId: String, v: View) {
        listener?.onUserInfo(userId, null)
    }

    private fun onRemoveTopicClicked(v: View) {
        clearTopic()
    }

    // Returns the cached darker shade, or lowers the HSV value by 0.1
    private fun darkenColor(color: Int): Int {
        // The alpha is kept from the input color. For example, 0xFF888888 has an HSV value of
        // about 0.53, which becomes about 0.43, or roughly 110 per RGB channel.
        val darkenedColorIndex = darkenedColors.indexOfKey(color)
        return if (darkenedColorIndex >= 0) {
            darkenedColors[color]
        } else {
            val hsvArray = floatArrayOf(0.0f, 0.0f, 0.0f)
            Color.colorToHSV(color, hsvArray)
            hsvArray[2] -= 0.1f
            return Color.HSVToColor(Color.alpha(color), hsvArray)
        }
    }

    // region Answers

    fun setAnswerMedia(answer: AnswerWithProfile, picassoForPhotos: Picasso, picassoForBackgroundImages: Picasso) {
        // Both answer entry points feed the same loader and differ only in the source type they
        // accept.
        loadAnswerMedia(answer.photo, answer.video, answer.answerFormat, picassoForPhotos, picassoForBackgroundImages)
    }

    fun setAnswerSummaryMedia(answer: ParentAnswer, picassoForPhotos: Picasso, picassoForBackgroundImages: Picasso) {
        loadAnswerMedia(answer.photo, answer.video, answer.answerFormat, picassoForPhotos, picassoForBackgroundImages)
    }

    private fun loadAnswerMedia(photo: AnswerPhoto?, video: AnswerVideo?, answerFormat: MediaType2, picassoForPhotos: Picasso, picassoForBackgroundImages: Picasso) {
        // Cancelling first keeps a late background load from a previous binding from landing on
        // this view. The drawable is then cleared before a new background may be set.
        picassoForBackgroundImages.cancelRequest(binding.imgBackground)
        binding.imgBackground.setImageDrawable(null)
        val mediaUrl = when (answerFormat) {
            // Video answers show only the screenshot, so the background layer stays empty.
            MediaType2.VIDEO -> video?.screenshotUrl
            else -> {
                if (photo != null) {
                    loadBackground(photo, picassoForBackgroundImages)
                }

                // first() throws NoSuchElementException if the photo has an empty sizes list. The
                // background is requested before the thumbnail.
                photo?.sizesList?.first()?.url
            }
        }

        loadThumbnail(mediaUrl, picassoForPhotos)
    }

    private fun loadBackground(photo: AnswerPhoto, picasso: Picasso) {
        // Without a background imgBackground stays empty, as loadAnswerMedia clears it first.
        if (!photo.hasBackground()) {
            return
        }

        val background = photo.background

        // A linear gradient takes precedence, and the background image is used only when no
        // gradient is present.
        if (background.hasLinearGradient()) {
            val gradient = background.linearGradient

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val colorInt0 = Color.parseColor(gradient.color1)
            val colorInt1 = Color.parseColor(gradient.color2)

            val drawable = createGradientDrawable(
                angle = gradient.angle,
                colors = intArrayOf(colorInt0, colorInt1),
                cornerRadius = cornerRadius.toFloat()
            )
            drawable.setStroke(2, Color.TRANSPARENT)

            binding.imgBackground.setImageDrawable(drawable)
        } else if (background.hasBackgroundImage()) {
            val imgSizes = background.backgroundImage.sizesList
            // A size is picked with the thumbnail width as the target, then resized and cropped to
            // exactly thumbnailWidth by thumbnailHeight.
            val imgSize = pickBackgroundImageSizeFromArray(imgSizes.toTypedArray(), thumbnailWidth)

            picasso.load(imgSize.url)
                .resize(thumbnailWidth, thumbnailHeight)
                .centerCrop()
                .noFade()
                .transform(cornerTransform)
                .into(binding.imgBackground)
        }
    }

    //endregion

    // region Questions
    fun setQuestionMedia(basicQuestion: BasicQuestion, picassoForPhotos: Picasso) {
        loadQuestionMedia(basicQuestion.photo, basicQuestion.video, picassoForPhotos)
    }

    fun loadQuestionMedia(photo: QuestionPhoto?, video: QuestionVideo?, picassoForPhotos: Picasso) {
        // The background is cleared because questions never show a background layer.
        binding.imgBackground.setImageDrawable(null)
        val imgSizes = photo?.sizesList
        val imgSize = imgSizes?.first()

        // The first photo size is preferred, and the video screenshot is the fallback. A null
        // photo with a video gives the screenshot. A photo with an empty sizes list throws at
        // first().
        loadThumbnail(imgSize?.url ?: video?.screenshotUrl, picassoForPhotos)
    }
    // endregion

    // region Bindings
    fun bindAnswer(answer: AnswerWithProfile) {
        // This only resets overlays. The answer's topic and avatar are hidden, and the video icon
        // follows the format.
        setVideoMode(answer.answerFormat == MediaType2.VIDEO)
    }

    fun bindAnswerSummary(answer: ParentAnswer) {
        setVideoMode(answer.answerFormat == MediaType2.VIDEO)
    }

    fun bindQuestion(question: CaptureQuestion, hideRemoveTopicWidget: Boolean = false) {
        setProfile(question.profile?.id)
        binding.textTopic.visibility = if (question.questionTopic == null) View.GONE else View.VISIBLE
        // Without a topic, both views are hidden. With a topic and hideRemoveTopicWidget true, the
        // label shows but the button does not.
        binding.btnRemoveTopic.visibility = if (question.questionTopic == null || hideRemoveTopicWidget) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.textTopic.text = question.questionTopic
        binding.icVideo.visibility = if (question.video == null) View.GONE else View.VISIBLE
    }

    fun bindBasicQuestion(basicQuestion: BasicQuestion, hideMediaIfAvailable: Boolean, hideRemoveTopicWidget: Boolean) {
        setProfile(basicQuestion.profile?.id)
        binding.textTopic.visibility = if (basicQuestion.topic == null || hideMediaIfAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // hideMediaIfAvailable hides both the label and the button whatever the topic is, while
        // hideRemoveTopicWidget affects only the button.
        binding.btnRemoveTopic.visibility = if (basicQuestion.topic == null || hideRemoveTopicWidget || hideMediaIfAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.textTopic.text = basicQuestion.topic?.text
        binding.icVideo.visibility = if (basicQuestion.video == null) View.GONE else View.VISIBLE
    }

    private fun setVideoMode(isInVideoMode: Boolean) {
        // The avatar, topic and remove button are hidden on every call, and only the video icon
        // depends on the flag.
        binding.imgAvatar.visibility = View.GONE
        binding.textTopic.visibility = View.GONE
        binding.btnRemoveTopic.visibility = View.GONE
        binding.icVideo.visibility = if (isInVideoMode) View.VISIBLE else View.GONE
    }
    // endregion

    // region Avatar
    fun setAvatar(avatar: Bitmap?) {
        // A null bitmap hides the view and also clears the image it held.
        binding.imgAvatar.visibility = if (avatar == null) View.GONE else View.VISIBLE
        binding.imgAvatar.setImageBitmap(avatar)
    }

    fun setAvatar(profile: BasicProfile?, picasso: Picasso) {
        if (profile == null) {
            binding.imgAvatar.visibility = View.GONE
        } else {
            binding.imgAvatar.visibility = View.VISIBLE

            binding.imgAvatar.loadImage(
                imageUrl = profile.avatarUrl,
                picasso = picasso,
                transformation = CircleTransformation(),
                fallbackRes = R.drawable.ic_no_avatar_circle
            ) {
                // When the callback reports true, the avatar background is recolored with the
                // current mediaBackgroundColor, which may have changed since the view was set up.
                if (it) {
                    (binding.imgAvatar.background as GradientDrawable).setColor(mediaBackgroundColor)
                }
            }
        }
    }

    /**
     * Same flow as the BasicProfile overload, but it reads photoUrl from the other profile type.
     */
    fun setAvatar(profile: BasicProfile2?, picasso: Picasso) {
        if (profile == null) {
            binding.imgAvatar.visibility = View.GONE
        } else {
            binding.imgAvatar.visibility = View.VISIBLE

            binding.imgAvatar.loadImage(
                imageUrl = profile.photoUrl,
                picasso = picasso,
                transformation = CircleTransformation(),
                fallbackRes = R.drawable.ic_no_avatar_circle
            ) {
                if (it) {
                    (binding.imgAvatar.background as GradientDrawable).setColor(mediaBackgroundColor)
                }

            }
        }
    }

    /**
     * Unlike the profile overloads, this one also installs the avatar click handler and always
     * shows the view, even for a null URL.
     */
    fun setAvatar(userId: String?, avatarUrl: String?, picasso: Picasso) {
        setProfile(userId)
        binding.imgAvatar.visibility = View.VISIBLE

        binding.imgAvatar.loadImage(
            imageUrl = avatarUrl,
            picasso = picasso,
            transformation = CircleTransformation(),
            fallbackRes = R.drawable.ic_no_avatar_circle
        ) {
            if (it) {
                (binding.imgAvatar.background as GradientDrawable).setColor(mediaBackgroundColor)
            }
        }
    }
    // endregion

    // region Placeholders
    fun setNotAvailable() {
        // The placeholder icon is drawn at its own size in the center. The background becomes a
        // flat rounded fill, because both gradient stops use the same color.
        setVideoMode(false)
        binding.imgPicture.setImageResource(R.drawable.ic_parent_post_is_not_available)
        binding.imgPicture.scaleType = ImageView.ScaleType.CENTER

        val notAvailableBackgroundColors = ContextCompat.getColor(context, R.color.black_three)

        val drawable = createGradientDrawable(
            angle = 0,
            colors = intArrayOf(notAvailableBackgroundColors, notAvailableBackgroundColors),
            cornerRadius = cornerRadius.toFloat()
        )
        drawable.setStroke(2, Color.TRANSPARENT)

        binding.imgBackground.setImageDrawable(drawable)
    }

    /**
     * Same layout as setNotAvailable, with a different icon.
     */
    fun setPrivate() {
        setVideoMode(false)
        binding.imgPicture.setImageResource(R.drawable.ic_post_is_private)
        binding.imgPicture.scaleType = ImageView.ScaleType.CENTER

        val notAvailableBackgroundColors = ContextCompat.getColor(context, R.color.black_three)

        val drawable = createGradientDrawable(
            angle = 0,
            colors = intArrayOf(notAvailableBackgroundColors, notAvailableBackgroundColors),
            cornerRadius = cornerRadius.toFloat()
        )
        drawable.setStroke(2, Color.TRANSPARENT)

        binding.imgBackground.setImageDrawable(drawable)
    }
    // endregion

    companion object {

        // Height that keeps the screen's aspect ratio (including the top cutout) for the given width
        fun calculateThumbnailHeight(context: Context, thumbnailWidth: Int): Int {
            val displayMetrics = context.resources.displayMetrics
            var displayHeight = displayMetrics.heightPixels

            // From Android Q on, the top cutout inset is added to heightPixels so the ratio covers
            // the full screen height.
            if (Build.VERSION_CODES.Q.isSdkAtLeast()) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                displayHeight += display.cutout?.safeInsetTop ?: 0
            }

            val displayRatio = displayMetrics.widthPixels.toFloat() / displayHeight
            // With a width of 1080, a height of 2280 and an 80px cutout, the height becomes 2360
            // and the ratio about 0.458, so a 300px thumbnail gets a height of 655. Without the
            // cutout, the ratio is about 0.474 and the height is 633.
            return (thumbnailWidth / displayRatio).toInt()
        }
    }
}
