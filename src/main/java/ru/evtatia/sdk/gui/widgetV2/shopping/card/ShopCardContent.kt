/*
 * Small square shopping card that shows either a vector icon or a plain image inside a root
 * ConstraintLayout, with an optional background color. The constructor inflates shop_card_content,
 * applies the card and stroke colors, then reads XML attributes. The iconType attribute decides
 * which icon view class is created and added. After that, the icon and image attributes go through
 * the same setters used at runtime. These setters keep the two views exclusive, so showing one
 * hides the other.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawableCompat
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.setStrokeColor
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

/**
 * ShopCardContent
 *
 * @property iconImageView [AbstractIconImageView] AbstractIconImageView
 * @property backroundColor [Int] root layout background color
 * @property icon [Drawable] icon
 * @property image [Drawable] Image
 */
class ShopCardContent : ShoppingCardBaseSmall {
    private val root: ConstraintLayout by lazy { findViewById(R.id.root) }
    /**
     * This is assigned only in initIconView, so icon must not be set before readAttributes has
     * created the view.
     */
    private lateinit var iconImageView: AbstractIconImageView
    private val imageImageView: ImageView by lazy { findViewById(R.id.shopping_card_image) }

    var backroundColor: Int? = null
        set(value) {
            field = value
            // A null value leaves the current root background untouched.
            value?.let {
                root.setBackgroundColor(it)
            }
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // A null value hides only the icon view, and an image that is already shown stays
            // visible.
            value?.let {
                iconImageView.setImage(value)
                imageImageView.hide()
                iconImageView.show()
            } ?: iconImageView.hide()
        }

    var image: Drawable? = null
        set(value) {
            field = value
            value?.let {
                imageImageView.setImageDrawable(value)
                iconImageView.hide()
                imageImageView.show()
            } ?: imageImageView.hide()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the height equal the width, so an exact
        // 120 px width gives a 120 px tall card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.shop_card_content, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardBackground))
        setStrokeColor(ContextCompat.getColor(context, R.color.shop_card_stroke))
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShopCardContent, defStyleAttr, 0
        )
        // This runs after inflate because initIconView adds its view to root, which is looked up
        // lazily from the inflated layout.
        readAttributes(typedArray)
        typedArray.recycle()
    }

    private fun initIconView(iconType: Int) {
        // iconType is compared with BackgroundConverter ordinals, and only the primary variant
        // also gets a fixed tint color.
        if (iconType == BackgroundConverter.PRIMARY.ordinal) {
            iconImageView = IconVectorPrimaryView(context)
            iconImageView.imageTintColor =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.shop_card_icon_tint))
        } else if (iconType == BackgroundConverter.VECTOR.ordinal) {
            iconImageView = IconVectorView(context)
        }

        // The view is added in code with full-size params, inset by the horizontal and vertical
        // margins taken from dimens.
        root.addView(iconImageView)

        iconImageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(
                resources.getDimensionPixelSize(R.dimen.shop_card_icon_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.shop_card_icon_margin_vertical),
                resources.getDimensionPixelSize(R.dimen.shop_card_icon_margin_horizontal),
                resources.getDimensionPixelSize(R.dimen.shop_card_icon_margin_vertical),
            )
        }
        iconImageView.requestLayout()
    }

    private fun readAttributes(a: TypedArray) {
        val iconType: Int = a.getInt(R.styleable.ShopCardContent_iconType, 0)
        // The icon view must exist before icon is assigned, because the setter touches
        // iconImageView.
        initIconView(iconType)

        icon = a.getDrawableCompat(context, R.styleable.ShopCardContent_icon)
        // The image is applied after the icon, so when both attributes are given the image is
        // shown and the icon is hidden.
        image = a.getDrawableCompat(context, R.styleable.ShopCardContent_image)
    }
}
