/*
 * Abstract base for small shopping cards that removes elevation and sets the small corner radius;
 * subclasses inflate their own content and choose how to measure.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.widget.BaseCardView

/**
 * ShoppingCardBaseSmall
 *
 */
abstract class ShoppingCardBaseSmall : BaseCardView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        cardElevation = 0f
        radius = context.resources.getDimension(R.dimen.shopping_card_small_radius)
    }
}
