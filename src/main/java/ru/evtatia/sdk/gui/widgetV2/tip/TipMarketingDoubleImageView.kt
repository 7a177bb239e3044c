/*
 * Swaps the two icon slots of the double-image tip for fade icon views, with the inverse fade
 * variant on the left and the plain one on the right. Everything else, including attribute reading
 * and enable handling, is inherited, and it uses its own default style attribute.
 */
package ru.evtatia.sdk.gui.widgetV2.tip

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.Attr
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeInverseView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView

/**
 *
 * **XML attributes**
 *
 * See [AnswerType.tipDoubleImageView], [AnswerType.tipDoubleImageViewBackground], [AnswerType.tipDoubleImageViewRipple], [AnswerType.tipDoubleImageViewEnabled], [AnswerType.tipDoubleImageViewLeftIcon], [AnswerType.tipDoubleImageViewMessage], [AnswerType.tipDoubleImageViewMessageAppearance], [AnswerType.tipDoubleImageViewRightIcon], [AnswerType.textLines], [AnswerType.textLinesMaxLines].
 *
 */
class TipMarketingDoubleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = Attr.tipMarketingDoubleImageViewStyle
) : TipDoubleImageView(context, attrs, defStyleAttr) {

    /**
     * Called from the base constructor, so it may rely only on context, which the View constructor
     * has already set.
     */
    override fun createLeftImageView(): AbstractIconImageView {
        return IconVectorFadeInverseView(context)
    }

    override fun createRightImageView(): AbstractIconImageView {
        return IconVectorFadeView(context)
    }
}
