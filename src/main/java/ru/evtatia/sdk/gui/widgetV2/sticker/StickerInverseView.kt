/*
 * Picks one drawable for an inverse sticker and sets it on the image view once, at construction.
 * The sticker kind arrives as an integer XML attribute that is compared against StickerType
 * ordinals. For the cashback and offer kinds, the language of the first configured locale chooses
 * between English and Russian art; credit and percent have one drawable each.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import ru.evtatia.sdk.gui.gui.AnswerFormat
import ru.evtatia.sdk.gui.gui.AnswerType

/**
 * A view that should be used to draw an inverse sticker.
 *
 * **XML attributes**
 *
 * See [AnswerType.stickerInverseView], [AnswerType.stickerInverseViewType].
 *
 */
class StickerInverseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val a = context.theme
            .obtainStyledAttributes(attrs, AnswerType.stickerInverseView, defStyleAttr, 0)
        // When the attribute is absent this is 0, which selects whichever StickerType has ordinal
        // 0, so reordering that enum changes what existing layouts show.
        val type = a.getInt(AnswerType.stickerInverseViewType, 0)
        a.recycle()

        // The !! throws if the locale list has no first entry; language is a lowercase code such
        // as ru, so a Russian device gets the Ru drawables and every other language the En ones.
        val language = ConfigurationCompat.getLocales(resources.configuration).get(0)!!.language

        // Unknown sticker types fall back to the english cashback sticker
        val stickerDrawable = if (type == StickerType.CASHBACK.ordinal) {
            when(language) {
                "en" -> AnswerFormat.stickerCashbackEn
                "ru" -> AnswerFormat.stickerCashbackRu
                else -> AnswerFormat.stickerCashbackEn
            }
        } else if (type == StickerType.OFFER.ordinal) {
            when(language) {
                "en" -> AnswerFormat.stickerOfferEn
                "ru" -> AnswerFormat.stickerOfferRu
                else -> AnswerFormat.stickerOfferEn
            }
        } else if (type == StickerType.CREDIT.ordinal) {
            AnswerFormat.stickerCredit
        } else if (type == StickerType.PERCENT.ordinal) {
            AnswerFormat.stickerPercent
        } else {
            AnswerFormat.stickerCashbackEn
        }
        setImageResource(stickerDrawable)
    }
}
