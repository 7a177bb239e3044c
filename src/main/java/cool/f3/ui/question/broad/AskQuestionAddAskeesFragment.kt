/*
 * Lets the user pick the recipients of a text or media question and then submit it. The user
 * either ticks profiles one by one into selectedIds, or turns on select-all mode, where every
 * result counts as a recipient except those in excludedIds. The view model supplies search results
 * and paging state through LiveData observed in onActivityCreated, and the Paginator asks for more
 * pages through loadMore. Whenever a toggle, selection or tag changes, updateAskButtonState runs
 * again. A media question is uploaded through questionsFunctions, while a text question goes
 * through the view model, whose success result can show a BeNiceDialogFragment before navigating
 * back.
 */
package cool.f3.ui.question.broad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.location.LocationFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.PendingMediaQuestion
import cool.f3.repo.AskeesRepo
import cool.f3.repo.InterestGroupsRepo
import cool.f3.ui.behavior.BeNiceDialogFragment
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.widget.SearchBar
import cool.app.utils.createDialogFromResources
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.app.vo.ResourceStatus
import app.ui.binding.FragmentAskQuestionAddAskeesBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import app.ui.profiles.ProfilesAdapter

class AskQuestionAddAskeesFragment : ViewModelActivity<AskQuestionAddAskeesFragmentViewModel>(),
        Paginator.PaginatorCallbacks,
        ProfilesAdapter.ProfilesListener,
        BeNiceDialogFragment.OnDismissListener {
    override val viewModelClass = AskQuestionAddAskeesFragmentViewModel::class.java

    private val binding by viewBinding(FragmentAskQuestionAddAskeesBinding::bind)

    @Inject
    lateinit var adapter: ProfilesAdapter

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var locationFunctions: LocationFunctions

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @Inject
    lateinit var interestGroupsRepo: InterestGroupsRepo

    /**
     * When a search returns fewer results than this limit (for a text question), the adapter is
     * told select-all is available.
     */
    @Inject @Named("maxFollowingsForSelectAll")
    lateinit var maxFollowingsForSelectAll: Preference<Int>


    @Inject @Named("maxNewFollowingsPerRequest")
    lateinit var maxNewFollowingsPerRequest: Preference<Int>

    /**
     * Caps how many profiles can be picked one by one for a media question; checkSelectionLimit
     * reads it at each tick.
     */
    @Inject @Named("maxNewFollowingsPerMediaRequest")
    lateinit var maxNewFollowingsPerMediaRequest: Preference<Int>

    /**
     * Same as maxFollowingsForSelectAll, but used when a media question is pending.
     */
    @Inject @Named("maxFollowingsForMediaSelectAll")
    lateinit var maxFollowingsMediaSelectAll: Preference<Int>

    private lateinit var toolbarView: Toolbar
    private lateinit var searchBar: SearchBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingLayout: View
    private lateinit var disclaimerContainer: View
    private lateinit var askQuestionBtn: View


    /**
     * When set, navigateBack pops to this tag instead of popping a single entry.
     */
    private var backNavTag: String? = null
    private var questionText = ""
    private var anonymousQuestion: Boolean = false
    private var searchText: String = ""
    /**
     * Set on the first successful result, so onResume stops starting a fresh search once data is
     * in.
     */
    private var askeesLoaded = false
    private var paginator: Paginator? = null

    /**
     * In this mode, recipients are everything except excludedIds, and selectedIds is left unused.
     */
    private var selectAllMode = false
    /**
     * Backs the ask-around toggle and is sent as askAround; it can be set only once location
     * permission is in place when the feature exists.
     */
    private var allowPhotos = false
    private var allowVideos = false

    private var mediaQuestion: PendingMediaQuestion? = null
    /**
     * Only meaningful in select-all mode; isProfileFriend also adds unselectable profiles here
     * while rows bind.
     */
    private val excludedIds = HashSet<String>()
    private val selectedIds = HashSet<String>()
    /**
     * Holds the ids of loaded profiles that accept only direct questions, so a new manual pick can
     * drop them from selectedIds.
     */
    private val loadedIds = mutableSetOf<String>()

    override fun getToolbar(): Toolbar = toolbarView

    /**
     * With a media question pending, back is consumed (returns true) and a discard dialog is shown
     * instead; otherwise the default handling applies.
     */
    override fun handleBackPress(): Boolean {
        return if (hasMediaQuestion()) {
            showDiscardDialog {
                val fm = findFragmentManager()
                fm?.executePendingIfSafe()
            }
            true
        } else super.handleBackPress()
    }

    override fun onAskAroundChanged(checked: Boolean) {
        // Turning ask-around on without a granted location permission keeps it off and asks for
        // permission; onRequestPermissionsResult switches it on later if the request succeeds.
        if (checked && locationFunctions.hasLocationFeature() && !locationFunctions.hasLocationPermission()) {
            setAllowPhotos(false)
            requestLocationPermission()
        } else {
            setAllowPhotos(checked)
        }
    }

    override fun isAskAroundChecked() = allowPhotos

    /**
     * Toggles select-all mode only when it is already on or nothing is picked, so with manual
     * picks present a tap just clears them and the mode stays off; both id sets are cleared in
     * every case.
     */
    override fun onSelectAllRequested() {
        if (selectAllMode || !isAllSelected()) {
            selectAllMode = !selectAllMode
        }
        excludedIds.clear()
        selectedIds.clear()
        adapter.notifyDataSetChanged()
        updateAskButtonState()
    }

    override fun onAskFollowersChanged(checked: Boolean) {
        setAllowVideos(checked)
    }

    /**
     * Called while rows bind. In select-all mode a row shows checked only if the profile is
     * selectable and not excluded, and an unselectable profile is added to excludedIds as a side
     * effect.
     */
    override fun isProfileFriend(profile: BasicProfileIn): Boolean {
        return if (selectAllMode) {
            isSelectable(profile).also { isSelectable ->
                if (!isSelectable) excludedIds.add(profile.id)
            } && !excludedIds.contains(profile.id)
        } else {
            selectedIds.contains(profile.id)
        }
    }

    override fun loadMore() {
        // Reuses the saved searchText, so the next page matches the current query.
        viewModel.reloadWithQuery(searchText)
    }

    override fun onTagsChanged() {
        updateAskButtonState()
    }

    override fun hasMorePages(): Boolean {
        return viewModel.canLoadMore()
    }

    override fun isLoading(): Boolean {
        return viewModel.isLoading()
    }

    override fun onFooterClicked() {
        onEmptyAction()
    }

    /**
     * Runs the checks in this order and shows the snackbar for the first one that fails, e.g. an
     * anonymous question to a profile without allowAnonymousQuestions is refused before media is
     * checked.
     */
    override fun canSelectProfile(profile: BasicProfileIn): Boolean {
        when {
            !isAnonymousAllowed(profile) -> {
                showSnackbar(makeInfoSnackbar(requireView(), getString(R.string.info_user_does_not_allow_anounymous_questions), Snackbar.LENGTH_SHORT))
                return false
            }
            !isMediaAllowed(profile) -> {
                showSnackbar(makeInfoSnackbar(requireView(), getString(R.string.this_user_does_not_allow_photo_video_questions), Snackbar.LENGTH_SHORT))
                return false
            }
            isDirectQuestionsOnly(profile) -> {
                showSnackbar(makeInfoSnackbar(requireView(), R.string.this_user_allows_to_ask_them_only_direct_personal_questions, Snackbar.LENGTH_SHORT))
                return false
            }
        }
        return true
    }

    /**
     * In select-all mode, unticking adds an exclusion, and once a blank-query search has every
     * result excluded the mode is switched off. In manual mode a tick must pass canSelectProfile
     * and the limit check before the id is added.
     */
    override fun onFriendCheckChanged(user: BasicProfileIn, checked: Boolean) {
        if (selectAllMode) {
            if (checked) {
                excludedIds.remove(user.id)
            } else {
                excludedIds.add(user.id)
                if (areAllResultsExcluded()) {
                    onSelectAllRequested()
                }
            }
        } else {
            if (checked) {
                if (canSelectProfile(user) && checkSelectionLimit()) {
                    // Direct-only profiles already loaded are removed from the manual selection
                    // before the new id is added.
                    removeLoadedSelections()
                    selectedIds.add(user.id)
                }
            } else {
                selectedIds.remove(user.id)
            }
        }
        updateAskButtonState()
    }

    /**
     * The limit depends on the question type. With a limit of 20 and 19 picks, the 20th pick is
     * allowed; the next one shows the snackbar and returns false.
     */
    private fun checkSelectionLimit(): Boolean {
        val limit =
                if (hasMediaQuestion()) maxNewFollowingsPerMediaRequest.get()
                else maxNewFollowingsPerRequest.get()

        if (selectedIds.size < limit) return true

        showSnackbar(makeInfoSnackbar(requireView(),
                getString(R.string.you_may_only_select_x_people, limit), Snackbar.LENGTH_SHORT))
        return false
    }

    /**
     * Same three rules as canSelectProfile, but with no snackbar, for use during binding.
     */
    private fun isSelectable(profile: BasicProfileIn) =
            isAnonymousAllowed(profile) && isMediaAllowed(profile) && !isDirectQuestionsOnly(profile)

    private fun navigateBack() {
        backNavTag?.also { navigationController.popToTag(it) }
                ?: navigationController.popBackStack()
    }

    private fun removeLoadedSelections() {
        if (!selectAllMode) selectedIds.removeAll(loadedIds)
    }

    /**
     * True when the profile accepts anonymous questions or the question is not anonymous.
     */
    private fun isAnonymousAllowed(profile: BasicProfileIn) =
            profile.allowAnonymousQuestions || !anonymousQuestion

    private fun hasMediaQuestion() = mediaQuestion != null

    /**
     * True when the profile accepts media questions or there is no media question.
     */
    private fun isMediaAllowed(profile: BasicProfileIn) =
            profile.allowMediaQuestions || mediaQuestion == null

    private fun submitQuestion() {
        // Tag ids are joined with commas, e.g. ids a and b become "a,b"; null is sent when there
        // are no tags.
        val tags = if (adapter.tags.isNotEmpty()) adapter.tags.map { it.id }.asIterable().joinToString(",") else null

        val question = mediaQuestion
        if (question != null) {
            // For a media question, the id list is the exclusions in select-all mode
            // (isIdsListExclusive true) or the picks otherwise, then the upload runs on the io
            // scheduler and reports back on the main thread.
            val pendingQuestion = question.withRecipients((if (selectAllMode) excludedIds else selectedIds).toList())
                    .copy(isIdsListExclusive = selectAllMode, askAround = allowPhotos, askFollowers = allowVideos, tags = tags)
            questionsFunctions.uploadPendingQuestionCompletable(requireContext(), pendingQuestion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ navigateBack() }, { e -> view?.let { f3ErrorFunctions.showError(it, e) } })
            return
        }

        // Text questions follow the same exclusion-or-selection split, through the two view model
        // calls.
        val result =
                if (selectAllMode) viewModel.askQuestionExcluding(questionText, anonymousQuestion, allowPhotos, allowVideos, excludedIds.toList(), tags)
                else viewModel.askQuestion(questionText, anonymousQuestion, allowPhotos, allowVideos, selectedIds.toList(), tags)

        result.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                // The loading overlay is visible only while the status is LOADING and is hidden on
                // success or error.
                loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.questionCreated(anonymousQuestion, selectedIds.size, selectAllMode))
                        // A null data value counts as false, so the BeNice dialog appears only
                        // when the result explicitly asks for it.
                        val showBeNice = resource.data ?: false
                        val fm = findFragmentManager()
                        if (fm != null) {
                            // The dialog is not shown after state has been saved, since a fragment
                            // transaction then is not allowed; in that case, or when the dialog is
                            // not needed, the screen navigates back directly. The dialog is not
                            // cancelable, so onDismiss handles navigation.
                            if (showBeNice && !fm.isStateSaved) {
                                val dialog = BeNiceDialogFragment()
                                dialog.isCancelable = false
                                dialog.setTargetFragment(this, 1)
                                dialog.show(fm, null)
                            } else {
                                navigateBack()
                            }
                        }
                    }
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(requireView(), resource.throwable!!)
                    else -> {}
                }
            }
        }
    }

    /**
     * True only for profiles restricted to direct questions while select-all is on or any manual
     * pick exists.
     */
    private fun isDirectQuestionsOnly(profile: BasicProfileIn) =
            profile.allowOnlyDirectQuestions &&
                    isAllSelected()

    private fun onEmptyAction() {
    }

    private fun updateDisclaimerVisibility(count: Int) {
        // The disclaimer shows only with an empty search box and at most one result.
        disclaimerContainer.visibility = if (searchBar.text.isBlank() && count <= 1) View.VISIBLE else View.GONE
    }

    private fun updateAskButtonState() {
        // Enabled when any recipient source is active: manual picks, select-all, ask-around,
        // ask-followers or at least one tag.
        askQuestionBtn.isEnabled = selectedIds.isNotEmpty() ||
                selectAllMode ||
                allowPhotos ||
                allowVideos ||
                adapter.tags.isNotEmpty()
    }

    private fun requestLocationPermission() {
        locationFunctions.requestLocationPermission(this)
    }

    /**
     * notifyDataSetChanged during a RecyclerView layout pass throws, so the change is reposted
     * until layout finishes. setAllowVideos below follows the same pattern.
     */
    private fun setAllowPhotos(value: Boolean) {
        if (!recyclerView.isComputingLayout) {
            allowPhotos = value
            adapter.notifyDataSetChanged()
            updateAskButtonState()
        } else {
            recyclerView.post { setAllowPhotos(value) }
        }
    }

    private fun setAllowVideos(value: Boolean) {
        if (!recyclerView.isComputingLayout) {
            allowVideos = value
            adapter.notifyDataSetChanged()
            updateAskButtonState()
        } else {
            recyclerView.post { setAllowVideos(value) }
        }
    }

    private fun updateAskees(data: AskeesRepo.AskeesResult) {
        with(data) {
            if (selectAllMode && query.isBlank() && resultCount == excludedIds.size) {
                // Every result is excluded, so leave select-all mode
                onSelectAllRequested()
            }
            // A media question uses the media threshold; any other question uses the normal one.
            adapter.setSelectAllState(if (hasMediaQuestion()) maxFollowingsMediaSelectAll.get() > resultCount else maxFollowingsForSelectAll.get() > resultCount)
            // The adapter also receives whether the query is blank.
            adapter.updateData(profiles, query.isBlank())
            updateDisclaimerVisibility(profiles.size)
            // An empty page tells the paginator there is nothing more to load.
            if (profiles.isEmpty()) paginator?.setHasMore(false)
            loadedIds.addAll(profiles.filter { it.allowOnlyDirectQuestions }.map { it.id })
        }
    }

    private fun areAllResultsExcluded(): Boolean {
        val result = viewModel.getAskeesResult().value?.data
        // Only a blank-query result is compared, since its resultCount covers all candidates. For
        // example, 5 results with 5 exclusions returns true.
        return result != null && result.query == "" && excludedIds.size == result.resultCount
    }

    /**
     * Shows the discard changes dialog. Invokes a callback when user selects "Discard"
     */
    private fun showDiscardDialog(onDiscard: (() -> Unit)?) =
            requireContext().createDialogFromResources(
                    messageRes = R.string.are_you_sure_you_want_to_discard_message,
                    button1Res = R.string.discard,
                    button1Listener = { dialog, _ ->
                        dialog.dismiss()
                        onDiscard?.invoke()
                    },
                    button2Res = R.string.cancel,
                    button2Listener = { dialog, _ -> dialog.dismiss() },
                    onCancelListener = { dialog -> dialog.dismiss() })
                    .show()

    /**
     * Reached after the BeNice dialog started in submitQuestion is dismissed.
     */
    override fun onDismiss() {
        // Navigate away when dialog is dismissed
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.also {
            questionText = it.getString("questionText", "")
            mediaQuestion = it.getParcelable(ARG_MEDIA_QUESTION)
            // A media question carries its own anonymous flag instead of the anonymousQuestion argument.
            anonymousQuestion = mediaQuestion?.isAnonymous ?: it.getBoolean("anonymousQuestion")
            backNavTag = it.getString(ARG_BACK_TAG)
        }

        // With no question text and no media question there is nothing to send, so the fragment
        // pops itself.
        if (questionText.isEmpty() && mediaQuestion == null) findFragmentManager()?.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ask_question_add_askees, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {
            // The button state is refreshed on every emission, including loading ones.
            getAskeesResult().observe(viewLifecycleOwner) { resource ->
                updateAskButtonState()
                if (resource != null) when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        askeesLoaded = true
                        updateAskees(resource.data!!)
                    }
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(requireView(), resource.throwable!!)
                    else -> {}
                }
            }
            // Paging state from the view model drives the paginator's hasMore flag.
            getPagingResults().observe(viewLifecycleOwner) { if (it != null) paginator?.setHasMore(it.hasMore) }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        searchBar.hideKeyboard()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        locationFunctions.onRequestPermissionsResult(requestCode, permissions, grantResults) {
            // Ask-around is switched on only when the permission callback reports true.
            if (it) setAllowPhotos(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // The search runs on the first resume; once results have arrived it is skipped, keeping
        // the loaded list and its selections.
        if (!askeesLoaded) {
            viewModel.searchAskees(searchText)
        }

        updateAskButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The views are assigned before super.onViewCreated runs, so any use of getToolbar
            // from there finds toolbarView set.
            toolbarView = toolbar
            this@AskQuestionAddAskeesFragment.searchBar = searchBar
            this@AskQuestionAddAskeesFragment.recyclerView = recyclerView
            this@AskQuestionAddAskeesFragment.loadingLayout = loadingLayout.root
            disclaimerContainer = containerDisclaimer
            askQuestionBtn = btnAskQuestion
        }

        super.onViewCreated(view, savedInstanceState)

        adapter.setListener(this)
        // The adapter's askAroundEnabled flag follows whether the question is anonymous.
        adapter.askAroundEnabled = anonymousQuestion
        // Selection is locked in the adapter whenever a media question is pending.
        adapter.setSelectionLocked(mediaQuestion != null)

        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    searchBar.hideKeyboard()
                }
            }
        })

        // The paginator drives the list through the loadMore, hasMorePages and isLoading callbacks
        // of this class, with a threshold of 10 and a loading row from LoadingItemFactory.
        paginator = Paginator.PaginatorBuilder(recyclerView, this)
                .setLoadingItemFactory(LoadingItemFactory())
                .setThreshold(10)
                .build()

        // The query is saved so that loadMore and onResume reuse the current search.
        searchBar.textChangeFunction = {
            viewModel.searchAskees(it)
            searchText = it
        }

        askQuestionBtn.setOnClickListener {
            submitQuestion()
        }
    }

    /**
     * Also used by isDirectQuestionsOnly and onSelectAllRequested, so one manual pick counts here
     * like select-all.
     */
    override fun isAllSelected() = selectAllMode || selectedIds.isNotEmpty()

    /**
     * Builds the loading row the paginator appends; the row has nothing to bind.
     */
    class LoadingItemFactory : PageItemFactory {
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent?.context)
            val view = layoutInflater.inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {}

        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    companion object {
        private const val ARG_MEDIA_QUESTION = "mediaQuestion"
        private const val ARG_BACK_TAG = "backNavTag"

        /**
         * The argument keys must match those read in onCreate, so an empty questionText here makes
         * the new fragment pop itself.
         */
        fun newTextInstance(questionText: String, anonymousQuestion: Boolean, backNavTag: String?): AskQuestionAddAskeesFragment {
            val fragment = AskQuestionAddAskeesFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("questionText", questionText)
            arguments.putBoolean("anonymousQuestion", anonymousQuestion)
            arguments.putString(ARG_BACK_TAG, backNavTag)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * No text is stored, so onCreate keeps the fragment only because a media question is
         * present; the anonymous flag comes from the media question.
         */
        fun newMediaInstance(pendingMediaQuestion: PendingMediaQuestion, backNavTag: String?): AskQuestionAddAskeesFragment {
            val fragment = AskQuestionAddAskeesFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(ARG_MEDIA_QUESTION, pendingMediaQuestion)
            arguments.putString(ARG_BACK_TAG, backNavTag)
            fragment.arguments = arguments
            return fragment
        }
    }
}
