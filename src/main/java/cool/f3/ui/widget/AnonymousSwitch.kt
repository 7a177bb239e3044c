/*
 * A check box for asking anonymously whose look follows allowAnonymous rather than its checked
 * state. When anonymity is allowed, it shows the default text colors and the checked drawable.
 * When it is not, the label is struck through, colored red and uses the unchecked drawable, and
 * the box is forced off. While anonymity is disallowed, an attempt to check the box shows a
 * snackbar instead of changing its state.
 */
package cool.f3.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.getResourceIdOrThrow
import com.google.android.material.snackbar.Snackbar
import cool.app.R
import cool.app.StyleableIds
import cool.app.utils.makeInfoSnackbar

class AnonymousSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    // Drawable resource ids for the button in each state
    private val uncheckedDrawable: Int
    private val checkedDrawable: Int

    /**
     * Captured in init before any red color is applied, so updateState can restore the colors that
     * came from the layout.
     */
    private val defaultTextColors: ColorStateList

    var allowAnonymous = true
        set(value) {
            field = value
            // Passes value, not isChecked, so the label, color and drawable show whether anonymity
            // is allowed.
            updateState(value)

            if (!field) {
                // Calling super bypasses the override, so forcing the box off here never shows the
                // snackbar.
                super.setChecked(false)
            }
        }

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.AnonymousSwitch, defStyleAttr, 0).apply {
            try {
                // Throws if either attribute is missing, which fails construction.
                uncheckedDrawable = getResourceIdOrThrow(1)
                checkedDrawable = getResourceIdOrThrow(0)
            } finally {
                recycle()
            }
        }

        defaultTextColors = textColors

        isClickable = true

        super.setChecked(true)
    }

    private fun updateState(checked: Boolean) {
        text = buildLabel(checked)
        setButtonDrawable(
            when (checked) {
                true -> checkedDrawable
                else -> uncheckedDrawable
            }
        )

        when (checked) {
            true -> setTextColor(defaultTextColors)
            else -> setTextColor(ContextCompat.getColor(context, R.color.ultra_red))
        }
    }

    private fun buildLabel(checked: Boolean): SpannableString {
        val label = resources.getString(R.string.hide_my_name)
        val spannableContent = SpannableString(label)

        if (!checked) {
            spannableContent.setSpan(StrikethroughSpan(), 0, label.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return spannableContent
    }

    /**
     * Unchecking always goes through, but checking while allowAnonymous is false leaves the state
     * unchanged.
     */
    override fun setChecked(checked: Boolean) {
        when {
            !allowAnonymous && checked -> {
                makeInfoSnackbar(
                    this,
                    R.string.info_user_does_not_allow_anounymous_questions,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {
                super.setChecked(checked)
            }
        }
    }
}
