package cool.f3.ui.answer.cool

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.squareup.picasso.Picasso

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.clipboard.ClipboardFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.db.F3Database
import cool.app.db.pojo.AnswerWithProfile as Answer
import cool.f3.receiver.HighlightBroadcastReceiver
import cool.f3.ui.answer.common.adapter.ShareAdapter
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.content.answers.viewer.single.AnswerDetailFragment
import cool.app.utils.AnswerShareHelper
import cool.f3.utils.SnackbarHelper

import com.f2prateek.rx.preferences3.Preference

import javax.inject.Inject
import javax.inject.Named

/**
 * Full-screen, non-cancelable dialog for one of the current user's answers or posts. It offers
 * share options, an "add to highlights" button and a tap-through to the answer detail screen. Its
 * content is driven by a database LiveData query keyed by the answer id from the arguments.
 */
class AnswerCoolDialogFragment : BaseDialogFragment(), AnswerShareHelper.ShareListener {

    @BindView(R.id.btn_add_to_highlights)
    lateinit var addToHighlightsBtn: View

    @BindView(R.id.text_add_to_highlights)
    lateinit var addToHighlightsText: TextView

    @BindView(R.id.img_answer_picture)
    lateinit var answerImg: ImageView

    @BindView(R.id.img_background_image)
    lateinit var backgroundImg: ImageView

    @BindView(R.id.text_cool_subtitle)
    lateinit var coolSubtitleText: TextView

    @BindView(R.id.text_cool_title)
    lateinit var coolTitleText: TextView

    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject
    lateinit var clipboardFunctions: ClipboardFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var shareFunctions: ShareFunctions

    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    @Inject @Named("privateAccountEnabled")
    lateinit var isPrivateAccountEnabled: Preference<Boolean>

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    private lateinit var answerId: String

    @BindView(R.id.recycler_view_share_options)
    lateinit var shareOptionsRecyclerView: RecyclerView

    @BindView(R.id.text_label_share)
    lateinit var shareText: TextView

    /**
     * Stays null until the first non-empty database emission, so the click handlers below do
     * nothing before then.
     */
    private var answer: Answer? = null

    private lateinit var answerShareController: AnswerShareHelper

    private lateinit var viewModel: AnswerCoolDialogFragmentViewModel

    /**
     * Cleared after the first non-null emission, so only that first emission decides whether the
     * highlights button is shown at all.
     */
    private var isFirstLoad = true

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the view
     * references.
     */
    private var unbinder: Unbinder? = null

    /**
     * Returns the loading overlay rather than the dialog's main layout.
     */
    fun getContentView(): View = loadingView

    fun getTitleResId(): Int? = null

    /** The share helper shows the loading view while it prepares a share. */
    override val progressView: View?
        get() = loadingView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureDialog()
        val view = inflater.inflate(R.layout.fragment_dialog_cool_answer, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        // Nulling the binder makes a repeated onDestroyView a no-op.
        unbinder = null
    }

    /**
     * The button is disabled and relabelled at once, before the database reflects the change. A
     * broadcast with the answer id and true is then sent, and the observer later confirms the
     * state.
     */
    @OnClick(R.id.btn_add_to_highlights)
    fun onAddToHighlightsClick() {
        answer?.let {
            addToHighlightsBtn.isEnabled = false
            addToHighlightsText.setText(R.string.added_to_highlights_caps)
            localBroadcastManager.sendBroadcast(HighlightBroadcastReceiver.createIntent(it.id, true))
        }
    }

    @OnClick(R.id.img_answer_picture)
    fun onAnswerPictureClick() {
        answer?.let { answer ->
            fragmentManager?.let {
                // Removes this dialog and adds the detail screen in one back-stack transaction.
                // Popping it reverses both steps, which brings this dialog back.
                it.beginTransaction()
                        .remove(this)
                        .add(R.id.fragment_container, AnswerDetailFragment.newInstance(answer.id))
                        .addToBackStack(null)
                        .commit()
            }
        }
    }

