/*
 * Serves as an abstract base for question-composing screens: subclasses supply the toolbar, text
 * field, counter, submit button, anonymous switch and type selector as abstract properties, and
 * define what the primary click does. Arguments are read in onCreate and listeners are wired in
 * onViewCreated. Every text change, and each resume, runs updateInputState, which keeps the
 * counter, the submit button and the cursor in step with the text. Typing non-blank text while the
 * type selector is showing swaps it for the text input. On resume the anonymity disclaimer may
 * appear after a short delay, and on stop the keyboard is hidden.
 */
package cool.f3.ui.question

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.CreateTypeSelectorBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.question.disclaimer.AnonymityDisclaimerDialog
import cool.f3.ui.widget.AnonymousSwitch
import cool.app.utils.KeyboardUtils
import cool.app.utils.TextViewReflection
import cool.app.utils.findFragmentManager
import javax.inject.Inject
import javax.inject.Named

abstract class BaseAskQuestionFragment<T : BaseViewModel> : ViewModelActivity<T> {

    constructor() : super()

    constructor(@LayoutRes res: Int) : super(res)

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject @Named("anonymityDisclaimerIsShownState")
    lateinit var anonymityDisclaimerIsShownState: Preference<Boolean>

    /**
     * Stays "" when there is no arguments bundle or it lacks "source"; only this class assigns it.
     */
    protected var source: String = ""
        private set

    /**
     * Null when there are no arguments or no "arg_navigation_tag" key.
     */
    protected var navigationTag: String? = null
        private set

    protected abstract val appToolbar: Toolbar

    /**
     * Read live from the switch, so it reflects both user toggles and setAnonymous at the moment
     * of reading.
     */
    protected val isAnonymous: Boolean
        get() = anonymousSwitch.isChecked

    override fun getToolbar(): Toolbar = appToolbar

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar home click.
        setHasOptionsMenu(true)
        arguments?.let {
            source = it.getString("source", "")
            navigationTag = it.getString("arg_navigation_tag")
        }
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is consumed as a back press; every other item falls through to super.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Posted 300 ms later and skipped if there is no view; the preference check runs when the
        // post fires, not now.
        view?.postDelayed({ showAnonymityDisclaimer(this) }, 300)
        // Re-syncs counter, submit state and cursor with text restored while paused; returns early
        // if the text is null.
        updateInputState(editText.text ?: return)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(activity, editText)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The camera container defers to the subclass's onPrimaryClick, while the text container
        // switches to text input.
        with(typeSelectorBinding) {
            cameraTypeContainer.setOnClickListener { onPrimaryClick() }
            textTypeContainer.setOnClickListener { openTextInput() }
        }

        with(editText) {
            // Lets the field wrap onto as many lines as the text needs instead of scrolling
            // sideways.
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE

            addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Only afterTextChanged does work, and a null Editable is ignored.
                    s?.let(::updateInputState)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    @CallSuper
    protected open fun updateInputState(s: Editable) {
        updateCharacterCount(s.length)
        // Whitespace alone keeps submit disabled: "   " leaves it off while the counter already
        // shows 147.
        submitButton.isEnabled = !s.isBlank()

        // The custom cursor drawable is used only while the field is empty; once text exists, 0 is
        // passed.
        TextViewReflection.setCursorDrawableRes(editText, if (s.isEmpty()) R.drawable.text_cursor_ask_questions else 0)

        // Typing into the field while the selector is still visible switches straight to the text
        // layout.
        if (!s.isBlank()) {
            val isTypeSelectorVisible = typeSelectorBinding.root.visibility == View.VISIBLE

            if (isTypeSelectorVisible) {
                showTextInput()
            }
        }
    }

    protected open fun openTextInput() {
        showTextInput()
    }

    protected fun setAnonymous(enable: Boolean) {
        anonymousSwitch.isChecked = enable
    }

    protected open fun showTextInput() {
        // Hides the selector and reveals counter and field, then focuses the field so the keyboard
        // has a target.
        typeSelectorBinding.root.isGone = true
        counter.isVisible = true
        editText.isVisible = true
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText)
    }

    /**
     * Unlike showTextInput, leaves the counter untouched and neither focuses nor raises the
     * keyboard.
     */
    protected fun showRoot() {
        editText.isVisible = true
        typeSelectorBinding.root.isVisible = true
    }

    protected abstract fun onPrimaryClick()

    // Shows the remaining number of characters out of 150.
    private fun updateCharacterCount(len: Int) {
        // Worked example: 30 characters typed gives "120".
        counter.text = String.format("%d", 150 - len)
    }

    private fun showAnonymityDisclaimer(fragment: BaseAskQuestionFragment<*>) {
        if (!fragment.anonymityDisclaimerIsShownState.get()) {
            fragment.findFragmentManager()
                ?.takeIf { !it.isStateSaved }
                ?.let { AnonymityDisclaimerDialog().show(it, null) }
        }
    }

    protected abstract val submitButton: View

    protected abstract val editText: EditText

    protected abstract val counter: TextView

    protected abstract val anonymousSwitch: AnonymousSwitch

    protected abstract val typeSelectorBinding: CreateTypeSelectorBinding

    companion object
}
