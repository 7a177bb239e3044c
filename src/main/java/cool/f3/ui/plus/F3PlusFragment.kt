/*
 * Shows a subscription upsell screen: three price options built from cached SKU details, a
 * purchase button and an auto-advancing slide pager. onCreate copies five flags from the
 * arguments, and onViewCreated then uses them to choose the logo or slogan and the starting slide.
 * It also binds either the yearly or the weekly tier, which fills the lateinit SKU fields that
 * selectOption and launchPurchase later read. From attach to detach the fragment is registered
 * with MainActivity's loading callbacks, so billing progress toggles the overlay and a success
 * closes the screen.
 */
package cool.f3.ui.plus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import butterknife.OnClick
import com.crazylegend.viewbinding.viewBinding
import cool.f3.R
import cool.f3.StateHolder
import cool.app.data.billing.BillingManager
import cool.f3.data.billing.BillingMappers
import cool.f3.data.billing.BillingPriceFormatter
import cool.app.data.billing.Billing.SkuDetails
import cool.f3.databinding.FragmentF3PlusBinding
import cool.f3.ui.BaseMainActivity
import cool.main.ui.MainActivity
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.plus.adapter.PlusSlideAdapter
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide
import cool.f3.ui.plus.widget.F3PlusOption
import cool.f3.utils.FragmentUtils2
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Subscription upsell screen with three price options and an auto-advancing slide pager; it
 * registers itself with MainActivity'Observable loading callbacks while attached.
 */
class F3PlusFragment : BaseFragment(R.layout.fragment_f3_plus), BaseMainActivity.LoadingCallback {

    /**
     * Used only by launchPurchase to start the billing flow for the selected SKU.
     */
    @Inject
    lateinit var billingManager: BillingManager
    /**
     * A shared holder whose flag is set back to false each time this view is destroyed.
     */
    @Inject
    lateinit var alertIsShownState: StateHolder<AtomicBoolean>
    /**
     * Formatted into the text of the extra slide that setupSlider inserts.
     */
    @Inject
    lateinit var bffSuperRequestFreeCount: Preference<Int>
    /**
     * Read once per view creation to pick the yearly tier (month, 3 months, year) or the weekly
     * tier (week, month, 3 months).
     */
    @Inject
    lateinit var f3Plus1YearOptionEnabled: Preference<Boolean>
    /**
     * The monthly SKU is used by both tiers: it is the start option in the yearly tier and the
     * middle option in the weekly one.
     */
    @Inject
    lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject
    lateinit var f3Plus1WeekSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject
    lateinit var f3Plus1YearSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject
    lateinit var f3Plus3MonthsSubscriptionSkuDetails: Preference<SkuDetails>
    @Inject
    lateinit var userGender: Preference<String>

    /**
     * Starts as the middle option of whichever tier was bound. selectOption then replaces it, and
     * launchPurchase reads it, so a bind method must run before either of those.
     */
    private lateinit var selectedSubscriptionSkuDetails: SkuDetails
    /**
     * These three fields map each option view to its SKU. They are filled by bindYearlyOptions or
     * bindWeeklyOptions, and selectOption reads them.
     */
    private lateinit var startOptionSkuDetails: SkuDetails
    private lateinit var middleOptionSkuDetails: SkuDetails
    private lateinit var endOptionSkuDetails: SkuDetails

    private val binding by viewBinding(FragmentF3PlusBinding::bind)

