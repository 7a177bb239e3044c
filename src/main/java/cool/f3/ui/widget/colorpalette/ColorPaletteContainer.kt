package cool.f3.ui.widget.colorpalette

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

/** The row of a [ColorPalette] that holds its swatches side by side. */
class ColorPaletteContainer(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
