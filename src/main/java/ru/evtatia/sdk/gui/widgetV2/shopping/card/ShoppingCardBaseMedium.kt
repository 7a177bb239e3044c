/*
 * Open base for medium shopping cards: a flat card with the medium radius, a height derived from
 * its width, and a bookmark area that can be shown or hidden. It inflates nothing itself, so
 * subclasses must inflate a layout containing bookmarkLayout before setBookmarkVisible is called.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.setVisibility
import ru.evtatia.sdk.gui.widget.BaseCardView

/**
 * ShoppingCardBaseMedium
 *
 */
open class ShoppingCardBaseMedium : BaseCardView {
    protected val bookmarkLayout: FrameLayout by lazy { findViewById(R.id.bookmarkLayout) }

    // Height is 1.72 times the width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The mode is copied from the width spec, so EXACTLY 200 px wide yields EXACTLY 344 px
        // tall.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * 1.72).toInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            )
        )
    }

    fun setBookmarkVisible(value: Boolean) {
        bookmarkLayout.setVisibility(value)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        cardElevation = 0f
        radius = context.resources.getDimension(R.dimen.shopping_card_medium_radius)
    }

    companion object
}
