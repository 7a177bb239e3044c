/*
 * Shows the reactions to one parent answer: a header with the reaction count and the author's
 * name, the parent's image or a private placeholder, and a three-column grid of reactions that
 * loads more pages as the user scrolls. onCreate reads the parent answer from the arguments and
 * builds the adapter. onViewCreated wires the views, pagination and LiveData observers, and
 * onStart asks the view model to load reactions. The view model gives the reactions repo to its
 * paging helper, so the paginator and the list observer read the same repo results. A
 * reaction-created result sets a flag that makes the next onStart reload from scratch and scroll
 * to the top.
 */
package cool.f3.ui.answer.reaction

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.ParentAnswer
import cool.f3.ui.answer.reaction.adapter.ReactionsAdapter
import cool.f3.ui.common.ClickableLinkSpan
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.app.utils.createGradientDrawable
import cool.app.utils.executePendingSafely
import cool.app.vo.ResourceStatus
import app.ui.binding.ReactionsBinding as FragmentReactionsListBinding
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import transformations.RoundedTransformation
import javax.inject.Inject
import javax.inject.Named

class ReactionsListFragment : ViewModelActivity<ReactionsListFragmentViewModel>(R.layout.fragment_reactions_list) {

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var answerFunctions: AnswersFunctions

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso

    @Inject @Named("userId")
    lateinit var currentUserId: Preference<String>

    override val viewModelClass: Class<ReactionsListFragmentViewModel> =
        ReactionsListFragmentViewModel::class.java

    private val binding by viewBinding(FragmentReactionsListBinding::bind)

    /**
     * Set only in onCreate when the argument is present, and replaced whenever the database emits
     * a newer copy. onStart and onViewCreated read it without a check, so they need the argument
     * to have been there.
     */
    private lateinit var parentAnswer: ParentAnswer
    /**
     * Stays null when the argument is missing, and every use goes through ?. so those calls do
     * nothing then.
     */
    private var adapter: ReactionsAdapter? = null
    /**
     * Created in setupPagination during onViewCreated; observers reach it through ?., so a null
     * paginator is skipped.
     */
    private var paginator: Paginator? = null
    /**
     * True on the first start, so the first load clears the repo and the list jumps to the top. It
     * is reset after use and set again only when a reaction is created for this parent.
     */
    private var shouldScrollToTop = true

    /**
     * Lazy because it needs resources and a context, which exist only once the fragment is
     * attached.
     */
    private val reactionMediaStyle: RoundedTransformation by lazy {
        RoundedTransformation(
            resources.getDimensionPixelSize(R.dimen.reaction_media_corner_size),
            0,
            ContextCompat.getColor(requireContext(), R.color.black_six),
            resources.getDimensionPixelSize(R.dimen.reaction_list_item_brim_thickness))
    }

    /**
     * Loaded on the first header render and then reused for every span.
     */
    private val typeface: Typeface by lazy {
        TypefaceUtils.load(context?.assets, "fonts/Proxima-Nova-Bold.otf")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the argument nothing below is set up, and executePendingSafely runs instead.
        arguments?.takeIf { it.containsKey("argReactionsParent") }
            ?.let {
                parentAnswer = it.getParcelable("argReactionsParent")!!

                // Registered on the parent fragment manager with this fragment as lifecycle owner,
                // so a result arriving while the fragment is stopped is held until it starts
                // again.
                parentFragmentManager.setFragmentResultListener("result_reaction_created", this) { requestKey, result ->
                    onReactionCreated(requestKey, result)
                }

                // Item clicks open the clicked reaction under the parent id held when the click
                // happens.
                adapter = ReactionsAdapter(
                    LayoutInflater.from(context),
                    picassoForPhotos,
                    picassoForBackgroundImages,
                    answerFunctions,
                    reactionMediaStyle,
                    currentUserId
                ) { navigationController.showReaction(parentAnswer.id, it.id) }
            } ?: executePendingSafely()
    }

