/*
 * A horizontal name-value row whose two labels and the value's hint are filled from XML attributes
 * at construction, with setters that change the name or value later by string or resource id.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cool.app.StyleableIds

import app.ui.binding.SettingsNameValueBinding

class SettingsNameValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: SettingsNameValueBinding

    init {
        // Inflated with this as parent, so the row's views become children of this layout.
        binding = SettingsNameValueBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL

        val arr = context.obtainStyledAttributes(attrs, StyleableIds.SettingsNameValueView, defStyle, 0)

        try {
            val name = arr.getString(0)
            binding.textName.text = name

            val value = arr.getString(1)
            binding.textValue.text = value

            val hint = arr.getString(2)
            // The hint shows in the value label while the value is empty.
            binding.textValue.hint = hint
        } finally {
            arr.recycle()
        }
    }

    fun setName(name: String?) {
        binding.textName.text = name
    }

    fun setName(resId: Int) {
        binding.textName.setText(resId)
    }

    fun setValue(value: String?) {
        binding.textValue.text = value
    }

    fun setValue(resId: Int) {
        binding.textValue.setText(resId)
    }
}
