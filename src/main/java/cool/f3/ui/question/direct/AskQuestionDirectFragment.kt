/*
 * Shows a form for asking a question either of one user or of an interest group, depending on
 * which id argument is present. newInstance packs the arguments, the lazy properties read them
 * back, and onCreate leaves the screen when the needed ids are missing. onViewCreated connects the
 * send button and the keyboard send action to submitQuestion, and observes the profile or group to
 * fill the header. submitQuestion calls the matching view-model method, publishes a fragment
 * result on success, and then either shows a non-cancelable dialog or runs pending transactions;
 * onDismiss does the latter once that dialog closes.
 */
package cool.f3.ui.question.direct

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.emoji.text.EmojiCompat
import app.blurhash.BlurHashDefaults
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import app.ui.binding.CreateTypeSelectorBinding
import app.ui.binding.AskQuestionBinding
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.pojo.FullProfile
import cool.f3.ui.behavior.BeNiceDialogFragment
import cool.f3.ui.question.BaseAskQuestionFragment
import cool.f3.ui.widget.AnonymousSwitch
import cool.app.utils.executePostTransactionsIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.KeyboardUtils.hideKeyboard
import cool.app.utils.isLoaded
import cool.app.utils.loadImage
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

class AskQuestionDirectFragment : BaseAskQuestionFragment<AskQuestionDirectFragmentViewModel>(R.layout.fragment_ask_question_direct), BeNiceDialogFragment.OnDismissListener {

    companion object {
        fun newInstance(
            userId: String,
            topicId: String? = null,
            topicText: String? = null,
            isCustomTopic: Boolean = false,
            source: String,
            navigationTag: String? = null
        ) = AskQuestionDirectFragment().apply {
            // Reuses any bundle already set. Topic keys are written only when both topicId and
            // topicText are non-null, so a lone topic id is dropped along with isCustomTopic.
            arguments = (arguments ?: Bundle()).apply {
                putString("user_id", userId)
                putString("source", source)
                putString("arg_navigation_tag", navigationTag)
                if (topicId != null && topicText != null) {
                    putString("topic_id", topicId)
                    putString("topic_text", topicText)
                    putBoolean("is_custom_topic", isCustomTopic)
                }
            }
        }
    }

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso
    private val binding by viewBinding(AskQuestionBinding::bind)

    /**
     * orEmpty turns a missing key into an empty string, so later checks can rely on isBlank alone.
     */
    private val userId: String by lazy { arguments?.getString("user_id").orEmpty() }
    /**
     * newInstance never writes group_id, so this is blank unless the arguments were built
     * elsewhere.
     */
    private val groupId: String by lazy { arguments?.getString("group_id").orEmpty() }

    private var currentUser: FullProfile? = null
    private val topicId: String? by lazy { arguments?.getString("topic_id") }
    private val topicText: String? by lazy { arguments?.getString("topic_text") }
    private val isCustomTopic: Boolean by lazy { arguments?.getBoolean("is_custom_topic", false) ?: false }

    private var currentGroup: InterestGroup2? = null

    override val editText: EditText get() = binding.editTextQuestion
    override val anonymousSwitch: AnonymousSwitch get() = binding.checkboxHideMyName
    override val appToolbar: Toolbar get() = binding.toolbar
    override val submitButton: ImageView get() = binding.btnAskQuestion
    override val counter: TextView get() = binding.textCharacterCounter
    /**
     * Binds a new CreateTypeSelectorBinding on every access rather than caching one.
     */
    override val typeSelectorBinding: CreateTypeSelectorBinding get() = CreateTypeSelectorBinding.bind(binding.containerQuestionTypeChoice.root)
    override val viewModelClass: Class<AskQuestionDirectFragmentViewModel> = AskQuestionDirectFragmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate has already run, so returning here only skips the argument checks after
        // the pop is requested.
        arguments ?: run {
            findFragmentManager()?.popBackStack()
            return
        }

