/*
 * Shows the paid subscription offer screen: an auto-advancing carousel of feature slides, three
 * priced plan options and buttons to buy or leave. onViewCreated wires the buttons, builds the
 * carousel and fills the three options from stored SKU details, choosing one of two plan sets by a
 * stored flag; the bind step also records which SKU sits behind each option and preselects the
 * middle one. Tapping an option moves the selection, Continue hands the selected SKU to the
 * billing manager, and the activity reports the payment back through the listener callbacks, which
 * toggle a loading overlay and close the screen on success. The fragment adds itself to the
 * activity's listener list on attach and removes itself on detach.
 */
package cool.f3.ui.plus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import cool.f3.ui.plus.adapter.PlusSlideAdapter as CarouselItems
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.app.R
import cool.app.data.billing.Billing.SkuDetails
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkus
import cool.app.data.billing.SkuDetailsWrapper
import cool.main.ui.MainActivity
import cool.main.ui.MainActivity2 as PaymentResultHost
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.plus.widget.F3PlusOption
import cool.app.utils.executePendingSafely
import cool.f3.utils.rx.ErrorLogger
import app.ui.binding.PlusOnboardingBinding as FragmentF3PlusBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

class PlusFragment : BaseFragment(R.layout.fragment_f3_plus), PaymentResultHost.ResultListener {
    private val binding by viewBinding(FragmentF3PlusBinding::bind)

    @Inject
    lateinit var billingManager: BillingManager
    /**
     * Shared in-memory flag; this fragment never reads it and only resets it to false when its
     * view is destroyed.
     */
    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    @Inject @Named("bffSuperRequestFreeCount")
    lateinit var bffSuperRequestFreeCount: Preference<Int>
    @Inject @Named("f3Plus1YearOptionEnabled")
    lateinit var f3Plus1YearOptionEnabled: Preference<Boolean>
    @Inject @Named("f3Plus1MonthSubscriptionSkuDetails")
    lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject @Named("f3Plus1WeekSubscriptionSkuDetails")
    lateinit var f3Plus1WeekSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject @Named("f3Plus1YearSubscriptionSkuDetails")
    lateinit var f3Plus1YearSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject @Named("f3Plus3MonthsSubscriptionSkuDetails")
    lateinit var f3Plus3MonthsSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject @Named("userGender")
    lateinit var userGender: Preference<String>

