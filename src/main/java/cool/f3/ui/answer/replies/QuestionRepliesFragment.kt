/*
 * Shows one question, passed in the arguments as serialized proto bytes, above a three-column grid
 * of paged replies to it. onCreate parses the question, hands its id to the view model and builds
 * the adapter, so onViewCreated can attach that adapter and start feeding it the view model's
 * paged replies. The question's type and whether it has a photo or video decide which of the
 * header views is shown. A load-state listener, attached only while resumed, stops the
 * pull-to-refresh spinner and scrolls to the top once a refresh ends.
 */
package cool.f3.ui.answer.replies

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import app.ui.binding.QuestionOfTheDayBinding as FragmentQuestionRepliesBinding
import cool.app.db.entities.Theme
import cool.question.QuestionProto
import cool.f3.ui.answer.replies.adapter.AnswerRepliesAdapter
import cool.f3.ui.common.ClickableLinkSpan
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.widget.UserActionListener
import cool.app.utils.executePendingSafely
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlinx.coroutines.flow.collectLatest
import transformations.RoundedTransformation
import javax.inject.Inject
import javax.inject.Named
import ui.text.ClickableSpanTouchListener

class QuestionRepliesFragment : ViewModelActivity<QuestionRepliesFragmentViewModel>(R.layout.fragment_question_replies), UserActionListener {

