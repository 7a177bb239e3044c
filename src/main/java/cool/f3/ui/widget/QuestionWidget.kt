/*
 * Shows a question card with an avatar and username row, an optional topic chip with a remove
 * button, and the question text. Construction reads styleable attributes and pairs each question
 * background colour with a topic background colour, which the colour setters then use to restyle
 * the topic chip and the text container. Either setQuestion overload fills the row, then the
 * topic, the text and the padding, in that order. A question without a profile gets a ghost
 * avatar, a hidden user row and a larger bottom padding. Taps on the user row go to
 * listener.onUserInfo, and removing the topic calls listener.onDismiss.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.StyleableIds
import cool.app.db.entities.fromProto
import cool.question.QuestionProto
import cool.app.ui.capture.CaptureQuestion
import cool.app.utils.colorForId
import cool.app.utils.toDisplayText
import cool.app.utils.withMediumAlpha
import app.ui.binding.QuestionWidgetBinding
import app.drawables.GhostDrawable

class QuestionWidget
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    @set:ColorInt
    var questionBackgroundColor = Color.BLACK
        set(@ColorInt newColor) {
            field = newColor
            // The topic chip gets the paired colour from backgroundColorFor, while the container
            // gets the question colour itself, and both are drawn with medium alpha.
            binding.textTopic.setBackgroundColor(backgroundColorFor(newColor).withMediumAlpha())
            binding.questionTextContainer.setBackgroundColor(newColor.withMediumAlpha())
        }

    @set:ColorInt
    var questionTextColor = Color.WHITE
        set(@ColorInt newColor) {
            field = newColor
            binding.textQuestion.setTextColor(newColor)
            binding.textTopic.setTextColor(newColor)
        }
    // While this is null, taps on the user row and topic removal only change the views and report
    // nothing.
    var listener: UserActionListener? = null

    // Inflating with this widget as parent attaches the layout's views directly, and the binding
    // must be declared before init because property initializers and init blocks run in textual
    // order.
    private val binding =
        QuestionWidgetBinding.inflate(LayoutInflater.from(context), this)

    // Keys are question background colours and values are the topic colours at the same index of
    // the paired resource array; a key repeated in the array keeps its last pairing because put
    // replaces the entry.
    private val colorMap = SparseArray<Int>(7)

    // The three autoSize values are dip bounds and step, used by setQuestionText only once the
    // question text reaches five lines.
    private val autoSizeMax: Int = 20

    private val autoSizeMin: Int = 12

    private val autoSizeStep: Int = 1

    // The large and small paddings come from styleable attributes, defaulting to the 15dp and 8dp
    // dimension resources.
    private var paddingLarge = 0

    private var paddingSmall = 0

    init {
        binding.btnRemoveTopic.setOnClickListener { removeTopic() }
        setContentPadding(anonymous = false)

        val colorsArray = resources.getIntArray(R.array.question_background_colors)
        val topicColorsArray = resources.getIntArray(R.array.question_topic_background_colors)

        // Colours are paired by index, so arrays of different lengths make construction throw
        // instead of building a partial map.
        if (colorsArray.size != topicColorsArray.size) {
            throw IllegalArgumentException("Can't build colors relations")
        }

        for (idx in colorsArray.indices) {
            colorMap.put(colorsArray[idx], topicColorsArray[idx])
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.QuestionWidget, defStyle, 0)

        try {

            paddingLarge = typedArray.getDimensionPixelSize(
                3,
                context.resources.getDimensionPixelSize(R.dimen.padding_15dp)
            )

            paddingSmall = typedArray.getDimensionPixelSize(
                2,
                context.resources.getDimensionPixelSize(R.dimen.padding_8dp)
            )
            // Padding is reapplied here because the attribute-based padding values are only known
            // after the reads above.
            setContentPadding(anonymous = false)

            @ColorInt
            val backgroundColor = typedArray.getColor(
                1,
                questionBackgroundColor
            )
            // The assignment goes through the custom setter, so the topic and container are
            // recoloured even when the attribute is absent and the default BLACK is kept.
            questionBackgroundColor = backgroundColor

            if (typedArray.hasValue(0)) {
                val avatarSize =
                    typedArray.getDimensionPixelSize(
                        0,
                        context.resources.getDimensionPixelSize(
                            R.dimen.question_widget_default_avatar_size
                        )
                    )
                var params = binding.imgAvatarQuestion.layoutParams

                // If the avatar has no layout params yet, a fresh square params object is created,
                // then width and height are set either way.
                if (params == null) {
                    params = LayoutParams(avatarSize, avatarSize)
                }

                params.width = avatarSize
                params.height = avatarSize
                binding.imgAvatarQuestion.layoutParams = params
            }

            if (typedArray.hasValue(5)) {
                val textSize =
                    typedArray.getDimensionPixelSize(
                        5,
                        context.resources.getDimensionPixelSize(
                            R.dimen.question_widget_default_username_text_size
                        )
                    )
                // The pixel unit is used because getDimensionPixelSize has already converted the
                // dimension to pixels.
                binding.textUsernameQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            if (typedArray.hasValue(4)) {
                val questionTextSize =
                    typedArray.getDimensionPixelSize(
                        4,
                        context.resources.getDimensionPixelSize(
                            R.dimen.question_widget_default_question_text_size
                        )
                    )
                binding.textQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize.toFloat())
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun showRemoveButton() {
        binding.btnRemoveTopic.visibility = View.VISIBLE
    }

    fun hideRemoveButton() {
        binding.btnRemoveTopic.visibility = View.INVISIBLE
    }

    fun isRemoveButtonVisible() = binding.btnRemoveTopic.visibility == View.VISIBLE

    // Only hideTopic == true hides the topic, and null behaves like false. When isViewing is false
    // and a topic is shown, the remove button appears, so an editor can drop the topic.
    fun setQuestion(q: CaptureQuestion, picasso: Picasso, isViewing: Boolean = true, hideTopic: Boolean? = false) {
        val profile = q.profile
        binding.imgVerifiedAccount.setVisibility(if (profile?.isVerified == true) VISIBLE else GONE)
        val onClickListener: OnClickListener?
        if (profile != null) {
            binding.layoutUserInfo.visibility = View.VISIBLE
            binding.textUsernameQuestion.text = profile.username
            loadAvatar(profile.avatarUrl, picasso)
            onClickListener = OnClickListener {
                // The click reports the profile id with its theme converted by fromProto, whereas
                // the proto overload below always passes null as the theme.
                listener?.onUserInfo(profile.id, q.profileTheme?.fromProto())
            }
        } else {
            // The ghost avatar is coloured with colorForId(q.id), so its colour depends only on
            // the question id.
            binding.imgAvatarQuestion.setImageDrawable(GhostDrawable(context, colorForId(q.id)))
            binding.layoutUserInfo.visibility = View.GONE
            onClickListener = null
        }
        binding.layoutUserInfo.setOnClickListener(onClickListener)
        setTopicText(if (hideTopic == true) null else q.questionTopic, isViewing)
        setQuestionText(q.text)
        // No profile means anonymous, which gives the container a large bottom padding instead of
        // the small one.
        setContentPadding(profile == null)
    }

    fun setQuestion(q: QuestionProto.BasicQuestion, picasso: Picasso, isViewing: Boolean = true, hideTopic: Boolean? = false) {
        val profile = q.profile
        binding.imgVerifiedAccount.setVisibility(if (profile?.isVerified == true) VISIBLE else GONE)
        val onClickListener: OnClickListener?
        if (profile != null) {
            binding.layoutUserInfo.visibility = View.VISIBLE
            binding.textUsernameQuestion.text = profile.username
            loadAvatar(profile.avatarUrl, picasso)
            onClickListener = OnClickListener {
                listener?.onUserInfo(profile.id, null)
            }
        } else {
            binding.imgAvatarQuestion.setImageDrawable(GhostDrawable(context, colorForId(q.id)))
            binding.layoutUserInfo.visibility = View.GONE
            onClickListener = null
        }
        binding.layoutUserInfo.setOnClickListener(onClickListener)
        setTopicText(if (hideTopic == true) null else q.topic?.text, isViewing)
        setQuestionText(q.text)
        setContentPadding(profile == null)
    }

    // A null or blank URL loads the local no-avatar drawable, and the placeholder shows while any
    // request is loading; fit and centerCrop scale the image to the view's measured size.
    private fun loadAvatar(avatarUrl: String?, picasso: Picasso) {
        val requestCreator =
            if (avatarUrl.isNullOrBlank()) picasso.load(R.drawable.ic_no_avatar_circle) else picasso.load(
                avatarUrl
            )
        requestCreator
            .placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .transform(BlurHashDefaults.defaultSize)
            .into(binding.imgAvatarQuestion)
    }

    private fun setQuestionText(text: String?) {
        binding.textQuestion.apply {
            // Autosize is switched off and the size reset to 20dip on every call, so the shrinking
            // applied to an earlier long question does not carry over to this text.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            this.text = text?.toDisplayText()
            // Long questions get shrunk to fit once the line count is known
            doOnPreDraw {
                if (lineCount >= 5) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                        autoSizeMin, autoSizeMax, autoSizeStep, TypedValue.COMPLEX_UNIT_DIP
                    )
                }
            }
        }
    }

    // For example, with paddings of 15 and 8, an anonymous question gets 15 on all sides, and one
    // with a profile gets 8 at the bottom.
    private fun setContentPadding(anonymous: Boolean) {
        binding.questionTextContainer.setPadding(
            paddingLarge,
            paddingLarge,
            paddingLarge,
            if (anonymous) paddingLarge else paddingSmall
        )
    }

    private fun setTopicText(text: CharSequence?, isViewing: Boolean) {
        // A topic made only of spaces counts as absent, so both the chip and the remove button are
        // hidden.
        val visible = text != null && text.isNotBlank()
        binding.btnRemoveTopic.visibility = if (visible && !isViewing) View.VISIBLE else View.GONE
        binding.textTopic.visibility = if (visible) View.VISIBLE else View.GONE
        binding.textTopic.text = text?.toDisplayText()
    }

    // The topic is cleared locally before the listener is told, so the chip disappears even when
    // no listener is set.
    private fun removeTopic() {
        binding.btnRemoveTopic.visibility = View.GONE
        binding.textTopic.visibility = GONE
        binding.textTopic.text = null
        listener?.onDismiss()
    }

    // Unmapped colors fall back to a slightly darker shade of the question color
    @ColorInt
    private fun backgroundColorFor(@ColorInt questionColor: Int): Int {
        // indexOfKey is checked first because get on a missing key returns null, which this
        // non-null Int result cannot hold.
        if (colorMap.indexOfKey(questionColor) >= 0) {
            return colorMap.get(questionColor)
        }
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(questionColor, hsv)
        // For a colour not in the map, the brightness is lowered by 0.1 on the 0 to 1 HSV scale
        // while the original alpha is kept.
        hsv[2] -= 0.1f
        return Color.HSVToColor(Color.alpha(questionColor), hsv)
    }
}
