/*
 * A selectable price card for the Plus offer list that inflates one of two layouts, the plain
 * option or the super request option. A styled boolean attribute picks the layout once. Both
 * layouts are reached through the private OptionViews interface, so styling and setters work on
 * either one. Members that a layout lacks are null, and their setters then do nothing. Setting
 * isChecked restyles backgrounds, icon and text colours through updateStyle, and the starting
 * checked state comes from the same attributes.
 */
package cool.f3.ui.plus.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cool.app.R
import cool.app.StyleableIds
import app.ui.binding.PremiumOptionBinding
import app.ui.binding.PremiumSuperRequestBinding

/**
 * An option of the Plus offer list.
 */
class F3PlusOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Every assignment, even of the current value, reruns updateStyle.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            updateStyle()
        }

    /**
     * Fixed at construction, and the implementation it holds decides which setters have any
     * visible effect.
     */
    private val views: OptionViews

    init {
        // Attribute indices read below: 0 is checked, 1 is the header text and 2 is the super
        // request flag, with both flags defaulting to false.
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.plusOption)
        val headerText: String?
        val superRequest: Boolean
        val checked: Boolean
        // The finally block recycles the typed array even if reading a value throws.
        try {
            headerText = attributes.getString(1)
            superRequest = attributes.getBoolean(2, false)
            checked = attributes.getBoolean(0, false)
        } finally {
            attributes.recycle()
        }

        // A true super request flag inflates the super layout, otherwise the plain one, and either
        // is inflated into this view.
        views = if (superRequest)
            SuperOptionViews(
                PremiumSuperRequestBinding.inflate(
                    LayoutInflater.from(context),
                    this
                )
            )
        else PlainOptionViews(
            PremiumOptionBinding.inflate(
                LayoutInflater.from(context),
                this
            )
        )
        views.header.text = headerText

        // Goes through the setter after views is assigned, because updateStyle reads views; this
        // applies the starting style even when checked is false.
        isChecked = checked
    }

    private fun updateStyle() {
        if (isChecked) {
            setBackgroundResource(R.drawable.bg_price_option_checked_true)
            views.header.setBackgroundResource(R.drawable.bg_price_header_checked_true)
            // In the super layout mainPrice is the pricePerWeek view, so that view takes the
            // footer background and later receives the text colour twice.
            views.mainPrice.setBackgroundResource(R.drawable.bg_price_footer_checked_true)
            views.icon?.setImageResource(R.drawable.ic_super_request_star_black)
        } else {
            setBackgroundResource(R.drawable.bg_price_option_checked_false)
            views.header.setBackgroundResource(R.drawable.bg_price_header_checked_false)
            views.mainPrice.setBackgroundResource(R.drawable.bg_price_footer_checked_false)
            views.icon?.setImageResource(R.drawable.ic_super_request_star_purple)
        }

        // Checked text is black, and unchecked text uses the violet_two colour resource.
        val color = if (isChecked) Color.BLACK else ContextCompat.getColor(context, R.color.violet_two)

        views.header.setTextColor(color)
        views.durationCount.setTextColor(color)
        views.durationPeriod?.setTextColor(color)
        views.pricePerWeek.setTextColor(color)
        views.mainPrice.setTextColor(color)
    }

    /**
     * The super layout has no period view, so only the count appears there; a count of 3 prints as
     * "3".
     */
    fun setDurationCountAndPeriod(count: Int, period: String) {
        views.durationCount.text = String.format("%d", count)
        views.durationPeriod?.text = period
    }

    fun setHeaderText(text: CharSequence?) {
        views.header.text = text
    }

    /**
     * Has no effect in the super layout, where price is null.
     */
    fun setPrice(price: String) {
        views.price?.text = price
    }

    /**
     * Writes the same view as setPricePerWeek, so whichever is called last wins. ("USD", 1.5f)
     * gives "USD 1.50" inside the x_each string, using the default locale's decimal separator.
     */
    fun setPricePerEach(currencyCode: String, pricePerEach: Float) {
        views.pricePerWeek.text = resources.getString(R.string.x_each, String.format("%s %.2f", currencyCode, pricePerEach))
    }

    fun setPricePerWeek(currencyCode: String, pricePerWeek: Float) {
        views.pricePerWeek.text = resources.getString(R.string.x_per_week, String.format("%s %.2f", currencyCode, pricePerWeek))
    }

    /**
     * Shares the durationCount view with setDurationCountAndPeriod, so the later call decides the
     * shown number.
     */
    fun setSuperRequestsCount(count: Int) {
        views.durationCount.text = String.format("%d", count)
    }

    private interface OptionViews {
        val icon: ImageView?
        val header: TextView
        val price: TextView?
        val durationCount: TextView
        val durationPeriod: TextView?
        val pricePerWeek: TextView
        val mainPrice: TextView
    }

    /**
     * Plain layout: every view except the icon exists, and the price text doubles as the footer
     * that mainPrice styles.
     */
    private class PlainOptionViews(private val binding: PremiumOptionBinding) : OptionViews {

        override val durationCount: TextView
            get() = binding.durationCountText

        override val price: TextView
            get() = binding.priceText

        override val durationPeriod: TextView
            get() = binding.durationPeriodText

        override val header: TextView
            get() = binding.headerText

        override val pricePerWeek: TextView
            get() = binding.pricePerWeekText

        override val icon: ImageView? = null

        override val mainPrice: TextView
            get() = price

    }

    /**
     * Super layout: it has the star icon but no separate price or period view, so mainPrice points
     * at the per-week text.
     */
    private class SuperOptionViews(private val binding: PremiumSuperRequestBinding) : OptionViews {

        override val header: TextView
            get() = binding.textPlusHeader

        override val price: TextView? = null

        override val pricePerWeek: TextView
            get() = binding.textPricePerWeek

        override val durationCount: TextView
            get() = binding.textDurationCount

        override val durationPeriod: TextView? = null

        override val icon: ImageView
            get() = binding.icSuperRequest

        override val mainPrice: TextView
            get() = pricePerWeek

    }

}
