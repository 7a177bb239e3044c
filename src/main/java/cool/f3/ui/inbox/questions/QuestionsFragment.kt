/*
 * Shows the user's inbox questions in a paged RecyclerView and, when the list is empty, a share
 * panel for the user's profile link. Data flows from viewModel.listResource into QuestionsAdapter
 * and the empty/list visibility toggles, while viewModel.stateLiveData feeds the paginator's
 * has-more flag. The paginator built in setupRecyclerView calls back into loadMore, hasMorePages,
 * isLoading and onRetry. Swipe-to-refresh, retry and the answer-uploaded broadcast all end in
 * onRefresh. onCreateView must bind views and build the paginator before onActivityCreated
 * attaches the observers that use them.
 */
package cool.f3.ui.inbox.questions

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.share.isMessengerInstalled
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.isWhatsAppInstalled
import cool.f3.data.share.ShareFunctions
import cool.f3.db.entities.Question
import cool.app.db.pojo.FeedSource as QuestionType
import app.transformation.CircleTransformation
import cool.f3.receiver.AnswerUploadedBroadcastReceiver
import cool.f3.repo.pagination.PagingState
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.Refreshable
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.common.pagination.Paginator as LoadingStateHelper
import cool.f3.ui.inbox.BaseInboxFragment
import cool.f3.ui.inbox.InboxItemListener
import cool.f3.ui.inbox.common.adapter.InboxAdapter
import cool.f3.ui.inbox.questions.adapter.QuestionsAdapter
import cool.app.utils.createShareIntent
import cool.f3.utils.rx.EmptyResult
import javax.inject.Inject
import javax.inject.Named

class QuestionsFragment : BaseInboxFragment<QuestionsFragmentViewModel>(), Refreshable, InboxItemListener, QuestionsAdapter.QuestionActionListener, SwipeRefreshLayout.OnRefreshListener, LoadingStateHelper.PaginatorCallbacks, AnswerUploadedBroadcastReceiver.Listener {
    @Inject
    internal lateinit var navigationController: NavigationController
    /**
     * Compared with a question's user id in onQuestionMore to choose which menu is shown.
     */
    @Inject @Named("userId")
    internal lateinit var userId: Preference<String>
    /**
     * Read with get() each time a share URL is built, so the current value is always used.
     */
    @Inject @Named("userUsername")
    internal lateinit var username: Preference<String>
    @Inject @Named("userAvatarUrl")
    internal lateinit var userAvatarUrl: Preference<String>
    @Inject
    internal lateinit var clipboardFunctions: ClipboardFunctions
    /**
     * Decides in setupEmptyQuestions whether the Facebook share button is visible.
     */
    @Inject @Named("shareFacebookButtonEnabled")
    internal lateinit var shareFacebookButtonEnabled: Preference<Boolean>
    @Inject
    internal lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("picassoForAvatars")
    internal lateinit var picassoForAvatars: Picasso
    /**
     * Used by n1 and m1 to register and unregister the answer-uploaded receiver.
     */
    @field:Inject
    internal lateinit var localBroadcastManager: androidx.localbroadcastmanager.content.LocalBroadcastManager

