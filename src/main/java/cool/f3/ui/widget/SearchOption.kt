/*
 * A horizontal row showing an icon and a title, both read from XML attributes at construction and
 * replaceable later through the setters.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import cool.app.StyleableIds

import app.ui.binding.SearchOptionBinding

class SearchOption @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    /**
     * Inflating with this as parent adds the row's views to this layout during field
     * initialisation, before init reads the attributes.
     */
    private val binding = SearchOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attr, defStyle)
    }

    private fun applyAttributes(context: Context, set: AttributeSet?, defStyle: Int) {
        // Set in code, so these override any orientation or gravity given in XML.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val attr = context.obtainStyledAttributes(set, StyleableIds.SearchOption, defStyle, 0)
        try {
            // A missing attribute yields null, which leaves the title empty or the icon cleared.
            binding.titleText.text = attr.getText(1)
            binding.icon.setImageDrawable(attr.getDrawable(0))
        } finally {
            attr.recycle()
        }
    }

    fun setIcon(drawable: Drawable) {
        binding.icon.setImageDrawable(drawable)
    }

    fun setIconResource(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setTitle(text: CharSequence) {
        binding.titleText.text = text
    }

    fun setTitle(resId: Int) {
        binding.titleText.setText(resId)
    }
}
