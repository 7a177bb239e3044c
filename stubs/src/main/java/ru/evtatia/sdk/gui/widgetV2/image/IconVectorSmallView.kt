// Stand-in for the payment SDK's IconVectorSmallView (no registry serves the SDK): a plain image view,
// the bookmark icon of ImageViewPager.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class IconVectorSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)
