/*
 * A loading placeholder for the medium card that inflates the shimmer_medium layout and sets only
 * the theme cardBackground colour, with no stroke colour and no attribute handling.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class ShoppingCardShimmerMedium @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShoppingCardBaseMedium(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.shopping_card_shimmer_medium, this)
        setCardBackgroundColor(context.resolveColor(R.attr.cardBackground))
    }
}
