/*
 * Lists who liked the answer whose id comes in the arguments. onCreate starts the load in the view
 * model, and onViewCreated builds the adapter and paginator and observes the list and the paging
 * state. The paginator's callbacks (loadMore, isLoading, hasMorePages) all go to the view model.
 * The adapter and paginator belong to the view and are dropped in onDestroyView.
 */
package cool.f3.ui.answer.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liked.LikedByAdapter
import app.ui.binding.AnswerLikesBinding
import com.crazylegend.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.db.pojo.BasicProfile2
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.question.broad.AskQuestionAddAskeesFragment
import javax.inject.Inject
import javax.inject.Named

/**
 * The users who liked an answer (opened from the likes count of someone else's answer); a row
 * opens that user's profile. More likes load as the list nears its end.
 */
class AnswerLikesFragment : ViewModelActivity<AnswerLikesFragmentViewModel>(),
        LikedByAdapter.UserSelectionListener, Paginator.PaginatorCallbacks {

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    override val viewModelClass: Class<AnswerLikesFragmentViewModel> = AnswerLikesFragmentViewModel::class.java

    private val binding by viewBinding(AnswerLikesBinding::bind)

    /**
     * A missing argument becomes an empty string, which onCreate treats as no answer to show.
     */
    private val answerId by lazy { arguments?.getString(ARG_ANSWER_ID).orEmpty() }

    private var adapter: LikedByAdapter? = null

    private var paginator: Paginator? = null

    override fun getDefaultScreenName(): String = "AnswerLikes"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an answer there is nothing to list, so the screen leaves at once.
        if (answerId.isEmpty()) {
            findFragmentManager()?.popBackStack()
            return
        }
        // This runs on every creation, but the view model skips an id it already loaded, so a
        // recreated screen keeps its pages.
        viewModel.load(answerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_answer_likes, container, false)
        fullscreenHelper.applyPaddingTop(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val likesAdapter = LikedByAdapter(layoutInflater, picassoForAvatars)
        likesAdapter.setUserSelectionListener(this)
        // The adapter is kept in a field only so onDestroyView can detach the listener.
        adapter = likesAdapter

        binding.recyclerViewAnswerLikes.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = likesAdapter
        }
        paginator = Paginator.PaginatorBuilder(binding.recyclerViewAnswerLikes, this)
                .setLoadingItemFactory(AskQuestionAddAskeesFragment.LoadingItemFactory())
                .setThreshold(5)
                .build()

        viewModel.listResource.observe(viewLifecycleOwner, Observer { resource ->
            val likes = resource.data.orEmpty()
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    likesAdapter.submitList(likes)
                    // The empty text is shown only after a successful load that returned no likes.
                    binding.textEmptyAnswerLikes.visibility = if (likes.isEmpty()) View.VISIBLE else View.GONE
                    // For example, a count that is not a multiple of the repo's page size means
                    // the last page came back short, so paging stops.
                    paginator?.setHasMore(viewModel.hasMoreLikes())
                }
                ResourceStatus.ERROR -> {
                    // On error the list shows whatever data came with it, and paging stays off
                    // until a later success turns it back on.
                    likesAdapter.submitList(likes)
                    paginator?.setHasMore(false)
                    resource.throwable?.let { f3ErrorFunctions.showError(view, it) }
                }
                else -> Unit
            }
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            // A rebound repository first emits null.
            if (state != null) paginator?.setHasMore(viewModel.hasMoreLikes())
        })
    }

    override fun onDestroyView() {
        // Detaching the listener stops the adapter from calling into a fragment whose view is
        // gone.
        adapter?.setUserSelectionListener(null)
        adapter = null
        paginator = null
        super.onDestroyView()
    }

    override fun onUserSelected(user: BasicProfile2) {
        navigationController.openProfile(user.id)
    }

    override fun loadMore() {
        viewModel.loadMore(answerId)
    }

    /**
     * This is true until the first page has succeeded, so further pages never start before the
     * first one.
     */
    override fun isLoading(): Boolean = viewModel.isLoadingLikes()

    override fun hasMorePages(): Boolean = viewModel.hasMoreLikes()

    companion object {
        private const val ARG_ANSWER_ID = "answerId"

        fun newInstance(answerId: String) = AnswerLikesFragment().apply {
            arguments = bundleOf(ARG_ANSWER_ID to answerId)
        }
    }
}
