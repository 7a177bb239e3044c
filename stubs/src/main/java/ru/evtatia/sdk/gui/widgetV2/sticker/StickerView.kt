// Stand-in for the payment SDK's StickerView (no registry serves the SDK): a plain image view, the
// offer, credit and percent stickers that ShoppingCardMedium shows or hides.
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)
