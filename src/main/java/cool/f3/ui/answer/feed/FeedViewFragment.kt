/*
 * Shows users' answer feeds as swipeable full-screen pages, with native ads mixed in when the ad
 * config enables them. onCreate reads the arguments and builds the adapter. onViewCreated attaches
 * it, asks the view model for the feeds and renders the first list, opening at the remembered feed
 * id. onPause stores the id of the page on screen so a later render reopens there. Scroll-state
 * changes and page callbacks switch autoplay between answer pages and move next, back or close.
 */
package cool.f3.ui.answer.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdLoader
import cool.app.InMemory
import cool.f3.R
import cool.f3.utils.FragmentUtils
import cool.f3.utils.CubePageTransformer
import cool.f3.utils.TabletUtils
import cool.f3.utils.ViewPagerScroller
import cool.f3.utils.ViewPagerUtils
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.app.db.entities.FeedItemIn
import cool.app.ads.AdsConsentManager as AdsManager
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.common.KeyboardListenerParent
import cool.f3.ui.answer.feed.d.FeedPagerAdapter
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.BackPressHandler
import cool.f3.ui.common.ViewModelActivity as BaseViewModelFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.ads.ANativeAdFeedItemFragment
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment
import cool.f3.ui.common.ads.NativeAdManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

/**
 * Fragment that provides View Pager to view list of answers
 */
class FeedViewFragment : BaseViewModelFragment<FeedViewFragmentViewModel>(), AAnswersViewFragment.Host, KeyboardListenerParent, FeedPagerAdapter.FeedItemListener {

  @BindView(R.id.view_pager)
  lateinit var viewPager: ViewPager

  @Inject
  lateinit var fullscreenHelper: FullscreenHelper

  @Inject
  lateinit var adsFunctions: AdsFunctions

  @Inject
  lateinit var nativeAdManager: NativeAdManager

  @Inject
  lateinit var adsManager: AdsManager

  @Inject
  @Named("answerViewClosed")
  lateinit var answerViewClosed: InMemory<AtomicBoolean>

  private var onlyNewAnswers = false
  /**
   * Feed id to open on: it comes from the arguments, onPause replaces it with the page on screen,
   * and it is cleared once a render has used it.
   */
  private var startWithUserId: String? = null
  private var adapter: FeedPagerAdapter? = null
  /**
   * Last rendered list; when it is non-null on view creation, it is rendered again instead of
   * waiting for a new load.
   */
  private var answers: List<FeedItemIn>? = null
  private var currentFragment: AAnswersViewFragment<*>? = null

  // Shared by the answer pages (AAnswersViewFragment listens through its parent).
  override val keyboardListener = KeyboardHeightProvider()

  /**
   * Created on the first onNativeAd call; every ad it loads is handed to the adapter.
   */
  private val supplementalAdLoader: AdLoader? by lazy {
    adsManager.createNativeAdLoader {
      adapter?.addNativeAd(it)
    }
  }

  override val viewModelClass: Class<FeedViewFragmentViewModel>
    get() = FeedViewFragmentViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { args ->
      onlyNewAnswers = args.getBoolean(KEY_ONLY_NEW_ANSWERS)
      startWithUserId = args.getString(KEY_START_WITH_USER_ID)
    }

    val adapter = FeedPagerAdapter(childFragmentManager, this)
    // Ads are wired in only when the config allows, and the configured interval is passed to the
    // adapter.
    if (adsFunctions.feedNativeAdsEnabled()) {
      nativeAdManager.register(adapter)
      adapter.setNativeAdsEnabled(true, adsFunctions.feedNativeAdsInterval())
      adapter.setAdsPreloadEnabled(true)
    }

