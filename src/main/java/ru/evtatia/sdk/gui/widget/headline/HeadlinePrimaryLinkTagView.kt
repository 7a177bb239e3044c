package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widget.button.TagButtonView

/**
 * Header widget.
 * Consists of [link] with tag [tagLabel].<br></br>
 *
 * To handle [link] and [tagLabel] clicks use [setOnClickListener]
 */
open class HeadlinePrimaryLinkTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.ym_headlinePrimaryLinkTagStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved by id on every access, so the layout from inflateLayout must contain views with ids
     * link and tag.
     */
    private val linkView: AppCompatTextView
        get() = findViewById(R.id.link)
    private val tagView: TagButtonView
        get() = findViewById(R.id.tag)
    private var tagText: CharSequence? = null

    var link: CharSequence
        /**
         * Get link text
         *
         * @return link as a [CharSequence]
         */
        get() = linkView.text
        /**
         * Set link text
         * Used as [TextView.setText] value
         *
         * @param link text
         */
        set(link) {
            linkView.text = link
        }

    val tagLabel: CharSequence?
        get() = tagView.text

    /**
     * Open and called from init, so an override runs before the subclass's own properties are
     * initialized.
     */
    protected open fun inflateLayout() {
        inflate(context, R.layout.ym_view_headline_primary_link_tag, this)
    }

    init {
        inflateLayout()

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_HeadlinePrimaryLinkTagView, defStyleAttr, 0)
        val minHeight = a.getDimensionPixelSize(R.styleable.ym_HeadlinePrimaryLinkTagView_ym_minHeight, 0)
        // Only a positive attribute replaces the minimum height. Otherwise the existing one stays.
        if (minHeight > 0) {
            this.minHeight = minHeight
        }
        val appearance = a.getResourceId(R.styleable.ym_HeadlinePrimaryLinkTagView_ym_textAppearance, 0)
        if (appearance != 0) {
            TextViewCompat.setTextAppearance(linkView, appearance)
        }
        a.getString(R.styleable.ym_HeadlinePrimaryLinkTagView_ym_link)?.let { link = it }
        // An absent attribute gives null, which hides the tag.
        setTag(a.getString(R.styleable.ym_HeadlinePrimaryLinkTagView_ym_tag))
        // With no attribute, Integer.MAX_VALUE leaves the line count unlimited.
        linkView.maxLines = a.getInteger(R.styleable.ym_HeadlinePrimaryLinkTagView_ym_maxLines, Integer.MAX_VALUE)
        a.recycle()
    }

    /**
     * Set [ClickListener] for [link] and [tagLabel].<br></br>
     * Handle clicks with [ClickListener.onLinkClick] and
     * [ClickListener.onTagClick] accordingly.
     */
    fun setOnClickListener(listener: ClickListener) {
        // The link click is bound to this whole view. Taps on the tag go to the tag's own listener
        // instead.
        setOnClickListener { v -> onLinkClicked(listener, v) }
        tagView.setOnClickListener { v -> onTagClicked(listener, v) }
    }

    private fun onLinkClicked(listener: ClickListener, v: View) {
        listener.onLinkClick()
    }

    private fun onTagClicked(listener: ClickListener, v: View) {
        listener.onTagClick()
    }

    /**
     * Set [tagLabel]
     *
     * if [value] is null hides the tag button
     */
    fun setTag(value: CharSequence?) {
        tagText = value

        tagView.apply {
            if (value != null) {
                show()
                text = value
            } else {
                hide()
            }
        }
    }

    interface ClickListener {
        /**
         * Called when some view is clicked
         */
        fun onLinkClick()

        /**
         * Called when some view is clicked
         */
        fun onTagClick()
    }
}
