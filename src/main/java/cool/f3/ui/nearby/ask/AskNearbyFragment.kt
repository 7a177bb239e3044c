/*
 * Lets the user pick nearby profiles to receive a question, which is either text (text plus
 * anonymous flag) or a pending media question read from the arguments. Selection works in two
 * modes: an explicit set of chosen ids, or select-all, where a second set holds the ids left out,
 * and the active set becomes the recipient list. The adapter asks isProfileSelected and
 * isProfileEnabled for each row and reports taps through onProfileChecked; it is attached as
 * listener only between onResume and onPause. Text questions are sent through the view model and
 * handled by handleAskResult, while media questions are uploaded through an Rx Completable that is
 * disposed in onDestroyView.
 */
package cool.f3.ui.nearby.ask

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.snackbar.Snackbar
import cool.f3.R
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.app.db.entities.PendingMediaQuestion as PendingMediaQuestionIn
import cool.app.db.entities.BasicProfileIn as User
import cool.app.utils.createDialogFromResources
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.behavior.BeNiceDialogFragment
import cool.f3.ui.common.BaseListFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.nearby.ask.adapter.AskNearbyAdapter
import cool.f3.ui.widget.SearchBar
import cool.app.utils.makeInfoSnackbar as makeSnackbar
import cool.f3.utils.FragmentUtils.popBackStack
import cool.app.utils.toInt
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

class AskNearbyFragment : BaseListFragment<AskNearbyFragmentViewModel, User>(), AskNearbyAdapter.Listener {
    @BindView(R.id.recycler_view)
    override lateinit var recyclerView: RecyclerView

    @BindView(R.id.search_bar)
    override lateinit var searchBar: SearchBar

    @BindView(R.id.toolbar)
    lateinit var toolbarView: Toolbar

    @BindView(R.id.btn_ask_question)
    lateinit var askQuestionBtn: View

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var askNearbyAdapter: AskNearbyAdapter

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions

    @Inject @Named("nearbyPeopleLimit")
    lateinit var nearbyPeopleLimit: Preference<Int>

    @Inject @Named("nearbyPeopleBlurredCount")
    lateinit var nearbyPeopleBlurredCount: Preference<Int>

    @Inject @Named("maxNewFollowingsPerMediaRequest")
    lateinit var maxNewFollowingsPerMediaRequest: Preference<Int>

    @Inject @Named("selectAllOnNearbyEnabled")
    lateinit var selectAllEnabled: Preference<Boolean>

    @Inject @Named("mediaSelectAllOnNearbyEnabled")
    lateinit var mediaSelectAllEnabled: Preference<Boolean>

    private var questionText = ""
    private var mediaQuestion: PendingMediaQuestionIn? = null
    private var anonymousQuestion = false
    /**
     * true means every enabled profile is a recipient except those in excludedIds; false means
     * only those in selectedIds are recipients.
     */
    private var selectAll = false
    private var uploadDisposable: Disposable? = null
    /**
     * Used only in select-all mode; holds both profiles the user unchecked and profiles that
     * cannot take this question.
     */
    private val excludedIds = mutableSetOf<String>()
    /**
     * Used only when select-all is off; its size is capped for media questions in
     * onProfileChecked.
     */
    private val selectedIds = mutableSetOf<String>()

    override val viewModelClass: Class<AskNearbyFragmentViewModel> = AskNearbyFragmentViewModel::class.java

    /**
     * With a media question pending, back asks for confirmation and returns true to consume the
     * press; the screen is popped only if the user chooses discard.
     */
    override fun handleBackPress(): Boolean {
        return if (mediaQuestion != null) {
            showDiscardDialog {
                fragmentManager?.also { fm ->
                    popBackStack(fm)
                }
            }
            true
        } else {
            super.handleBackPress()
        }
    }

    /**
     * In select-all mode a profile that cannot be selected is added to excludedIds as a side
     * effect of being rendered, so it is left out of the exclusive recipient list sent later.
     */
    override fun isProfileSelected(profile: User): Boolean {
        return if (selectAll) {
            val canSelect = canSelectProfile(profile)

            if (!canSelect) {
                excludedIds.add(profile.id)
            }

            canSelect && !excludedIds.contains(profile.id)
        } else {
            profile.id in selectedIds
        }
    }

    override fun isProfileEnabled(profile: User): Boolean = canSelectProfile(profile)

    /**
     * Example: limit 30 and blurred count 10 give 20; with 25 profiles, 25 - 20 = 5 >= 2, so for a
     * locked user the first 20 are dropped and 5 are shown, while with 21 profiles (1 < 2) or a
     * result of 0 the list is shown whole.
     */
    override fun onDataLoaded(data: List<User>) {
        val nearbyPeopleLimit = nearbyPeopleLimit.get()
        val nearbyPeopleBlurredCount = nearbyPeopleBlurredCount.get()
        val blurredProfilesCount = (nearbyPeopleLimit - nearbyPeopleBlurredCount)

        // Non-premium users don't get the blurred profiles at the head of the list
        val blurredProfilesEnabled =
            blurredProfilesCount.let { it != 0 && data.size - it >= 2 && !userFeaturesFunctions.isUnlocked() }

        val filteredProfiles = if (blurredProfilesEnabled) {
            data.drop(blurredProfilesCount)
        } else {
            data
        }

        askNearbyAdapter.submitList(filteredProfiles)

        updateAskButton()
    }

