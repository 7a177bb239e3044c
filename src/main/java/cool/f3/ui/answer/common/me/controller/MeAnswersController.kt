/*
 * Drives a sliding layer that shows who viewed and who liked an answer, in two pager tabs backed
 * by two paginated RecyclerView lists. Construction runs in a fixed order: the layer and its
 * buttons are wired first, then the tabs, both paginated lists and the four observers registered
 * through Listener. Data enters only through Listener's observe calls, whose results and paging
 * states fill the adapters and switch between the list, empty and locked views. Paging requests
 * and clicks leave through Listener. The counts stored by setCounts are shared state, read by the
 * tab titles and by the empty-list branch of the views tab.
 */
package cool.f3.ui.answer.common.me.controller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.wunderlist.slidinglayer.SlidingLayer
import cool.app.R
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.app.db.entities.Theme
import cool.app.db.entities.fromProto
import cool.app.db.pojo.AnswerLike as AnswerLike2
import cool.app.db.pojo.AnswerView2
import cool.app.db.pojo.BasicProfile2
import cool.f3.repo.pagination.PagingState
import cool.f3.ui.common.pagination.PageItemFactory
import cool.f3.ui.common.pagination.Paginator
import cool.f3.ui.common.pagination.Paginator.PaginatorBuilder
import cool.f3.ui.common.pagination.Paginator.PaginatorCallbacks
import cool.f3.ui.widget.SlidingTabLayout
import cool.app.utils.formatNumber
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import app.ui.binding.SlidingLayerBinding
import app.liked.LikedByAdapter as AnswerLikesAdapter
import seenby.SeenByAdapter

/**
 * Implements both adapters' click interfaces, so a tap on a row in either list ends in
 * onUserClick.
 */
