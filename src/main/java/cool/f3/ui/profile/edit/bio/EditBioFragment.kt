/*
 * Lets the user edit their bio, starting from the text passed in through newInstance.
 * onViewCreated fills the field, opens the keyboard and subscribes to text changes, and each
 * change refreshes the character counter and the cursor drawable. Tapping Done runs saveBio. If
 * the text is unchanged it just pops back. Otherwise it calls the view model's updateBio and
 * observes the returned LiveData: the button is disabled while the save is loading, success pops
 * the back stack and an error shows a message on the view.
 */
package cool.f3.ui.profile.edit.bio

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.EditBioBinding as FragmentEditBioBinding
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.KeyboardUtils
import cool.app.utils.TextViewReflection
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import javax.inject.Inject

class EditBioFragment : ViewModelActivity<EditBioFragmentViewModel>(R.layout.fragment_edit_bio) {

    override val viewModelClass = EditBioFragmentViewModel::class.java

    private val binding by viewBinding(EditBioBinder)

    /**
     * A missing arguments bundle or a null value both become an empty string, so saveBio compares
     * against "" in those cases.
     */
    private val initialBio by lazy { arguments?.getString(ARG_INITIAL_BIO) ?: "" }

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private fun updateCounter(editable: Editable?) {
        showRemaining(editable?.length ?: 0)
        // The custom cursor is only shown while the field is blank
        val hintDrawable = if (editable.isNullOrBlank()) {
            R.drawable.text_cursor_ask_questions
        } else {
            0
        }
        TextViewReflection.setCursorDrawableRes(binding.editTextBio, hintDrawable)
    }

    private fun onSaveClicked() {
        saveBio()
    }

    private fun saveBio() {
        val bioText = binding.editTextBio.text?.toString()

        // The comparison uses the untrimmed text, e.g. initial "hi" with text "hi " counts as
        // changed and makes a network call, although the view model then trims it back to "hi".
        if (bioText != initialBio) {
            viewModel.updateBio(bioText)
                    .observe(viewLifecycleOwner) {
                        if (it == null) {
                            return@observe
                        }

                        // The button is disabled only during LOADING and enabled again on SUCCESS
                        // or ERROR, so a failed save can be retried.
                        binding.btnDone.isEnabled = it.status != ResourceStatus.LOADING
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                findFragmentManager()?.run {
                                    popBackStack()
                                }
                            }

                            ResourceStatus.ERROR -> {
                                view?.let { view ->
                                    f3ErrorFunctions.showError(view, it.throwable!!)
                                }
                            }
                            else -> return@observe
                        }
                    }
        } else {
            findFragmentManager()?.run {
                popBackStack()
            }
        }
    }

    private fun showRemaining(length: Int) {
        // The count shown is 200 minus the current length, e.g. 15 characters display "185".
        binding.textCharacterCounter.text = String.format("%d", 200 - length)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the counter and cursor from the current text each time the screen resumes.
        updateCounter(binding.editTextBio.text)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened in onViewCreated once the screen is no longer visible.
        KeyboardUtils.hideKeyboard(activity, binding.editTextBio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindToLifecycle ends the subscription with the lifecycle, and stream errors go to
        // ErrorLogger instead of crashing.
        binding.editTextBio
                .afterTextChangeEvents()
                .compose(bindToLifecycle())
                .subscribe(
                        {
                            updateCounter(it.editable)
                        },
                        ErrorLogger
                )

        binding.editTextBio.run {
            // Disabling horizontal scrolling and lifting the line limit lets a long bio wrap over
            // several lines.
            setHorizontallyScrolling(false)
            maxLines = Integer.MAX_VALUE
            requestFocus()
            KeyboardUtils.showKeyboard(activity, this)

            // Clearing and then appending leaves the cursor after the existing bio, and the change
            // also fires the text listener so the counter updates.
            text = null
            append(initialBio)
        }

        binding.btnDone.setOnClickListener {
            onSaveClicked()
        }
    }

    private object EditBioBinder : (View) -> FragmentEditBioBinding {
        override fun invoke(view: View): FragmentEditBioBinding = FragmentEditBioBinding.bind(view)
    }

    companion object Factory {
        private const val ARG_INITIAL_BIO = "initialBio"

        /**
         * A new fragment has no arguments, so a fresh Bundle is normally created. A null bio is
         * stored as-is and later read back as "".
         */
        fun newInstance(initialBio: String?): EditBioFragment {
            val fragment = EditBioFragment()
            val args = fragment.arguments ?: Bundle()

            args.putString(ARG_INITIAL_BIO, initialBio)
            fragment.arguments = args
            return fragment
        }
    }
}