    /**
     * Share panel shown instead of the list when there are no questions; showEmptyState and
     * showQuestions toggle it against recyclerView and getMoreQuestionsBtn.
     */
    @field:BindView(R.id.layout_empty_questions)
    internal lateinit var emptyQuestions: View
    @field:BindView(R.id.recycler_view_questions)
    lateinit var recyclerView: RecyclerView
    @field:BindView(R.id.swipe_to_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @field:BindView(R.id.btn_get_more_questions)
    internal lateinit var getMoreQuestionsBtn: View
    @Inject
    lateinit var adapter: QuestionsAdapter
    /**
     * A new instance is created in each n1 and unregistered in m1; it stays null until n1 first
     * runs.
     */
    private var answerUploadedReceiver: AnswerUploadedBroadcastReceiver? = null
    /**
     * Built in setupRecyclerView and null before that, so every use goes through a safe call.
     */
    private var loadingStateHelper: LoadingStateHelper? = null
    /**
     * Set by scrollToTop when the list cannot be scrolled yet; n1 performs the scroll and clears
     * the flag.
     */
    private var scrollToTopOnResume: Boolean = false

    private val viewModelClass = QuestionsFragmentViewModel::class.java
    /**
     * Native ad type this fragment supplies through the base class's adPlacement property.
     */
    override val adPlacement = NativeAdManager.NativeAdType.BANNER_QUESTIONS

    override fun getViewModelClass(): Class<QuestionsFragmentViewModel> {
        return viewModelClass
    }

    override fun getInboxAdapter(): InboxAdapter {
        return adapter
    }

    /**
     * Marks the view model as refreshing before reload(), which comes from the base fragment; n1
     * resets the flag to false.
     */
    override fun onRefresh() {
        viewModel.setRefreshing(true)
        reload()
    }

    /**
     * A null resource, null data or an empty list all count as empty.
     */
    override fun isEmpty(): Boolean = viewModel.listResource.value?.data.isNullOrEmpty()

    /**
     * True only while the latest paging state reports isRunning; a missing state counts as idle.
     */
    override fun isLoading(): Boolean = viewModel.stateLiveData.value?.isRunning == true

    override fun onRetry() {
        onRefresh()
    }

    /**
     * Always passes null to viewModel.loadMore; loadMore below routes here too, so both paths
     * issue the same request.
     */
    override fun loadContent() {
        viewModel.loadMore(null)
    }

    override fun loadMore() = loadContent()

    override fun hasMorePages(): Boolean = viewModel.hasMorePages()

    override fun showBottomAd(isShown: Boolean) {
        showAdBanner(isShown)
    }

    /**
     * Unregisters the receiver before delegating to super.m1, so no answer-uploaded callback
     * reaches this fragment after m1.
     */
    override fun m1() {
        answerUploadedReceiver?.unregister(localBroadcastManager)
        super.m1()
    }

    override fun n1() {
        super.n1()
        // Register broadcast receiver
        answerUploadedReceiver = AnswerUploadedBroadcastReceiver(this)
        answerUploadedReceiver?.register(localBroadcastManager)
        // Completes a scroll that scrollToTop deferred, now that recyclerView is bound.
        if (scrollToTopOnResume) {
            scrollToTopOnResume = false
            recyclerView.scrollToPosition(0)
        }
        // Clears the refreshing flag set by onRefresh.
        viewModel.setRefreshing(false)
    }

    /**
     * The get-more-questions button shares the profile link, the same action as the more-options
     * share button.
     */
    @OnClick(R.id.btn_get_more_questions)
    fun onGetMoreQuestionsClick() {
        onShareClick()
    }

    /**
     * Each branch logs an analytics event tagged "Questions" before acting; the copy button and
     * the share URL text both copy the link.
     */
    @OnClick(R.id.btn_copy_link, R.id.btn_more_options, R.id.btn_save_qr_code, R.id.btn_share_to_facebook, R.id.btn_share_to_instagram, R.id.btn_share_to_messenger, R.id.btn_share_to_snapchat, R.id.btn_share_to_whatsapp, R.id.text_share_url)
    fun onShareOptionClick(view: View) {
        when (view.id) {
            R.id.btn_copy_link, R.id.text_share_url -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.copyLinkClicked("Questions"))
                copyShareUrl(username.get())
            }
            // shareProfileLink logs its own shareProfileClicked event as well, so this path
            // records two events.
            R.id.btn_more_options -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.moreOptionsClicked("Questions"))
                shareProfileLink()
            }
            R.id.btn_save_qr_code -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.saveQrCodeClicked("Questions"))
                saveQrCodeToStorage()
            }
            R.id.btn_share_to_facebook -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToFacebookClicked("Questions"))
                shareFunctions.shareToFacebook(this, username.get())
            }
            R.id.btn_share_to_instagram -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToInstagramClicked("Questions"))
                // Unlike the other share targets, Instagram is given no username.
                shareFunctions.shareToInstagram(context!!)
            }
            R.id.btn_share_to_messenger -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToMessengerClicked("Questions"))
                shareFunctions.shareToMessenger(context!!, username.get())
            }
            R.id.btn_share_to_snapchat -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToSnapchatClicked("Questions"))
                // Snapchat gets the clicked view, a null argument and the profile share URL rather
                // than the username.
                shareFunctions.shareToSnapchat(view, context!!, null, shareFunctions.getProfileShareUrl(username.get()))
            }
            R.id.btn_share_to_whatsapp -> {
                analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareToWhatsAppClicked("Questions"))
                shareFunctions.shareToWhatsapp(context!!, username.get())
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are not carried
     * over when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.listResource.observe(viewLifecycleOwner, object : Observer<Resource<List<Question>>> {
            override fun onChanged(res: Resource<List<Question>>) {
                if (res != null) {
                    // The spinner is hidden on every emission, including LOADING.
                    swipeRefreshLayout.isRefreshing = false
                    // Null data is treated as an empty list, so the ERROR branch can still show
                    // the empty state.
                    val questions = res.data ?: arrayListOf()
                    // Halts any in-progress fling before the adapter's list is replaced.
                    recyclerView.stopScroll()

                    when (res.status) {
                        ResourceStatus.SUCCESS -> {
                            adapter.setQuestions(questions)
                            updateEmptyState(questions)
                        }

                        // The list that arrives with the error is still shown, and then
                        // res.throwable is reported against the fragment's view.
                        ResourceStatus.ERROR -> {
                            adapter.setQuestions(questions)
                            updateEmptyState(questions)
                            f3ErrorFunctions.showError(view, res.throwable!!)
                        }

                        // A loading emission updates the list only when it carries items; an empty
                        // one leaves the current list and the empty-state views unchanged.
                        ResourceStatus.LOADING -> {
                            if (questions.isNotEmpty()) {
                                adapter.setQuestions(questions)
                            }
                        }
                    }
                }
            }
        })

        // Paging state updates refresh the paginator's has-more flag.
        viewModel.stateLiveData.observe(viewLifecycleOwner, object : Observer<PagingState?> {
            override fun onChanged(t: PagingState?) {
                if (t != null) {
                    loadingStateHelper?.setHasMore(viewModel.hasMorePages())
                }
            }
        })
    }

    override fun onQuestionClick(question: Question) {
        navigationController.showAnswerQuestion(question.id)
    }

    /**
     * Builds an options dialog whose item indexes must match the listener's when branches.
     */
    override fun onQuestionMore(question: Question) {
        // True when the question has a user and that user's id equals the current user's id.
        val hasAnswers = question.user != null && question.user?.id == userId.get()
        // Questions of type QUESTION_OF_THE_DAY or RANDOM also get only the delete option.
        val hasQuestionOfTheDay =
                question.type == QuestionType.QUESTION_OF_THE_DAY || question.type == QuestionType.RANDOM

        val optionsList: Array<String>
        val optionsListener: DialogInterface.OnClickListener

        // Example: a RANDOM question from another user yields just [Delete], so which 0 deletes
        // it; a regular question from another user yields [Block, Report, Delete], so which 2
        // deletes it.
        if (hasAnswers || hasQuestionOfTheDay) {
            optionsList = arrayOf(getString(R.string.delete))
            optionsListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> removeQuestion(question.id)
                }
                dialog.dismiss()
            }
        } else {
            // Block, Report and Delete map to openQuestion, openQuestionAnswers and
            // removeQuestion, in that order.
            optionsList = arrayOf(getString(R.string.block), getString(R.string.report), getString(R.string.delete))
            optionsListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    0 -> openQuestion(question)
                    1 -> openQuestionAnswers(question)
                    2 -> removeQuestion(question.id)
                }
                dialog.dismiss()
            }
        }
        val builder = AlertDialog.Builder(context!!)
        builder.setItems(optionsList, optionsListener)
        // A null listener lets the cancel button simply dismiss the dialog.
        builder.setNegativeButton(R.string.cancel, null)
        val dialog = builder.create()
        dialog.show()
        // getButton is called after show() because AlertDialog creates its buttons only when shown
        // and returns null before then.
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(context!!, R.color.ultra_red))
    }

    /**
     * A null userName marks an anonymous question, which has no profile to open, so a snackbar
     * says so instead.
     */
    override fun onUserAvatarClick(userName: String?) {
        if (userName != null) {
            navigationController.openProfile(userName)
        } else {
            Snackbar.make(view!!, R.string.this_is_anonymous_question, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Reloads just the given question, unlike the no-argument overload below, which refreshes the
     * whole list.
     */
    fun onAnswerUploaded(q: Question) {
        viewModel.reloadQuestion(q)
    }

    /** The receiver names no question, so the list is fetched again. */
    override fun onAnswerUploaded() {
        onRefresh()
    }

    /**
     * Views must be bound before setupRecyclerView and setupEmptyQuestions touch them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_questions, container, false)
        ButterKnife.bind(this, view)

        setupRecyclerView()
        setupEmptyQuestions()

        return view
    }

    /**
     * An empty list also sets the paginator's has-more flag to false.
     */
    private fun updateEmptyState(questions: List<Question>) {
        if (questions.isEmpty()) {
            showEmptyState()
            loadingStateHelper?.setHasMore(false)
        } else {
            showQuestions()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the same request code that handleStoragePermissionDenied passes. Only the first
        // result is checked, because that request asks for a single permission. On a grant,
        // saveQrCodeToStorage runs again and re-checks the permission.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveQrCodeToStorage()
        }
    }

    /**
     * Called from saveQrCodeToStorage whenever the storage permission is not held.
     */
    private fun handleStoragePermissionDenied() {
        // Android returns true here after the user has already denied the permission, so a
        // rationale dialog points to the app settings; otherwise the permission is requested
        // directly.
        if (this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(context!!)
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings, object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The package: URI opens this app's own details page in system
                            // settings.
                            intent.data = Uri.parse("package:" + context!!.applicationContext.packageName)
                            startActivity(intent)
                        }

                    })
                    .show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }

    /**
     * Fills the empty-state share panel with the avatar, the profile URL and the share buttons
     * usable on this device.
     */
    private fun setupEmptyQuestions() {
        val avatarView = emptyQuestions.findViewById<ImageView>(R.id.img_avatar)!!
        val userAvatarUrl = userAvatarUrl.get()
        // A blank avatar URL falls back to the large no-avatar drawable; both requests share the
        // placeholder and the circle styling below.
        val creator: RequestCreator = if (!userAvatarUrl.isBlank()) {
            picassoForAvatars
                    .load(userAvatarUrl)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        } else {
            picassoForAvatars
                    .load(R.drawable.ic_no_avatar_circle_large)
                    .placeholder(R.drawable.ic_placeholder_avatar)
        }
        // fit() makes Picasso wait until avatarView is measured and then decode at that size.
        creator
                .transform(CircleTransformation())
                .fit()
                .centerCrop()
                .noFade()
                .into(avatarView)

        val shareUrl = emptyQuestions.findViewById<TextView>(R.id.text_share_url)!!
        // The displayed text uses getWebProfileUrl, while copying and sharing use
        // getProfileShareUrl.
        shareUrl.text = shareFunctions.getWebProfileUrl(username.get())

        // Each app-specific button is visible only when that app is installed; Facebook is instead
        // gated by the shareFacebookButtonEnabled preference.
        if (isSnapchatInstalled(context!!)) {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_snapchat)!!.visibility = View.VISIBLE
        } else {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_snapchat)!!.visibility = View.GONE
        }

        if (isInstagramInstalled(context!!)) {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_instagram)!!.visibility = View.VISIBLE
        } else {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_instagram)!!.visibility = View.GONE
        }

        if (shareFacebookButtonEnabled.get()) {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_facebook)!!.visibility = View.VISIBLE
        } else {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_facebook)!!.visibility = View.GONE
        }

        if (isWhatsAppInstalled(context!!)) {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_whatsapp)!!.visibility = View.VISIBLE
        } else {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_whatsapp)!!.visibility = View.GONE
        }

        if (isMessengerInstalled(context!!)) {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_messenger)!!.visibility = View.VISIBLE
        } else {
            emptyQuestions.findViewById<View>(R.id.btn_share_to_messenger)!!.visibility = View.GONE
        }
    }

    private fun showQuestions() {
        emptyQuestions.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        getMoreQuestionsBtn.visibility = View.VISIBLE
    }

    /**
     * Each call observes a new LiveData from saveQrCode: SUCCESS shows a saved snackbar, ERROR
     * shows the error, and other statuses are ignored.
     */
    private fun saveQrCodeToStorage() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.saveQrCode()
                    .observe(viewLifecycleOwner, object : Observer<Resource<EmptyResult>> {
                        override fun onChanged(res: Resource<EmptyResult>) {
                            if (res != null) {
                                when (res.status) {
                                    ResourceStatus.SUCCESS -> {
                                        Snackbar.make(view!!, R.string.saved, Snackbar.LENGTH_SHORT).show()
                                    }
                                    ResourceStatus.ERROR -> {
                                        f3ErrorFunctions.showError(view!!, res.throwable!!)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    })
        } else {
            handleStoragePermissionDenied()
        }

    }

    /**
     * Wires up refresh, the adapter listener, spacing, layout, animator and paginator;
     * onCreateView calls it for each new view.
     */
    private fun setupRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this)

        adapter.setListener(this)

        val resources = resources
        val topSpacing = resources.getDimensionPixelSize(R.dimen.margin_10dp)
        // Offsets only the first item; see TopSpacingDecoration.
        recyclerView.addItemDecoration(TopSpacingDecoration(topSpacing))

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        val animator = DefaultItemAnimator()
        // With change animations off, updates from setQuestions rebind rows in place instead of
        // cross-fading them.
        animator.setSupportsChangeAnimations(false)
        recyclerView.itemAnimator = animator

        // Unbinds any paginator left from an earlier view before replacing it, so a stale one does
        // not stay attached.
        loadingStateHelper?.unbind()
        // The paginator calls back into this fragment's PaginatorCallbacks, uses LoadingAdapter
        // for its loading row and is given a threshold of 5.
        this.loadingStateHelper = LoadingStateHelper.PaginatorBuilder(recyclerView, this)
                .setLoadingItemFactory(LoadingAdapter())
                .setThreshold(5)
                .build()
    }

    /**
     * Used by both the more-options button and the get-more-questions button.
     */
    private fun shareProfileLink() {
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.shareProfileClicked("Questions"))

        val shareUrl = shareFunctions.getProfileShareUrl(username.get())
        this.startActivity(createShareIntent(shareUrl))
    }

    private fun showEmptyState() {
        recyclerView.visibility = View.GONE
        getMoreQuestionsBtn.visibility = View.GONE

        emptyQuestions.visibility = View.VISIBLE
    }

    /**
     * Reached from the Block option: a question with no user opens the block-question screen by
     * question id, otherwise the block-user screen by that user's id.
     */
    private fun openQuestion(question: Question) {
        val answer = question.user
        if (answer == null) {
            navigationController.showBlockQuestion(question.id)
        } else {
            navigationController.showBlockUser(answer.id)
        }
    }

    /**
     * Reached from the Report option; opens the report screen for the question's id.
     */
    private fun openQuestionAnswers(question: Question) {
        navigationController.showReportQuestion(question.id)
    }

    private fun onShareClick() {
        shareProfileLink()
    }

    /**
     * Passes the username and its profile share URL to the clipboard helper, then confirms with a
     * snackbar.
     */
    private fun copyShareUrl(name: String) {
        val shareUrl = shareFunctions.getProfileShareUrl(name)
        clipboardFunctions.copyToClipboard(name, shareUrl)

        Snackbar.make(view!!, R.string.copied, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Does nothing unless isAdded is true. Only errors are surfaced; success and loading are silent
     * here.
     */
    private fun removeQuestion(questionId: String) {
        if (isAdded) {
            // Each call adds a new observer, tied to viewLifecycleOwner.
            viewModel.deleteQuestion(questionId)
                    .observe(viewLifecycleOwner, object : Observer<Resource<Boolean>> {
                        override fun onChanged(res: Resource<Boolean>) {
                            if (res != null) {
                                when (res.status) {
                                    ResourceStatus.SUCCESS -> {
                                    }

                                    ResourceStatus.ERROR -> {
                                        f3ErrorFunctions.showError(view!!, res.throwable!!)
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                    })
        }
    }

    override fun scrollToTop() {
        // The lateinit check covers calls made before onCreateView has bound recyclerView; such
        // calls fall back to the deferred flag that n1 picks up.
        if (isAdded && this::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        } else {
            scrollToTopOnResume = true
        }
    }

    /**
     * Unlike scrollToTop, nothing is deferred when isAdded is false.
     */
    override fun smoothScrollToTop() {
        if (isAdded) {
            recyclerView.smoothScrollToPosition(0)
        }
    }
}
