/*
 * Shows a list of reasons for blocking either a user or a question, whose id comes from the
 * fragment arguments set by the companion factories. Tapping a reason turns the button id into a
 * reason string and submits it through the view model. The returned LiveData drives the loading
 * overlay and the error display, and on success writes the blocked id into the activity-scoped
 * BlocksSharedViewModel. Only the user path also forces a SyncService run and pops the back stack.
 */
package cool.f3.ui.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.ReportReasonsBinding3
import cool.app.utils.PreferenceHolder
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import cool.f3.service.SyncService
import cool.f3.ui.common.ViewModelActivity
import javax.inject.Inject

class BlockFragment : ViewModelActivity<BlockFragmentViewModel>() {

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var questionRateLimiter: PreferenceHolder

    /**
     * Assigned in onCreate, so it must not be read before then.
     */
    private lateinit var blocksSharedViewModel: BlocksSharedViewModel
    override val viewModelClass: Class<BlockFragmentViewModel> = BlockFragmentViewModel::class.java
    private val binding by viewBinding(ReportReasonsBinding3::bind)

    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Lazy, so the arguments are read once; the value is null when the key was never put.
     */
    private val userIdArg by lazy { arguments?.getString(ARG_USER_ID) }
    private val questionIdArg by lazy { arguments?.getString(ARG_QUESTION_ID) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to requireActivity() keeps one instance for the host activity, so it outlives
        // this fragment and is the same object any other fragment of that activity gets for this
        // class.
        blocksSharedViewModel = ViewModelProvider(requireActivity()).get(BlocksSharedViewModel::class.java)

        setHasOptionsMenu(true)


        // Blank ids count as missing, so an argument holding only spaces also leaves the screen.
        if (userIdArg.isNullOrBlank() && questionIdArg.isNullOrBlank()) {
            findFragmentManager()?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to this inflated view, so the layout must contain the views
        // ReportReasonsBinding3 expects.
        return inflater.inflate(R.layout.fragment_block, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener serves all buttons, and onReasonClicked tells them apart by view id.
        val listener = View.OnClickListener {
            onReasonClicked(it)
        }
        binding.let {
            it.btnSpamOrScam.setOnClickListener(listener)
            it.btnHarassmentOrBullying.setOnClickListener(listener)
            it.btnSelfHarm.setOnClickListener(listener)
            it.btnNudityOrPornography.setOnClickListener(listener)
            it.btnViolence.setOnClickListener(listener)
            it.btnHateSpeechOrExtremism.setOnClickListener(listener)
            it.btnInappropriateBio.setOnClickListener(listener)
            it.btnTooYoungTooOld.setOnClickListener(listener)
            it.btnFakeProfile.setOnClickListener(listener)
            it.btnNotAPerson.setOnClickListener(listener)
            it.btnNoReason.setOnClickListener(listener)
        }
    }

    private fun onReasonClicked(v: View) {
        // Each id maps to a reason string, for example btn_not_a_person gives
        // "profile_doesnt_represent_a_person". The else branch throws, but only the eleven buttons
        // wired in onViewCreated use this listener, and each has a case here.
        val reason = when (v.id) {
            R.id.btn_spam_or_scam -> "spam_or_scam"
            R.id.btn_harassment_or_bullying -> "harassment_or_bullying"
            R.id.btn_self_harm -> "self_harm"
            R.id.btn_nudity_or_pornography -> "nudity_or_pornography"
            R.id.btn_violence -> "violence"
            R.id.btn_hate_speech_or_extremism -> "hate_speech_or_extremism"
            R.id.btn_inappropriate_bio -> "inappropriate_bio"
            R.id.btn_too_young_too_old -> "too_young_too_old"
            R.id.btn_fake_profile -> "fake_profile"
            R.id.btn_not_a_person -> "profile_doesnt_represent_a_person"
            R.id.btn_no_reason -> "no_reason"
            else -> throw IllegalArgumentException("Unknown view id: ${v.id}")
        }
        // A user target takes precedence; otherwise fall back to the question target.
        if (!userIdArg.isNullOrBlank()) {
            // The non-null assertion holds because the check above read the same lazy value.
            submitUserBlock(userIdArg!!, reason)
        } else if (!questionIdArg.isNullOrBlank()) {
            submitQuestionBlock(questionIdArg!!, reason)
        }
    }

    private fun submitQuestionBlock(questionId: String, reason: String) {
        // The overlay is shown at once; the observer then keeps it visible only while the status
        // is LOADING.
        binding.loading.root.visibility = View.VISIBLE

        // Each call returns a new LiveData, so every tap starts its own request and observer.
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.blockQuestion(questionId, reason)
                .observe(viewLifecycleOwner) { result ->
                    if (result == null) {
                        return@observe
                    }

                    binding.loading.root.visibility = if (result.status ==
                            ResourceStatus.LOADING) View.VISIBLE else View.GONE

                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            // Publishes the question id on the shared view model for other
                            // observers of the activity.
                            blocksSharedViewModel.blockedQuestionId.value = questionId
                            // A question success closes this screen, as a user's block does.
                            findFragmentManager()?.executePendingIfSafe()
                        }
                        // An error without a throwable shows nothing; the overlay is already
                        // hidden by the line above.
                        ResourceStatus.ERROR -> result.throwable?.let { e ->
                            f3ErrorFunctions.showError(view, e)
                        }
                        else -> {}
                    }
                }
    }

    private fun submitUserBlock(userId: String, reason: String) {
        binding.loading.root.visibility = View.VISIBLE

        // The success callback publishes the user id, starts a forced sync and leaves the screen.
        // The error callback's second parameter is ignored.
        viewModel.blockUser(userId, reason)
                .observe(viewLifecycleOwner) { result ->
                    if (result != null) {
                        binding.loading.root.visibility = if (result.status ==
                                ResourceStatus.LOADING) View.VISIBLE else View.GONE
                        result.handle(
                                onSuccess = {
                                    blocksSharedViewModel.blockedUserId.value = userId
                                    SyncService.start(requireContext(), force = true)
                                    popBackStack()
                                },
                                onError = { e, _ ->
                                    if (e != null) {
                                        f3ErrorFunctions.showError(view, e)
                                    }
                                }
                        )
                    }
                }
    }

    /**
     * Calls delete() on questionRateLimiter before popping. Only the user-block success path calls
     * this.
     */
    private fun popBackStack() {
        questionRateLimiter.delete()
        findFragmentManager()?.popBackStack()
    }

    /**
     * Each builder puts exactly one id. A freshly built fragment has no arguments, so a new Bundle
     * is made and set back.
     */
    companion object Factory {
        fun forUser(userId: String): BlockFragment {
            val fragment = BlockFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString(ARG_USER_ID, userId)
            fragment.arguments = arguments

            return fragment
        }

        fun forQuestion(questionId: String): BlockFragment {
            val fragment = BlockFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString(ARG_QUESTION_ID, questionId)
            fragment.arguments = arguments

            return fragment
        }

        private const val ARG_QUESTION_ID = "arg_question_id"
        private const val ARG_USER_ID = "arg_user_id"
    }
}
