/*
 * A base card for a tip that shows a message between a left and a right icon container, all loaded
 * from one layout. Construction runs three hooks in a fixed order: inflate the layout, let
 * subclasses add their views, then read the XML attributes. Every view lookup is lazy and must not
 * happen before inflation. Subclasses extend applyTypedArray to read their own attributes from the
 * same typed array, and override setEnabled to pass the state on to their child views. This class
 * owns only the containers and their click listeners, leaving icon contents to subclasses.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.BackgroundConverter
import ru.evtatia.sdk.gui.gui.AnswerType
import ru.evtatia.sdk.gui.gui.Attr
import ru.evtatia.sdk.gui.gui.Id
import ru.evtatia.sdk.gui.gui.Layout
import ru.evtatia.sdk.gui.gui.Style
import ru.evtatia.sdk.gui.utils.extensions.applyRipple
import ru.evtatia.sdk.gui.utils.extensions.getThemeColor
import ru.evtatia.sdk.gui.widget.BaseCardView
import ru.evtatia.sdk.gui.widget.text.TextBodyView

/**
 *
 * **XML attributes**
 *
 * See [AnswerType.tipDoubleImageView], [AnswerType.tipDoubleImageViewBackground], [AnswerType.tipDoubleImageViewRipple], [AnswerType.tipDoubleImageViewEnabled], [AnswerType.tipDoubleImageViewLeftIcon], [AnswerType.tipDoubleImageViewMessage], [AnswerType.tipDoubleImageViewMessageAppearance], [AnswerType.tipDoubleImageViewRightIcon], [AnswerType.textLines], [AnswerType.textLinesMaxLines].
 *
 */
abstract class AbstractTipDoubleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use in readAttributes, after inflateLayout has attached the views.
     */
    private val messageView: TextBodyView by lazy { findViewById<TextBodyView>(Id.message) }

    /**
     * Subclasses add their icon views here from onInitViews, so the first access must come after
     * inflateLayout.
     */
    protected val leftIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(Id.leftIconContainer) }
    protected val rightIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(Id.rightIconContainer) }

    /**
     * Starts as the theme tip color and changes only in setBackground, so a color given in XML
     * reaches the card but is not what backgroundColor reports.
     */
    private var cardBackgroundColor = context.getThemeColor(Attr.tipBackgroundColor)

    val backgroundColor get() = cardBackgroundColor
    val messageAppearance = Style.tipMessageAppearance
    val message: CharSequence? get() = messageView.text

    /**
     * These hooks run inside this constructor, before any subclass property initializers, so
     * overrides may only touch lateinit or lazily created state.
     */
    init {
        inflateLayout()
        onInitViews()
        readAttributes(attrs, defStyleAttr)
    }

    private fun setBackgroundWithRipple(@ColorInt bg: Int, @ColorInt ripple: Int) {
        setCardBackgroundColor(bg)
        this@AbstractTipDoubleImageView.applyRipple(ripple)
    }

    @CallSuper
    protected open fun inflateLayout() {
        View.inflate(context, Layout.tipDoubleImageView, this)
    }

    @CallSuper
    protected open fun onInitViews() {
    }

    @CallSuper
    protected open fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.theme.obtainStyledAttributes(attrs, AnswerType.tipDoubleImageView, defStyleAttr, 0)
        applyTypedArray(a)
        a.recycle()

        val a1 = context.theme.obtainStyledAttributes(attrs, AnswerType.textLines, defStyleAttr, 0)
        // Without the attribute the message has no line limit.
        messageView.maxLines = a1.getInt(AnswerType.textLinesMaxLines, Integer.MAX_VALUE)
        a1.recycle()
    }

    protected open fun applyTypedArray(a: TypedArray) {
        setBackgroundWithRipple(
                a.getColor(AnswerType.tipDoubleImageViewBackground, context.getThemeColor(Attr.tipBackgroundColor)),
                a.getColor(AnswerType.tipDoubleImageViewRipple, ContextCompat.getColor(context, BackgroundConverter.tipRippleColor))
        )
        setMessageAppearance(a.getResourceId(AnswerType.tipDoubleImageViewMessageAppearance, Resources.ID_NULL))
        setMessage(a.getString(AnswerType.tipDoubleImageViewMessage))
        // Goes through the overridable setEnabled, so subclasses pass the state to their own views
        // here as well.
        this.isEnabled = a.getBoolean(AnswerType.tipDoubleImageViewEnabled, true)
    }

    @CallSuper
    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        messageView.isEnabled = value
    }

    fun setBackground(@ColorInt value: Int) {
        // Pairs the new color with the default ripple, dropping any ripple color that was read
        // from XML.
        cardBackgroundColor = value
        setBackgroundWithRipple(value, ContextCompat.getColor(context, BackgroundConverter.tipRippleColor))
    }

    fun setMessageAppearance(value: Int) {
        // ID_NULL marks an absent attribute, and skipping it keeps the current appearance.
        if (value != Resources.ID_NULL) TextViewCompat.setTextAppearance(messageView, value)
    }

    fun setMessage(value: CharSequence?) {
        messageView.text = value
    }

    fun setLeftIconClickListener(listener: () -> Unit) {
        // Wraps the function in a View listener on the whole container, replacing any earlier
        // listener.
        leftIconContainer.setOnClickListener { listener() }
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        rightIconContainer.setOnClickListener { listener() }
    }
}
