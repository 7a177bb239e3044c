// Stand-in for the payment SDK's text widget TextCaption1View (no registry serves the SDK): a plain text view
// that the SDK's layouts item_double_image_view and shopping_card_medium hold.
package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextCaption1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr)
