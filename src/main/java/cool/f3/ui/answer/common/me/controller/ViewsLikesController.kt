/*
 * Shows the views and likes for an answer as two pager tabs, where the views tab is a paged list
 * fed by data that the listener observes. Construction binds the views and then calls
 * setupObservers, which wires up the tabs and the list and subscribes to view data and network
 * state. updateCounts stores the two counts. The pager adapter reads them for tab titles, and
 * renderAnswers reads viewsCount to pick which of four views is shown. Paging is handed to a
 * PagingController whose callbacks forward to the listener.
 */
package cool.f3.ui.answer.common.me.controller

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.squareup.picasso.Picasso

import cool.f3.R
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.f3.db.pojo.AnswerView
import cool.f3.resource.Status
import cool.f3.ui.answer.common.me.adapter.views.AnswerViewsAdapter
import cool.f3.ui.common.paging.PagingController
import cool.f3.ui.widget.SlidingTabLayout
import cool.f3.utils.NumberFormatter

/**
 * The listener given here is cast to this class's Listener on tab changes and on errors, so it
 * must implement that interface or those casts throw.
 */
class ViewsLikesController(
    fragment: Fragment,
    view: View,
    picassoForAvatars: Picasso,
    private val userFeaturesFunctions: UserFeaturesFunctions,
    listener: Listener
) : SlidingBarController(fragment, view, picassoForAvatars, listener),
    AnswerViewsAdapter.Listener {
    @BindView(R.id.recycler_view_answer_views)
    lateinit var answerViewsRecyclerView: RecyclerView

    @BindView(R.id.text_people_viewed)
    lateinit var peopleViewedText: TextView

    @BindView(R.id.text_empty_answer_views)
    lateinit var emptyViewsText: View

    @BindView(R.id.container_get_f3_plus)
    lateinit var containerGetF3Plus: View

    @BindView(R.id.loading)
    lateinit var loadingView: View

    @BindView(R.id.container_answer_views)
    lateinit var answerViewsContainer: View

    @BindView(R.id.container_answer_likes)
    lateinit var answerLikesContainer: View

    @BindView(R.id.view_pager)
    lateinit var viewsLikesViewPager: ViewPager

    @BindView(R.id.sliding_tab_layout)
    lateinit var slidingTabLayout: SlidingTabLayout

    /**
     * Property initializers run before the init block, so the adapter exists and already reports
     * to this controller when setupRecyclerView attaches it.
     */
    private val adapter = AnswerViewsAdapter(LayoutInflater.from(fragment.context), picassoForAvatars).apply {
        setListener(this@ViewsLikesController)
    }
    private val pagerAdapter: ViewsLikesPagerAdapter = ViewsLikesPagerAdapter()

    /**
     * Both counts stay 0 until updateCounts runs, so tab titles and renderAnswers see zero views
     * before then.
     */
    private var viewsCount: Long = 0
    private var likesCount: Long = 0

    init {
        // Binding must come first because setupObservers reads the bound views right away.
        ButterKnife.bind(this, view)
        setupObservers()
    }

    /**
     * Adds tab selection and error reporting to the base listener's data, paging and click
     * callbacks.
     */
    interface Listener : SlidingBarController.Listener {
        fun onTabSelected(position: Int)
        fun onError(throwable: Throwable)
    }

    /**
     * The base setup runs first, then tabs and list, and only then do the observers start, so that
     * data arriving at once finds the adapter attached.
     */
    override fun setupObservers() {
        super.setupObservers()
        setupTabs()
        setupRecyclerView()
        listener.observeViews(Observer { resource ->
            if (resource != null) {
                // A resource with no data counts as an empty list.
                val answers = resource.data ?: emptyList()
                when (resource.status) {
                    Status.SUCCESS -> renderAnswers(answers)
                    // While loading, cached rows are shown without changing visibility, and the
                    // spinner appears only when nothing is cached and the list is empty; otherwise
                    // the current rows stay.
                    Status.LOADING -> {
                        if (resource.data != null && resource.data.isNotEmpty()) {
                            adapter.setItems(answers)
                        } else if (adapter.itemCount == 0) {
                            showLoading()
                        }
                    }
                    // An ERROR resource is expected to carry errors; with null errors the non-null
                    // assertion throws.
                    Status.ERROR -> (listener as Listener).onError(resource.errors!!)
                    else -> {
                    }
                }
            }
        })
        listener.observeNetworkState(Observer { syncState ->
            if (syncState != null) {
                // Each non-null network state rebinds every row, and a null state is ignored.
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun setupRecyclerView() {
        val context = fragment.context
        answerViewsRecyclerView.layoutManager = LinearLayoutManager(context)
        answerViewsRecyclerView.adapter = adapter

        // Paging state and loading are kept by the listener, and these callbacks only forward to
        // it.
        val callbacks: PagingController.Callbacks = object : PagingController.Callbacks {
            override fun isLoading(): Boolean {
                return listener.isLoadingViews()
            }

            override fun onLoadMore() {
                listener.loadMoreViews()
            }

            override fun hasLoadedAllItems(): Boolean {
                return listener.hasLoadedAllViews()
            }
        }
        val pagingController = PagingController.Controller(answerViewsRecyclerView, callbacks)
        pagingController.setLoadingItemFactory(LoadingItemFactory())
        pagingController.threshold = 5
        pagingController.attach()
    }

    /**
     * Exactly one of the four views on the views page is visible after this.
     */
    private fun showLoading() {
        answerViewsRecyclerView.visibility = View.GONE
        containerGetF3Plus.visibility = View.GONE
        emptyViewsText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Picks the view to show from the list and viewsCount, for example: an empty list with
     * viewsCount 12 and hasF3Plus false shows containerGetF3Plus; an empty list with viewsCount 0,
     * or with hasF3Plus true, shows the empty text; any non-empty list shows the list.
     */
    private fun renderAnswers(answerViews: List<AnswerView>) {
        adapter.setItems(answerViews)

        if (answerViews.isEmpty()) {
            if (!userFeaturesFunctions.hasF3Plus() && viewsCount > 0) {
                answerViewsRecyclerView.visibility = View.GONE
                emptyViewsText.visibility = View.GONE
                containerGetF3Plus.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            } else {
                answerViewsRecyclerView.visibility = View.GONE
                emptyViewsText.visibility = View.VISIBLE
                containerGetF3Plus.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
        } else {
            answerViewsRecyclerView.visibility = View.VISIBLE
            emptyViewsText.visibility = View.GONE
            containerGetF3Plus.visibility = View.GONE
            loadingView.visibility = View.GONE
        }
    }

    private fun setupTabs() {
        viewsLikesViewPager.adapter = pagerAdapter
        // The page-change listener is cleared during setup and attached only after setViewPager.
        slidingTabLayout.setOnPageChangeListener(null)
        slidingTabLayout.setCustomTabView(R.layout.tab_item_views_likes, R.id.tab_title, R.id.img_tab_icon)
        slidingTabLayout.setSelectedIndicatorColors(Color.WHITE)
        slidingTabLayout.setSelectedIndicatorThickness(slidingTabLayout.resources
            .getDimensionPixelSize(R.dimen.inbox_tab_indicator_height))
        slidingTabLayout.setShowDividers(0)
        slidingTabLayout.setBottomBorderColor(ContextCompat.getColor(slidingTabLayout.context, R.color.grayish_brown_two))
        slidingTabLayout.setBottomBorderHeight(slidingTabLayout.resources
            .getDimensionPixelSize(R.dimen.inbox_tab_bottom_border_height))
        slidingTabLayout.setShowBottomBorder(true)
        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setViewPager(viewsLikesViewPager)
        slidingTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                (listener as Listener).onTabSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Also called to reset the screen, which the block at the end does when hasQuestionToLogin is
     * false.
     */
    override fun updateCounts(viewsCount: Long, likesCount: Long, hasQuestionToLogin: Boolean) {
        this.viewsCount = viewsCount
        this.likesCount = likesCount

        // The count is narrowed to Int only to choose the plural form, while the Long is passed as
        // the format argument; with viewsCount 0 the text becomes null.
        val peopleViewedQuantityText: String? = if (viewsCount > 0) fragment.resources.getQuantityString(R.plurals.x_people_have_viewed_this_want_to_see_who_they_are, viewsCount.toInt(), viewsCount) else null
        peopleViewedText.text = peopleViewedQuantityText
        peopleViewedText.requestLayout()
        // Setting the pager again makes the tabs ask for their titles once more, so they show the
        // counts just stored.
        slidingTabLayout.setViewPager(viewsLikesViewPager)
        // These two visibilities follow the counts alone, for example viewsCount 3 without
        // hasF3Plus shows containerGetF3Plus and hides the empty text.
        containerGetF3Plus.visibility = if (viewsCount > 0 && !userFeaturesFunctions.hasF3Plus()) View.VISIBLE else View.GONE
        emptyViewsText.visibility = if (viewsCount == 0L) View.VISIBLE else View.GONE

        // Scrolls both lists to the top, renders an empty list so visibility again follows
        // viewsCount, and returns to the first tab.
        if (!hasQuestionToLogin) {
            answerViewsRecyclerView.scrollToPosition(0)
            answerLikesRecyclerView.scrollToPosition(0)
            val none: List<AnswerView> = listOf()
            renderAnswers(none)
            viewsLikesViewPager.currentItem = 0
        }
    }

    @OnClick(2131361997)
    fun onGetF3PlusClick() {
        // Forwards the click to the listener without any local state change.
        listener.onGetF3PlusClick()
    }

    /**
     * Reflects the pager's current page, 0 for views and 1 for likes.
     */
    val currentTabIndex: Int
        get() = viewsLikesViewPager.currentItem

    /**
     * Makes the loading row that the paging controller adds to the views list.
     */
    internal class LoadingItemFactory : cool.f3.ui.common.paging.LoadingItemFactory {
        override fun createViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(parent, view)
        }

        override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // The loading row has nothing to bind.
        }

        internal class LoadingViewHolder(private val group: ViewGroup?, view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Declared inner so that titles can read the live counts and pages can return the controller's
     * bound containers.
     */
    inner class ViewsLikesPagerAdapter : PagerAdapter(), SlidingTabLayout.TabIconProvider {

        /**
         * Exactly two pages: views at 0 and likes at 1.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Pages are matched by identity because instantiateItem returns the page views
            // themselves as keys.
            return view === obj
        }

        /**
         * Titles are the formatted counts, for example likesCount for position 1, and any position
         * other than 0 or 1 throws.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val resId: String
            when (position) {
                0 -> resId = NumberFormatter.format(viewsCount)
                1 -> resId = NumberFormatter.format(likesCount)
                else -> throw IllegalArgumentException("Wrong position: $position")
            }

            return resId
        }

        /**
         * Needs the fragment to be attached, since a null context makes the non-null assertion
         * throw.
         */
        override fun getPageIcon(position: Int): Drawable {
            val resId: Int
            when (position) {
                0 -> resId = R.drawable.ic_tab_views
                1 -> resId = R.drawable.ic_tab_like
                else -> throw IllegalArgumentException("Wrong position: $position")
            }
            val context = fragment.context
            return ContextCompat.getDrawable(context!!, resId)!!
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The containers already live in the layout, so they are returned without being added
            // to container; position 0 gives views and any other position gives likes.
            return if (position != 0) answerLikesContainer else answerViewsContainer
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Both pages are views held by the controller, so nothing is removed.
        }
    }
}
