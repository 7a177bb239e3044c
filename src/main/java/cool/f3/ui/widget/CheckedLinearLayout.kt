/*
 * A LinearLayout acting as a Checkable. Every click toggles it, and the checked flag is merged
 * into its drawable state so state_checked selectors in its background follow it. The starting
 * value comes from styled attribute 0.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import cool.app.StyleableIds

@Suppress("MemberVisibilityCanPrivate")
class CheckedLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {
    private var initialized = false
    private var checked = false

    override fun isChecked() = checked

    /**
     * One extra slot is reserved for state_checked, which mergeDrawableStates fills when checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    /**
     * Toggling first means any click listener already sees the new state.
     */
    override fun performClick(): Boolean {
        /* Toggle the checked state  */
        toggle()

        /* Super returns false when no OnClickListener handled the click */
        val handled = super.performClick()
        if (!handled) {
            /* in that case play the click sound manually */
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    /**
     * Drawable state is refreshed only on a real change.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            initialized = false
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val checkedState = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * This block comes after the checked field in the class body, so that field is already
     * initialized when the setter reads it. isClickable lets taps reach performClick.
     */
    init {
        isClickable = true
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.CheckedLinearLayout,
            defStyleAttr,
            0
        ).run {
            try {
                isChecked = getBoolean(0, false)
                initialized = true
            } finally {
                recycle()
            }
        }
    }
}
