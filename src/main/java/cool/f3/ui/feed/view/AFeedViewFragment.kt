/*
 * Shows a list of feed items as pages in a swipe-controllable pager, and native ad pages can be
 * added to it. The list arrives once from the subclass's feedLiveData. setFeedItems passes it to
 * the adapter and picks the start page from startWithId, which comes from the arguments or from
 * the page recorded in onPause. Child answer fragments drive navigation through callbacks:
 * onPreviousAtFirst and onNextAtLast move one page with swiping disabled, and the page listener
 * turns swiping and autoplay back on once the pager is idle. Leaving the last page, closing, or
 * receiving an empty list pops the back stack.
 */
package cool.f3.ui.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdLoader
import cool.f3.R
import cool.app.ads.AdsConsentManager as AdsManager
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.db.pojo.AnswerFeedItem
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.common.KeyboardListenerParent as AnswerFragmentOwner
import cool.f3.ui.common.BackPressHandler
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.BaseViewModel
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.KeyboardHeightProvider as InsetsAware
import cool.f3.ui.common.ads.ANativeAdFeedItemFragment
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment
import cool.f3.ui.answer.feed.d.FeedPagerAdapter as FeedAdapter
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.feed.view.adapter.BaseFeedAdapter
import cool.f3.ui.widget.viewpager.SwipeControllableViewPager
import cool.f3.utils.FragmentUtils
import cool.f3.utils.ViewPagerScroller as PageTransformer
import cool.app.utils.ScreenUtils
import cool.f3.utils.ViewPagerUtils as ViewPagerHelper
import javax.inject.Inject

/**
 * E is the feed item type the adapter holds; T is the view model type passed to the base class.
 */
