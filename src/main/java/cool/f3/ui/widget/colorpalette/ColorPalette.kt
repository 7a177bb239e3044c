/*
 * Horizontal scrolling color picker that shows one circle per color in an int array. Tapping a
 * circle selects it, and tapping the selected circle again cycles its inner ring through the
 * configured thicknesses. Styled attributes are read once in init. Assigning colors rebuilds one
 * ColorView per color inside the container and resets the selection to the first color. Clicks go
 * through onClick to setSelected, which either updates every child's selected state and notifies
 * colorChangedListener, or advances ringThicknessIndex and notifies innerRadiusChangedListener.
 * onLayout records whether the items fit side by side, and the next rebuild uses that to choose
 * layout weights.
 */
package cool.f3.ui.widget.colorpalette

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cool.app.R
import cool.app.StyleableIds
import kotlin.math.max
import kotlin.math.min

class ColorPalette @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle), View.OnClickListener {

    /**
     * All color views live in this single child, which init adds before any colors are assigned,
     * so populateColors has somewhere to put them.
     */
    private val container = ColorPaletteContainer(context)
    private val rimColor: Int
    private val itemWidth: Int
    private val minItemSpace: Int
    private val selectedWidth: Int
    private val rimWidth: Int
    private val innerRingThicknesses: IntArray
    /**
     * Shared by every item and not reset when the selection or the colors change.
     */
    private var ringThicknessIndex: Int = 0
    var colorChangedListener: ColorChangedListener? = null
        set(value) {
            field = value
            // A new listener is told the current selection at once, but only when there is a color
            // to report, because selectedColor indexes into colors.
            if (colors.isNotEmpty()) notifyColorChanged()
        }
    var innerRadiusChangedListener: InnerRadiusChangedListener? = null
    private var selectedIndex = 0

    /**
     * Starts true and is recomputed in onLayout; it only changes the weights given out by the next
     * populateColors call.
     */
    private var equalWidthItems = true

    var colors: IntArray = IntArray(0)
        set(value) {
            field = value
            // Resetting to 0 before the rebuild keeps selectedIndex inside the new array, which
            // may be shorter than the old one.
            selectedIndex = 0
            populateColors()
        }

    interface ColorChangedListener {
        fun onColorChanged(color: Int)
    }

