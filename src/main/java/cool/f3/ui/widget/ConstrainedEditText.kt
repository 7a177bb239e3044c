package cool.f3.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import cool.app.utils.ScreenUtils

/**
 * [EditText] that's constantly in the middle of the screen (between top of the screen and
 * current keyboard top height). Expands to the top if [maxHeight] is specified.
 * Limits the [maxLineCount] of lines of text and clears the focus
 * when the keyboard is hidden.
 */
class ConstrainedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EditText(context, attrs, defStyle) {

  // Nullable: the super constructor may report selection changes before this is initialized
  private val selectionListeners: MutableList<SelectionListener>? = mutableListOf()

  /**
   * This is the last reported keyboard height, used to detect the keyboard closing.
   */
  private var keyboardHeight = 0
  private val textWatcher: TextWatcher = LineLimitWatcher()

  var retainedSelectionStart = 0
  var selectionText: String? = null
  var maxLineCount = 100
  private var verticalOffset = 0

  init {
    selectionText = text?.toString()
    addTextChangedListener(textWatcher)
  }

  fun onInsetsChanged(keyboard: Int, rootWidgetTop: Int, verticalOffset: Int) {

    if (keyboard > 0) {
      // Keyboard is present, move selection to the end of the text
      text?.let {
        if (it.isNotBlank()) {
          setSelection(it.length)
        }
      }
    } else if (keyboardHeight > keyboard) {
      // Keyboard is hidden, clear the focus and notify the selection listeners
      clearFocus()
      if (selectionListeners != null) {
        for (selectionListener in selectionListeners) {
          selectionListener.onCleared()
        }
      }
    }
    this.verticalOffset = verticalOffset
    keyboardHeight = keyboard
    val screenHeight = ScreenUtils.getScreenHeight(context)
    // Example: screen 2000, rootWidgetTop 100, keyboard 800, offset 50 gives maxHeight 1050.
    maxHeight = screenHeight - (rootWidgetTop + keyboard + verticalOffset)
    updateTranslation()
  }

  private fun updateTranslation() {
    val screenHeight = ScreenUtils.getScreenHeight(context)
    // Example: screen 2000, keyboard 800, height 200 gives middleHeight 500.
    val middleHeight = (screenHeight - keyboardHeight - height) / 2

    // Keep the view in the middle of the space above the keyboard,
    // but never move it higher than maxHeight allows
    translationY = if ((height + middleHeight) > maxHeight + verticalOffset) {
      // We have reached the top
      val maxTransform = (maxHeight - height + verticalOffset).toFloat()
      maxTransform
    } else {
      middleHeight.toFloat()
    }
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    if (selectionListeners != null) {
      for (selectionListener in selectionListeners) {
        selectionListener.onSelectionChanged(this, selStart, selEnd)
      }
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateTranslation()
  }

  interface SelectionListener {
    fun onSelectionChanged(editText: ConstrainedEditText, selStart: Int, selEnd: Int)
    fun onCleared()
  }

  private inner class LineLimitWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      // The watcher is detached so the setText below does not re-enter it.
      removeTextChangedListener(this)
      // Over the line limit, the last accepted text and the caret captured before the edit are
      // restored.
      if (lineCount > maxLineCount) {
        setText(selectionText)
        setSelection(retainedSelectionStart)
      } else {
        selectionText = s?.toString()
      }
      addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // The caret is saved before every edit so a rejected edit can put it back.
      retainedSelectionStart = selectionStart
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
  }
}