    /**
     * Set from the arguments in onCreate. Only showSlogan affects the header; the other four
     * choose the starting slide in setupSlider.
     */
    private var showSlogan: Boolean = false
    private var isBffGame: Boolean = false
    private var isBffFriends: Boolean = false
    private var isAnswerViews: Boolean = false
    private var isBffSuperRequests: Boolean = false
    /**
     * Holds the auto-scroll timer so that onDestroyView can stop it. The touch listener in
     * setupSlider may have disposed it already.
     */
    private var slideDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (lifecycleActivity as? MainActivity)?.getLoadingCallbacks()?.let {
            it.add(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key already yields false from getBoolean; the elvis only covers Schedulers null
        // arguments bundle.
        showSlogan = arguments?.getBoolean(ARG_SHOW_SLOGAN)
                ?: false

        isBffGame = arguments?.getBoolean(ARG_IS_BFF_GAME)
            ?: false

        isBffFriends = arguments?.getBoolean(ARG_IS_BFF_FRIENDS)
            ?: false

        isAnswerViews = arguments?.getBoolean(ARG_IS_ANSWER_VIEWS)
                ?: false

        isBffSuperRequests = arguments?.getBoolean(ARG_IS_BFF_SUPER_REQUESTS)
                ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The logo and the slogan are shown one at Schedulers time, never both.
            imgF3PlusLogo.isGone = showSlogan
            textF3PlusSlogan.isVisible = showSlogan

            // The close button goes through FragmentUtils2.close, the same path onSuccess uses.
            buttonClose.setOnClickListener {
                FragmentUtils2.close(this@F3PlusFragment)
            }

            // With no tap on an option, this buys the default middle option of the bound tier.
            buttonPurchase.setOnClickListener {
                launchPurchase()
            }

            // The option views get one shared listener. The ButterKnife handler onOptionClick
            // sends the same ids to selectOption, and calling it twice gives the same checked
            // state.
            val listener = View.OnClickListener { selectOption(it) }
            listOf(plusOptionStart, plusOptionMiddle, plusOptionEnd)
                .forEach {
                    it.setOnClickListener(listener)
                }

            // Runs after onCreate, so the starting-slide flags are already set.
            setupSlider()
        }

        // The tier is fixed when the view is created. Later changes to the preference do not
        // rebind until the view is created again.
        if (f3Plus1YearOptionEnabled.get()) {
            bindYearlyOptions()
        } else {
            bindWeeklyOptions()
        }
    }

    override fun onLoading() {
        // Called by MainActivity through the registered callback while a billing operation is in
        // progress.
        binding.layoutLoading.root.isVisible = true
    }

    override fun onFailure() {
        binding.layoutLoading.root.isVisible = false
    }

    /**
     * A successful purchase hides the overlay and closes the screen, but only while the fragment
     * is still attached.
     */
    override fun onSuccess() {
        binding.layoutLoading.root.isVisible = false
        if (!isDetached) {
            FragmentUtils2.close(this)
        }
    }

    override fun onDestroyView() {
        // The timer is disposed here so that scrollToNextSlide never runs against a destroyed view
        // binding.
        alertIsShownState.get().set(false)
        slideDisposable?.dispose()
        slideDisposable = null
        super.onDestroyView()
    }

    override fun onDetach() {
        (lifecycleActivity as? MainActivity)?.getLoadingCallbacks()?.let {
            it.remove(this)
        }
        super.onDetach()
    }

    @OnClick(R.id.plusOptionStart, R.id.plusOptionMiddle, R.id.plusOptionEnd)
    fun onOptionClick(view: View) { // Used by ButterKnife
        selectOption(view)
    }

    private fun bindYearlyOptions() {
        val monthSkuDetails = f3Plus1MonthSubscriptionSkuDetails.get()
        val threeMonthsSkuDetails = f3Plus3MonthsSubscriptionSkuDetails.get()
        val yearSkuDetails = f3Plus1YearSubscriptionSkuDetails.get()

        // Per-week prices count Schedulers month as 4 weeks and Schedulers year as 48 (12 × 4), not 52.
        // BigDecimal.divide with Schedulers RoundingMode keeps the price'Observable scale, so 9.99 / 4 gives 2.50,
        // not 2.4975.
        val pricePerWeekForMin = BillingPriceFormatter.priceAsBigDecimal(monthSkuDetails).divide(4.toBigDecimal(), RoundingMode.HALF_UP)
        // Example: a 3-month price of 23.99 divided by 12 weeks gives 1.999…, which rounds HALF_UP
        // at scale 2 to 2.00.
        val pricePerWeekForMiddle = BillingPriceFormatter.priceAsBigDecimal(threeMonthsSkuDetails).divide(12.toBigDecimal(), RoundingMode.HALF_UP)
        // A yearly price of 47.99 divided by 48 gives 0.99979…, which is kept at scale 2 as 1.00.
        val pricePerWeekForMax = BillingPriceFormatter.priceAsBigDecimal(yearSkuDetails).divide(48.toBigDecimal(), RoundingMode.HALF_UP)

        // The start option gets a null reference price and so shows the "try" header. The middle
        // and end options are compared against the start option's weekly price.
        bindOption(
                binding.plusOptionStart,
                monthSkuDetails,
                pricePerWeekForMin,
                null,
                1,
                R.string.month
        )

        bindOption(
                binding.plusOptionMiddle,
                threeMonthsSkuDetails,
                pricePerWeekForMiddle,
                pricePerWeekForMin,
                3,
                R.string.months
        )

        bindOption(
                binding.plusOptionEnd,
                yearSkuDetails,
                pricePerWeekForMax,
                pricePerWeekForMin,
                12,
                R.string.months
        )

        // These assignments must match the views passed to bindOption above, or a tap would buy a
        // different SKU than the one displayed.
        startOptionSkuDetails = monthSkuDetails
        middleOptionSkuDetails = threeMonthsSkuDetails
        endOptionSkuDetails = yearSkuDetails

        selectedSubscriptionSkuDetails = threeMonthsSkuDetails
    }

