/*
 * Displays a topic message card: an avatar, the topic text, a swipe-up caption, and an edit field
 * that replaces the text while editing is true. The editing setter copies the shown text and its
 * color into the edit field and drives the soft keyboard, and getEditedText reads the result back.
 * setText resets the text to 24dp and, just before the next draw, lets TopicTextAutoSizer shrink
 * it if it wraps too far. Background color and click handling are redirected to the inner text
 * container.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import app.ui.binding.TopicMessageBoxBinding
import io.github.inflationx.calligraphy3.CalligraphyUtils
import app.transformation.CircleTransformation

class TopicBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: TopicMessageBoxBinding =
        TopicMessageBoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        val swipeUpText = resources.getString(R.string.swipe_up_caps)
        val swipeUpPointer = resources.getString(R.string.swipe_up_pointer)
        // The caption reads pointer, text, pointer, separated by single spaces.
        binding.textSwipeUp.text = "$swipeUpPointer $swipeUpText $swipeUpPointer"
        // Lets the edit field wrap onto several lines instead of scrolling sideways.
        binding.editTopic.setHorizontallyScrolling(false)
        CalligraphyUtils.applyFontToTextView(context, binding.textSwipeUp, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, binding.textTopic, "fonts/Proxima-Nova-Bold.otf")
    }

    fun setSwipeUpVisible(visible: Boolean = true) {
        binding.textSwipeUp.isVisible = visible
    }

    fun setAvatar(avatarUrl: String, picassoForAvatars: Picasso) {
        // A blank URL loads the bundled no-avatar drawable instead; both paths share the
        // placeholder, circle crop and fit settings below.
        val request = if (avatarUrl.isNotBlank()) {
            picassoForAvatars.load(avatarUrl)
                .placeholder(R.drawable.ic_placeholder_avatar)
        } else {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
                .placeholder(R.drawable.ic_placeholder_avatar)
        }
        request.transform(CircleTransformation())
            .fit()
            .centerCrop()
            .noFade()
            .into(binding.imgAvatar)
    }

    fun setAvatar(avatarBitmap: Bitmap) {
        binding.imgAvatar.setImageBitmap(avatarBitmap)
    }

    /**
     * Tints only the text container's background; if that is not a GradientDrawable the call has
     * no effect, and the layout's own background is never changed.
     */
    override fun setBackgroundColor(color: Int) {
        val bg = binding.containerText.background
        if (bg is GradientDrawable) {
            bg.setColor(color)
        }
    }

    /**
     * The listener is attached to the text container, so only taps there trigger it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.containerText.setOnClickListener(l)
    }

    var editing: Boolean = false
        set(value) {
            field = value

            with(binding) {
                editTopic.isVisible = value
                textTopic.isVisible = !value

                if (value) {
                    val edit = editTopic
                    // Clearing and then appending leaves the cursor at the end of the copied text.
                    edit.setText(null)
                    edit.append(textTopic.text)
                    edit.setTextColor(textTopic.currentTextColor)
                    edit.requestFocus()
                    KeyboardUtils.show(edit)
                } else {
                    // Leaving edit mode does not copy the edited text back into textTopic; callers
                    // read it with getEditedText.
                    KeyboardUtils.hide(editTopic)
                }
            }
        }

    fun setText(value: CharSequence) {
        // Autosizing is switched off and the size reset first, so a shrink applied to earlier text
        // does not carry over.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textTopic, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        binding.textTopic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        binding.textTopic.text = value
        // lineCount is only known after layout, so the check runs once, just before the next draw.
        OneShotPreDrawListener.add(binding.textTopic, TopicTextAutoSizer(binding.textTopic, binding.textTopic))
    }

    fun setTextColor(color: Int) {
        binding.textTopic.setTextColor(color)
    }

    fun getText(): CharSequence = binding.textTopic.text

    /**
     * Returns null when the field has no text; otherwise the text is trimmed and passed through
     * StringUtils.normalize.
     */
    fun getEditedText() = binding.editTopic.text
        ?.toString()
        ?.trim()
        ?.let(StringUtils::normalize)

    // Shrinks the topic text once laid out if it runs to five lines or more.
    private class TopicTextAutoSizer(val view: View, val textView: AppCompatTextView) : Runnable {
        override fun run() {
            if (textView.lineCount >= 5) {
                // For example, text that wraps to six lines switches to uniform autosizing between
                // 18 and 24 dip in 1 dip steps.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 18, 24, 1, TypedValue.COMPLEX_UNIT_DIP)
            }
        }
    }
}
