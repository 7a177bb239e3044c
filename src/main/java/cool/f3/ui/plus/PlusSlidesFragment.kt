/*
 * Shows a paged, auto-advancing carousel of Plus subscription benefits and starts a purchase
 * through either YooKassa or the billing manager, depending on a stored flag. Subclasses supply
 * the views, the slide arrays and the product data. onViewCreated wires the buttons and builds the
 * slides, inserting a gendered super-likes slide at position 2. A six-second timer scrolls the
 * pager until the first touch on it. While attached, the fragment is registered as a result
 * listener on MainActivity, and the payment callbacks show the loading view when payment starts
 * and hide it on success or failure.
 */
package cool.f3.ui.plus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import cool.f3.ui.plus.adapter.PlusSlideAdapter as CarouselItems
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide as CarouselItem
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.app.R
import cool.app.data.billing.Billing.SkuDetails
import cool.app.data.billing.Billing.YooKassaProduct
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkus
import cool.app.data.billing.SkuDetailsWrapper
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.main.ui.MainActivity
import cool.main.ui.MainActivity2.ResultListener
import cool.f3.ui.common.BaseFragment
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

/**
 * Fragment with the Plus slides.
 *
 * Subclasses must override:
 * - [purchaseButton]
 * - [skipButton]
 * - [loadingView]
 * - [viewPager]
 * - [circleIndicator]
 * - [getPlusSkuDetails]
 * - [getYooKassaProduct]
 * - [getFemaleSlides]
 * - [getMaleSlides]
 */
abstract class PlusSlidesFragment : BaseFragment(), ResultListener {

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var yooKassaFunctions: YooKassaFunctions

    /**
     * Shared in-memory flag, reset to false in onDestroyView when this screen's view goes away.
     */
    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    /**
     * Compared case-insensitively with "female" in setupSlides; any other value selects the male
     * slides.
     */
    @Inject @Named("userGender")
    lateinit var userGender: Preference<String>

    /**
     * Read on every purchase and price lookup, so a change takes effect on the next call without
     * rebuilding the screen.
     */
    @Inject @Named("yooKassaIsEnabled")
    lateinit var yooKassaIsEnabled: Preference<Boolean>

    /**
     * Formatted into the text of the inserted super-likes slide.
     */
    @Inject @Named("bffSuperRequestFreeCount")
    lateinit var bffSuperRequestFreeCount: Preference<Int>

    /**
     * Read once from the fragment arguments on first use; a missing bundle or key yields false.
     */
    private val isBffSuperRequests: Boolean by lazy { arguments?.getBoolean("is_bff_super_requests") ?: false }
    private val isBffSwipes: Boolean by lazy { arguments?.getBoolean("is_bff_swipes") ?: false }

    /**
     * Wraps past the last page back to the first: with four pages and page 3 showing, 3 + 1 = 4
     * reaches the count, so 0 is returned. With no adapter the count is 0 and the result is always
     * 0.
     */
    private fun getNextPageIndex(): Int {
        val nextIndex = viewPager.currentItem + 1
        val count = viewPager.adapter?.count ?: 0

        return if (nextIndex >= count) {
            0
        } else {
            nextIndex
        }
    }

    private fun isBffSwipesEnabled(): Boolean {
        return isBffSwipes
    }

    private fun isBffSuperRequestsEnabled(): Boolean {
        return isBffSuperRequests
    }

    private fun skip() {
        onSecondaryAction()
    }

