/*
 * A SwitchCompat whose checked state can be set from code without notifying its change listener.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    /**
     * This keeps a copy of the listener so it can be detached and restored around a silent change.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {
        setChecked(checked, true)
    }

    fun setChecked(checked: Boolean, notify: Boolean) {
        if (notify) {
            super.setChecked(checked)
        } else {
            val currentListener = listener
            // Detaching the listener for the change and restoring it afterwards keeps this update
            // from reaching the listener.
            setOnCheckedChangeListener(null)
            super.setChecked(checked)
            setOnCheckedChangeListener(currentListener)
        }
    }

}
