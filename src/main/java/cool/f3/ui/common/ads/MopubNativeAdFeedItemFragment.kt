/*
 * Renders a MoPub native ad into one of two containers inside a feed item. setNativeAd must be
 * called before bindAd, which does nothing while the ad is null. Ads with a FacebookAdRenderer use
 * the Facebook container; all others use the generic one. After rendering, every view outside a
 * fixed set of ad element ids is made non-clickable, and the learn-more label is uppercased.
 */
package cool.f3.ui.common.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

import butterknife.BindView
import butterknife.ButterKnife

import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.NativeAd

import cool.f3.R

class MopubNativeAdFeedItemFragment : ANativeAdFeedItemFragment() {
    private var nativeAd: NativeAd? = null

    @BindView(R.id.native_ad_view) lateinit var nativeAdView: ViewGroup
    @BindView(R.id.native_facebook_ad_view) lateinit var nativeFacebookAdView: ViewGroup

    fun setNativeAd(nativAd: NativeAd?) {
        this.nativeAd = nativAd
    }

    override fun bindAd() {
        nativeAd?.let { nativeAd ->
            val adView = if (nativeAd.moPubAdRenderer is FacebookAdRenderer) {
                nativeFacebookAdView
            } else {
                nativeAdView
            }

            adView.visibility = View.VISIBLE

            // The ad is prepared and rendered on the same container that is styled below.
            nativeAd.prepare(adView)
            nativeAd.renderAdView(adView)

            styleAdViews(adView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_native_ad_feed_item, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    private fun styleAdViews(adView: ViewGroup) {
        // Together with the loop below, clicks reach only the listed ad elements and their
        // subtrees.
        adView.isClickable = false

        // Every view except the listed ad elements (and their children) is made non-clickable
        findViewsExcluding(
            adView,
            arrayOf(
                R.id.native_privacy_information_icon_image,
                R.id.btn_learn_more,
                R.id.native_icon_image,
                R.id.native_title,
                R.id.native_choices_relative_layout,
                R.id.native_main_media_view,
                R.id.btn_play_pause
            )
        ).forEach { view ->
            view.isClickable = false
        }

        val btnLearnMore = adView.findViewById<View>(R.id.btn_learn_more) as AppCompatTextView
        // Uppercasing applies only when the text is a plain String; for any other CharSequence the
        // safe cast yields null.
        val text = btnLearnMore.text as? String
        btnLearnMore.text = text?.uppercase()
    }

    /**
     * Walks the tree depth first and collects each child whose id is not listed. A listed view's
     * whole subtree is skipped. For example, if native_title were a ViewGroup, its unlisted
     * children would not be returned and would stay clickable.
     */
    private fun findViewsExcluding(adView: ViewGroup, viewLds: Array<Int>): List<View> {
        val result = mutableListOf<View>()
        adView.children.forEach { childView ->
            if (!viewLds.contains(childView.id)) {
                result.add(childView)

                if (childView is ViewGroup) {
                    result.addAll(findViewsExcluding(childView, viewLds))
                }
            }
        }

        return result
    }

    companion object {
        /**
         * Reuses any existing arguments and stores the sequence number and position under fixed
         * keys.
         */
        fun newInstance(sequenceNumber: Int, position: Int): MopubNativeAdFeedItemFragment {
            val fragment = MopubNativeAdFeedItemFragment()
            var arguments = fragment.arguments
            if (arguments == null) {
                arguments = Bundle()
            }

            arguments.putInt("sequence_number", sequenceNumber)
            arguments.putInt("position", position)

            fragment.arguments = arguments
            return fragment
        }
    }
}
