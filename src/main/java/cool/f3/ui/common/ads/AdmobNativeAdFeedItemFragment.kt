/*
 * Renders an AdMob NativeAd into the base ad feed item layout. onCreateView inflates and binds the
 * views and registers them as the NativeAdView's asset views; bindAd then copies the ad's
 * headline, body, icon and call to action into them. The ad arrives through loadNativeAd, and
 * bindAd is also run by the base class after view creation. Muting destroys the ad and reports
 * this fragment back to the host.
 */
package cool.f3.ui.common.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import cool.f3.R
import cool.f3.ui.widget.NoClickTextView

/**
 * Ad view item
 *
 */
class AdmobNativeAdFeedItemFragment : ANativeAdFeedItemFragment() {

    @BindView(R.id.native_ad_view)
    lateinit var nativeAdView: NativeAdView

    @BindView(R.id.native_text)
    lateinit var nativeText: NoClickTextView

    @BindView(R.id.native_title)
    lateinit var nativeTitle: AppCompatTextView

    @BindView(R.id.native_icon_image)
    lateinit var nativeIcon: ImageView

    @BindView(R.id.native_main_media_view)
    lateinit var nativeMediaView: MediaView

    @BindView(R.id.btn_learn_more)
    lateinit var learnMoreBtn: AppCompatTextView

    @BindView(R.id.img_mute_ad)
    lateinit var muteBtn: AppCompatImageView

    /**
     * Owned by this fragment once loaded; destroyed and cleared after the user mutes it.
     */
    var nativeAd: NativeAd? = null

    /**
     * Does nothing while no ad is loaded; a missing media content counts as not video.
     */
    public override fun bindAd() {
        nativeAd?.let {
            mediaViewContainer.isVideo = it.mediaContent?.hasVideoContent() ?: false
            nativeTitle.text = it.headline
            nativeText.text = it.body
            nativeIcon.setImageDrawable(it.icon?.drawable)
            learnMoreBtn.text = it.callToAction

            // Hands the ad to the SDK view after the assets are set, so it can attach the ad to
            // the registered asset views.
            nativeAdView.setNativeAd(it)

            nativeText.setClickable(false, true)
            mediaViewContainer.isClickable = false
            nativeAdView.isClickable = false
            // The mute button is shown only when the ad supports custom mute.
            muteBtn.visibility = if (!it.isCustomMuteThisAdEnabled()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun loadNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        bindAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root =
            inflater.inflate(R.layout.fragment_admob_native_ad_feed_item, container, false)
        ButterKnife.bind(this, root)

        // Registering the asset views lets the SDK map each ad element to its view.
        with(nativeAdView) {
            mediaView = nativeMediaView
            headlineView = nativeTitle
            iconView = nativeIcon
            callToActionView = learnMoreBtn
            bodyView = nativeText
        }

        return root
    }

    @OnClick(R.id.img_mute_ad)
    fun onMuteClicked() {
        // The listener is set before muteThisAd so the mute confirmation is not missed.
        nativeAd?.let { ad ->
            ad.setMuteThisAdListener {
                nativeAd?.destroy()
                nativeAd = null
                listener?.onNativeAd(this)
            }
            // Passing null mutes without a specific reason.
            ad.muteThisAd(null)
        }
    }

    companion object {
        fun newInstance(
            sequenceNumber: Int,
            position: Int
        ): AdmobNativeAdFeedItemFragment {
            val f = AdmobNativeAdFeedItemFragment()
            // Reuses any existing arguments bundle so earlier values are kept alongside the
            // sequence number and position.
            val b: Bundle = f.arguments ?: Bundle()
            b.putInt(SEQUENCE_NUMBER, sequenceNumber)
            b.putInt("position", position)
            f.arguments = b

            return f
        }
    }
}