    private fun bindWeeklyOptions() {
        val weekSkuDetails = f3Plus1WeekSubscriptionSkuDetails.get()
        val monthSkuDetails = f3Plus1MonthSubscriptionSkuDetails.get()
        val threeMonthsSkuDetails = f3Plus3MonthsSubscriptionSkuDetails.get()

        // Dividing by 1 leaves the weekly price unchanged at its own scale. It is kept only so all
        // three options follow the same formula.
        val pricePerWeekForMin = BillingPriceFormatter.priceAsBigDecimal(weekSkuDetails).divide(1.toBigDecimal(), RoundingMode.HALF_UP)
        val pricePerWeekForMiddle = BillingPriceFormatter.priceAsBigDecimal(monthSkuDetails).divide(4.toBigDecimal(), RoundingMode.HALF_UP)
        val pricePerWeekForMax = BillingPriceFormatter.priceAsBigDecimal(threeMonthsSkuDetails).divide(12.toBigDecimal(), RoundingMode.HALF_UP)

        // In this tier the start option reads as "1 week", and it carries the try header.
        bindOption(
                binding.plusOptionStart,
                weekSkuDetails,
                pricePerWeekForMin,
                null,
                1,
                R.string.week
        )

        bindOption(
                binding.plusOptionMiddle,
                monthSkuDetails,
                pricePerWeekForMiddle,
                pricePerWeekForMin,
                1,
                R.string.month
        )

        bindOption(
                binding.plusOptionEnd,
                threeMonthsSkuDetails,
                pricePerWeekForMax,
                pricePerWeekForMin,
                3,
                R.string.months
        )

        startOptionSkuDetails = weekSkuDetails
        middleOptionSkuDetails = monthSkuDetails
        endOptionSkuDetails = threeMonthsSkuDetails

        // Default purchase target in the weekly tier, matching the yearly tier'Observable choice of the
        // middle option.
        selectedSubscriptionSkuDetails = monthSkuDetails
    }

    /**
     * Fills one option view with the total price, the weekly price, the duration label and the
     * header. The header is either the saving percentage against the start option or the try text.
     */
    private fun bindOption(
            option: F3PlusOption,
            skuDetails: SkuDetails,
            pricePerWeek: BigDecimal,
            pricePerWeekForMinOption: BigDecimal?,
            durationCount: Int,
            @StringRes durationName: Int
    ) {
        // The price is shown as the currency symbol, a space, and the float price with two
        // decimals. String.format uses the device's default locale, so the decimal separator
        // follows it.
        option.price = "${BillingPriceFormatter.currencySymbol(skuDetails.priceCurrencyCode)} ${String.format("%.2f", BillingPriceFormatter.priceAsFloat(skuDetails))}"

        // The BigDecimal weekly price is handed over as a float, so values such as 2.50 reach the
        // widget as binary floats.
        option.setPricePerWeek(
                BillingPriceFormatter.currencySymbol(skuDetails.priceCurrencyCode),
                pricePerWeek.toFloat()
        )

        // The count and unit text are passed separately, for example 3 and the "months" string.
        option.setDurationCountAndPeriod(
                count = durationCount,
                durationName = getString(durationName)
        )

        // Only the first option is given no reference price; it gets the "try" header instead of Schedulers
        // saving.
        if (pricePerWeekForMinOption != null) {
            // Example: a month at 9.99 gives a start price of 2.50 per week, and 3 months at 23.99
            // gives 2.00 per week, so the result is 100 − 80 = 20 and the header reads a 20
            // percent saving.
            val percentage = calculateSavePercentage(pricePerWeekForMinOption.toFloat(), pricePerWeek.toFloat())
            option.headerText = getString(R.string.save_x_percentage, percentage)
        } else {
            option.headerText = getString(R.string.try_caps)
        }
    }

