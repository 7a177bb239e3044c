/*
 * Shows a notification's question feed as a full-screen pager of answer pages, with native ads
 * optionally inserted by the adapter. onCreate builds the adapter and reads the arguments, and
 * onViewCreated attaches the pager and observes the view model. SUCCESS and ERROR results go
 * through applyItems, which keeps the user on the same item across reloads using startWithId and
 * the previously applied list. The navigation callbacks move the pager one page at a time,
 * disabling swipe until the scroll settles, and close the screen past the last page or when the
 * list is empty. onResume and onPause switch immersive mode, the soft input mode and the keyboard
 * listener on and off.
 */
package cool.f3.ui.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdLoader
import cool.f3.R
import cool.app.ads.AdsConsentManager as AdsManager
import cool.f3.data.system.configuration.ads.AdsFunctions
import entity.QuestionFeedItem as Answer4
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.common.KeyboardListenerParent as AnswerFragmentOwner
import cool.f3.ui.common.BackPressHandler
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.KeyboardHeightProvider as InsetsAware
import cool.f3.ui.common.ads.ANativeAdFeedItemFragment
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment
import cool.f3.ui.common.ads.NativeAdManager
import cool.f3.ui.answer.feed.d.FeedPagerAdapter
import cool.f3.ui.notifications.view.adapter.QuestionFeedAdapter
import cool.f3.ui.widget.viewpager.SwipeControllableViewPager
import cool.f3.utils.FragmentUtils
import cool.app.utils.findFragmentManager
import cool.f3.utils.ViewPagerScroller as PageTransformer
import cool.f3.utils.ViewPagerUtils as ViewPagerHelper
import javax.inject.Inject