    /**
     * Passed to the replies adapter, not used directly here.
     */
    @Inject
    lateinit var answersFunctions: AnswersFunctions
    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * Used only by the question widget.
     */
    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso
    /**
     * Loads the media question image and is also shared with the replies adapter.
     */
    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso
    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    /**
     * Handed as the preference itself to the adapter, so the adapter reads the id.
     */
    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    /**
     * Built in onCreate, so it is already set when onViewCreated runs setupRecycler; stays null
     * only before onCreate.
     */
    private var repliesAdapter: AnswerRepliesAdapter? = null
    private val shadowDecoration: RoundedTransformation by lazy {
        // Converts 10dp to whole pixels by screen density, so a density of 2.0 gives a 20px corner
        // radius.
        val roundedPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics).toInt()
        RoundedTransformation(roundedPx, 0, shadowColor = Color.parseColor("#4c000000"))
    }
    private val boldTypeface: Typeface by lazy {
        TypefaceUtils.load(resources.assets, "fonts/Proxima-Nova-Bold.otf")
    }
    private val cardDecoration by lazy {
        val cornerSize = resources.getDimensionPixelSize(R.dimen.reaction_media_corner_size)
        val borderColor = ContextCompat.getColor(requireContext(), R.color.black_six)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.reaction_list_item_brim_thickness)

        RoundedTransformation(cornerSize, 0, borderColor, strokeWidth)
    }

    override val viewModelClass: Class<QuestionRepliesFragmentViewModel> = QuestionRepliesFragmentViewModel::class.java

    /**
     * Parsed once on first use; null when the arguments or the byte array are missing, and every
     * caller checks for that.
     */
    private val questionArgument by lazy {
        arguments?.getByteArray("arg_question_proto")?.let { data ->
            QuestionProto.BasicQuestion.parseFrom(data)
        }
    }
    private val binding by viewBinding(FragmentQuestionRepliesBinding::bind)

    private fun showTextQuestion(question: QuestionProto.BasicQuestion) {
        binding.textQuestionOfTheDayTitle.isVisible = true
        showQuestionWidget(question)
    }

    private fun openQuestion() {
        questionArgument?.let { question ->
            navigationController.openMediaQuestion(question)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupRecycler() {
        binding.recyclerViewReplies.apply {
            // The adapter is assigned here, so it must already exist.
            layoutManager = GridLayoutManager(requireContext(), 3)
            // Without an item animator, paged updates and refreshes swap items in place with no
            // change animation.
            itemAnimator = null
            adapter = repliesAdapter
        }
    }

    private fun showMediaQuestion(question: QuestionProto.BasicQuestion) {
        binding.containerMediaQuestion.isVisible = true

        // First photo size, or the video screenshot when there is no photo
        val imageUrl = question.photo?.sizesList?.firstOrNull()?.url
                ?: question.video.screenshotUrl
        if (imageUrl != null) {
            picassoForPhotos.load(imageUrl)
                    .placeholder(R.drawable.ic_placeholder_16)
                    .fit()
                    .centerCrop()
                    .transform(shadowDecoration)
                    .noFade()
                    .into(binding.imgPhoto)
        } else {
            // Cancels any load still running for this view, so it cannot replace the placeholder
            // set next.
            picassoForPhotos.cancelRequest(binding.imgPhoto)
            binding.imgPhoto.setImageResource(R.drawable.ic_placeholder_10)
        }

        binding.imgPhoto.setOnClickListener { navigationController.openMediaQuestionView(question) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showQuestionOfTheDayText(question: QuestionProto.BasicQuestion) {
        // With a profile, only the "@username" part of the localized sentence becomes bold and
        // clickable; without one, a plain lowercase label is shown.
        if (question.hasProfile()) {
            val nameWithHandle = "@${question.profile.username}"
            val sb = SpannableStringBuilder(resources.getString(R.string.questions_of_the_day_by_x, nameWithHandle))
            // Gives -1 when the localized string does not contain the handle, and the spans are
            // then skipped. For username "ann" found at index 3, both spans cover 3 to 7.
            val handleIndex = sb.indexOf(nameWithHandle)
            if (handleIndex != -1) {
                val span = ClickableLinkSpan(object : ClickableLinkSpan.LinkClickListener {
                    override fun onClick() {
                        navigationController.openProfile(question.profile.id)
                    }
                }, -1)

                sb.setSpan(span, handleIndex, handleIndex + nameWithHandle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(CalligraphyTypefaceSpan(boldTypeface), handleIndex, handleIndex + nameWithHandle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.textDisclaimer.text = sb
            // The touch listener gets the same builder, so it can find the clickable span under a
            // touch.
            binding.textDisclaimer.setOnTouchListener(ClickableSpanTouchListener(sb))
            binding.textDisclaimer.isSingleLine = false
        } else {
            binding.textDisclaimer.text = getString(R.string.question_of_the_day_lowercase)
        }

        // A question of the day with media also shows the media image below its disclaimer.
        showMediaQuestion(question)
    }

    private fun showQuestionWidget(question: QuestionProto.BasicQuestion) {
        binding.widgetQuestion.isVisible = true
        binding.widgetQuestion.setQuestion(question, picassoForAvatars, true)
    }

    /**
     * Called by the question widget, which gets this fragment as its listener in onViewCreated.
     */
    override fun onUserInfo(userId: String, theme: Theme?) {
        navigationController.openProfile(
                userId = userId,
                theme = theme
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Try to load the question
        val question = questionArgument
        if (question != null) {
            // Update the view model criteria
            viewModel.updateQuestionId(question.id)
        } else {
            // There is no question, just close the view
            executePendingSafely()
        }

        // The click callback reads the question again rather than capturing it, so with no
        // question, clicking a reply does nothing.
        repliesAdapter = AnswerRepliesAdapter(layoutInflater, picassoForPhotos, picassoForBackgroundImages, answersFunctions, cardDecoration, currentUserId) {
            // Open replies view
            questionArgument?.let { question ->
                navigationController.openRepliesView(question.id, it.id)
            }
        }
    }

    /**
     * Starts as null, so the first emission can never look like the end of a refresh.
     */
    private var loadState: CombinedLoadStates? = null
    /**
     * Holds the previous combined state so the listener can spot a transition rather than react to
     * every emission. Only a refresh leaving Loading, with or without error, stops the spinner here.
     */
    private val loadStateListener = { state: CombinedLoadStates ->
        if (loadState?.refresh == LoadState.Loading && state.refresh !is LoadState.Loading) {
            // Refreshing the list finished, successfully or with an error
            binding.swipeToRefreshLayout.isRefreshing = false
            // Scroll to the top
            with(binding.recyclerViewReplies) {
                // Waits 100 ms before scrolling to the top.
                postDelayed({
                    scrollToPosition(0)
                }, 100)
            }
        }

        loadState = state
    }

    override fun onPause() {
        // Paired with onResume, so the listener is registered only while resumed; emissions in
        // between are never seen, and loadState keeps the last one seen.
        repliesAdapter?.removeLoadStateListener(loadStateListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        repliesAdapter?.addLoadStateListener(loadStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
        binding.widgetQuestion.questionTextColor = Color.BLACK
        binding.widgetQuestion.questionBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white_80)
        binding.widgetQuestion.listener = this

        binding.btnReply.setOnClickListener { openQuestion() }
        // The spinner started by this pull is stopped by loadStateListener once the refresh leaves
        // Loading.
        binding.swipeToRefreshLayout.setOnRefreshListener { repliesAdapter?.refresh() }
        binding.btnClose.setOnClickListener { executePendingSafely() }

        questionArgument?.let { question ->
            viewModel.observeHasReplied(question.id).observe(viewLifecycleOwner, Observer {
                // Hides the reply button once the current user has replied to this question.
                binding.btnReply.isGone = it
            })

            // Four cases: a question of the day with media shows its disclaimer and image; without
            // media, its title and the widget; any other question shows the image if it has media,
            // otherwise the widget.
            val hasMedia = (question.hasPhoto() || question.hasVideo())
            if (question.type == QuestionProto.BasicQuestion.Type.QUESTION_OF_THE_DAY) {
                if (hasMedia) {
                    showQuestionOfTheDayText(question)
                } else {
                    showTextQuestion(question)
                }
            } else {
                if (hasMedia) {
                    showMediaQuestion(question)
                } else {
                    showQuestionWidget(question)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a submitData still in progress when newer paged data arrives,
            // so the adapter only keeps up with the latest list.
            viewModel.replies.collectLatest {
                repliesAdapter?.submitData(it)
            }
        }
    }

    companion object {

    }
}
