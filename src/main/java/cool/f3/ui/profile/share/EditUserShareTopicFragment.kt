/*
 * Hosts an editor for the user's share topic. The text box is filled from saved state or arguments
 * and styled with the given theme, background colour and the user's avatar, and the keyboard opens
 * on resume. Done either finishes without a result when the text is unchanged, posts an empty
 * result, or asks the view model to save the text and posts the saved id and text under the
 * "edit_topic" key. Dismissal waits for two flags: editing has finished and the keyboard has
 * reported zero height.
 */
package cool.f3.ui.profile.share

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.ShareTopicBinding as FragmentEditUserShareTopicBinding
import cool.app.db.entities.UserShareTopicTheme
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

class EditUserShareTopicFragment : ViewModelActivity<EditUserShareTopicFragmentViewModel>(), KeyboardHeightProvider.KeyboardHeightListener {
    private val binding by viewBinding(FragmentEditUserShareTopicBinding::bind)

    /**
     * Attached to the activity only between onResume and onPause. This fragment listens to it from
     * onViewCreated to onDestroyView.
     */
    private val keyboardHelper: KeyboardHeightProvider = KeyboardHeightProvider()

    override val viewModelClass: Class<EditUserShareTopicFragmentViewModel> = EditUserShareTopicFragmentViewModel::class.java


    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Suppress("LateinitUsage")
    private lateinit var topicId: String

    @Suppress("LateinitUsage")
    private lateinit var topicText: String

    @Suppress("LateinitUsage")
    private lateinit var theme: UserShareTopicTheme

    /**
     * True only while the latest keyboard report had height 0, meaning the keyboard is closed. It
     * is one of the two conditions that dismissIfDone checks.
     */
    private var isPageSelected: Boolean = false

    /**
     * Set by finishEditing and never cleared. After the first finish, any later zero-height
     * keyboard report runs dismissIfDone again.
     */
    private var isEditFinished: Boolean = false

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("userAvatarUrl")
    lateinit var userAvatarUrl: Preference<String>

    private var backgroundColor: Int = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment keeps its values. If neither
        // holds them, the id and text fall back to the empty string.
        topicId = savedInstanceState?.getString("arg_topic_id")
                ?: arguments?.getString("arg_topic_id")
                        ?: ""
        topicText = savedInstanceState?.getString("arg_topic_text")
                ?: arguments?.getString("arg_topic_text")
                        ?: ""
        // The theme comes only from arguments and is required; if it is missing, this throws and
        // creation stops.
        theme = arguments?.getParcelable<UserShareTopicTheme>("arg_user_share_topic_theme")
                ?: throw IllegalArgumentException("Theme is not provided")

        backgroundColor = arguments?.getInt("arg_background_color") ?: Color.BLACK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_edit_user_share_topic, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHelper.listeners -= this
    }

    override fun onPause() {
        super.onPause()
        keyboardHelper.detachFromWindow()
    }

    override fun onResume() {
        super.onResume()
        keyboardHelper.attach(requireActivity())
        binding.themeBox.showKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("arg_topic_id", topicId)
        outState.putString("arg_topic_text", topicText)
    }

    /**
     * Hiding the keyboard produces the zero-height report that can satisfy dismissIfDone. If the
     * keyboard was already closed, isPageSelected is already true and the direct call below
     * completes the dismissal.
     */
    private fun finishEditing() {
        isEditFinished = true
        binding.themeBox.hideKeyboard()
        dismissIfDone()
    }
    private fun dismissIfDone() {
        // Both flags must be set. For example, tapping close with the keyboard open sets
        // isEditFinished, but isPageSelected stays false until the keyboard reports height 0.
        if (isPageSelected && isEditFinished) {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundColor(backgroundColor)


        binding.themeBox.apply {
            // An empty topic shows the default caption string rather than blank text.
            setText(if (topicText.isEmpty()) {
                getString(R.string.send_me_anonymous_messages_caps)
            } else topicText)
            setTheme(this@EditUserShareTopicFragment.theme)
            this.setAvatar(userAvatarUrl.get(), picassoForAvatars)
        }

        binding.closeButton.setOnClickListener {
            finishEditing()
        }

        binding.doneButton.setOnClickListener {
            submitTopic()
        }

        keyboardHelper.listeners.add(this)
    }
    private fun submitTopic() {
        val enteredText = binding.themeBox.getText().toString()
        // The comparison is case-sensitive, so changing only the letter case counts as an edit and
        // takes the save path.
        if (enteredText.equals(topicText, ignoreCase = false)) {
            finishEditing()
            return
        }
        if (enteredText.isEmpty()) {
            // An empty topic clears the selected one
            findFragmentManager()?.setFragmentResult("edit_topic", Bundle().apply {
                putString("arg_topic_id", "")
                putString("arg_topic_text", "")
            })
            finishEditing()
            return
        }
        // Any other changed, non-empty text goes to the view model, and a result is posted only on
        // success.
        observeTopicSave(enteredText)
    }
    private fun observeTopicSave(topic: String) {
        // Observed with the view lifecycle, so updates stop once the view is destroyed. The
        // loading overlay shows only during LOADING. Success with null data posts nothing and
        // leaves the editor open.
        viewModel.searchTopics(topic).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                binding.loadingLayout.root.isVisible = resource.status == ResourceStatus.LOADING
                when (resource.status) {
                    ResourceStatus.SUCCESS -> resource.data?.let {
                        findFragmentManager()?.setFragmentResult("edit_topic", Bundle().apply {
                            putString("arg_topic_id", it.userShareTopicId)
                            putString("arg_topic_text", it.text)
                        })
                        finishEditing()
                    }
                    // On error the editor stays open, so the user can submit again.
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(view, resource.throwable!!)
                    else -> Unit
                }
            }
        }
    }

    override fun onKeyboardHeightChanged(height: Int, isOpen: Boolean) {
        // Only a height of exactly 0 counts as closed; isOpen is not used.
        isPageSelected = height == 0
        dismissIfDone()
    }

    companion object {
        fun newInstance(topicId: String, topicText: String, theme: UserShareTopicTheme, backgroundColor: Int): EditUserShareTopicFragment = EditUserShareTopicFragment().apply {
            // Existing arguments are kept and extended rather than replaced.
            arguments = (arguments ?: Bundle()).apply {
                putString("arg_topic_id", topicId)
                putString("arg_topic_text", topicText)
                putInt("arg_background_color", backgroundColor)
                putParcelable("arg_user_share_topic_theme", theme)
            }
        }
    }
}