    this.adapter = adapter
  }

  override fun onPause() {
    super.onPause()
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    adapter?.let {
      val items = it.items
      if (items != null && items.isNotEmpty()) {
        // If the current item is not a FeedItemIn, such as an ad, this clears the remembered id
        // and the pager restarts at position 0.
        val currentUserId = (items[viewPager.currentItem] as? FeedItemIn)?.id
        startWithUserId = currentUserId
      }
    }

    fullscreenHelper.exitImmersive()
    keyboardListener.detachFromWindow()
  }

  override fun onResume() {
    super.onResume()
    fullscreenHelper.setImmersive()
    // While the pager is visible the window does not resize for the keyboard; onPause switches
    // back to resizing.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    keyboardListener.attach(activity!!)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? =
      inflater.inflate(R.layout.fragment_feed_view, container, false).also {
        ButterKnife.bind(this, it)
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This must run before rendering, because setCurrentItem in renderAnswers needs the adapter
    // already attached.
    setupViewPager()
    val liveData = viewModel.loadAnswers(onlyNewAnswers)

    if (answers == null) {
      // The observer removes itself after the first non-null list, so this load produces only one
      // render.
      liveData.observe(viewLifecycleOwner, object : Observer<List<FeedItemIn>> {
        override fun onChanged(items: List<FeedItemIn>) {
          if (items != null) {
            renderAnswers(items)
            liveData.removeObservers(viewLifecycleOwner)
          }
        }
      })
    } else {
      // The view was recreated with data already loaded, so the kept list is rendered again and
      // reopens at the id saved in onPause.
      renderAnswers(answers!!)
    }
  }

  /**
   * Render adapter items, find which fragment should be initially shown and switch to it
   */
  private fun renderAnswers(answers: List<FeedItemIn>) {
    // An empty result, including the empty list sent on a load error, closes the feed by popping
    // the back stack.
    if (answers.isEmpty()) {
      fragmentManager?.let { FragmentUtils.popBackStack(it) }
      return
    }

    // With an earlier list and a remembered id, the id is mapped to one present in the new list,
    // falling back to earlier feeds.
    startWithUserId = when {
      this.answers != null && startWithUserId != null ->
        findStartAnswerId(this.answers!!, answers, startWithUserId!!)
      else -> startWithUserId
    }

    adapter?.setTabletMode(TabletUtils.isTablet(context!!))
    this.answers = answers

    // Index of the feed with the start id, or 0 if it is absent; e.g. ids [a, b, c] with start b
    // gives 1.
    val startPosition = when {
      startWithUserId != null ->
        answers.indices.firstOrNull { answers[it].id == startWithUserId }
            ?: 0
      else -> 0
    }
    adapter?.setItems(answers, startPosition)
    viewPager.setCurrentItem(startPosition, false)
    // Cleared so a later render without a fresh onPause doesn't jump back to an old feed.
    startWithUserId = null

    if (!TabletUtils.isTablet(context!!)) {
      viewPager.setPageTransformer(true, CubePageTransformer())
    }
  }

  /**
   * Find new start answer ID based on last one.
   *
   * @param oldAnswers - original list of answers that Feed View has loaded when started.
   * @param newAnswers - newly loaded list of answers
   * @param lastAnswerId - last answer ID
   *
   * @return start answer ID
   */
  private fun findStartAnswerId(oldAnswers: List<FeedItemIn>,
                                newAnswers: List<FeedItemIn>,
                                lastAnswerId: String): String? {
    // newAnswers is non-empty here, since renderAnswers returns early on an empty list. Example:
    // old [a, b, c], new [a, c], last b: b is missing from new and sits at old index 1, so the
    // search repeats with a, which is in new, giving a.
    val answerInNewAnswers = newAnswers.findLast { lastAnswerId == it.id }
    if (answerInNewAnswers != null) {
      return answerInNewAnswers.id
    }

    val answerInOldAnswers = oldAnswers.findLast { lastAnswerId == it.id }
    if (answerInOldAnswers != null) {
      val index = oldAnswers.indexOf(answerInOldAnswers)
      if (index != -1) {
        if (index != 0) {
          return findStartAnswerId(oldAnswers, newAnswers, oldAnswers[index - 1].id)
        } else {
          // The first old feed is missing too, so the new list's first feed is used.
          return newAnswers[0].id
        }
      }
    }

    // An id found in neither list gives null, and renderAnswers then starts at position 0.
    return null
  }

  override fun handleBackPress(): Boolean {
    // The press is offered to child pages in order; the first handler that consumes it stops the
    // search, and otherwise the parent class decides.
    val listFragment = childFragmentManager.fragments.firstOrNull { it is BackPressHandler && it.handleBackPress() }
    return listFragment != null || super.handleBackPress()
  }

  override fun onDestroy() {
    // The held flag is set to true and the same object is stored back into the holder.
    answerViewClosed.get().set(true)
    answerViewClosed.set(answerViewClosed.get())
    adapter?.let { nativeAdManager.unregister(it) }
    super.onDestroy()
  }

  override fun onPreviousAtFirst(): Boolean {
    val position = viewPager.currentItem
    // At the first page this returns false, leaving the caller to handle the press.
    return if (position != 0) {
      viewPager.setCurrentItem(position - 1, true)
      true
    } else {
      false
    }
  }

  override fun onCloseClick() {
    fragmentManager?.let { FragmentUtils.popBackStack(it) }
  }

  override fun onNextAtLast(): Boolean {
    val position = viewPager.currentItem
    // Always returns true: it moves forward, or on the last page closes the feed.
    if (position != adapter!!.count - 1) {
      viewPager.setCurrentItem(position + 1, true)
    } else {
      fragmentManager?.let { FragmentUtils.popBackStack(it) }
    }
    return true
  }

  override fun onCurrentAnswerChanged(feedId: String, answerId: String) {
    adapter?.setCurrentAnswerId(feedId, answerId)
  }

  private fun setupViewPager() {
    viewPager.adapter = adapter
    context?.apply {
      ViewPagerUtils.setScroller(viewPager,
          ViewPagerScroller(this,
              ViewPagerScroller.defaultInterpolator()))
    }
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      override fun onPageScrollStateChanged(i: Int) {
        // Autoplay runs only while the pager is idle and the page on screen is the current
        // fragment's feed; dragging or settling turns it off.
        if (i == ViewPager.SCROLL_STATE_IDLE) {
          val fragment = currentFragment
          if (fragment != null) {
            val firstAnswerId = adapter?.items
                ?.let { it[viewPager.currentItem] as? FeedItemIn }
                ?.id
            if (firstAnswerId == fragment.feedId) {
              fragment.enableAutoPlay()
            }
          }
        } else {
          currentFragment?.disableAutoPlay()
        }
      }

      override fun onPageSelected(i: Int) {}
    })
  }

  override fun onAnswerFragmentChanged(fragment: AAnswersViewFragment<*>) {
    // Only one page plays at a time: the previous page stops before the new one starts.
    currentFragment?.disableAutoPlay()
    currentFragment = fragment
    fragment.enableAutoPlay()
  }

  override fun onNativeAd(adFragment: ANativeAdFeedItemFragment) {
    // With no adapter the count falls back to -1, so the ad is not recorded and no extra ad is
    // requested.
    val adCount = adapter?.count ?: -1
    if (viewPager.currentItem < adCount) {
      adapter?.onAdShown((adFragment as AdmobNativeAdFeedItemFragment))
      supplementalAdLoader?.loadAd(adsManager.createAdRequest())
    }
    // In either branch, the pager then leaves the ad page, closing the feed if it was the last
    // page.
    onNextAtLast()
  }

  companion object {
    private const val KEY_START_WITH_USER_ID = "startWithUserId"
    private const val KEY_ONLY_NEW_ANSWERS = "onlyNewAnswers"

    /**
     * The arguments written here are read back in onCreate.
     */
    fun newInstance(startWithUserId: String, onlyNewAnswers: Boolean): FeedViewFragment =
        FeedViewFragment().apply {
          val args = arguments
              ?: Bundle()
          args.putString(KEY_START_WITH_USER_ID, startWithUserId)
          args.putBoolean(KEY_ONLY_NEW_ANSWERS, onlyNewAnswers)
          this.arguments = args
        }
  }
}
