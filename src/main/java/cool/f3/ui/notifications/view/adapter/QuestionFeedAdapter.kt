package cool.f3.ui.notifications.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cool.f3.ui.answer.feed.d.FeedPagerAdapter
import cool.f3.ui.answer.feed.item.FeedItemViewFragment
import cool.f3.ui.common.ads.NativeAdConfig
import cool.f3.ui.feed.view.adapter.BaseFeedAdapter
import entity.QuestionFeedItem

/**
 * Pages of a question feed (QuestionFeedViewFragment): for each answer, the answering user's answers
 * opened at it, with the question feed's ads where they are allowed.
 */
class QuestionFeedAdapter(fragmentManager: FragmentManager, listener: FeedPagerAdapter.FeedItemListener) :
        BaseFeedAdapter<QuestionFeedItem>(fragmentManager, listener) {

    private var adsConfig: NativeAdConfig? = null

    fun setAdsConfig(config: NativeAdConfig) {
        adsConfig = config
    }

    fun setAdsAllowed(allowed: Boolean) {
        setAds(allowed && adsConfig?.enabled == true, adsConfig?.injectionPattern ?: IntArray(0))
    }

    override fun getFeedItemId(item: QuestionFeedItem?): String = item?.user?.id.orEmpty()

    override fun createItemFragment(item: QuestionFeedItem): Fragment =
            FeedItemViewFragment.newInstance(getFeedItemId(item), item.id, true)
}
