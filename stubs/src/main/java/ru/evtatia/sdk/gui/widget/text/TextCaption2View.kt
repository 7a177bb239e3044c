// Stand-in for the payment SDK's text widget TextCaption2View (no registry serves the SDK): a plain text view
// that the SDK's layout shopping_card_medium holds.
package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextCaption2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr)
