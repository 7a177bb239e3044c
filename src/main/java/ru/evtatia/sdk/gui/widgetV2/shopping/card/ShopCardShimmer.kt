/*
 * Placeholder small card, measured square like ShopCardContent, that inflates shop_card_shimmer
 * and uses the themed card background.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor

/**
 * ShopCardShimmer
 *
 */
class ShopCardShimmer : ShoppingCardBaseSmall {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by the width spec so the placeholder stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.shop_card_shimmer, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardBackground))
    }
}
