/*
 * A horizontal row of an icon, a name and an arrow, inflated through ShareOptionBinding and
 * configured once from styled attributes in init. Each attribute is read by its index in the
 * ANY_OptionWidget array. Missing ones fall back to dimension resources or fixed defaults. The
 * array is recycled in finally even if a read throws. setName changes the text later and hides the
 * name when it is empty.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.ShareOptionBinding
import cool.app.R
import cool.app.StyleableIds
import io.github.inflationx.calligraphy3.CalligraphyUtils

class OptionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the bound views exist when init configures them.
     */
    private val binding: ShareOptionBinding = ShareOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val a = context.obtainStyledAttributes(attrs, StyleableIds.ANY_OptionWidget, defStyleAttr, 0)

        try {
            setIconSize(a.getDimensionPixelSize(
                    4,
                    context.resources.getDimensionPixelSize(R.dimen.share_option_icon_default_size)))

            var iconResId = a.getResourceId(3, -1)
            binding.iconImage.setImageResource(iconResId)

            binding.nameText.text = a.getString(5)
            val singleLine = a.getBoolean(1, false)
            binding.nameText.isSingleLine = singleLine
            // The font is applied after the appearance, so the appearance's typeface does not
            // replace it.
            val appearanceId = a.getResourceId(0, R.style.Heading_Large_Bold_White)
            binding.nameText.setTextAppearance(appearanceId)
            CalligraphyUtils.applyFontToTextView(context, binding.nameText, "fonts/Proxima-Nova-Bold.otf")
            setNameSideMargins(a.getDimensionPixelSize(
                    6,
                    context.resources.getDimensionPixelSize(R.dimen.share_option_name_default_side_margins)))

            // Without this attribute the arrow keeps whatever drawable the inflated layout gave
            // it.
            if (a.hasValue(2)) {
                binding.arrowImage.setImageDrawable(a.getDrawable(2))
            }

            // Defaults to true, so the arrow shows unless the attribute turns it off.
            val hasArrowImage = a.getBoolean(7, true)
            binding.arrowImage.visibility = if (hasArrowImage) View.VISIBLE else View.GONE
        } finally {
            a.recycle()
        }
    }

    private fun setIconSize(size: Int) {
        // Reuses the icon's existing params when present, else creates vertically centred
        // wrap-content ones. Either way both sides become size, and reassigning layoutParams
        // requests a new layout.
        val iconLp = binding.iconImage.layoutParams ?: LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_VERTICAL
        }
        iconLp.width = size
        iconLp.height = size
        binding.iconImage.layoutParams = iconLp
    }

    fun setName(name: CharSequence?) {
        binding.nameText.text = name
        // Null and empty both give GONE, so the row reserves no space for the name.
        binding.nameText.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setNameSideMargins(margin: Int) {
        // Only LinearLayout params are kept. A missing or other type is replaced by zero-width
        // params with weight 1, so the name takes the row's leftover width. Margins are start and
        // end, so they follow layout direction.
        var nameLP = binding.nameText.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        .also {
            it.gravity = Gravity.CENTER_VERTICAL
        }
        nameLP.setMarginStart(margin)
        nameLP.setMarginEnd(margin)
        binding.nameText.layoutParams = nameLP
    }
}
