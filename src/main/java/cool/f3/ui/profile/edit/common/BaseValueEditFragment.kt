package cool.f3.ui.profile.edit.common

import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cool.f3.R
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.BaseViewModel
import cool.app.utils.KeyboardUtils
import cool.f3.utils.rx.ErrorConsumer
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent

/**
 * Base for single-field edit screens. Title, initial value and input type come from arguments, and
 * subclasses override onDoneClick.
 */
abstract class BaseValueEditFragment<T : BaseViewModel> : BaseFragment<T>() {
    @BindView(R.id.text_title)
    lateinit var titleText: TextView

    @BindView(R.id.text_error)
    lateinit var errorText: TextView

    @BindView(R.id.edit_text)
    lateinit var textEdit: EditText

    @BindView(R.id.btn_done)
    lateinit var doneBtn: View

    private lateinit var argValue: String
    private var inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

    private var ready = false
    protected val isReady get() = ready

    /**
     * Whitespace-only input trims to "", which counts as empty for enabling done.
     */
    val trimmedText: String?
        get() = textEdit.text?.trim()?.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_edit_value, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    @SuppressLint("CheckResult")
    protected open fun observeText() {
        textEdit.afterTextChangeEvents()
            .compose(bindToLifecycle())
            .subscribe(
                { onTextChanged(it) },
                ErrorConsumer()
            )
    }

    private fun onTextChanged(event: TextViewAfterTextChangeEvent) {
        // Done is toggled only after isReady is true; before that its enabled state is left as it
        // is.
        if (isReady) {
            doneBtn.isEnabled = !trimmedText.isNullOrEmpty()
        }
        onTextUpdated(event.editable)
    }

    protected fun onTextUpdated(editable: Editable?) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "" so argValue is always set before onViewCreated reads it.
        argValue = arguments?.getString(ARG_VALUE) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            setTitle(getInt(ARG_TITLE))
            // If no input type was passed, sentence capitalisation is used.
            inputType = getInt(ARG_INPUT_TYPE, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }

        textEdit.let {
            it.inputType = inputType
            it.setHorizontallyScrolling(false)
            it.maxLines = Integer.MAX_VALUE
            it.requestFocus()
            KeyboardUtils.showKeyboard(activity, it)
            it.setText(null)
            // Clearing first, then appending, places the cursor after the initial value.
            it.append(argValue)
        }

        ready = true
        observeText()
    }

    fun setTitle(title: Int) {
        titleText.setText(title)
    }

    @OnClick(R.id.btn_done)
    open fun onDoneClick() { }

    override fun onStop() {
        super.onStop()
        // Hidden on stop so the keyboard does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(activity, textEdit)
    }

    companion object {
        private const val ARG_TITLE = "argTitle"
        private const val ARG_VALUE = "argValue"
        private const val ARG_INPUT_TYPE = "inputType"
    }
}