        // Pops only if source is blank or both ids are blank. For example, userId "" with groupId
        // "g1" and source "feed" keeps the screen open.
        if (userId.isBlank() || source.isBlank()) {
            if(groupId.isBlank() || source.isBlank()) {
                findFragmentManager()?.popBackStack()
                return
            }
        }
    }

    override fun onDismiss() {
        findFragmentManager()?.executePostTransactionsIfSafe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAskQuestion.setOnClickListener(::onAskClick)
        editText.setOnEditorActionListener(::onEditorAction)

        // The user and group branches are independent, so if both ids are set, both observers are
        // registered.
        if (userId.isNotBlank()) {
            viewModel.getUserProfile(userId).observe(viewLifecycleOwner) { bindUser(it.data) }

            binding.textTopic.run {
                visibility = if (topicId != null && topicText != null) View.VISIBLE else View.GONE
                // Emoji processing is used only once EmojiCompat has loaded; otherwise the raw
                // topic text is shown.
                text = topicText?.let { if (EmojiCompat.get().isLoaded()) EmojiCompat.get().process(it) else it }
            }
        }
        if(groupId.isNotBlank()) {
            viewModel.getGroup(groupId).observe(viewLifecycleOwner) { bindGroup(it!!) }
        }
    }

    // Hands the current draft over for creating a media question
    override fun onPrimaryClick() {
        // For user questions a custom topic sends a null topicId, while the group branch passes
        // topicId unchanged. allowAnonymous falls back to true while the profile has not loaded
        // yet.
        val question = if (userId.isNotBlank()) {
            PendingMediaQuestion(source, userId = userId, isAnonymous = isAnonymous, topicId = if (isCustomTopic) null else topicId).apply {
                allowAnonymous = currentUser?.allowAnonymousQuestions ?: true
            }
        } else {
            PendingMediaQuestion(source, isAnonymous = isAnonymous, topicId = topicId, groupId = groupId)
        }
        navigationController.openCreateMediaQuestion(pendingQuestion = question, popToTag = navigationTag)
    }

    private fun onAskClick(v: View) {
        submitQuestion()
    }


    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the send action is consumed; returning false lets other IME actions keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitQuestion()
            return true
        }
        return false
    }

    private fun submitQuestion() {
        val text = editText.text.toString()
        // Blank text is ignored without feedback. The button stays disabled from here until an
        // ERROR status re-enables it, which blocks a second submit while one is in flight.
        if (text.isNotBlank()) {
            hideKeyboard(activity, editText)
            binding.btnAskQuestion.isEnabled = false

            val response = if (userId.isNotBlank()) {
                val tid = if (isCustomTopic) null else topicId
                viewModel.askUserQuestion(text, tid, isAnonymous, userId)
            } else {
                viewModel.askGroupQuestion(text, isAnonymous, groupId)
            }

            // Every submit observes a fresh LiveData. The loading overlay is visible only while
            // the status is LOADING and is hidden for SUCCESS and ERROR.
            response.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.layoutLoading.root.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (it.status) {
                        ResourceStatus.SUCCESS -> {
                            analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.directQuestionCreated(isAnonymous, source))
                            // Null data counts as false, so the dialog path is skipped.
                            val isVip = it.data ?: false
                            findFragmentManager()?.run {
                                // Listeners on request_key_create_question receive either user_id
                                // or group_id, never both, chosen by the same userId check used
                                // for the request.
                                setFragmentResult("request_key_create_question", if (userId.isNotBlank()) bundleOf("user_id" to userId) else bundleOf("group_id" to groupId))
                                // The dialog is shown only while the manager's state is unsaved.
                                // It gets this fragment as its target with request code 1, which
                                // is how onDismiss later runs the pending transactions. In every
                                // other case those transactions run immediately.
                                if (isVip && !isStateSaved) {
                                    BeNiceDialogFragment().apply {
                                        isCancelable = false
                                        setTargetFragment(this@AskQuestionDirectFragment, 1)
                                    }.show(this, null)
                                } else {
                                    executePostTransactionsIfSafe()
                                }
                            }
                        }
                        // Re-enabling the button allows a retry with the same text still in the
                        // field.
                        ResourceStatus.ERROR -> {
                            binding.btnAskQuestion.isEnabled = true
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun bindGroup(group: InterestGroup2) {
        currentGroup = group
        // Group names get a "#" prefix, and the verified badge and avatar are hidden.
        binding.textUsername.text = "#" + group.truncateName()
        binding.imgVerifiedAccount.visibility = View.GONE
        binding.imgAvatar.visibility = View.GONE
        anonymousSwitch.allowAnonymous = true
        anonymousSwitch.isVisible = true
        // Group questions start with the anonymous switch on and always allowed.
        setAnonymous(true)
        showRoot()
    }

    private fun bindUser(profile: FullProfile?) {
        currentUser = profile
        // isInvisible keeps the switch's layout space while the profile is null, so the header
        // does not shift when the profile arrives.
        anonymousSwitch.isInvisible = profile == null

        profile?.run {
            binding.textUsername.text = username
            binding.imgVerifiedAccount.isVisible = isVerified
            anonymousSwitch.allowAnonymous = allowAnonymousQuestions
            binding.imgAvatar.run {
                loadImage(
                    avatarUrl,
                    picassoForAvatars,
                    BlurHashDefaults.defaultSize,
                    null,
                    R.drawable.ic_no_avatar_circle
                )
            }
            // The anonymous default follows the user's setting: it is on exactly when they accept
            // anonymous questions.
            setAnonymous(allowAnonymousQuestions)
            // showRoot is chosen only when media questions are allowed and nothing has been typed,
            // so a later profile update after typing keeps the text input.
            if (allowMediaQuestions && binding.editTextQuestion.text.isNullOrBlank()) {
                showRoot()
            } else {
                showTextInput()
            }
        }
    }
}
