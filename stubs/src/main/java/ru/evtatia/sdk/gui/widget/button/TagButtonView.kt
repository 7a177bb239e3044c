// Stand-in for the payment SDK's TagButtonView (no registry serves the SDK): a plain text view with its
// text and compound icon, as HeadlinePrimaryLinkTagView and TagButtonLargeView use it.
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TagButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr)
