/*
 * A small shopping card that shows a title plus either an icon or an image, set up from the
 * ShoppingCard styleable when it is built. In init the layout is inflated and the card colours are
 * set. Then applyAttributes creates the icon view chosen by iconType, adds it to the root, and
 * assigns title, icon and image. Only one of icon and image is shown at a time, because setting
 * either one to a drawable hides the other. The card measures itself as a square from its width.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.dimenPx
import ru.evtatia.sdk.gui.utils.extensions.gone
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.resolveDrawable
import ru.evtatia.sdk.gui.utils.extensions.setStrokeColor
import ru.evtatia.sdk.gui.utils.extensions.visible
import ru.evtatia.sdk.gui.utils.properties.TextViewProperty
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ShoppingCardSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    private val root: ConstraintLayout get() = findViewById(R.id.root)
    private val imageImageView: ImageView get() = findViewById(R.id.shopping_card_image)
    private val titleTextView: TextView get() = findViewById(R.id.shopping_card_title)
    /**
     * Assigned only in createIconView, so the icon and image setters must not run before it.
     */
    private lateinit var iconImageView: AbstractIconImageView

    private val titleProperty = TextViewProperty { titleTextView }

    /**
     * A null icon hides only the icon view and leaves the image view as it is.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            iconImageView.let {
                if (value != null) {
                    it.setImage(value)
                    imageImageView.gone()
                    it.visible()
                } else it.gone()
            }
        }

    var image: Drawable? = null
        set(value) {
            field = value
            imageImageView.let {
                if (value != null) {
                    it.setImageDrawable(value)
                    iconImageView.gone()
                    it.visible()
                } else it.gone()
            }
        }

    /**
     * Delegates to titleProperty, which is given a lambda returning titleTextView.
     */
    var title: CharSequence? by titleProperty

    init {
        View.inflate(context, R.layout.shopping_card_small, this)
        setCardBackgroundColor(context.resolveColor(R.attr.cardBackground))
        setStrokeColor(ContextCompat.getColor(context, R.color.cardStroke))
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShoppingCard, defStyleAttr, 0).apply {
            applyAttributes(this)
        }
    }

    /**
     * Builds the icon view for the given type, tinting the PRIMARY kind with the iconTint colour.
     * It then pins the view to the root's top-left corner at iconSize by iconSize, with iconMargin
     * on every side.
     */
    private fun createIconView(iconType: Int) {
        when (iconType) {
            IconType.PRIMARY.ordinal -> {
                iconImageView = IconVectorPrimaryView(context)
                iconImageView.setImageTintColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iconTint)))
            }
            IconType.VECTOR.ordinal -> {
                iconImageView = IconVectorView(context)
            }
        }
        root.addView(iconImageView)
        val iconSize = dimenPx(R.dimen.iconSize)
        val layoutParams = ConstraintLayout.LayoutParams(
            iconSize,
            iconSize
        )
        val margin = dimenPx(R.dimen.iconMargin)
        layoutParams.setMargins(margin, margin, margin, margin)

        layoutParams.leftToLeft = root.id
        layoutParams.topToTop = root.id

        iconImageView.layoutParams = layoutParams
        iconImageView.requestLayout()
    }

    private fun applyAttributes(array: TypedArray) {
        array.run {
            // The icon view must exist before the setters run. iconType must match the ordinal of
            // PRIMARY or VECTOR. Any other value leaves iconImageView unassigned, and the addView
            // call then throws.
            createIconView(getInt(R.styleable.ShoppingCard_iconType, 0))

            title = getString(R.styleable.ShoppingCard_title)
            icon = resolveDrawable(context, R.styleable.ShoppingCard_icon)
            // Image is assigned after icon, so a card given both attributes shows the image and
            // hides the icon.
            image = resolveDrawable(context, R.styleable.ShoppingCard_image)
        }
    }

    /**
     * Reusing the width spec for the height makes the card square, as in the shimmer variant.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
