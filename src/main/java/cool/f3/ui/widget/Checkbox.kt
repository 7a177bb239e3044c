/*
 * A checkbox whose setChecked can change state without calling the change listener. It keeps its
 * own reference to the listener so setChecked(checked, false) can detach it, change state and put
 * it back.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox

class Checkbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  /**
   * The one-argument form always notifies.
   */
  override fun setChecked(checked: Boolean) {
    setChecked(checked, true)
  }

  override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    super.setOnCheckedChangeListener(listener)
    checkedChangeListener = listener
  }

  fun setChecked(checked: Boolean, notify: Boolean) {
    if (notify) {
      super.setChecked(checked)
    } else {
      val listener = checkedChangeListener
      setOnCheckedChangeListener(null)
      super.setChecked(checked)
      setOnCheckedChangeListener(listener)
    }
  }
}
