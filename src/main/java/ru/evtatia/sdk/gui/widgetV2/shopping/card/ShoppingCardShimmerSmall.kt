/*
 * A loading placeholder for the small card that inflates the shimmer_small layout, sets the theme
 * card background and measures itself as a square.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class ShoppingCardShimmerSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShoppingCardBaseSmall(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.shopping_card_shimmer_small, this)
        setCardBackgroundColor(context.resolveColor(R.attr.cardBackground))
    }

    /**
     * Passing the width spec as the height spec makes the height follow the width constraints,
     * which gives a square card.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
