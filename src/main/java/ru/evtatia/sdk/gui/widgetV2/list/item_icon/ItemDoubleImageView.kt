/*
 * A list row that inflates a layout holding a title, a subtitle and two icon containers, puts an
 * icon view from an overridable factory into each container, and then applies styled XML
 * attributes to its properties. Construction runs inflate, onViewInflated and init in that order.
 * The icon views must exist before obtainAttrs runs, because the badge, image and tint setters
 * write straight to them. Setting an image to null hides its container, and disabling the row
 * fades only the two text views.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import ru.evtatia.sdk.gui.utils.extensions.isVisible
import ru.evtatia.sdk.gui.utils.extensions.setTextOrGone
import ru.evtatia.sdk.gui.utils.properties.ViewAppearanceDelegate
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView
import ru.evtatia.sdk.gui.widgetV2.image.SmallIconImageView
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemIconModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemTextModifier

open class ItemDoubleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.itemDoubleImageViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr), ItemIconModifier, ItemTextModifier, ItemModifier {

    /**
     * Both views are assigned in onViewInflated; any badge, image or tint setter used before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var leftImageView: AbstractIconImageView
    private lateinit var rightImageView: AbstractIconImageView

    protected val leftIconContainer by lazy { findViewById<FrameLayout>(R.id.left_icon_container) }
    protected val rightIconContainer by lazy { findViewById<FrameLayout>(R.id.right_icon_container) }
    private val titleView by lazy { findViewById<TextBodyView>(R.id.title) }
    private val subTitleView by lazy { findViewById<TextCaption1View>(R.id.subtitle) }

    /**
     * The property comes from an interface, but here it applies only to the left icon; rightBadge
     * handles the right one.
     */
    override var badge: Drawable? = null
        set(value) {
            field = value
            leftImageView.setBadge(value)
        }

    open var leftNotifyBadge: Drawable? = null
        set(value) {
            field = value
            leftImageView.setNotifyBadge(value)
        }

    /**
     * The value is kept in the field so that onViewInflated can pass the current tint to a newly
     * created right view.
     */
    open var rightIconTint: ColorStateList? = null
        set(value) {
            field = value
            rightImageView.setImageTintColor(rightIconTint)
        }

    open var rightBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.setBadge(value)
        }

    open var rightNotifyBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.setNotifyBadge(value)
        }

    override var titleAppearance: Int by ViewAppearanceDelegate { titleView }
    open var subtitleAppearance: Int by ViewAppearanceDelegate { subTitleView }

    /**
     * This setter first runs from obtainAttrs, which reads the same default of 2 when the
     * attribute is absent.
     */
    var titleMaxLines: Int = 2
        set(value) {
            field = value

            // A non-positive value means no line limit
            titleView.maxLines = if (field > 0) field else Int.MAX_VALUE
        }

    /**
     * The three steps are open and run from the constructor, so subclass overrides execute before
     * the subclass's own properties are initialized.
     */
    init {
        inflate()
        onViewInflated()
        init(attrs, defStyleAttr)
    }

    protected open fun inflate() {
        inflate(context, R.layout.item_double_image_view, this)
    }

    protected open fun onViewInflated() {
        leftImageView = createLeftImageView()
        leftIconContainer.addView(leftImageView)

        rightImageView = createRightImageView()
        rightImageView.setImageTintColor(rightIconTint)
        rightIconContainer.addView(rightImageView)
    }

    protected open fun init(attrs: AttributeSet?, defStyle: Int) {
        // This replaces any layout params given earlier: full parent width and content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        minHeight = resources.getDimensionPixelSize(R.dimen.item_min_height)
        // Values come from the XML attributes first, then from the style named by defStyle; the
        // TypedArray is recycled once it has been read.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.ItemDoubleImageView, defStyle, 0)) {
            obtainAttrs(this)
            recycle()
        }
    }

    protected open fun obtainAttrs(typedArray: TypedArray) {
        with(typedArray) {
            // An absent attribute yields -1, and that value is passed on to
            // ViewAppearanceDelegate.
            titleAppearance = getResourceId(R.styleable.ItemDoubleImageView_titleAppearance, -1)
            subtitleAppearance = getResourceId(R.styleable.ItemDoubleImageView_subtitleAppearance, -1)

            titleMaxLines = getInt(R.styleable.ItemDoubleImageView_titleMaxLines, 2)
            // getText returns null when the attribute is absent, which clears the text.
            title = getText(R.styleable.ItemDoubleImageView_title)
            subTitle = getText(R.styleable.ItemDoubleImageView_subtitle)

            leftImage = getDrawable(context, R.styleable.ItemDoubleImageView_leftImage)
            badge = getDrawable(context, R.styleable.ItemDoubleImageView_badge)
            leftNotifyBadge = getDrawable(context, R.styleable.ItemDoubleImageView_leftNotifyBadge)

            rightImage = getDrawable(context, R.styleable.ItemDoubleImageView_rightImage)
            rightIconTint = getColorStateList(R.styleable.ItemDoubleImageView_rightIconTint)
            rightBadge = getDrawable(context, R.styleable.ItemDoubleImageView_rightBadge)
            rightNotifyBadge = getDrawable(context, R.styleable.ItemDoubleImageView_rightNotifyBadge)

            // Assigning isEnabled goes through the setEnabled override below, so a false value
            // here already fades the text.
            isEnabled = getBoolean(R.styleable.ItemDoubleImageView_enabled, true)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // For example, when disabled the title and subtitle drop to 0.3 alpha, while both icons
        // keep their own alpha.
        val alpha = if (enabled) 1.0f else 0.3f
        titleView.alpha = alpha
        subTitleView.alpha = alpha
    }

    /**
     * There is no backing field; the getter reads from the icon view. The container's visibility
     * follows whether the drawable is non-null.
     */
    override var leftImage: Drawable?
        get() = leftImageView.image
        set(value) {
            leftIconContainer.isVisible = value != null
            leftImageView.image = value
        }

    open var rightImage: Drawable?
        get() = rightImageView.image
        set(value) {
            rightIconContainer.isVisible = value != null
            rightImageView.image = value
        }

    override var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    override var subTitle: CharSequence?
        get() = subTitleView.text
        set(value) {
            subTitleView.setTextOrGone(value)
        }

    /**
     * The View passed to the click callback is dropped. Each call replaces the listener set before
     * it.
     */
    fun setLeftIconClickListener(listener: () -> Unit) {
        leftImageView.setOnClickListener { listener() }
    }

    fun setRightIconClickListener(listener: () -> Unit) {
        rightImageView.setOnClickListener { listener() }
    }

    /**
     * Called once, from onViewInflated during construction; a subclass can return another
     * AbstractIconImageView here.
     */
    open fun createLeftImageView(): AbstractIconImageView {
        return IconImageRoundView(context)
    }

    open fun createRightImageView(): AbstractIconImageView {
        return SmallIconImageView(context)
    }
}