    /**
     * SKU behind each of the three option views, assigned by bindDefaultPrices or
     * bindAlternatePrices during onViewCreated; selectOption and subscribe read these, so they
     * rely on one of the bind methods having run first.
     */
    private lateinit var startOptionSkuDetails: SkuDetails
    private lateinit var middleOptionSkuDetails: SkuDetails
    private lateinit var endOptionSkuDetails: SkuDetails
    /**
     * Starts as the middle option's SKU and then follows whichever option is checked; this is what
     * Continue purchases.
     */
    private lateinit var selectedSubscriptionSkuDetails: SkuDetails

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? MainActivity)?.resultListeners?.add(this)
    }

    override fun onDetach() {
        (activity as? MainActivity)?.resultListeners?.remove(this)

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            executePendingSafely()
        }

        binding.btnContinue.setOnClickListener {
            subscribe()
        }

        // One shared listener for all three options, so selectOption decides by comparing the
        // clicked view.
        val optionOnClickListener = View.OnClickListener {
            selectOption(it)
        }

        binding.plusOptionStart.setOnClickListener(optionOnClickListener)
        binding.plusOptionMiddle.setOnClickListener(optionOnClickListener)
        binding.plusOptionEnd.setOnClickListener(optionOnClickListener)

        setupSlider()

        // The flag picks the plan set: week, month and 3 months by default, or month, 3 months and
        // year when the 1-year option is enabled.
        if (f3Plus1YearOptionEnabled.get()) {
            bindAlternatePrices()
        } else {
            bindDefaultPrices()
        }
    }

    override fun onDestroyView() {
        // Resets the shared flag as this screen's view goes away.
        alertIsShownState.value.set(false)
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlider() {
        // Without an attached context no adapter can be built, so the carousel is left empty.
        val context = this.context ?: return
        val isFemale = userGender.get().equals("female", true)
        val superLikesSlide = CarouselItems.PlusSlide(
                if (isFemale) R.drawable.img_f_3_plus_slide_5_for_females else R.drawable.img_f_3_plus_slide_5_for_males,
                -1,
                getString(R.string.x_super_likes_every_day_for_free, bffSuperRequestFreeCount.get())
        )
        // Copies the base list and inserts the super-likes slide at index 2, giving four slides:
        // see who likes you, swipe without restrictions, super likes, no ads; the companion arrays
        // are never modified.
        val slides = (if (isFemale) slidesForFemales else slidesForMales)
                .toMutableList()
                .also { it.add(2, superLikesSlide) }
                .toTypedArray()
        binding.viewPager.adapter = CarouselItems(context, slides)
        binding.viewPagerIndicator.setViewPager(binding.viewPager)

        // Consumes every touch on the indicator, so it only shows the position and cannot be used
        // to change page.
        binding.viewPagerIndicator.setOnTouchListener { _, _ -> true }

        // Advances the slides every 6 seconds until the user touches the pager
        val scrollPremiumFeaturesSubscription = Observable.interval(6000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    advanceSlide()
                }, ErrorLogger)

        // The first touch on the pager stops auto-advance for good and removes this listener;
        // returning false lets the pager still handle that touch as a normal swipe.
        binding.viewPager.setOnTouchListener { _, _ ->
            if (!scrollPremiumFeaturesSubscription.isDisposed) {
                scrollPremiumFeaturesSubscription.dispose()
            }
            binding.viewPager.setOnTouchListener(null)
            false
        }
    }

    /**
     * Moves one page forward and wraps to the first after the last, e.g. with 4 slides and current
     * item 3, next is 4, which is not below 4, so page 0 is shown. Does nothing while no adapter
     * is set.
     */
    private fun advanceSlide() {
        val adapter = binding.viewPager.adapter ?: return
        val count = adapter.count
        val current = binding.viewPager.currentItem
        val next = current + 1
        val nextIndex = if (next < count) next else 0
        binding.viewPager.setCurrentItem(nextIndex, true)
    }

    /**
     * Default plan set: the weekly plan is the reference, and the month and 3-month plans show
     * savings against its weekly price.
     */
    private fun bindDefaultPrices() {
        val oneWeekSubscriptionSkuDetails = f3Plus1WeekSubscriptionSkuDetails.get()
        val oneMonthSubscriptionSkuDetails = f3Plus1MonthSubscriptionSkuDetails.get()
        val threeMonthSubscriptionSkuDetails = f3Plus3MonthsSubscriptionSkuDetails.get()
        // Weekly price: the full price divided by the number of weeks in the period
        val oneWeekSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(oneWeekSubscriptionSkuDetails)
                .divide(BigDecimal(1), RoundingMode.HALF_UP)
        // divide with a rounding mode keeps the dividend's scale, so a 9.99 price gives 9.99 / 4 =
        // 2.4975, rounded half-up to 2.50.
        val oneMonthSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(oneMonthSubscriptionSkuDetails)
                .divide(BigDecimal(4), RoundingMode.HALF_UP)
        val threeMonthSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(threeMonthSubscriptionSkuDetails)
                .divide(BigDecimal(12), RoundingMode.HALF_UP)

        // The first option gets no reference price, so its header shows the try text instead of a
        // savings percent.
        binding.plusOptionStart.let {
            bindOption(
                    it,
                    oneWeekSubscriptionSkuDetails,
                    oneWeekSubscriptionSkuPricePerWeek,
                    null,
                    1,
                    R.string.week
            )
        }
        binding.plusOptionMiddle.let {
            bindOption(
                    it,
                    oneMonthSubscriptionSkuDetails,
                    oneMonthSubscriptionSkuPricePerWeek,
                    oneWeekSubscriptionSkuPricePerWeek,
                    1,
                    R.string.month,
            )
        }
        binding.plusOptionEnd.let {
            bindOption(
                    it,
                    threeMonthSubscriptionSkuDetails,
                    threeMonthSubscriptionSkuPricePerWeek,
                    oneWeekSubscriptionSkuPricePerWeek,
                    3,
                    R.string.months
            )
        }

        // Stores the SKUs in option order so selectOption can map a checked view back to its SKU;
        // the middle plan is preselected.
        this.startOptionSkuDetails = oneWeekSubscriptionSkuDetails
        this.middleOptionSkuDetails = oneMonthSubscriptionSkuDetails
        this.endOptionSkuDetails = threeMonthSubscriptionSkuDetails
        this.selectedSubscriptionSkuDetails = this.middleOptionSkuDetails
    }

    /**
     * Alternate plan set: the monthly plan is the reference for the 3-month and yearly plans.
     */
    private fun bindAlternatePrices() {
        val oneMonthSubscriptionSkuDetails = f3Plus1MonthSubscriptionSkuDetails.get()
        val threeMonthSubscriptionSkuDetails = f3Plus3MonthsSubscriptionSkuDetails.get()
        val oneYearSubscriptionSkuDetails = f3Plus1YearSubscriptionSkuDetails.get()
        val oneMonthSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(oneMonthSubscriptionSkuDetails)
                .divide(BigDecimal(4), RoundingMode.HALF_UP)
        val threeMonthSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(threeMonthSubscriptionSkuDetails)
                .divide(BigDecimal(12), RoundingMode.HALF_UP)
        // The year counts as 48 weeks, i.e. 12 four-week months; e.g. 47.99 / 48 = 0.99979, which
        // rounds half-up to 1.00 at scale 2.
        val oneYearSubscriptionSkuPricePerWeek = BillingSkus.getPriceAsBigDecimal(oneYearSubscriptionSkuDetails)
                .divide(BigDecimal(48), RoundingMode.HALF_UP)

        binding.plusOptionStart.let {
            bindOption(
                    it,
                    oneMonthSubscriptionSkuDetails,
                    oneMonthSubscriptionSkuPricePerWeek,
                    null,
                    1,
                    R.string.month
            )
        }
        binding.plusOptionMiddle.let {
            bindOption(
                    it,
                    threeMonthSubscriptionSkuDetails,
                    threeMonthSubscriptionSkuPricePerWeek,
                    oneMonthSubscriptionSkuPricePerWeek,
                    3,
                    R.string.months,
            )
        }
        binding.plusOptionEnd.let {
            bindOption(
                    it,
                    oneYearSubscriptionSkuDetails,
                    oneYearSubscriptionSkuPricePerWeek,
                    oneMonthSubscriptionSkuPricePerWeek,
                    12,
                    R.string.months,
            )
        }

        this.startOptionSkuDetails = oneMonthSubscriptionSkuDetails
        this.middleOptionSkuDetails = threeMonthSubscriptionSkuDetails
        this.endOptionSkuDetails = oneYearSubscriptionSkuDetails
        this.selectedSubscriptionSkuDetails = this.middleOptionSkuDetails
    }

    /**
     * Percent by which actual is below reference, truncated toward zero by toInt: reference 2.50
     * and actual 1.67 give 100 - 66.8 = 33.2, so 33. An actual above reference gives a negative
     * result.
     */
    private fun calculateSavingPercent(reference: Float, actual: Float): Int {
        return (100f - 100f * actual / reference).toInt()
    }

    /**
     * Fills one option view with the full price, the weekly price, the period label and a header
     * that is a savings percent when a reference weekly price is given.
     */
    private fun bindOption(
            option: F3PlusOption,
            skuDetails: SkuDetails,
            pricePerWeek: BigDecimal,
            referencePricePerWeek: BigDecimal?,
            durationCount: Int,
            durationPeriodRes: Int
    ) {
        val currencySymbol = BillingSkus.toCurrencySymbol(skuDetails.priceCurrencyCode)
        // Formats with two decimals in the default locale, so the decimal separator may be a
        // comma; the weekly price is passed as a Float with the symbol separately and formatted by
        // the view.
        val price = String.format("%.2f", BillingSkus.getPrice(skuDetails))

        option.setPrice("$currencySymbol $price")
        option.setPricePerWeek(BillingSkus.toCurrencySymbol(skuDetails.priceCurrencyCode), pricePerWeek.toFloat())
        option.setDurationCountAndPeriod(durationCount, getString(durationPeriodRes))

        if (referencePricePerWeek != null) {
            option.setHeaderText(getString(
                    R.string.save_x_percentage,
                    calculateSavingPercent(referencePricePerWeek.toFloat(), pricePerWeek.toFloat())
            ))
        } else {
            option.setHeaderText(getString(R.string.try_caps))
        }

    }

    /**
     * Checks exactly the tapped view and unchecks the other two, then points the selection at that
     * option's SKU; a view matching none of them leaves all unchecked and the selection unchanged.
     */
    private fun selectOption(view: View) {
        binding.plusOptionStart.isChecked = view == binding.plusOptionStart
        binding.plusOptionMiddle.isChecked = view == binding.plusOptionMiddle
        binding.plusOptionEnd.isChecked = view == binding.plusOptionEnd

        when {
            binding.plusOptionStart.isChecked -> selectedSubscriptionSkuDetails = startOptionSkuDetails
            binding.plusOptionMiddle.isChecked -> selectedSubscriptionSkuDetails = middleOptionSkuDetails
            binding.plusOptionEnd.isChecked -> selectedSubscriptionSkuDetails = endOptionSkuDetails
        }
    }

    private fun subscribe() {
        // Wraps the selected SKU for the billing manager; the outcome arrives later through
        // onPaymentStarted, onSuccess or onFailure.
        val skuDetailsWrapper = SkuDetailsWrapper.create(selectedSubscriptionSkuDetails)
        billingManager.launchPurchaseFlow(skuDetailsWrapper)
    }

    /**
     * Called through the activity's listener list; shows the loading overlay while the purchase
     * runs.
     */
    override fun onPaymentStarted() {
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay, then runs the same executePendingSafely call as the cancel button, but
     * only while the fragment is not detached.
     */
    override fun onSuccess() {
        binding.layoutLoading.root.visibility = View.GONE
        if (!isDetached) {
            executePendingSafely()
        }
    }

    /**
     * Only hides the overlay; the screen stays open with the current selection.
     */
    override fun onFailure() {
        binding.layoutLoading.root.visibility = View.GONE
    }

    /**
     * Base slide lists for each gender; setupSlider picks one by the stored gender value, compared
     * case-insensitively with female.
     */
    companion object {
        val slidesForMales: Array<CarouselItems.PlusSlide> = arrayOf(
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_3_for_males, R.string.see_everyone_who_likes_you),
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_4_for_males, R.string.swipe_without_restrictions),
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_2, R.string.use_app_without_ads)
        )

        val slidesForFemales: Array<CarouselItems.PlusSlide> = arrayOf(
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_3_for_females, R.string.see_everyone_who_likes_you),
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_4_for_females, R.string.swipe_without_restrictions),
                CarouselItems.PlusSlide(R.drawable.img_f_3_plus_slide_2, R.string.use_app_without_ads)
        )
    }
}