abstract class AFeedViewFragment<E, T : BaseViewModel> : BaseFragment<T>(),
        AAnswersViewFragment.Host,
        AnswerFragmentOwner,
        FeedAdapter.FeedItemListener {
    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject
    lateinit var adsFunctions: AdsFunctions

    @Inject
    lateinit var nativeAdManager: NativeAdManager

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Set from the "only_new_answers" argument in onCreate and protected so subclasses can read
     * it.
     */
    protected var onlyNewAnswers = false

    /**
     * Feed id of the page to open on the next setFeedItems call. It comes from the "start_with_id"
     * argument or from onPause, and setFeedItems clears it to null after use.
     */
    private var startWithId: String? = null

    protected var feedAdapter: BaseFeedAdapter<E>? = null

    /**
     * Last list given to setFeedItems. It lets onViewCreated redisplay the list without observing
     * feedLiveData again, and lets findStartItemId compare the old and new lists.
     */
    protected var feedItems: List<E>? = null
        private set
    protected abstract val feedLiveData: LiveData<List<E>>?

    private var answersFragment: AAnswersViewFragment<*>? = null

    @BindView(R.id.view_pager)
    lateinit var viewPager: SwipeControllableViewPager

    /**
     * Attached to the activity in onResume and detached in onPause, so it only listens while the
     * fragment is resumed.
     */
    override val keyboardListener: InsetsAware = InsetsAware()

    /**
     * Built on first access, which happens in onNativeAd. Each ad it loads is passed to the
     * adapter through addNativeAd, and nothing is added if the adapter is null by then.
     */
    private val adLoader: AdLoader? by lazy {
        adsManager.createNativeAdLoader { feedAdapter?.addNativeAd(it) }
    }

    /**
     * An item the adapter cannot identify, or a missing adapter, gives an empty id, so callers can
     * compare ids without null checks.
     */
    private fun getItemId(item: E?): String {
        return feedAdapter?.getFeedItemId(item) ?: ""
    }

    /**
     * Returns the feed id the pager should start on after the list changes, or null to fall back
     * to page 0. It walks back through the old list until it meets an item that also exists in the
     * new list. Example: old [A, B, C], new [A, B, D], start C. C is not in the new list and sits
     * at index 2 in the old one, so it recurses with B, which is found and returned. If the walk
     * reaches index 0, the first new item is chosen.
     */
    private fun findStartItemId(oldFeedItems: List<E>, newFeedItems: List<E>, oldStartWith: String): String? {
        /*
         * Trying to find the current item in the new list of feed items.
         * If not found, the item before it in the old list is looked up in the new list,
         * and so on ...
         */
        val lastElementInOldFeed = newFeedItems.listIterator(newFeedItems.size).run {
            // Scans the new list from the end, so with duplicate ids the last match wins.
            while (hasPrevious()) {
                val item = previous()
                if (oldStartWith == getItemId(item)) {
                    return@run item
                }
            }
            return@run null
        }

        if (lastElementInOldFeed != null) {
            return getItemId(lastElementInOldFeed)
        } else {
            /*
             * Locate the current item in the old list
             */
            val previousElement = oldFeedItems.listIterator(oldFeedItems.size).run {
                while (hasPrevious()) {
                    val item = previous()
                    if (oldStartWith == getItemId(item)) {
                        return@run item
                    }
                }
                return@run null
            }

            if (previousElement != null) {
                // indexOf uses equals and finds the first equal item; index 0 means there is no
                // earlier item left to try.
                val indexOfPrevElement = oldFeedItems.indexOf(previousElement)
                return when (indexOfPrevElement) {
                    -1 -> {
                        /*
                         * Set to null and fall back to the default position
                         */
                        null
                    }
                    // newFeedItems[0] needs a non-empty new list, which setFeedItems guarantees by
                    // returning early on an empty one.
                    0 -> {
                        /*
                         * The item is the first one in the old feed items and has no predecessor,
                         * so start with the first of the new feed items
                         */
                        getItemId(newFeedItems[0])
                    }
                    else -> {
                        val prevQuestion = oldFeedItems[indexOfPrevElement - 1]

                        // Each recursion moves one index earlier in the old list, so the depth is
                        // bounded by the old list's size.
                        findStartItemId(oldFeedItems, newFeedItems, getItemId(prevQuestion))
                    }
                }
            }

            /*
             * The current item was not found in the old feed items either
             */
            return null
        }
    }

    private fun setupViewPager() {
        // The adapter may still be empty here; setFeedItems gives it items later.
        this.viewPager.adapter = this.feedAdapter

        context?.let {
            // Skipped when the fragment has no context, which leaves the pager's default scroller
            // in place.
            ViewPagerHelper.setScroller(this.viewPager, PageTransformer(it, PageTransformer.defaultInterpolator()))
        }

        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // goToPrevious and goToNext disable swiping
            // during their animated move, and it is turned back on here once the pager settles.
            override fun onPageScrollStateChanged(pos: Int) {
                // Runs both when a user swipe ends and when the animated moves from
                // onPreviousAtFirst or onNextAtLast end.
                if (pos == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager.setSwipeDisabled(false)
                }

                // Autoplay resumes only if the answer fragment last reported through
                // onAnswerFragmentChanged belongs to the page now shown. An ad page yields a null
                // id.
                if (pos == ViewPager.SCROLL_STATE_IDLE) {
                    answersFragment?.let { currentAnswerFragment ->
                        feedAdapter?.getItems()?.let { feedItems ->
                            val feedId = feedItems[viewPager.currentItem].let {
                                if (it !is FeedAdapter.AdItem) {
                                    @Suppress("UNCHECKED_CAST")
                                    getItemId(it as E)
                                } else {
                                    null
                                }
                            }

                            if (feedId == currentAnswerFragment.feedId) {
                                currentAnswerFragment.enableAutoPlay()
                            }
                        }
                    }
                } else {
                    // Any drag or settle stops playback until the pager is idle again.
                    answersFragment?.disableAutoPlay()
                }
            }
        })
    }

    /**
     * Only one answer fragment plays at a time: the previous one is stopped before the new one
     * starts.
     */
    override fun onAnswerFragmentChanged(item: AAnswersViewFragment<*>) {
        this.answersFragment?.disableAutoPlay()
        this.answersFragment = item
        this.answersFragment?.enableAutoPlay()
    }

    /**
     * Returns true when it moved back a page. On the first page it returns false, so the caller
     * handles the request.
     */
    override fun onPreviousAtFirst(): Boolean {
        val currentItem = viewPager.currentItem

        if (currentItem != 0) {
            viewPager.setSwipeDisabled(true)
            viewPager.setCurrentItem(currentItem - 1, true)

            return true
        }

        return false
    }

    /**
     * Stores the answer now shown for a feed id on the matching item in the adapter's list. The
     * search runs from the end, skips items that are not AnswerFeedItem, and stops at the first
     * match.
     */
    override fun onCurrentAnswerChanged(feedId: String, answerId: String) {
        feedAdapter?.getItems()?.let { items ->
            items.listIterator(items.size).run {
                while (hasPrevious()) {
                    (previous() as? AnswerFeedItem)?.let { answerFeedItem ->
                        if (answerFeedItem.getFeedId() == feedId) {
                            answerFeedItem.setAnswerId(answerId)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with each new list; an empty one closes the screen instead of showing an empty pager.
     */
    protected fun setFeedItems(list: List<E>) {
        if (list.isEmpty()) {
            this.fragmentManager?.let { FragmentUtils.popBackStack(it) }
            return
        }

        // Despite the local's name, this holds a feed id. It is remapped against the old list only
        // when an old list exists; otherwise it is used as given.
        var newCurrentPosition = this.startWithId

        val oldFeedItems = this.feedItems
        if (oldFeedItems != null && newCurrentPosition != null) {
            // We know previous feed items, so lets find out where we start
            newCurrentPosition = findStartItemId(oldFeedItems, list, newCurrentPosition)
        }

        // context!! requires the fragment to be attached when this runs.
        this.feedAdapter?.setScreenSize(ScreenUtils.getScreenSize(context!!))

        this.feedItems = list

        // Stays 0 when no start id is set or the id is not in the list.
        var selectedPosition = 0
        if (newCurrentPosition != null) {
            for (i: Int in 0..list.lastIndex) {
                if (newCurrentPosition!! == getItemId(list[i])) {
                    selectedPosition = i
                    break
                }
            }
        }

        // The pager then jumps to the matched page without a smooth scroll.
        this.feedAdapter?.setItems(list, selectedPosition)

        viewPager.setCurrentItem(selectedPosition, false)
        // Cleared so a later list update does not return to this page unless onPause records it
        // again.
        this.startWithId = null
    }

    /**
     * Always returns true: it either moves forward one page or, on the last page, pops the back
     * stack. feedAdapter!! requires the adapter to be set.
     */
    override fun onNextAtLast(): Boolean {
        val currentItem = viewPager.currentItem

        if (currentItem != feedAdapter!!.count - 1) {
            viewPager.setSwipeDisabled(true)
            viewPager.setCurrentItem(currentItem + 1, true)
        } else {
            fragmentManager?.let { FragmentUtils.popBackStack(it) }
        }

        return true
    }

    override fun handleBackPress(): Boolean {
        // Each child fragment gets a chance to consume the back press first; the first one that
        // returns true stops the loop.
        val fragments = childFragmentManager.fragments

        for (i : Fragment in fragments) {
            if (i is BackPressHandler && i.handleBackPress()) {
                return true
            }
        }

        return super.handleBackPress()
    }

    override fun onCloseClick() {
        fragmentManager?.let { FragmentUtils.popBackStack(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            this.onlyNewAnswers = it.getBoolean("only_new_answers")
            this.startWithId = it.getString("start_with_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feed_view, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroy() {
        this.feedAdapter?.let {
            this.nativeAdManager.unregister(it)
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Restores resize mode, which onResume replaced with ADJUST_NOTHING while the feed was
        // visible.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        this.feedAdapter?.let { feedAdapter ->
            feedAdapter.getItems()?.let { items ->
                if (items.isNotEmpty()) {
                    // Records the current page's feed id so setFeedItems reopens that page when
                    // the view is recreated. An ad or other non-answer page records null, which
                    // starts at page 0.
                    val current = items[this.viewPager.currentItem]
                    this.startWithId = (current as? AnswerFeedItem).let { it?.getFeedId() }
                }
            }
        }

        this.fullscreenHelper.exitImmersive()
        this.keyboardListener.detachFromWindow()
    }

    override fun onResume() {
        super.onResume()

        // The feed runs immersive, and the window is not resized for the keyboard; onPause
        // reverses both.
        this.fullscreenHelper.setImmersive()
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        this.keyboardListener.attach(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        // Nothing is shown if the subclass provides no LiveData.
        this.feedLiveData?.let { liveData ->
            if (feedItems == null) {
                // Observers are removed after the first non-null list, so later emissions do not
                // reset the pager.
                liveData.observe(viewLifecycleOwner, Observer { newFeedItems ->
                    newFeedItems?.let {
                        setFeedItems(newFeedItems)
                        liveData.removeObservers(viewLifecycleOwner)
                    }
                })
            } else {
                // Reuses the list kept from before, for example when the view is recreated while
                // the fragment instance survives.
                setFeedItems(feedItems!!)
            }
        }
    }

    override fun onNativeAd(adFragment: ANativeAdFeedItemFragment) {
        // With no adapter the bound is -1, so no ad is queued or requested. Otherwise the ad
        // fragment is queued and a new ad load starts.
        if (this.viewPager.currentItem < (this.feedAdapter?.count ?: -1)) {
            this.feedAdapter?.addPendingAdFragment(adFragment as AdmobNativeAdFeedItemFragment)
            this.adLoader?.loadAd(this.adsManager.createAdRequest())
        }
        // The ad page is left either way: the pager advances one page, or the screen closes if
        // this is the last page.
        onNextAtLast()
    }

    companion object
}