    @OnClick(R.id.btn_close)
    fun onCloseClick() = dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AnswerCoolDialogFragmentViewModel::class.java)
        // A missing argument becomes an empty string, so the blank check below covers both cases.
        answerId = arguments?.getString(EXTRA_ANSWER_ID, "") ?: ""
        // Without an answer id there is nothing to show
        if (answerId.isBlank()) {
            fragmentManager?.popBackStack()
        }
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // close button, an empty query result or the back-stack pop.
        isCancelable = false

        // This fragment is passed both as the host and, in the last argument, as the share
        // listener that receives progress, messages and errors. "CoolAnswer" is passed as a fixed
        // label.
        answerShareController = AnswerShareHelper(
                this@AnswerCoolDialogFragment,
                requireActivity(),
                viewModel,
                shareFunctions,
                analyticsFunctions,
                clipboardFunctions,
                picassoForAvatars,
                picassoForPhotos,
                picassoForBackgroundImages,
                currentUserId,
                "CoolAnswer",
                this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For private accounts the share list and its label are hidden. The share listener below
        // is still attached.
        if (isPrivateAccountEnabled.get()) {
            shareOptionsRecyclerView.visibility = View.GONE
            shareText.visibility = View.GONE
        }

        context?.let {
            ShareFunctions.setupShareOptions(it, shareOptionsRecyclerView, object : ShareAdapter.OnShareClickListener {
                override fun onPositionClicked(shareOption: Int) {
                    // Taps before the answer loads are ignored. The username is null when the
                    // answer has no basic profile.
                    answer?.let { answer ->
                        val user = answer.basicProfile
                        answerShareController.onShareOptionSelected(
                                shareOption,
                                answer,
                                user?.username)
                    }
                }
            })
        }

        // The query is filtered by the stored current user id and this answer id. It is observed
        // with the view's lifecycle, so emissions stop once the bound views are released.
        f3Database
                .answerLiveDao()
                .getUserAnswersLive(currentUserId.get(), answerId)
                .observe(viewLifecycleOwner, Observer { answers -> onAnswersLoaded(answers) })
    }

    /**
     * A null list is ignored and leaves isFirstLoad set. An empty list means the answer is not
     * available for this user, so the dialog closes.
     */
    private fun onAnswersLoaded(answers: List<Answer>?) {
        answers?.let {
            if (answers.isNotEmpty()) {
                bindAnswer(answers.first())
            } else {
                dismiss()
            }
            isFirstLoad = false
        }
    }

    /**
     * Example: the first emission has isHighlighted false, so the label reads "add", the button is
     * enabled and it is visible. After a tap, the next emission has true, so the label reads
     * "added" and the button is disabled but stays visible.
     */
    private fun bindAnswer(answer: Answer) {
        this.answer = answer
        addToHighlightsText.setText(if (answer.isHighlighted) R.string.added_to_highlights_caps else R.string.add_to_highlights_caps)
        addToHighlightsBtn.isEnabled = !answer.isHighlighted
        if (isFirstLoad) {
            // Visibility is only set on the first load, so the button the user just tapped does
            // not vanish when the highlight update arrives.
            addToHighlightsBtn.visibility = if (answer.isHighlighted) View.GONE else View.VISIBLE
        }
        // A null question marks the item as a post, so the title, subtitle and share label switch
        // to the post wording.
        if (answer.question != null) {
            coolTitleText.setText(R.string.cool_answer)
            coolSubtitleText.setText(R.string.your_followers_like_this_answer)
            shareText.setText(R.string.share_your_answer_caps)
        } else {
            coolTitleText.setText(R.string.cool_post)
            coolSubtitleText.setText(R.string.your_followers_like_this_post)
            shareText.setText(R.string.share_your_post_caps)
        }
        // The corner radius is passed as a dimension resource id, not as a pixel value.
        answerFunctions.loadAnswerImagesFromAnswer(
                answerImg,
                backgroundImg,
                answer,
                R.dimen.cool_answer_image_corner_radius)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded because the share helper may have requested storage or
        // similar permissions.
        answerShareController.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showMessage(resId: Int, duration: Int) {
        // The message is skipped if the view has already been destroyed.
        view?.let { SnackbarHelper.make(it, resId, duration).show() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the dialog window is stretched to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.attributes.windowAnimations = R.style.SlideDownAnimation
            // requestFeature must run before the dialog's content is set. That is why it is called
            // here, straight after the base dialog is created.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onError(t: Throwable) {
        // The view may be null here and is passed through as is.
        f3ErrorFunctions.showError(view, t)
    }

    companion object {
        private const val EXTRA_ANSWER_ID = "answerId"

        fun newInstance(answerId: String) = AnswerCoolDialogFragment().apply {
            // On a fresh instance the arguments are null, so a new Bundle holding only the answer
            // id is created.
            arguments = (arguments ?: Bundle()).apply {
                putString(EXTRA_ANSWER_ID, answerId)
            }
        }
    }
}