class QuestionFeedViewFragment : BaseFragment<QuestionFeedViewFragmentViewModel>(),
    AAnswersViewFragment.Host, AnswerFragmentOwner, FeedPagerAdapter.FeedItemListener {

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    @Inject
    lateinit var adsFunctions: AdsFunctions

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var nativeAdManager: NativeAdManager

    @BindView(R.id.view_pager)
    lateinit var viewPager: SwipeControllableViewPager

    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    private lateinit var notificationId: String

    /**
     * Id of the item to open at. onPause saves the current item's id here, and applyItems consumes
     * it and sets it back to null.
     */
    private var startWithId: String? = null

    private var onlyNewItems: Boolean = false

    override val keyboardListener: InsetsAware = InsetsAware()

    private lateinit var adapter: QuestionFeedAdapter

    private var currentAnswerFragment: AAnswersViewFragment<*>? = null

    /**
     * The last list passed to applyItems. It is used to remap startWithId when a new list arrives
     * and to refill a recreated view at once.
     */
    private var loadedItems: List<Answer4>? = null

    override val viewModelClass: Class<QuestionFeedViewFragmentViewModel> =
        QuestionFeedViewFragmentViewModel::class.java

    /**
     * Created on first use in onNativeAd. Its callback hands each loaded ad to the adapter. When
     * it is null, no ad request is made.
     */
    private val adLoader: AdLoader? by lazy {
        adsManager.createNativeAdLoader {
            // When ad is loaded...
            adapter.addNativeAd(it)
        }
    }

    override fun handleBackPress(): Boolean {
        // Child fragments get the back press first. any stops at the first handler that returns
        // true, and only if none handles it does the base class handle it.
        if (!(childFragmentManager.fragments.any { f -> f is BackPressHandler && f.handleBackPress() })) {
            return super.handleBackPress()
        }

        return true
    }

    override fun onCloseClick() {
        this.findFragmentManager()?.let { FragmentUtils.popBackStack(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = QuestionFeedAdapter(childFragmentManager, this).apply {
            // Set the ads configuration if there is one
            val adsConfig = this@QuestionFeedViewFragment.adsFunctions.getQuestionFeedAd()
            if (adsConfig != null) {
                this.setAdsConfig(adsConfig)
                // The ads config is stored, but the adapter starts with ads disallowed.
                // Registration for native ads happens only when the config is enabled.
                this.setAdsAllowed(false)

                if (adsConfig.enabled) {
                    // Register an adapter to receive Native Ads
                    nativeAdManager.register(this, NativeAdManager.NativeAdType.QUESTION_FEED)
                }
            }
        }

        this.adapter = adapter

        // orEmpty turns a missing argument into an empty string, so the blank check below pops the
        // back stack. onCreate still finishes reading the other arguments.
        this.notificationId = arguments?.getString("notification.id").orEmpty()

        if (this.notificationId.isBlank()) {
            this.findFragmentManager()?.let { FragmentUtils.popBackStack(it) }
        }

        this.startWithId = arguments?.getString("start.with.id")
        this.onlyNewItems = arguments?.getBoolean("only.new.items") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_questions_feed_view, container, false).apply {
            ButterKnife.bind(this@QuestionFeedViewFragment, this)
        }
    }

    override fun onDestroy() {
        // Unregister an adapter from receiving Native Ads
        nativeAdManager.unregister(adapter)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        adapter.items?.let { items ->
            if (items.isNotEmpty()) {
                // The safe cast gives null for items that are not Answer4 (for example ad pages),
                // which clears the resume position.
                this.startWithId = (items[viewPager.currentItem] as? Answer4)?.id
            }
        }

        fullscreenHelper.exitImmersive()
        keyboardListener.detachFromWindow()
    }

    override fun onResume() {
        super.onResume()
        fullscreenHelper.setImmersive()
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The !! throws if the fragment is not attached to an activity at this point.
        keyboardListener.attach(activity!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()

        val data = viewModel.getQuestionFeedItems(notificationId, onlyNewItems)
        // A recreated view shows the items already loaded at once, and the observer keeps it
        // updated.
        if (loadedItems != null) {
            // applyItems clears startWithId, so its value is saved and restored here, letting the
            // observer's first delivery still remap from it.
            val resumeId = startWithId
            applyItems(loadedItems!!)
            startWithId = resumeId
        }
        data.observe(viewLifecycleOwner, { handleResource(it) })
    }

    override fun onNativeAd(adFragment: ANativeAdFeedItemFragment) {
        // Despite its name, this holds the current page position. An ad is queued only when that
        // page is not the last one.
        val itemsCount = viewPager.currentItem

        if (itemsCount < (adapter.count - 1)) {
            // The fragment is added to the adapter as pending before the request; the loader's
            // callback later passes the loaded ad to adapter.addNativeAd.
            adapter.addPendingAdFragment(adFragment as AdmobNativeAdFeedItemFragment)
            adLoader?.loadAd(adsManager.createAdRequest())
        }
        // Whether or not an ad was requested, the pager then advances, or the screen closes on the
        // last page.
        onNextAtLast()
    }

    override fun onPreviousAtFirst(): Boolean {
        viewPager.currentItem.let { current ->
            return if (current != 0) {
                viewPager.setSwipeDisabled(true)
                viewPager.setCurrentItem(current - 1, true)
                true
            } else {
                false
            }
        }
    }

    override fun onNextAtLast(): Boolean {
        viewPager.currentItem.let { current ->
            if (current != adapter.count - 1) {
                viewPager.setSwipeDisabled(true)
                viewPager.setCurrentItem(current + 1, true)
            } else {
                this.findFragmentManager()?.let { FragmentUtils.popBackStack(it) }
            }
        }

        return true
    }

    override fun onAnswerFragmentChanged(item: AAnswersViewFragment<*>) {
        // Only one answer fragment auto-plays at a time: the previous one is paused before the new
        // one starts.
        currentAnswerFragment?.disableAutoPlay()
        currentAnswerFragment = item
        item.enableAutoPlay()
    }

    override fun onCurrentAnswerChanged(feedId: String, answerId: String) {
    }

    private fun handleResource(resource: Resource<List<Answer4>>?) {
        if (resource == null) return

        // Missing data counts as an empty list, so an ERROR or SUCCESS without data makes
        // applyItems close the screen.
        val items = resource.data ?: mutableListOf()

        // The loading overlay shows only while LOADING. Other statuses besides SUCCESS and ERROR
        // change nothing else.
        loadingView.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                applyItems(items)
            }
            ResourceStatus.ERROR -> {
                applyItems(items)
            }
            else -> {
            }
        }
    }

    /**
     * Finds the id to open in the new list. If oldStartWith is still present, that id is used;
     * otherwise the search walks back through earlier items of the old list. Example: old [A,B,C],
     * new [A,C], start B gives A. If the missing id was old[0], the result is list[0]. If the id
     * is not in the old list either, the result is null.
     */
    private fun findPreviousItemId(old: List<Answer4>, list: List<Answer4>, oldStartWith: String): String? {
        var result: String? = null

        val thisItem = list.findLast { it.id == oldStartWith }

        if (thisItem != null) {
            result = thisItem.id
        } else {
            val prevItem = old.findLast { it.id == oldStartWith }
            if (prevItem != null) {
                val index = old.indexOf(prevItem)
                if (index != -1) {
                    if (index == 0) {
                        // The list is never empty here, because applyItems returns early on an
                        // empty list.
                        result = list[0].id
                    } else {
                        result = findPreviousItemId(old, list, old[index - 1].id)
                    }
                }
            }
        }

        return result
    }

    private fun applyItems(list: List<Answer4>) {
        if (list.isEmpty()) {
            this.findFragmentManager()?.let { FragmentUtils.popBackStack(it) }
            return
        }

        var currentId = startWithId

        // Remapping happens only when a previous list exists. On the first load, startWithId is
        // matched directly.
        if (loadedItems != null && currentId != null) {
            currentId = findPreviousItemId(loadedItems!!, list, currentId)
        }

        loadedItems = list

        // The pager falls back to page 0 when there is no id or the id is not found in the list.
        var index = 0
        if (currentId != null) {
            val size = list.size - 1
            for (i in 0..size) {
                if (list[i].id == currentId) {
                    index = i
                    break
                }
            }
        }
        adapter.setItems(list, index)
        viewPager.setCurrentItem(index, false)
        // After this, an update that arrives with no pause in between has no id and opens at page
        // 0.
        startWithId = null
    }

    private fun setupPager() {
        // The adapter is set before the scroller is replaced. The custom scroller is installed
        // only while a context is available.
        viewPager.adapter = adapter
        context?.let { context ->
            ViewPagerHelper.setScroller(
                viewPager,
                PageTransformer(
                    context,
                    PageTransformer.defaultInterpolator()
                )
            )
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

                // Allow swiping again once the pager has settled
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager.setSwipeDisabled(false)
                }

                // Resume playback of the shown answer when settled, pause it while scrolling
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Auto-play resumes only if the settled page's user id equals the current
                    // fragment's feedId, so a fragment from before the swipe stays paused. Any
                    // non-idle state pauses it.
                    currentAnswerFragment?.let { feedFragment ->
                        adapter.items?.let { items ->
                            val userId = (items[viewPager.currentItem] as? Answer4)?.user?.id

                            if (userId?.equals(feedFragment.feedId) == true) {
                                feedFragment.enableAutoPlay()
                            }
                        }
                    }
                } else {
                    currentAnswerFragment?.disableAutoPlay()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    companion object {
        fun newInstance(notificationId: String, startWithId: String, onlyNewItems: Boolean): QuestionFeedViewFragment {
            return QuestionFeedViewFragment().apply {
                // Any arguments bundle the fragment already has is reused, and the three keys read
                // in onCreate are written into it.
                arguments = (this.arguments ?: Bundle()).apply {
                    putString("notification.id", notificationId)
                    putString("start.with.id", startWithId)
                    putBoolean("only.new.items", onlyNewItems)
                }
            }
        }
    }
}