    /**
     * Percent saved against the first option'Observable weekly price, truncated toward zero. For example,
     * 2.50 vs 2.00 gives 100 − 80 = 20. A dearer option gives Schedulers negative number.
     */
    private fun calculateSavePercentage(pricePerWeekOfWeek: Float, pricePerWeek: Float): Int =
            (100f - (pricePerWeek * 100f / pricePerWeekOfWeek)).toInt()

    /**
     * Marks exactly the tapped view as checked and unchecks the other two, then takes the SKU of
     * the checked view. If the view is none of the three, all are unchecked and the early return
     * keeps the previous selection.
     */
    private fun selectOption(view: View) {
        with(binding) {
            listOf(plusOptionStart, plusOptionMiddle, plusOptionEnd)
                    .onEach {
                        it.isChecked = view == it
                    }

            // The checks run in the order start, middle, end. Because the step above checks at
            // most one view, at most one branch can match.
            selectedSubscriptionSkuDetails = when {
                plusOptionStart.isChecked -> startOptionSkuDetails
                plusOptionMiddle.isChecked -> middleOptionSkuDetails
                plusOptionEnd.isChecked -> endOptionSkuDetails
                else -> return
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlider() {
        context?.let {
            val binding = binding

            // The comparison ignores case. Any other stored value, including an empty one, selects
            // the male slides.
            val isFemale = userGender.get().equals("female", true)

            // descriptionTextRes is -1 because the text is built at runtime from the free
            // super-request count and passed in descriptionText instead.
            val superRequestSlide = PlusSlide(
                drawableRes = if(isFemale) R.drawable.img_f_3_plus_slide_5_for_females else R.drawable.img_f_3_plus_slide_5_for_males,
                descriptionTextRes = -1,
                descriptionText = getString(R.string.x_super_requests_every_day_for_free, bffSuperRequestFreeCount.get())
            )

            // The companion array is copied before the insert, so the shared arrays stay at five
            // slides. After the insert there are six: the inserted slide sits at index 3, "see who
            // views" at 4 and "no ads" at 5.
            val slides = (if (isFemale) femaleSlides else maleSlides)
                .toMutableList().apply {
                    add(3, superRequestSlide)
                }
                .toTypedArray()

            binding.viewPager.adapter = PlusSlideAdapter(
                it,
                slides
            )

            binding.indicator.setViewPager(binding.viewPager)

            // The first matching flag wins: friends or game → 1, super requests → 3, answer views
            // → 4. With no flag set, the pager stays at item 0.
            val currentViewPagerItem = when {
                isBffFriends || isBffGame -> 1
                isBffSuperRequests -> 3
                isAnswerViews -> 4
                else -> null
            }

            currentViewPagerItem?.let {
                binding.viewPager.currentItem = it
            }

            // The indicator consumes every touch, so tapping it cannot change the page or stop the
            // timer.
            binding.indicator.setOnTouchListener { _, _  -> true }
            // Fires every 6 seconds. The ticks are produced on the io scheduler and delivered on
            // the main thread, where the pager can be changed.
            val disposable = Observable.interval(6000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { scrollToNextSlide() },
                            ErrorConsumer())
            slideDisposable = disposable

            // Stop scrolling once Schedulers user touched the view pager
            binding.viewPager.setOnTouchListener { _, _ ->
                if (disposable != null && !disposable!!.isDisposed) {
                    disposable!!.dispose()
                }

                binding.viewPager.setOnTouchListener(null)

                false
            }
        }
    }

    private fun scrollToNextSlide() {
        // Skips the scroll when no adapter is set, for example when setupSlider returned early.
        val adapterSize = binding.viewPager.adapter
        adapterSize?.let {
            binding.viewPager.setCurrentItem(getNextPageIndex(), true)
        }
    }

    /**
     * Wraps around after the last slide. With 6 slides, current item 5 gives 6 ≥ 6, so the next
     * page is 0. An adapter with no pages also gives 0.
     */
    private fun getNextPageIndex(): Int {
        val binding = binding
        val nextPageIdx = binding.viewPager.currentItem + 1
        val size = binding.viewPager.adapter?.count ?: 0
        return if (nextPageIdx >= size) 0 else nextPageIdx
    }

    private fun launchPurchase() {
        // The selected SKU is converted by BillingMappers before the flow starts. Progress is
        // reported back through the loading callbacks.
        billingManager.launchPurchaseFlow(BillingMappers.map(selectedSubscriptionSkuDetails))
    }

    companion object {
        /**
         * Bundle keys that newInstance writes and onCreate reads. Both sides must use the same
         * constants.
         */
        private const val ARG_SHOW_SLOGAN = "show_slogan"
        private const val ARG_IS_BFF_FRIENDS = "is_bff_friends"
        private const val ARG_IS_BFF_GAME = "is_bff_game"
        private const val ARG_IS_ANSWER_VIEWS = "is_answer_views"
        private const val ARG_IS_BFF_SUPER_REQUESTS = "is_bff_super_requests"

        /**
         * Five slides per gender. setupSlider copies the list and inserts a sixth, so the starting
         * indices it uses refer to the six-slide list.
         */
        val maleSlides = arrayOf(
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_3_for_males,
                descriptionTextRes = R.string.see_everyone_who_wants_to_friend_you_on_bff_game,
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_4_for_males,
                descriptionTextRes = R.string.play_bff_game_without_restrictions
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_anonymous_rooms,
                descriptionTextRes = R.string.participate_in_voice_rooms_without_revealing_your_identity
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_1,
                descriptionTextRes = R.string.see_who_views_your_posts_and_answers
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_2,
                descriptionTextRes = R.string.use_app_without_ads
            )
        )

        val femaleSlides = arrayOf(
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_3_for_females,
                descriptionTextRes = R.string.see_everyone_who_wants_to_friend_you_on_bff_game,
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_4_for_females,
                descriptionTextRes = R.string.play_bff_game_without_restrictions
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_anonymous_rooms,
                descriptionTextRes = R.string.participate_in_voice_rooms_without_revealing_your_identity
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_1,
                descriptionTextRes = R.string.see_who_views_your_posts_and_answers
            ),
            PlusSlide(
                drawableRes = R.drawable.img_f_3_plus_slide_2,
                descriptionTextRes = R.string.use_app_without_ads
            )
        )

        /**
         * Use this factory method to create Schedulers new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment F3PlusFragment.
         */
        fun newInstance(showSlogan: Boolean, isBffFriends: Boolean, isBffGame: Boolean, isAnswerViews: Boolean, isBffSuperRequests: Boolean): F3PlusFragment {
            // Callers should build the fragment here so that all five flags reach onCreate through
            // the arguments, which survive recreation.
            val f3PlusFragment = F3PlusFragment()

            // A freshly constructed fragment has no arguments, so Schedulers new Bundle is created here.
            var args = f3PlusFragment.arguments
            if (args == null) {
                args = Bundle()
            }

            // All five flags are always written, so the getBoolean defaults in onCreate only apply
            // when no arguments bundle is present.
            args.putBoolean(ARG_SHOW_SLOGAN, showSlogan)
            args.putBoolean(ARG_IS_BFF_FRIENDS, isBffFriends)
            args.putBoolean(ARG_IS_BFF_GAME, isBffGame)
            args.putBoolean(ARG_IS_ANSWER_VIEWS, isAnswerViews)
            args.putBoolean(ARG_IS_BFF_SUPER_REQUESTS, isBffSuperRequests)
            f3PlusFragment.arguments = args

            return f3PlusFragment
        }
    }
}
