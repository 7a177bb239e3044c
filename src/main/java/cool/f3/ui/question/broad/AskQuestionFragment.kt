/*
 * Shows the text editor for a new question and, on submit, routes to the next screen according to
 * the source string. Prefilled text comes in through the newInstance arguments and is read in
 * onCreate. It is applied once in onViewCreated, which shows the text input and keyboard only
 * after the editor has been laid out; without prefilled text the root view is shown instead. The
 * overridden properties give BaseAskQuestionFragment the views it works with from
 * QuestionEditorBinding. Submitting by the next button or the keyboard's next action hides the
 * keyboard and passes the trimmed text and the anonymity choice to the navigation controller.
 */
package cool.f3.ui.question.broad

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.ui.binding.CreateTypeSelectorBinding
import app.ui.binding.QuestionEditorBinding
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.app.db.entities.PendingMediaQuestion
import cool.app.utils.KeyboardUtils
import cool.f3.ui.question.BaseAskQuestionFragment
import cool.f3.ui.widget.AnonymousSwitch
import android.widget.TextView

/**
 * Fragment for asking a new question!
 */
class AskQuestionFragment : BaseAskQuestionFragment<AskQuestionViewModel>(R.layout.fragment_ask_question) {

    override val viewModelClass: Class<AskQuestionViewModel> = AskQuestionViewModel::class.java

    private val binding by viewBinding(QuestionEditorBinding::bind)

    /**
     * Prefilled text from the arguments; it is cleared once used, so a later onViewCreated on this
     * instance does not append it again.
     */
    private var questionText: String? = null

    override val submitButton: TextView
        get() = binding.nextButton

    override val appToolbar: Toolbar
        get() = binding.toolbar

    override val anonymousSwitch: AnonymousSwitch
        get() = binding.hideNameSwitch

    override val editText: EditText
        get() = binding.questionEditText

    /**
     * Binds the included type selector layout anew on each access.
     */
    override val typeSelectorBinding: CreateTypeSelectorBinding
        get() = CreateTypeSelectorBinding.bind(binding.questionTypeChoice.root)

    override val counter: TextView
        get() = binding.characterCounterText

    // The camera choice: the question is made as a media question instead.
    override fun onPrimaryClick() {
        // The current source and anonymity carry over into the media question, and popToTag
        // receives this fragment's navigation tag.
        navigationController.openCreateMediaQuestion(
            pendingQuestion = PendingMediaQuestion(source, isAnonymous = isAnonymous),
            popToTag = navigationTag
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only the IME next action submits, and only with non-blank text; returning false leaves
        // other actions and blank text to the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    if (editText.text.toString().isNotBlank()) {
                        submitQuestion()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        questionText = arguments?.getString(ARG_QUESTION_TEXT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener {
            submitQuestion()
        }

        if (questionText != null) {
            editText.append(questionText)

            // If the editor is already laid out, the input is shown at once; otherwise showing it
            // waits for the first layout pass.
            if (ViewCompat.isLaidOut(editText) && !editText.isLayoutRequested) {
                showTextInput()
                // Posting defers the keyboard request until the view's message queue reaches it,
                // after the current work finishes.
                editText.post {
                    KeyboardUtils.showKeyboard(editText)
                }
            } else {
                editText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so the input and keyboard are shown only on
                        // the first layout change.
                        v.removeOnLayoutChangeListener(this)
                        showTextInput()
                        editText.post {
                            KeyboardUtils.showKeyboard(editText)
                        }
                    }
                })
            }

            // Returning here skips showRoot, which runs only when there was no prefilled text.
            questionText = null
            return
        }

        showRoot()
    }

    override fun showTextInput() {
        super.showTextInput()

        binding.nextButton.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
    }

    private fun submitQuestion() {
        KeyboardUtils.hideKeyboard(activity, editText)

        // The switch is read at submit time, so the last toggle before submitting wins.
        val isAnonymous = anonymousSwitch.isChecked

        // Surrounding whitespace is removed, so "  hi  " is sent as "hi".
        val text = editText.text.toString().trim()

        // For example, ask_forwarded opens the broad question text screen with the navigation tag,
        // ask_nearby opens the nearby one without it, and any other value throws
        // IllegalArgumentException.
        when (source) {
            "ask_around", "ask_forwarded" -> {
                navigationController.openBroadQuestionText(
                    questionText = text,
                    anonymous = isAnonymous,
                    navigationTag = navigationTag
                )
            }
            "ask_nearby" -> {
                navigationController.openNearbyQuestionText(
                    questionText = text,
                    anonymous = isAnonymous
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    companion object {

        private const val ARG_QUESTION_TEXT = "arg_question_text"
        private const val ARG_NAVIGATION_TAG = "arg_navigation_tag"

        fun newInstance(
            source: String,
            questionText: String? = null,
            navigationTag: String? = null
        ): AskQuestionFragment {
            return AskQuestionFragment().apply {
                // A new fragment has no arguments, so a fresh Bundle is made; a null text or tag
                // is stored as null, and getString later returns null for it.
                arguments = (arguments ?: Bundle()).apply {
                    putString("source", source)

                    putString(ARG_QUESTION_TEXT, questionText)
                    putString(ARG_NAVIGATION_TAG, navigationTag)
                }
            }
        }
    }
}