    override val adapter: AskNearbyAdapter
        get() = askNearbyAdapter

    override fun getToolbar(): Toolbar = this.toolbarView

    /**
     * A non-anonymous question is allowed for every profile; an anonymous one only for profiles
     * that accept anonymous questions.
     */
    private fun isAnonymousAllowed(profile: User): Boolean {
        return profile.allowAnonymousQuestions || !anonymousQuestion
    }

    private fun isMediaAllowed(profile: User): Boolean {
        return profile.allowMediaQuestions || !hasMediaQuestion()
    }

    /**
     * Checks run in order, so a profile failing both rules shows only the anonymous-question
     * message.
     */
    override fun canAskProfile(profile: User): Boolean {
        return when {
            !isAnonymousAllowed(profile) -> {
                makeSnackbar(requireView(), getString(R.string.info_user_does_not_allow_anounymous_questions), Snackbar.LENGTH_SHORT).show()
                false
            }
            !isMediaAllowed(profile) -> {
                makeSnackbar(requireView(), getString(R.string.this_user_does_not_allow_photo_video_questions), Snackbar.LENGTH_SHORT).show()
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onProfileChecked(profile: User, checked: Boolean) {
        val id = profile.id

        // In select-all mode, unchecking adds an exclusion; when the exclusions cover every listed
        // row, onSelectAllClick turns select-all off and clears both sets.
        if (selectAll) {
            if (checked) {
                excludedIds.remove(id)
            } else {
                excludedIds.add(id)

                if (areAllSelected()) {
                    onSelectAllClick()
                }
            }
        } else {
            if (checked) {
                // Only media questions have a recipient cap; text questions use Int.MAX_VALUE, so
                // in effect there is no limit.
                val maxNewFollowings = if (hasMediaQuestion()) {
                    maxNewFollowingsPerMediaRequest.get()
                } else {
                    Int.MAX_VALUE
                }

                // Example: with a cap of 5 and 5 ids already chosen, a sixth check leaves
                // selectedIds unchanged and shows the limit message.
                if (selectedIds.size < maxNewFollowings) {
                    selectedIds.add(id)
                } else {
                    makeSnackbar(
                        requireView(),
                        resources.getString(R.string.you_may_only_select_x_people, maxNewFollowingsPerMediaRequest.get()),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else {
                selectedIds.remove(id)
            }
        }

        updateAskButton()
    }

    private fun hasMediaQuestion() = mediaQuestion != null

    /**
     * A profile is selectable only if it accepts both the anonymity and the media type of this
     * question.
     */
    private fun canSelectProfile(profile: User): Boolean {
        return isAnonymousAllowed(profile) && isMediaAllowed(profile)
    }

    @OnClick(R.id.btn_ask_question)
    fun onAskQuestionClick() {
        // The keyboard is hidden first so it does not cover the loading layout or the result
        // messages.
        searchBar.hideKeyboard()

        val mediaQuestion = this.mediaQuestion
        if (mediaQuestion == null) {
            // In select-all mode the exclusion list is passed and recipients are null; otherwise
            // the chosen ids are passed and exclusions are null.
            val data = if (selectAll) {
                (viewModel as AskNearbyFragmentViewModel).askQuestion(questionText, anonymousQuestion, null, excludedIds.toList())
            } else {
                (viewModel as AskNearbyFragmentViewModel).askQuestion(questionText, anonymousQuestion, selectedIds.toList(), null)
            }
            data.observe(viewLifecycleOwner, Observer<Resource<*>> {
                this.handleAskResult(this, it)
            })
        } else {
            // Media questions carry a single id list, and isIdsListExclusive tells the upload
            // whether it names recipients or exclusions.
            val ids = if (selectAll) excludedIds else selectedIds

            val question = mediaQuestion
                .withRecipients(ids.toList())
                .copy(isNearby = true, isIdsListExclusive = selectAll)

            // On success the screen is popped. On failure the error is shown and the screen stays
            // open.
            uploadDisposable?.dispose()
            // Work runs on the io scheduler and callbacks on the main thread, so both handlers can
            // touch the view.
            uploadDisposable = questionsFunctions
                .uploadPendingQuestionCompletable(requireContext(), question)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onQuestionSent(this) }, ::onAskError)
        }
    }

    private fun onQuestionSent(fragment: AskNearbyFragment) {
        fragment.navigationController.popBackStack()
    }

    private fun onAskError(err: Throwable) {
        f3ErrorFunctions.showError(requireView(), err)
    }

    /**
     * The loading layout is visible only while the status is LOADING; nothing happens if
     * fragmentManager is null.
     */
    private fun handleAskResult(fragment: AskNearbyFragment, result: Resource<*>?) {
        if (result != null) {
            fragment.loadingLayout.isVisible = result.status === ResourceStatus.LOADING
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    // A null success payload counts as false, so the screen is just popped.
                    val data = result.data as Boolean?
                    val shouldRate = data ?: false

                    fragment.fragmentManager?.also { fm ->
                        if (shouldRate && !fm.isStateSaved) {
                            // When the result asks for a rating and state is not yet saved, a
                            // non-cancelable rating dialog targeting this fragment with request
                            // code 1 is shown instead of popping the screen.
                            BeNiceDialogFragment()
                                .apply {
                                    isCancelable = false
                                    setTargetFragment(fragment, 1)
                                }
                                .show(fm, null)
                        } else {
                            fragment.navigationController.popBackStack()
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    // The error path expects throwable to be set on every ERROR result.
                    fragment.f3ErrorFunctions.showError(fragment.requireView(), result.throwable!!)
                }
                ResourceStatus.LOADING -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        val args = arguments
        if (args != null) {
            questionText = args.getString(ARG_QUESTION_TEXT, "")
            mediaQuestion = args.getParcelable(ARG_MEDIA_QUESTION)
            // A media question's own anonymous flag takes precedence over the separate anonymous
            // argument.
            anonymousQuestion = mediaQuestion?.isAnonymous ?: args.getBoolean(ARG_ANONYMOUS)
        }

        // With neither text nor media to send, the screen removes itself right away.
        if (questionText.isEmpty() && !hasMediaQuestion()) {
            fragmentManager?.popBackStack()
        }

        // Whether select-all is offered depends on the question type, with a separate preference
        // for each.
        askNearbyAdapter.setSelectAll(
            if (hasMediaQuestion()) {
                mediaSelectAllEnabled.get()
            } else {
                selectAllEnabled.get()
            }
        )
    }

    override fun onSearchTextChanged(query: String?) {
        (viewModel as AskNearbyFragmentViewModel).updateQuery(query)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_ask_nearby, container, false)

        ButterKnife.bind(this, layout)

        return layout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        return if (itemId == android.R.id.home) {
            fragmentManager?.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun updateAskButton() {
        // The button stays disabled until at least one id is chosen or select-all is on.
        askQuestionBtn.isEnabled = selectedIds.isNotEmpty() || selectAll
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused so adapter callbacks do not change the selection while the
        // fragment is not resumed.
        askNearbyAdapter.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        askNearbyAdapter.setListener(this)
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down so upload callbacks cannot reach requireView on a
        // destroyed view.
        uploadDisposable?.dispose()
        uploadDisposable = null
        super.onDestroyView()
    }

    override fun onSelectAllClick() {
        // The mode flips when select-all is on or nothing is chosen; if ids are chosen and
        // select-all is off, the mode stays off and only the sets are cleared, so a second press
        // is needed to turn it on.
        selectAll = if (selectAll || !hasSelection()) {
            !selectAll
        } else {
            selectAll
        }

        excludedIds.clear()
        selectedIds.clear()

        // Every row is rebound so its checked and enabled state follows the new mode.
        askNearbyAdapter.notifyDataSetChanged()
        updateAskButton()
    }

    override fun hasSelection(): Boolean {
        return selectAll || selectedIds.isNotEmpty()
    }

    /**
     * Only with an empty query; compares the exclusion count with the adapter rows, minus the
     * loading footer if one is shown.
     */
    private fun areAllSelected(): Boolean {
        return (viewModel as AskNearbyFragmentViewModel).getQuery() == ""
            && excludedIds.size == adapter.itemCount - adapter.hasLoadingFooter().toInt()
    }

    /**
     * The discard button dismisses and then runs onDiscard; cancel and dismissing the dialog only
     * close it.
     */
    private fun showDiscardDialog(onDiscard: (() -> Unit)?) {
        val listener = DialogInterface.OnClickListener(::onKeepEditingClick)
        val cancelListener = DialogInterface.OnCancelListener(::onDiscardCancelled)
        val discardListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()

            onDiscard?.invoke()
        }

        requireContext()
            .createDialogFromResources(
                messageRes = R.string.are_you_sure_you_want_to_discard_message,
                button1Res = R.string.discard,
                button2Res = R.string.cancel,
                button2Listener = listener,
                onCancelListener = cancelListener,
                button1Listener = discardListener
            )
            .show()
    }

    private fun onKeepEditingClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onDiscardCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    companion object {
        private const val ARG_QUESTION_TEXT = "questionText"
        private const val ARG_MEDIA_QUESTION = "mediaQuestion"
        private const val ARG_ANONYMOUS = "anonymousQuestion"

        /**
         * Builds the screen for a text question; an empty text makes onCreate pop the screen.
         */
        fun ofText(questionText: String, anonymous: Boolean): AskNearbyFragment {
            val fragment = AskNearbyFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString(ARG_QUESTION_TEXT, questionText)
            arguments.putBoolean(ARG_ANONYMOUS, anonymous)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Builds the screen for a media question; its anonymous flag is read from the question
         * itself in onCreate.
         */
        fun ofMediaQuestion(mediaQuestion: PendingMediaQuestionIn): AskNearbyFragment {
            val fragment = AskNearbyFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(ARG_MEDIA_QUESTION, mediaQuestion)
            fragment.arguments = arguments
            return fragment
        }
    }
}