    /**
     * Called on every timer tick; does nothing while the pager has no adapter.
     */
    private fun scrollToNextSlide() {
        if (viewPager.adapter != null) {
            viewPager.setCurrentItem(getNextPageIndex(), true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlides() {
        // Without a context nothing is built, so the pager gets no adapter and no auto-scroll
        // starts.
        context?.let { context ->
            val isFemale = userGender.get().equals("female", true)
            val slides = if (isFemale) getFemaleSlides() else getMaleSlides()

            // Inserts at index 2, so the subclass array needs at least two slides or add throws.
            // With the three companion slides the pager holds four pages and the new slide is the
            // third.
            val newSlides = slides.toMutableList().apply {
                add(
                    2,
                    CarouselItem(
                        if (isFemale) {
                            R.drawable.img_f_3_plus_slide_5_for_females
                        } else {
                            R.drawable.img_f_3_plus_slide_5_for_males
                        },
                        -1,
                        getString(R.string.x_super_likes_every_day_for_free, bffSuperRequestFreeCount.get())
                    )
                )
            }.toTypedArray()
            viewPager.adapter = CarouselItems(context, newSlides)
            // Bound after the adapter is set so the indicator sees the final page count.
            circleIndicator.setViewPager(viewPager)

            // Open on the page of the requested BFF feature
            val bffPage = when {
                // Swipes win when both flags are set. Page 1 is the swipe slide of the companion
                // arrays, and page 2 is the inserted super-likes slide.
                isBffSwipesEnabled() -> 1
                isBffSuperRequestsEnabled() -> 2
                else -> null
            }
            // Jumps without animation; when neither flag is set the pager stays on page 0.
            bffPage?.let { viewPager.setCurrentItem(it) }

            // Ignore pager scroll-ability
            circleIndicator.setOnTouchListener { _, _ -> true }

            // Scroll to next slide
            val scrollPremiumFeaturesSubscription = Observable.interval(6000L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ticks every 6 seconds on an io thread and is delivered on the main thread,
                    // where the pager can be changed; it is tied to the fragment through
                    // bindToLifecycle.
                    scrollToNextSlide()
                }, ErrorLogger)

            // The first touch on the pager stops the automatic scrolling
            viewPager.setOnTouchListener { _, _ ->
                if (!scrollPremiumFeaturesSubscription.isDisposed) {
                    // Disposing stops the timer for good; the pager simply stays on whatever page
                    // is showing.
                    scrollPremiumFeaturesSubscription.dispose()
                }
                // Removing the listener makes this a one-shot handler, and returning false lets
                // the pager still handle the touch as a swipe.
                viewPager.setOnTouchListener(null)
                false
            }
        }
    }

    /**
     * Result callback from MainActivity: hides the loading view and, while not detached, flushes
     * pending fragment transactions.
     */
    override fun onSuccess() {
        loadingView.visibility = View.GONE

        if (!isDetached) {
            val fragmentManager = findFragmentManager()
            if (fragmentManager != null) {
                fragmentManager.executePendingIfSafe()
            }
        }
    }

    override fun onFailure() {
        loadingView.visibility = View.GONE
    }

    /**
     * Bound to the purchase button; subclasses can also call it directly.
     */
    protected fun startPurchase() {
        if (yooKassaIsEnabled.get()) {
            launchYooKassaFlow(getYooKassaProduct())
        } else {
            launchBillingFlow(getPlusSkuDetails())
        }
    }

    /**
     * Shows the loading view until onSuccess or onFailure hides it.
     */
    override fun onPaymentStarted() {
        loadingView.visibility = View.VISIBLE
    }

    private fun launchBillingFlow(skuDetails: SkuDetails) {
        billingManager.launchPurchaseFlow(
            SkuDetailsWrapper.create(skuDetails)
        )
    }

    private fun launchYooKassaFlow(description: YooKassaProductDescription) {
        yooKassaFunctions.startTokenization(
            requireActivity(),
            description.product,
            description.title,
            description.subtitle
        )
    }

    /**
     * Full price: the YooKassa price when that is enabled, otherwise the regular price of the SKU.
     */
    protected fun getProductPrice(skuDetails: SkuDetails, yooKassaProduct: YooKassaProduct): Float {
        return if (yooKassaIsEnabled.get()) {
            yooKassaProduct.price.toFloat()
        } else {
            BillingSkus.getPrice(skuDetails)
        }
    }

    /**
     * Unlike getProductPrice, uses the introductory price of the SKU on the billing path; both
     * return the same YooKassa price when that is enabled.
     */
    protected fun getSkuPrice(skuDetails: SkuDetails, yooKassaProduct: YooKassaProduct): Float {
        return if (yooKassaIsEnabled.get()) {
            yooKassaProduct.price.toFloat()
        } else {
            BillingSkus.getIntroductoryPrice(skuDetails)
        }
    }

    /**
     * The YooKassa currency is returned as stored, while the billing currency code is turned into
     * a symbol.
     */
    protected fun getPriceCurrency(skuDetails: SkuDetails, yooKassaProduct: YooKassaProduct): String {
        return if (yooKassaIsEnabled.get()) {
            yooKassaProduct.priceCurrency
        } else {
            BillingSkus.toCurrencySymbol(skuDetails.priceCurrencyCode)
        }
    }

    override fun onAttach(context: Context) {
        // The registration here is undone in onDetach; the safe cast makes both steps no-ops under
        // any other activity.
        super.onAttach(context)

        (activity as? MainActivity)?.resultListeners?.add(this)
    }

    override fun onDestroyView() {
        alertIsShownState.value.set(false)
        super.onDestroyView()
    }

    override fun onDetach() {
        (activity as? MainActivity)?.resultListeners?.remove(this)
        super.onDetach()
    }

    /**
     * The abstract views must be ready by now, since the buttons and the pager are used here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchaseButton.setOnClickListener { startPurchase() }
        skipButton.setOnClickListener { skip() }
        setupSlides()
    }

    /**
     * Run by the skip button.
     */
    abstract fun onSecondaryAction()

    abstract fun getPlusSkuDetails(): SkuDetails

    abstract fun getYooKassaProduct(): YooKassaProductDescription

    abstract fun getMaleSlides(): Array<CarouselItem>

    abstract fun getFemaleSlides(): Array<CarouselItem>

    protected abstract val loadingView: View

    protected abstract val viewPager: ViewPager

    protected abstract val circleIndicator: CircleIndicator

    protected abstract val skipButton: View

    protected abstract val purchaseButton: View

    companion object {

        /**
         * Order matters: index 1 is the swipe slide opened for the BFF swipes argument, and the
         * super-likes slide is inserted after it.
         */
        private val femalePlusSlides = arrayOf(
            CarouselItem(
                R.drawable.img_f_3_plus_slide_3_for_females,
                R.string.see_everyone_who_likes_you
            ),
            CarouselItem(
                R.drawable.img_f_3_plus_slide_4_for_females_pink,
                R.string.swipe_without_restrictions
            ),
            CarouselItem(
                R.drawable.img_f_3_plus_slide_2_pink,
                R.string.use_app_without_ads
            )
        )

        private val malePlusSlides = arrayOf(
            CarouselItem(
                R.drawable.img_f_3_plus_slide_3_for_males,
                R.string.see_everyone_who_likes_you
            ),
            CarouselItem(
                R.drawable.img_f_3_plus_slide_4_for_males_pink,
                R.string.swipe_without_restrictions
            ),
            CarouselItem(
                R.drawable.img_f_3_plus_slide_2_pink,
                R.string.use_app_without_ads
            )
        )

        /**
         * Returns the shared array itself, which is why setupSlides copies it into a list before
         * inserting.
         */
        fun getFemaleSlides(): Array<CarouselItem> {
            return femalePlusSlides
        }

        fun getMaleSlides(): Array<CarouselItem> {
            return malePlusSlides
        }
    }
}