class MeAnswersController(
    private val context: Context,
    private val rootBinding: SlidingLayerBinding,
    picassoForAvatars: Picasso,
    private val userFeaturesFunctions: UserFeaturesFunctions,
    private val listener: Listener
) : AnswerLikesAdapter.UserSelectionListener,
    SeenByAdapter.OnUserClickListener {

    companion object {}

    /**
     * Last values passed to setCounts, zero until it runs; viewsCount also picks the locked branch
     * in showAnswerList, and both feed the tab titles.
     */
    private var likesCount = 0L
    private var viewsCount = 0L

    /**
     * Both adapters load avatars with the same Picasso instance; each sets this controller as its
     * listener inside apply, before any row is bound.
     */
    private val likesAdapter: AnswerLikesAdapter = AnswerLikesAdapter(LayoutInflater.from(context), picassoForAvatars).apply {
        setUserSelectionListener(this@MeAnswersController)
    }
    private val viewsAdapter: SeenByAdapter = SeenByAdapter(LayoutInflater.from(context), picassoForAvatars).apply {
        setListener(this@MeAnswersController)
    }

    /**
     * Inner class instance, so it reads contentBinding and the two counts of this controller.
     */
    private val pagerAdapter: TabsPagerAdapter = TabsPagerAdapter()

    /**
     * Assigned once during init by setupViewsList and setupLikesList.
     */
    private var likesPaginator: Paginator? = null
    private var viewsPaginator: Paginator? = null
    /**
     * Declared above the init block, and Kotlin runs initializers and init blocks in textual
     * order, so this and both adapters exist before the setup calls read them.
     */
    private val contentBinding = rootBinding.content

    /**
     * setupTabs inside initialize needs pagerAdapter, and the observers need the lists' adapters
     * attached, so initialize runs last.
     */
    init {
        setupSlidingLayer()
        setupClickListeners()
        initialize()
    }

    /**
     * Any non-null paging state redraws every likes row; a null state does nothing.
     */
    private fun onLikesPageState(pageState: PagingState?) {
        if (pageState != null) {
            likesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives like rows from observeLikes and fills the likes tab. Only SUCCESS acts; null data
     * counts as empty, so a success without data shows textEmptyAnswerLikes and hides the list.
     */
    private fun onViewsResult(result: Resource<List<AnswerLike2>>) {
        val views = result.data ?: ArrayList()

        when (result.status) {
            ResourceStatus.SUCCESS -> {
                likesAdapter.submitList(views)

                if (views.isEmpty()) {
                    contentBinding.containerAnswerLikes.recyclerViewAnswerLikes.visibility = View.GONE
                    contentBinding.containerAnswerLikes.textEmptyAnswerLikes.visibility = View.VISIBLE

                } else {
                    contentBinding.containerAnswerLikes.recyclerViewAnswerLikes.visibility = View.VISIBLE
                    contentBinding.containerAnswerLikes.textEmptyAnswerLikes.visibility = View.GONE
                }
            }

            else -> {
            }
        }
    }

    /**
     * Any non-null paging state redraws every views row; null is ignored.
     */
    private fun onViewsPageState(pageState: PagingState?) {
        pageState?.let {
            viewsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Receives view rows from observeViews and drives the views tab through all three statuses.
     */
    private fun onLikesResult(result: Resource<List<AnswerView2>>) {
        val views = result.data.orEmpty()
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                // Even an empty result goes to showAnswerList, which picks which of the four views
                // stays visible.
                showAnswerList(views)
            }

            ResourceStatus.LOADING -> {
                if (result.data.isNullOrEmpty()) {
                    // This applies only while loading with no data. The empty state replaces the
                    // list only when the adapter holds its header row alone (SeenByAdapter counts
                    // the header); otherwise the current rows stay.
                    if (viewsAdapter.itemCount == 1) {
                        showEmptyState()
                    }

                } else {
                    // Rows that arrive while loading are shown at once, without changing which
                    // views are visible.
                    viewsAdapter.submitList(views)
                }
            }

            ResourceStatus.ERROR -> {
                // The !! requires every ERROR resource to carry a throwable; a null one throws
                // NullPointerException here.
                listener.onError(result.throwable!!)
            }
        }
    }

    /**
     * Leaves exactly one of recyclerViewAnswerViews, containerGetF3Plus and textEmptyAnswerViews
     * visible and hides gifHypnocat. Example: after setCounts(3, 0, …) with features locked, an
     * empty list shows containerGetF3Plus; with viewsCount 0, or once unlocked, it shows
     * textEmptyAnswerViews.
     */
    private fun showAnswerList(views: List<AnswerView2>) {
        viewsAdapter.submitList(views)

        if (views.isEmpty()) {
            if (!userFeaturesFunctions.isUnlocked() && viewsCount > 0) {
                contentBinding.containerAnswerViews.recyclerViewAnswerViews.visibility = View.GONE
                contentBinding.containerAnswerViews.containerGetF3Plus.visibility = View.VISIBLE
                contentBinding.containerAnswerViews.textEmptyAnswerViews.visibility = View.GONE
                contentBinding.containerAnswerViews.gifHypnocat.visibility = View.GONE
            } else {
                contentBinding.containerAnswerViews.recyclerViewAnswerViews.visibility = View.GONE
                contentBinding.containerAnswerViews.containerGetF3Plus.visibility = View.GONE
                contentBinding.containerAnswerViews.textEmptyAnswerViews.visibility = View.VISIBLE
                contentBinding.containerAnswerViews.gifHypnocat.visibility = View.GONE
            }
        } else {
            contentBinding.containerAnswerViews.recyclerViewAnswerViews.visibility = View.VISIBLE
            contentBinding.containerAnswerViews.containerGetF3Plus.visibility = View.GONE
            contentBinding.containerAnswerViews.textEmptyAnswerViews.visibility = View.GONE
            contentBinding.containerAnswerViews.gifHypnocat.visibility = View.GONE
        }
    }

    /**
     * Maps each control to one Listener call: containerGetF3Plus to onHeaderClicked, btnCloseSlide
     * to onInviteClicked, btnDeleteAnswer to onGetPlusClicked, btnSaveAnswer to onMoreClicked.
     */
    private fun setupClickListeners() {
        contentBinding.containerAnswerViews.containerGetF3Plus.setOnClickListener { onHeaderClick(it) }
        contentBinding.btnCloseSlide.setOnClickListener { onInviteClick(it) }
        contentBinding.btnDeleteAnswer.setOnClickListener { onGetPlusClick(it) }
        contentBinding.btnSaveAnswer.setOnClickListener { onMoreClick(it) }
    }

    private fun setupSlidingLayer() {
        // With sliding turned off, the layer moves through the openLayer and closeLayer calls in
        // this class.
        rootBinding.slidingLayer.isSlidingEnabled = false
        // Only two events are forwarded: onOpen becomes onSlidingLayerOpened and onOpened becomes
        // onSlidingLayerExpanded; the other four callbacks do nothing.
        rootBinding.slidingLayer.setOnInteractListener(object : SlidingLayer.OnInteractListener {
            override fun onClose() {

            }

            override fun onOpened() {
                listener.onSlidingLayerExpanded()
            }

            override fun onShowPreview() {

            }

            override fun onPreviewShowed() {

            }

            override fun onOpen() {
                listener.onSlidingLayerOpened()
            }

            override fun onClosed() {

            }

        })
    }

    private fun onHeaderClick(view: View) {
        listener.onHeaderClicked()
    }

    private fun onInviteClick(view: View) {
        listener.onInviteClicked()
    }

    private fun onGetPlusClick(view: View) {
        listener.onGetPlusClicked()
    }

    private fun onMoreClick(view: View) {
        listener.onMoreClicked()
    }

    private fun setupTabs() {
        contentBinding.viewPager.adapter = pagerAdapter
        contentBinding.slidingTabLayout.apply {
            // The page-change listener is cleared first and set again only after setViewPager, so
            // page selections are forwarded only once the tab layout is bound to the pager.
            setOnPageChangeListener(null)
            setCustomTabView(R.layout.tab_item_views_likes, R.id.tab_title, R.id.img_tab_icon)
            setSelectedIndicatorColors(Color.WHITE)
            setSelectedIndicatorThickness(resources.getDimensionPixelSize(R.dimen.inbox_tab_indicator_height))
            setShowDividers(0)
            setBottomBorderColor(ContextCompat.getColor(context, R.color.grayish_brown_two))
            setBottomBorderHeight(resources.getDimensionPixelSize(R.dimen.inbox_tab_bottom_border_height))
            setShowBottomBorder(true)
            setDistributeEvenly(true)
            setViewPager(contentBinding.viewPager)

            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Only the selected position reaches Listener; scroll offsets and scroll state
                    // changes are dropped.
                    listener.onPageSelected(position)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * Paging of the views list is left wholly to Listener: the paginator asks whether a load is
     * running and whether more pages exist, and calls loadMoreViews to fetch one.
     */
    private fun setupViewsList() {
        contentBinding.containerAnswerViews.recyclerViewAnswerViews.let { view ->
            viewsPaginator = setupPaginatedList(view, viewsAdapter, object : PaginatorCallbacks {
                override fun isLoading(): Boolean {
                    return listener.isViewsLoading()
                }

                override fun hasMorePages(): Boolean {
                    return listener.hasMoreViews()
                }

                override fun loadMore() {
                    listener.loadMoreViews()
                }
            })
        }
    }

    /**
     * Same wiring as the views list, routed to the likes methods of Listener.
     */
    private fun setupLikesList() {
        contentBinding.containerAnswerLikes.recyclerViewAnswerLikes.let { view ->
            likesPaginator = setupPaginatedList(view, likesAdapter, object : PaginatorCallbacks {
                override fun isLoading(): Boolean {
                    return listener.isLikesLoading()
                }

                override fun hasMorePages(): Boolean {
                    return listener.hasMoreLikes()
                }

                override fun loadMore() {
                    listener.loadMoreLikes()
                }
            })
        }
    }

    /**
     * The only place gifHypnocat is made visible; onLikesResult calls it while views load and the
     * adapter holds no rows.
     */
    private fun showEmptyState() {
        contentBinding.containerAnswerViews.recyclerViewAnswerViews.visibility = View.GONE
        contentBinding.containerAnswerViews.containerGetF3Plus.visibility = View.GONE
        contentBinding.containerAnswerViews.textEmptyAnswerViews.visibility = View.GONE
        contentBinding.containerAnswerViews.gifHypnocat.visibility = View.VISIBLE
    }

    /**
     * Sets a vertical, non-reversed LinearLayoutManager and the adapter on the RecyclerView, then
     * builds the Paginator on that list with LoadingItemAdapter supplying its loading row.
     */
    private fun setupPaginatedList(view: RecyclerView, adapter: RecyclerView.Adapter<*>, paginationCallbacks: PaginatorCallbacks): Paginator {
        view.apply {
            layoutManager = LinearLayoutManager(this@MeAnswersController.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        return PaginatorBuilder(view, paginationCallbacks)
            .setLoadingItemFactory(LoadingItemAdapter())
            .setThreshold(5)
            .build()
    }


    /**
     * Index 0 is the views tab and 1 the likes tab, matching TabsPagerAdapter.
     */
    fun getCurrentTab(): Int = contentBinding.viewPager.currentItem

    fun isOpened(): Boolean = rootBinding.slidingLayer.isOpened()

    fun isClosed(): Boolean = rootBinding.slidingLayer.isClosed()

    fun openLayer() {
        rootBinding.slidingLayer.openLayer(true)
    }

    /**
     * Stores both counts first, because the tab titles and the showAnswerList call below read
     * them.
     */
    fun setCounts(views: Long, likes: Long, reset: Boolean) {
        viewsCount = views
        likesCount = likes

        // views.toInt() selects the plural form and views fills the format argument; a count of
        // zero gives null, which clears the header text.
        val header = if (views > 0) {
            context.resources.getQuantityString(R.plurals.x_people_have_viewed_this_want_to_see_who_they_are, views.toInt(), views)
        } else {
            null
        }

        with(contentBinding.containerAnswerViews.textPeopleViewed) {
            text = header
            requestLayout()
        }

        // Binding the pager to the tab layout again, after the counts change, is how the new
        // counts reach the tab titles read by getPageTitle.
        contentBinding.slidingTabLayout.setViewPager(contentBinding.viewPager)

        // Example: views = 4 with features locked shows containerGetF3Plus; views = 0 shows
        // textEmptyAnswerViews instead. The list's own visibility is not touched here.
        contentBinding.containerAnswerViews.containerGetF3Plus.visibility =
            if (views > 0 && !userFeaturesFunctions.isUnlocked()) View.VISIBLE else View.GONE
        contentBinding.containerAnswerViews.textEmptyAnswerViews.visibility =
            if (views == 0L) View.VISIBLE else View.GONE

        // The lists are reset only when reset is false: the caller passes true when the same
        // answer is shown again (a refresh, back playback), which keeps them. Both lists scroll
        // to the top, the views adapter is emptied, and the first tab is selected.
        if (!reset) {
            contentBinding.containerAnswerViews.recyclerViewAnswerViews.scrollToPosition(0)
            contentBinding.containerAnswerLikes.recyclerViewAnswerLikes.scrollToPosition(0)
            // Runs after the counts are stored, so the empty list lands on the locked or
            // empty-text branch for the new viewsCount.
            showAnswerList(emptyList())
            contentBinding.viewPager.currentItem = 0
        }
    }

    /**
     * onSlidingLayerHidden is reported only on the opening branch, where the listener refreshes
     * the answer whose views and likes the layer shows. Closing reports nothing here.
     */
    fun toggleLayer() {
        when {
            rootBinding.slidingLayer.isClosed() -> {
                rootBinding.slidingLayer.openLayer(true)
                listener.onSlidingLayerHidden()
            }

            else -> {
                rootBinding.slidingLayer.closeLayer(true)
            }
        }
    }

    /**
     * Both adapters' callbacks end in the same handler, so rows from either list open a profile
     * the same way.
     */
    override fun onUserSelected(user: BasicProfile2) = onUserClick(user)

    override fun onUserClick(user: BasicProfile2) {
        val userId = user.id
        // A profile without profileTheme passes a null theme to onUserInfo.
        val theme = user.profileTheme?.fromProto()
        listener.onUserInfo(userId, theme)
    }

    fun closeLayer() {
        rootBinding.slidingLayer.closeLayer(true)
    }

    /**
     * The lists are set up before the observers are registered, so the first delivered values find
     * adapters already attached.
     */
    private fun initialize() {
        setupTabs()
        setupViewsList()
        setupLikesList()


        // Like results go to onViewsResult and like paging to onLikesPageState; view results go to
        // onLikesResult and view paging to onViewsPageState.
        listener.observeLikes(Observer { onViewsResult(it) })
        listener.observeLikesState(Observer { onLikesPageState(it) })

        listener.observeViews(Observer { onLikesResult(it) })
        listener.observeViewsState(Observer { onViewsPageState(it) })
    }

    /**
     * Supplies both data streams and the paging queries, and receives every click, page selection,
     * layer event and error from the controller.
     */
    interface Listener {
        fun onHeaderClicked()

        fun onInviteClicked()

        fun onGetPlusClicked()

        fun onSlidingLayerHidden()

        fun hasMoreViews(): Boolean
        fun hasMoreLikes(): Boolean

        fun isViewsLoading(): Boolean
        fun isLikesLoading(): Boolean

        fun loadMoreViews()
        fun loadMoreLikes()

        fun observeViews(observer: Observer<Resource<List<AnswerView2>>>)
        fun observeViewsState(observer: Observer<PagingState?>)

        fun observeLikes(observer: Observer<Resource<List<AnswerLike2>>>)
        fun observeLikesState(observer: Observer<PagingState?>)

        fun onPageSelected(position: Int)

        fun onSlidingLayerOpened()

        fun onSlidingLayerExpanded()

        fun onMoreClicked()

        fun onError(throwable: Throwable)
        fun onUserInfo(userId: String, theme: Theme?)
    }

    /**
     * Builds the loading row the paginator inserts into each list; the row has no data, so binding
     * does nothing.
     */
    class LoadingItemAdapter : PageItemFactory {
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return LoadingViewHolder(
                LayoutInflater.from(parent?.context).inflate(R.layout.list_item_loading, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        }

        class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Serves the two existing content views from contentBinding as pages instead of inflating new
     * ones, and gives each tab its icon and a count title.
     */
    inner class TabsPagerAdapter : PagerAdapter(), SlidingTabLayout.TabIconProvider {

        override fun getTabIcon(position: Int): Drawable =
            when (position) {
                0 -> ContextCompat.getDrawable(context, R.drawable.ic_tab_views)!!
                1 -> ContextCompat.getDrawable(context, R.drawable.ic_tab_like)!!
                else -> {
                    // Only positions 0 and 1 exist, as getCount returns 2; any other position
                    // throws.
                    throw IllegalArgumentException("Wrong position: $position")
                }
            }

        /**
         * Nothing is removed, because instantiateItem returns views held by contentBinding and
         * never adds them to the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        }

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> viewsCount.formatNumber()
                1 -> likesCount.formatNumber()
                else -> {
                    throw IllegalArgumentException("Wrong position: $position")
                }
            }
        }

        /**
         * The identity check works because instantiateItem returns the page view itself as its
         * key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        /**
         * Any position other than 0 yields the likes page; getCount keeps positions to 0 and 1.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            return when (position) {
                0 -> contentBinding.containerAnswerViews.root
                else -> contentBinding.containerAnswerLikes.root
            }
        }
    }
}
