/*
 * Runs a question-composing screen: a text field with a remaining-character counter, an anonymity
 * switch, and a panel of question-type choices that gives way to text entry. onCreate reads the
 * source and navigation tag from the arguments. onViewCreated attaches a text watcher that sends
 * every edit to onQuestionTextChanged, which updates the counter, the cursor and the camera
 * container's enabled state. onResume replays that handler for existing text and schedules a check
 * for the anonymity disclaimer. Subclasses supply the camera container view and the camera click
 * handler, and may extend the text and input-mode hooks.
 */
package cool.f3.ui.question

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.OnClick
import cool.f3.R
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.common.NavigationController
import cool.f3.ui.question.disclaimer.AnonymityDisclaimerDialog
import cool.f3.ui.widget.AnonymousSwitch
import cool.app.utils.KeyboardUtils
import cool.app.utils.TextViewReflection
import com.f2prateek.rx.preferences3.Preference
import javax.inject.Inject

abstract class AAskQuestionFragment<T : BaseViewModel> : BaseFragment<T>() {

    @Inject
    internal lateinit var navigationController: NavigationController
    @BindView(R.id.container_question_type_choice)
    internal lateinit var questionTypeChoicesContainer: View
    @BindView(R.id.edit_text_question)
    internal lateinit var editTextQuestion: EditText
    @BindView(R.id.text_character_counter)
    internal lateinit var textCharacterCounter: TextView
    @BindView(R.id.checkbox_hide_my_name)
    internal lateinit var checkboxHideMyName: AnonymousSwitch
    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar
    @Inject
    lateinit var anonymityDisclaimerIsShownState: Preference<Boolean>
    /**
     * Stays empty when there are no arguments or they lack ARG_SOURCE.
     */
    protected var source = ""
    protected var navigationTag: String? = null

    protected val isAnonymous: Boolean
        get() = checkboxHideMyName.isChecked

    protected abstract val cameraContainerView: View

    override fun getToolbar(): Toolbar? = toolbarView

    @OnClick(2131362334)
    abstract fun onTypeCameraContainerClick()

    @OnClick(R.id.container_edit_text_question_holder)
    fun onTypeTextContainerClick() {
        showInputMode()
    }

    private fun updateCharacterCounter(length: Int) {
        // Shows characters remaining, not characters used: 30 typed characters show 150 - 30 =
        // 120.
        textCharacterCounter.text = String.format("%d", MAX_QUESTION_LENGTH - length)
    }

    protected open fun onQuestionTextChanged(s: Editable) {
        updateCharacterCounter(s.length)

        // Whitespace counts as blank, so typing three spaces keeps the camera container disabled
        // while the counter still drops to 147.
        cameraContainerView.isEnabled = s.isBlank().not()

        // The custom cursor drawable is used only while the field is empty, and any character,
        // even a space, switches the argument to 0.
        val menuRes = if (s.isEmpty()) {
            R.drawable.text_cursor_ask_questions
        } else {
            0
        }

        TextViewReflection.setCursorDrawableRes(this.editTextQuestion, menuRes)

        // Switching only while the choices panel is still visible means focus and keyboard are
        // requested once, not on every keystroke.
        if (s.isBlank().not() && this.questionTypeChoicesContainer.visibility == View.VISIBLE) {
            showInputMode()
        }
    }

    protected fun setAnonymous(value: Boolean) {
        this.checkboxHideMyName.isChecked = value
    }

    protected fun showInputViews() {
        editTextQuestion.visibility = View.VISIBLE
        questionTypeChoicesContainer.visibility = View.VISIBLE
    }

    protected open fun showInputMode() {
        // Change UI
        questionTypeChoicesContainer.visibility = View.GONE
        this.textCharacterCounter.visibility = View.VISIBLE
        editTextQuestion.visibility = View.VISIBLE

        // Focus is requested before the keyboard is shown so the keyboard opens for this field.
        editTextQuestion.requestFocus()
        KeyboardUtils.showKeyboard(editTextQuestion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)

        arguments?.let { args ->
            this.source = args.getString(ARG_SOURCE, "")
            this.navigationTag = args.getString(ARG_NAVIGATION_TAG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addQuestionTextWatcher()
    }

    override fun onResume() {
        super.onResume()

        // Posted on the view, so nothing is scheduled if the view is null at resume; the callback
        // may run late, which the saved-state check below covers.
        view?.postDelayed({
            showAnonymityDisclaimer()
        }, 300)

        // Text that is already present produces no new edit for the watcher, so the handler is
        // replayed to bring the counter, cursor and camera state in line with it.
        editTextQuestion.text?.let {
            this.onQuestionTextChanged(it)
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(activity, this.editTextQuestion)
    }

    private fun showAnonymityDisclaimer() {
        if (anonymityDisclaimerIsShownState.get()) {
            return
        }

        // Showing a dialog after state is saved would throw, so it is skipped then and checked
        // again on the next resume.
        this.fragmentManager
                ?.takeIf { it.isStateSaved.not() }
                ?.let { fm ->
                    AnonymityDisclaimerDialog()
                            .show(fm, null)
                }
    }

    private fun addQuestionTextWatcher() {
        val editText = this.editTextQuestion
        // Together with unlimited maxLines, this lets the question wrap over as many lines as it
        // needs instead of scrolling sideways.
        editText.setHorizontallyScrolling(false)
        editText.maxLines = Integer.MAX_VALUE

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Do nothing
            }

            override fun onTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Do nothing
            }

            // Null edits are ignored, and every other edit goes through the overridable hook so
            // subclass overrides also see typing.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    this@AAskQuestionFragment.onQuestionTextChanged(it)
                }
            }
        })
    }

    companion object {
        const val MAX_QUESTION_LENGTH = 150

        internal const val ARG_SOURCE = "source"
        internal const val ARG_NAVIGATION_TAG = "arg_navigation_tag"
    }

}
