/*
 * Fills the two icon containers of the tip card with image views and binds their drawables from
 * XML. The views come from factory methods called in onInitViews, so a subclass changes the icon
 * kind by overriding those factories, and both views exist before attributes are read. The left
 * and right icons are applied ahead of the base attributes, and enabling or disabling the card
 * reaches both icon views.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.CallSuper
import ru.evtatia.sdk.gui.gui.AnswerType
import ru.evtatia.sdk.gui.gui.Attr
import ru.evtatia.sdk.gui.utils.extensions.setVisible
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView

/**
 *
 * **XML attributes**
 *
 * See [AnswerType.tipDoubleImageView], [AnswerType.tipDoubleImageViewBackground], [AnswerType.tipDoubleImageViewRipple], [AnswerType.tipDoubleImageViewEnabled], [AnswerType.tipDoubleImageViewLeftIcon], [AnswerType.tipDoubleImageViewMessage], [AnswerType.tipDoubleImageViewMessageAppearance], [AnswerType.tipDoubleImageViewRightIcon], [AnswerType.textLines], [AnswerType.textLinesMaxLines].
 *
 */
open class TipDoubleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = Attr.tipDoubleImageViewStyle
) : AbstractTipDoubleImageView(context, attrs, defStyleAttr) {

    val leftIcon: Drawable? get() = leftImageView.image
    val rightIcon: Drawable? get() = rightImageView.image

    /**
     * These are lateinit because onInitViews assigns them during the base constructor; an inline
     * initializer would run afterwards and overwrite them.
     */
    private lateinit var leftImageView: AbstractIconImageView
    private lateinit var rightImageView: AbstractIconImageView

    protected open fun createLeftImageView(): AbstractIconImageView {
        return IconImageView(context)
    }

    protected open fun createRightImageView(): AbstractIconImageView {
        return IconImageView(context)
    }

    @CallSuper
    override fun onInitViews() {
        super.onInitViews()
        leftImageView = createLeftImageView()
        rightImageView = createRightImageView()
        leftIconContainer.addView(leftImageView)
        rightIconContainer.addView(rightImageView)
    }

    override fun applyTypedArray(a: TypedArray) {
        setLeftIcon(a.getDrawable(AnswerType.tipDoubleImageViewLeftIcon))
        setRightIcon(a.getDrawable(AnswerType.tipDoubleImageViewRightIcon))
        // The icons are set first; the base call then applies isEnabled, which reaches these image
        // views through the overridden setEnabled.
        super.applyTypedArray(a)
    }

    @CallSuper
    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        leftImageView.isEnabled = value
        rightImageView.isEnabled = value
    }

    fun setLeftIcon(value: Drawable?) {
        // Container visibility follows whether a drawable is given, so passing null hides the slot
        // rather than leaving an empty icon frame.
        leftIconContainer.setVisible(value != null)
        leftImageView.image = value
    }

    fun setRightIcon(value: Drawable?) {
        rightIconContainer.setVisible(value != null)
        rightImageView.image = value
    }
}
