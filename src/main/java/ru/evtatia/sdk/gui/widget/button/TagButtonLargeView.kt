/*
 * The view stacks a tag button and a centered circular progress bar inside a frame, with one of
 * them visible at a time. Construction reads styled attributes once (text, icon, progress color,
 * enabled) and builds both children before adding them, then starts with the progress bar hidden.
 * Text, icon, enabled state and clicks are passed on to the inner tag button, and showProgress
 * swaps visibility between the two children.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.drawable.IconDrawable
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import ru.evtatia.sdk.gui.utils.extensions.supportsTintList
import cool.app.utils.tintDrawable

/**
 * Button with icon (optional) and text (optional)
 *
 * Can be enabled and disabled
 *
 * Also can show progress bar instead of icon and text:
 * ```
 *     tagButtonView.showProgress(true)
 *     tagButtonView.showProgress(false)
 * ```
 */
open class TagButtonLargeView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the text, icon and click listener; the outer frame's text and icon properties read and
     * write through it.
     */
    private val tagView: TagButtonView
    private val progressBar: ProgressBar

    var text: CharSequence?
        get() = tagView.text
        set(value) {
            tagView.text = value
        }
    var icon: Drawable? = null
        set(value) {
            // The field only caches the drawable; what is drawn is the left compound drawable of
            // tagView.
            field = value
            setCompoundIcon(tagView, value)
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ym_Button,
            defStyleAttr,
            0
        )
        // A default background is created only when the style or XML has not already set one.
        if (background == null) {
            background = BackgroundDrawables.create(context, { IconDrawable(it) })
        }

        tagView = createTagView(a)
        // Must run after tagView is assigned, because the icon setter writes into tagView.
        a.getDrawable(context, R.styleable.ym_Button_ym_icon)?.let { icon = it }
        progressBar = createProgressBar(a)

        addView(tagView)
        addView(progressBar, createProgressLayoutParams())

        // Defaults to enabled when the attribute is absent, and goes through the overridden
        // setEnabled so both children follow.
        isEnabled = a.getBoolean(R.styleable.ym_Button_ym_enabled, true)
        showProgress(false)

        // Recycled only after every read, including those inside createTagView and
        // createProgressBar.
        a.recycle()
    }

    private fun createTagView(typedArray: TypedArray): TagButtonView {
        val tagView = TagButtonView(
            context, null,
            R.attr.ym_tagButtonStyle
        )

        typedArray.getText(R.styleable.ym_Button_ym_text)?.let { tagView.text = it }
        typedArray.getDrawable(context, R.styleable.ym_Button_ym_icon)?.let { icon ->
            setCompoundIcon(tagView, icon)
        }

        return tagView
    }

    private fun createProgressBar(typedArray: TypedArray): ProgressBar {
        val progressBar = ProgressBar(context)
        // Falls back to the library progress color resource when ym_progressColor is not set.
        val color = typedArray.getColor(R.styleable.ym_Button_ym_progressColor,
            ContextCompat.getColor(progressBar.context, R.color.ym_tag_button_progress))
        // Uses an indeterminate tint list where supported, otherwise tints the indeterminate
        // drawable itself.
        if (supportsTintList()) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        } else {
            progressBar.indeterminateDrawable.tintDrawable(color)
        }
        return progressBar
    }

    private fun createProgressLayoutParams(): LayoutParams {
        // Square size taken from one dimension, centered over the tag button.
        val size = context.resources.getDimensionPixelSize(R.dimen.ym_tag_button_progress_size)
        return LayoutParams(size, size, Gravity.CENTER)
    }

    private fun setCompoundIcon(view: TagButtonView, icon: Drawable?) {
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Made final because init calls addView while the object is still being constructed.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    final override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    /**
     * Show circular progress bar instead of tag button
     */
    fun showProgress(show: Boolean) {
        // INVISIBLE rather than GONE keeps both children in layout, so the frame keeps its size
        // when toggling.
        progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        tagView.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tagView.isEnabled = enabled
        progressBar.isEnabled = enabled
    }

    /**
     * The listener goes on the inner tag button rather than on the frame itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        tagView.setOnClickListener(listener)
    }

    /**
     * Set text in the tag button
     *
     * @param textRes string resource ID
     */
    fun setText(textRes: Int) {
        // Resolves the resource and goes through the text property, so the value lands on tagView.
        text = context.resources.getText(textRes)
    }
}
