package cool.f3.ui.answer.feed.d

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.ads.nativead.NativeAd
import cool.app.db.entities.FeedItemIn
import cool.f3.ui.answer.common.AAnswersViewFragment
import cool.f3.ui.answer.feed.item.FeedItemViewFragment
import cool.f3.ui.common.ads.AdmobNativeAdFeedItemFragment
import cool.f3.ui.common.ads.NativeAdManager

/**
 * Pages of the feed view: one answers page per feed (a user's answers, keyed by the feed id) and,
 * when native ads are on, ad pages placed after the start page as the ads' injection pattern
 * says. [items] holds the [FeedItemIn] rows and an [AdItem] for each ad page.
 */
class FeedPagerAdapter(fragmentManager: FragmentManager, private val listener: FeedItemListener) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
        NativeAdManager.NativeAdListener {

    interface FeedItemListener {
        /** The answers page now in front of the pager. */
        fun onAnswerFragmentChanged(fragment: AAnswersViewFragment<*>)
    }

    /** An ad page; [sequenceNumber] counts the ads from the start page on. */
    class AdItem(val sequenceNumber: Int)

    var items: List<Any>? = null
        private set

    private var nativeAdsEnabled = false
    private var adsPattern = IntArray(0)
    private var adsPreloadEnabled = false
    private var tabletMode = false
    private var primaryItem: Any? = null

    /** The answer each feed's page last showed, so a recreated page reopens there. */
    private val currentAnswerIds = HashMap<String, String>()

    /** Loaded ads not given to a page yet, and ad pages still waiting for an ad (oldest first). */
    private val loadedAds = ArrayDeque<NativeAd>()
    private val adPagesWaiting = ArrayDeque<AdmobNativeAdFeedItemFragment>()

    fun setNativeAdsEnabled(enabled: Boolean, pattern: IntArray) {
        nativeAdsEnabled = enabled
        adsPattern = pattern
    }

    fun setAdsPreloadEnabled(enabled: Boolean) {
        adsPreloadEnabled = enabled
    }

    /** On tablets the answers pages open without autoplay until the pager settles on them. */
    fun setTabletMode(tablet: Boolean) {
        tabletMode = tablet
    }

    /**
     * Shows [feedItems]; ads go only after [startPosition], so that index still points at the
     * same feed in [items].
     */
    fun setItems(feedItems: List<FeedItemIn>, startPosition: Int) {
        val result = ArrayList<Any>(feedItems.size)
        var adCount = 0
        var pagesSinceAd = 0
        feedItems.forEachIndexed { index, item ->
            result.add(item)
            if (index >= startPosition && nativeAdsEnabled && adsPattern.isNotEmpty()) {
                pagesSinceAd++
                // The pattern gives the pages before each ad; its last entry repeats.
                val gap = adsPattern[minOf(adCount, adsPattern.lastIndex)]
                if (gap > 0 && pagesSinceAd >= gap && index < feedItems.lastIndex) {
                    result.add(AdItem(adCount))
                    adCount++
                    pagesSinceAd = 0
                }
            }
        }
        items = result
        notifyDataSetChanged()
    }

    fun setCurrentAnswerId(feedId: String, answerId: String) {
        currentAnswerIds[feedId] = answerId
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val item = items!![position]
        return if (item is AdItem) {
            AdmobNativeAdFeedItemFragment.newInstance(item.sequenceNumber, position).also { page ->
                val ad = loadedAds.removeFirstOrNull()
                if (ad != null) {
                    page.nativeAd = ad
                } else {
                    adPagesWaiting.addLast(page)
                }
            }
        } else {
            val feed = item as FeedItemIn
            FeedItemViewFragment.newInstance(feed.id, currentAnswerIds[feed.id] ?: feed.lastSeenItemId, !tabletMode)
        }
    }

    // The item list is replaced as a whole, so every page is created again after a change.
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is AdmobNativeAdFeedItemFragment) {
            adPagesWaiting.remove(`object`)
        }
        super.destroyItem(container, position, `object`)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (`object` !== primaryItem) {
            primaryItem = `object`
            if (`object` is AAnswersViewFragment<*>) {
                listener.onAnswerFragmentChanged(`object`)
            }
        }
    }

    /** A loaded ad goes to the oldest ad page waiting for one, else it is kept for the next. */
    fun addNativeAd(ad: NativeAd) {
        val page = adPagesWaiting.removeFirstOrNull()
        when {
            page == null -> loadedAds.addLast(ad)
            page.view != null -> page.loadNativeAd(ad)
            else -> page.nativeAd = ad
        }
    }

    /** [page] was shown without an ad (or its ad was muted): it takes the next loaded ad. */
    fun onAdShown(page: AdmobNativeAdFeedItemFragment) {
        val ad = loadedAds.removeFirstOrNull()
        if (ad != null) {
            if (page.view != null) page.loadNativeAd(ad) else page.nativeAd = ad
        } else if (!adPagesWaiting.contains(page)) {
            adPagesWaiting.addLast(page)
        }
    }

    override fun onReady(loader: NativeAdManager.BaseNativeLoader) {
        loader.takeAd()?.admobAd?.let { addNativeAd(it) }
        if (adsPreloadEnabled) {
            // Keeps one ad loading ahead of the pages that will ask for it.
            loader.request()
        }
    }
}