    override fun onStart() {
        super.onStart()

        // Passing the flag as clearRepo makes the first start, and any start after a new reaction,
        // reload from the beginning; other restarts keep the pages already loaded.
        viewModel.react(parentAnswer.id, shouldScrollToTop)

        if (shouldScrollToTop) {
            binding.reactionsList.scrollToPosition(0)
            shouldScrollToTop = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An answer hidden from the current user gets a placeholder icon, a flat background and no
        // react button instead of its media.
        val hiddenAnswer = parentAnswer.isHiddenFrom(currentUserId.get())

        with(binding.reactButton) {
            isVisible = !hiddenAnswer
        }

        if (hiddenAnswer) {
            with(binding.photo) {
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.ic_private_account_grey_small)
            }

            // The same colour at both gradient stops gives a solid fill with the same corner
            // radius as real answer media.
            val backgroundColor = ContextCompat.getColor(requireContext(), R.color.black_nine)
            binding.background.setImageDrawable(
                createGradientDrawable(
                    0,
                    intArrayOf(backgroundColor, backgroundColor),
                    cornerRadius = resources.getDimensionPixelSize(R.dimen.reaction_list_parent_answer_corner_radius).toFloat())
            )
        } else {
            answerFunctions.loadAnswerImages(
                binding.photo,
                binding.background,
                parentAnswer.photo,
                parentAnswer.video,
                R.dimen.reaction_list_parent_answer_corner_radius
            )
        }

        binding.photo.setOnClickListener(this::onImageClick)

        renderHeader(parentAnswer)
        binding.swipeToRefresh.setOnRefreshListener(this::onRefresh)
        setupRecyclerView()
        setupPagination()

        // Each database update replaces the held answer and the stored argument, so a recreated
        // fragment starts from the latest copy. It then redraws the header, but the hidden state
        // and images set above are not recomputed.
        viewModel.observeParentAnswer(parentAnswer.id)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    parentAnswer = it

                    arguments?.apply {
                        putParcelable("argReactionsParent", it)
                    }

                    renderHeader(it)
                }
            }

        viewModel.observeReactions().observe(viewLifecycleOwner) {
            when {
                it == null -> { } // do nothing
                it.status == ResourceStatus.LOADING -> { } // do nothing
                else -> {
                    // Any finished result stops the pull-to-refresh spinner, whether it succeeded
                    // or failed.
                    binding.swipeToRefresh.isRefreshing = false

                    // A successful but empty result stops pagination, so the end of the list does
                    // not keep asking for more.
                    if (it.status == ResourceStatus.SUCCESS && it.data.isNullOrEmpty()) {
                        paginator?.setHasMore(false)
                    }

                    // Null data submits an empty list, which clears the grid.
                    adapter?.submitList(it.data ?: emptyList())
                }
            }
        }

        viewModel.pagingHelper.results.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each paging result updates whether more pages remain.
                paginator?.setHasMore(it.hasMore)
            }
        }

        with(binding) {
            closeButton.setOnClickListener(this@ReactionsListFragment::onBackClick)
            reactButton.setOnClickListener(this@ReactionsListFragment::onReactClick)

            val contentView = binding.root

            // Re-layout the react button once the content has been laid out
            if (ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested) {
                binding.reactButton.requestLayout()
            } else {
                // The listener removes itself on its first call, so the react button is re-laid
                // out only once.
                contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        binding.reactButton.requestLayout()
                    }
                })
            }
        }
    }

    private fun onReactionCreated(requestKey: String, result: Bundle) {
        val reactionParentId = result.getString("result_reaction_parent_id")

        // Reactions created for a different parent are ignored.
        if (reactionParentId == parentAnswer.id) {
            shouldScrollToTop = true
        }
    }

    private fun onImageClick(view: View) {

    }

    private fun onRefresh() {
        // Pull-to-refresh always clears and reloads, but unlike onStart it does not scroll to the
        // top.
        viewModel.react(parentAnswer.id, true)
    }

    private fun onBackClick(view: View) {
        executePendingSafely()
    }

    private fun onReactClick(view: View) {
        navigationController.showCreateReaction(parentAnswer.id)
    }

    private fun setupPagination() {
        // Ties the paginator to the list and to the view model's paging helper, with a loading-row
        // factory and a threshold of 5.
        paginator = Paginator.PaginatorBuilder(
            binding.reactionsList,
            viewModel.pagingHelper
        )
            .setLoadingItemFactory(LoadingItemFactory())
            .setThreshold(5)
            .build()
    }

    private fun setupRecyclerView() {
        with(binding.reactionsList) {
            // Three columns, vertical, not reversed.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@ReactionsListFragment.adapter
        }
    }

    private fun renderHeader(answer: ParentAnswer) {
        val username = "@${answer.username}"
        val reactionsCount = resources.getQuantityString(R.plurals.x_reactions, answer.referencesCount, answer.referencesCount)
        val header = SpannableStringBuilder(resources.getString(R.string.x_reactions_to_y, reactionsCount, username))

        // indexOf returns -1 when the formatted string does not contain the text verbatim, and
        // that part is then left unstyled.
        var spanStartIndex = header.indexOf(reactionsCount)
        if (spanStartIndex != -1) {
            header.setSpan(
                CalligraphyTypefaceSpan(typeface),
                spanStartIndex, spanStartIndex + reactionsCount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spanStartIndex = header.indexOf(username)
        if (spanStartIndex != -1) {
            val spanEndIndex = spanStartIndex + username.length

            header.setSpan(
                CalligraphyTypefaceSpan(typeface),
                spanStartIndex, spanEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Placed on the same range as the bold span, so the username is both bold and tappable
            // and opens the author's profile.
            header.setSpan(
                ClickableLinkSpan(object : ClickableLinkSpan.LinkClickListener {
                    override fun onClick() {
                        navigationController.openProfile(answer.userId)
                    }
                }, -1),
                spanStartIndex, spanEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        with(binding.reactionsCount) {
            text = header
            // LinkMovementMethod is needed for the clickable span to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Supplies the paginator's loading row; the row shows no data, so binding does nothing.
     */
    class LoadingItemFactory : PageItemFactory {

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
            LoadingViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.list_item_loading, parent, false)
            )

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        }

        class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object {
        fun newInstance(reactionParent: ParentAnswer): ReactionsListFragment =
            ReactionsListFragment()
                .apply {
                    // Keeps any existing arguments bundle and stores the parent under the key that
                    // onCreate reads.
                    arguments = (arguments ?: Bundle())
                        .apply {
                            putParcelable("argReactionsParent", reactionParent)
                        }
                }
    }
}