    interface InnerRadiusChangedListener {
        fun onInnerRadiusChanged(radius: Float)
    }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        clipToPadding = false
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val attr = context.obtainStyledAttributes(
            attrs, StyleableIds.ColorPalette, defStyle, 0)
        try {
            rimColor = attr.getColor(2, Color.WHITE)
            itemWidth = attr.getDimensionPixelSize(5,
                resources.getDimensionPixelSize(R.dimen.color_palette_item_width))
            selectedWidth = attr.getDimensionPixelSize(4,
                resources.getDimensionPixelSize(R.dimen.color_palette_item_selected_width))
            rimWidth = attr.getDimensionPixelSize(3,
                resources.getDimensionPixelSize(R.dimen.color_palette_item_rim_width))
            minItemSpace = attr.getDimensionPixelSize(6,
                resources.getDimensionPixelSize(R.dimen.color_palette_min_item_space))
            val outValue = TypedValue()
            // Either a single dimension or an array of dp values
            innerRingThicknesses = if (attr.getValue(1, outValue)) {
                when (outValue.type) {
                    TypedValue.TYPE_DIMENSION -> {
                        intArrayOf(TypedValue.complexToDimensionPixelSize(outValue.data, resources.displayMetrics))
                    }
                    else -> resources.getIntArray(outValue.resourceId).map { dpToPx(it).toInt() }.toIntArray()
                }
            } else {
                null
            } ?: intArrayOf(0)
            // Colors are read last so every dimension above is already set when the colors setter
            // runs populateColors.
            val resourceId = attr.getResourceId(0, 0)
            if (resourceId != 0) {
                val colors = resources.getIntArray(resourceId)
                this.colors = colors
            }
        } finally {
            attr.recycle()
        }
    }

    private fun dpToPx(dp: Int): Float {
        // Adds 0.5 before the caller truncates with toInt, so the result rounds to the nearest
        // pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, then 5.
        return dp * resources.displayMetrics.density + 0.5f
    }

    private fun notifyColorChanged() {
        // Reads colors[selectedIndex], so this throws if colors is empty.
        colorChangedListener?.onColorChanged(selectedColor)
    }

    private fun populateColors() {
        container.removeAllViews()

        colors.forEachIndexed { index, color ->
            val view = ColorView(context)
            view.color = color

            view.rimColor = rimColor
            view.rimWidth = rimWidth
            // A new view always starts with the first thickness, whatever ringThicknessIndex
            // holds.
            view.innerRingThickness = innerRingThicknesses.first()
            view.selectedRadius = selectedWidth / 2.0f
            view.defaultRadius = itemWidth / 2.0f

            view.setOnClickListener(this)

            container.addView(view)
            view.isSelected = index == selectedIndex

            (view.layoutParams as LinearLayout.LayoutParams).apply {
                // Each item asks for selectedWidth plus half the minimum gap on each side, so two
                // neighbours are at least minItemSpace apart.
                marginStart = minItemSpace / 2
                marginEnd = minItemSpace /
                    2
                height = LayoutParams.MATCH_PARENT
                width = selectedWidth
                // Weight 1 makes the items share any spare width equally; weight 0 keeps them at
                // selectedWidth and lets the palette scroll.
                if (equalWidthItems) {
                    weight = 1.0f
                } else {
                    weight = 0.0f
                }
            }
        }

        // The item whose color equals the rim color gets a contrasting fill
        val selectedView = (container.getChildAt(indexOfColor(rimColor)) as? ColorView) ?: return
        selectedView.fillColor = ContextCompat.getColor(context, R.color.very_light_pink_three)
    }

    private fun updateSelectedStates() {
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            view.isSelected = i == selectedIndex
        }
    }

    private val innerRingThickness: Int
        get() = innerRingThicknesses[ringThicknessIndex]

    /**
     * Advances the shared index and wraps it: with thicknesses [0, 2, 4] and index 2, the next
     * call returns 0.
     */
    private fun getNextSelectedStrokeWidth(): Int {
        ringThicknessIndex++
        if (ringThicknessIndex >= innerRingThicknesses.size) {
            ringThicknessIndex = 0
        }
        return innerRingThickness
    }

    fun indexOfColor(color: Int): Int {
        return colors.indexOf(color)
    }

    val selectedColor: Int
        get() = colors[selectedIndex]

    /**
     * Radius of a selected item's center disc. With selectedWidth 40, rimWidth 2 and thickness 4
     * it is 20 - 2 - 4 = 14, the same as ColorView's innermost circle.
     */
    val innerRadius: Float
        get() = selectedWidth / 2.0f - rimWidth.toFloat() - innerRingThickness.toFloat()

    override fun onClick(v: View) {
        // Finds the tapped view's index by matching it against the container's children; a view
        // that is not among them selects nothing.
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            if (view == v) {
                setSelected(i)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (colors.size == 0) return

        // True when the width exceeds all items plus the gaps between them. For example, 5 colors
        // at selectedWidth 40 with minItemSpace 8 need 200 + 32 = 232, so a width of 300 gives
        // true.
        equalWidthItems = width > colors.size * selectedWidth + minItemSpace * (colors.size - 1)
    }

    fun setSelected(position: Int) {
        if (position != selectedIndex) {
            selectedIndex = max(0, min(position, container.childCount))
            (container.getChildAt(selectedIndex) as ColorView).innerRingThickness = innerRingThickness
            updateSelectedStates()
            notifyColorChanged()
        } else {
            // Selecting the current color again cycles through the inner ring thicknesses
            (container.getChildAt(position) as ColorView).innerRingThickness = getNextSelectedStrokeWidth()
            innerRadiusChangedListener?.onInnerRadiusChanged(innerRadius)
        }
    }

}
