/*
 * Renders a share card whose text container is colored from a list of UserShareTopicTheme entries.
 * The card holds a static topic text, an optional edit field, an avatar and a subtitle. Themes are
 * applied through setColorScheme, which records selectedIndex; setThemes, setTheme and
 * setNextColorScheme each choose an index and call it. The selected index and theme are saved with
 * the view state. If state is restored before setThemes supplies real themes, the saved index is
 * parked in pendingIndex and applied once they arrive.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.StyleableIds
import cool.app.db.entities.UserShareTopicTheme
import cool.app.utils.KeyboardUtils
import cool.app.utils.loadImage
import app.ui.binding.ShareContainerBinding
import app.blurhash.BlurHashDefaults
import io.github.inflationx.calligraphy3.CalligraphyUtils

class UserShareTopicBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ShareContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Mutated copy of the container background, kept so that each color change reuses it.
     */
    private var backgroundDrawable: GradientDrawable? = null

    /**
     * -1 means no scheme has been applied yet; setColorScheme returns early when asked for the
     * index already selected.
     */
    private var selectedIndex = -1
    /**
     * Index restored from saved state that is waiting for setThemes; -1 when nothing is waiting.
     */
    private var pendingIndex = -1

    /**
     * Never empty: it starts as defaultThemes and is replaced only by a non-empty list or a single
     * theme, so themes[0] and indices.random() always have an element.
     */
    private var themes: List<UserShareTopicTheme> = defaultThemes

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.userShareTopicBoxAttrs,
            defStyleAttr,
            0
        ).run {
            try {
                // Boolean attribute 0 switches the card into edit mode when it is inflated.
                if (getBoolean(0, false)) {
                    applyEditModeLayout()
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Hides the read-only text, subtitle and answer options, shows the edit field, and gives the
     * container 32dp of bottom padding.
     */
    private fun applyEditModeLayout() {
        binding.textTheme.isVisible = false
        binding.textSwipeUp.isVisible = false
        binding.containerShareAnswerOptions.isVisible = false

        binding.editTheme.isVisible = true
        binding.containerText.updatePadding(
            bottom = resources.getDimensionPixelSize(R.dimen.padding_32dp)
        )
    }

    private fun setRandomColorScheme() {
        setColorScheme(themes.indices.random())
    }

    private fun setColorScheme(index: Int) {
        if (selectedIndex == index) return

        // Out-of-range indices fall back to the first theme: with three themes, index 7 applies
        // theme 0 and sets selectedIndex to 0.
        val paletteIndex = if (index in themes.indices) index else 0
        val palette = themes[paletteIndex]
        val backgroundColor = palette.backgroundColor
        val textColor = palette.textColor

        // mutate() keeps the color change from reaching other views that share the same background
        // drawable; when the background is not a GradientDrawable the cache stays null and the
        // next assignment sets a null background.
        val background = backgroundDrawable
            ?: (binding.containerText.background?.mutate() as? GradientDrawable)
        if (background != null) {
            background.setColor(backgroundColor)
            backgroundDrawable = background
        }

        binding.containerText.background = backgroundDrawable
        binding.textText.setTextColor(textColor)
        binding.textPhoto.setTextColor(textColor)
        binding.textVideo.setTextColor(textColor)
        binding.textTheme.setTextColor(textColor)
        binding.editTheme.setTextColor(textColor)

        selectedIndex = paletteIndex
    }

    fun setSubtitleText(text: String) {
        val subtitle = binding.textSwipeUp
        subtitle.text = text
        subtitle.isVisible = text.isNotBlank()

        // The answer options get a 30dp bottom margin when a subtitle is shown and 20dp when it is
        // blank.
        val layoutParams = binding.containerShareAnswerOptions.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.bottomMargin = resources.getDimensionPixelSize(
                if (text.isNotBlank()) R.dimen.margin_30dp else R.dimen.margin_20dp
            )
        }
    }

    fun applyFonts(context: Context) {
        CalligraphyUtils.applyFontToTextView(context, binding.textTheme, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, binding.textPhoto, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, binding.textText, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, binding.textVideo, "fonts/Proxima-Nova-Bold.otf")
        CalligraphyUtils.applyFontToTextView(context, binding.textSwipeUp, "fonts/Proxima-Nova-Bold.otf")
    }

    fun setText(value: CharSequence) {
        binding.editTheme.run {
            // Clearing and then appending puts the cursor after the new text.
            setText(null)
            append(value)
        }

        binding.textTheme.run {
            // The static text is reset to 24dp without autosizing; after layout,
            // ShareTopicTextAutoSizer enables uniform sizing from 12 to 24 in steps of 1, where
            // unit 1 is TypedValue.COMPLEX_UNIT_DIP.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            text = value
            OneShotPreDrawListener.add(
                this, ShareTopicTextAutoSizer(this, this)
            )
        }
    }

    fun getText(): CharSequence {
        // In edit mode the edit field's text is returned, otherwise the static text.
        return if (binding.editTheme.isVisible) {
            binding.editTheme.text!!
        } else {
            binding.textTheme.text
        }
    }

    fun setAvatar(avatar: Bitmap) {
        binding.imgAvatar.setImageBitmap(avatar)
    }

    fun setAvatar(avatarUrl: String, picasso: Picasso) {
        binding.imgAvatar.loadImage(
            avatarUrl,
            picasso,
            BlurHashDefaults.defaultSize,
            null,
            R.drawable.ic_no_avatar_circle,
            0,
            true,
            null
        )
    }

    fun hideKeyboard() {
        KeyboardUtils.hide(binding.editTheme)
    }

    fun showKeyboard() {
        with(binding) {
            editTheme.requestFocus()
            KeyboardUtils.show(editTheme)
        }
    }

    fun setThemes(themes: List<UserShareTopicTheme>) {
        // An empty list restores the default theme without reapplying a color scheme.
        if (themes.isEmpty()) {
            this.themes = defaultThemes
        } else {
            this.themes = themes
            // Reset so that setColorScheme does not skip an index merely because it matches the
            // old list's selection.
            selectedIndex = -1
            if (pendingIndex != -1) {
                setColorScheme(pendingIndex)
                pendingIndex = -1
            } else {
                setRandomColorScheme()
            }
        }
    }

    fun setNextColorScheme() {
        // Cycles through the themes: with three themes, index 2 wraps to 0, and with nothing
        // selected (-1), index 0 is applied.
        setColorScheme(
            if (selectedIndex == themes.size - 1) 0 else selectedIndex + 1
        )
    }

    val selectedTheme: UserShareTopicTheme
        get() = if (selectedIndex >= 0 && selectedIndex < themes.size) {
            themes[selectedIndex]
        } else {
            themes[0]
        }

    fun setTheme(theme: UserShareTopicTheme) {
        themes = listOf(theme)
        // Cleared so that index 0 is reapplied even if it was already selected.
        selectedIndex = -1
        setColorScheme(0)
    }

    // Fits the shared topic text into the box once laid out.
    private class ShareTopicTextAutoSizer(val view: View, val textView: AppCompatTextView) :
        Runnable {

        override fun run() {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                12,
                24,
                1,
                1
            )
        }
    }

    companion object {
        /**
         * Single fallback theme; onRestoreInstanceState compares themes against this list to tell
         * whether real themes have been set.
         */
        private val defaultThemes = listOf(
            UserShareTopicTheme("", -0xf4cb01, -0x1)
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The superclass receives the nested state saved under superstate, or null when the state
        // is not a Bundle.
        super.onRestoreInstanceState(
            (state as? Bundle)?.also {
                val index = it.getInt("selected_theme_index", -1)
                // With real themes present, the saved index is applied at once; otherwise the
                // saved theme is shown alone and the index waits in pendingIndex for setThemes.
                if (themes.isNotEmpty() && themes != defaultThemes) {
                    setColorScheme(index)
                } else {
                    it.getParcelable<UserShareTopicTheme>("selected_theme")?.let { theme ->
                        setTheme(theme)
                    }
                    pendingIndex = index
                }
            }?.getParcelable("superstate")
        )
    }

    /**
     * Stores both the index and the theme itself, so a restore that happens before the themes list
     * is loaded can still show the right colors.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().also {
        it.putInt("selected_theme_index", selectedIndex)
        it.putParcelable("selected_theme", selectedTheme)
        it.putParcelable("superstate", super.onSaveInstanceState())
    }
}
