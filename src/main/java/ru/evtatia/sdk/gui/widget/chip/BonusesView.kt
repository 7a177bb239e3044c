package ru.evtatia.sdk.gui.widget.chip

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show

/**
 * `BonusesView` is a widget for displaying a bonuses [value] together with an [icon].
 *
 * It can be set up (overriding xml attributes and styles) in code
 * ```
 *    bonusView.icon = AppCompatResources.getDrawable(context, R.drawable.bonus_icon)
 *    bonusView.value = "1"
 *    bonusView.emptyValue = "-"
 * ```
 *
 * See [R.styleable.ym_BonusesView]
 * @see R.styleable.ym_BonusesView
 */
class BonusesView : ConstraintLayout {

    private var defaultIcon: Drawable? = null

    /**
     * Looked up by id on every access. This is only valid after inflate in the constructor.
     */
    private val bonusesCountText: AppCompatTextView
        get() = findViewById(R.id.ym_bonuses_value)
    private val bonusesIconView: ImageView
        get() = findViewById(R.id.ym_bonuses_icon)

    /**
     * `String` shown instead of a blank or zero [value]; the icon is hidden while it is shown
     */
    var emptyValue: String? = null

    /**
     * `Drawable` with the image that will be displayed with the [value]
     */
    var icon: Drawable?
        get() = defaultIcon
        set(value) {
            defaultIcon = value
            if (value != null) {
                bonusesIconView.setImageDrawable(value)
            } else {
                bonusesIconView.hide()
            }
        }

    /**
     * `String` with a text that needs to be displayed in bonuses widget
     */
    var value: String? = null
        set(value) {
            field = value
            var newValue = value
            // A placeholder equal to emptyValue is not formatted, so for example "----" is not
            // split into groups.
            if (value != emptyValue) {
                newValue = formatValue(value)
            }
            // The icon is hidden whenever the placeholder is shown.
            if (newValue == emptyValue) {
                bonusesIconView.hide()
            } else {
                bonusesIconView.show()
            }
            // Null happens only when both the input and emptyValue are null. The old text is then
            // left in place.
            if (newValue != null) {
                bonusesCountText.text = newValue
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        defaultIcon = AppCompatResources.getDrawable(context, R.drawable.ym_ic_bonuses)

        // Must run before obtainAttrs, because setting icon or value touches the inflated child
        // views.
        inflate(context, R.layout.ym_view_bonuses, this)

        val a = context.theme.obtainStyledAttributes(attrs,
            R.styleable.ym_BonusesView,
            defStyleAttr,
            0
        )

        obtainAttrs(a)
        a.recycle()
    }

    /**
     * Convert string number to more readable string. Input value is 1000000.
     * This method convert to 1 000 000
     * @param value input value
     * @return string value as 1 000 000
     */
    private fun formatValue(value: String?): String? {
        // Zero is matched as the exact string "0", so "00" or "0.0" are still grouped and shown.
        // Blank or null input yields emptyValue.
        return if (value == null || value.isBlank() || value.toString() == BigDecimal.ZERO.toString()) {
            emptyValue
        } else if (value.length > 3) {
            // format to # ### ### value
            value.trim().reversed().chunked(3).joinToString(" ").reversed().trim()
        } else {
            value
        }
    }

    private fun obtainAttrs(typedArray: TypedArray) {
        // Read before value, so formatValue compares against the styled placeholder.
        val emptyValue = typedArray.getString(R.styleable.ym_BonusesView_ym_emptyValue)
        if (emptyValue != null) {
            this.emptyValue = emptyValue
        }
        val icon = typedArray.getDrawable(context, R.styleable.ym_BonusesView_ym_icon)
        if (icon != null) {
            this.icon = icon
        }
        val value = typedArray.getString(R.styleable.ym_BonusesView_ym_value)
        if (value != null) {
            this.value = value
            if (value == this.emptyValue || formatValue(value) == this.emptyValue) {
                bonusesIconView.hide()
            } else {
                bonusesIconView.show()
            }
        }
    }
}
