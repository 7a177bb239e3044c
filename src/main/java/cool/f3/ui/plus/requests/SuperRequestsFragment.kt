/*
 * Sells packs of 10, 25 or 50 super requests, priced either from stored YooKassa products or from
 * stored store SKU details depending on the yooKassaIsEnabled preference, and starts the matching
 * purchase for the pack the user picks. onViewCreated wires the buttons, loads the target avatar,
 * optionally switches to the F3 Plus upsell or the cooldown countdown, and then calls
 * setupOptions, which fills the option rows and the index-aligned arrays that selectOption and
 * getSuperLikesLabel read. While the fragment is attached to a MainActivity, it is registered as a
 * result listener, so payment progress arrives through onPaymentStarted, onSuccess and onFailure,
 * which toggle a loading overlay.
 */
package cool.f3.ui.plus.requests

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.app.data.billing.Billing
import cool.app.data.billing.BillingManager
import cool.app.data.billing.BillingSkus
import cool.app.data.billing.SkuDetailsWrapper
import cool.f3.data.billing.yoo_kassa.YooKassaFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.user.features.UserFeaturesFunctions
import app.ui.binding.PlusRequestsDialogBinding as FragmentBuySuperRequestsBinding
import cool.main.ui.MainActivity
import cool.main.ui.MainActivity2
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.plus.widget.F3PlusOption
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.transformation.CircleTransformation
import textspans.LetterSpacingSpan
import java.math.MathContext
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

/**
 * Implements ResultListener so the hosting activity can report payment start, success and failure
 * back to this screen.
 */
class SuperRequestsFragment : BaseFragment(R.layout.fragment_buy_super_requests), MainActivity2.ResultListener {

    private val binding by viewBinding(FragmentBuySuperRequestsBinding::bind)

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var timeProvider: ServerTimeProvider

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var yooKassaFunctions: YooKassaFunctions

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions

    @Inject @Named("bffSuperRequestFreeCount")
    lateinit var bffSuperRequestFreeCount: Preference<Int>

    @Inject @Named("superRequestFreeDisabledUntilTime")
    lateinit var superRequestFreeDisabledUntilTime: Preference<Long>

    @Inject @Named("superRequest10SkuDetails")
    lateinit var superRequest10SkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("superRequest25SkuDetails")
    lateinit var superRequest25SkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("superRequest50SkuDetails")
    lateinit var superRequest50SkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassaIsEnabled")
    lateinit var yooKassaIsEnabled: Preference<Boolean>

    @Inject @Named("yooKassa10SuperRequests")
    lateinit var yooKassaSuperRequest10Product: Preference<Billing.YooKassaProduct>
    @Inject @Named("yooKassa25SuperRequests")
    lateinit var yooKassaSuperRequest25Product: Preference<Billing.YooKassaProduct>
    @Inject @Named("yooKassa50SuperRequests")
    lateinit var yooKassaSuperRequest50Product: Preference<Billing.YooKassaProduct>

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Both selections are set by setupOptions and then by selectOption; purchase or
     * getSuperLikesLabel reading them before setupOptions has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedSkuDetails: Billing.SkuDetails
    private lateinit var selectedYooKassaProduct: Billing.YooKassaProduct
    /**
     * Null until setupOptions runs; indices 0, 1 and 2 hold the 10, 25 and 50 packs, matching the
     * start, middle and end option rows.
     */
    private var skuDetailsArray: Array<Billing.SkuDetails>? = null
    private var yooKassaProductArray: Array<Billing.YooKassaProduct>? = null

    /**
     * Read once from the arguments; a missing key yields false, and newInstance sets at most one
     * of the two flags.
     */
    private val showF3Plus: Boolean by lazy { arguments?.getBoolean(ARG_SHOW_F3_PLUS) ?: false }
    private val showTimer: Boolean by lazy { arguments?.getBoolean(ARG_SHOW_TIMER) ?: false }

    /**
     * Null when newInstance received no avatar URL, which makes onViewCreated fall back to
     * resetAvatarViews.
     */
    private val targetAvatarUrl: String? by lazy { arguments?.getString(ARG_TARGET_USER_AVATAR) }

    /**
     * Shows the generic super requests icon instead of a user avatar and hides the side image and
     * answers indicator.
     */
    private fun resetAvatarViews() {
        binding.imgSuperRequestsLateral.visibility = View.GONE
        binding.indicatorHasAnswers.visibility = View.GONE
        binding.imgAvatar.setImageResource(R.drawable.ic_superrequests)
    }

    /**
     * Checks exactly the clicked row and unchecks the other two, then copies the product pair at
     * the matching index into the selection.
     */
    private fun selectOption(view: View) {
        binding.requestsOptionStart.isChecked = view == binding.requestsOptionStart
        binding.requestsOptionMiddle.isChecked = view == binding.requestsOptionMiddle
        binding.requestsOptionEnd.isChecked = view == binding.requestsOptionEnd

        // Before setupOptions has filled the arrays, a click still changes the checked rows but
        // leaves the selection untouched.
        val skuDetailsArray = skuDetailsArray ?: return
        val yooKassaProductArray = yooKassaProductArray ?: return
        when {
            binding.requestsOptionStart.isChecked -> {
                selectedSkuDetails = skuDetailsArray[0]
                selectedYooKassaProduct = yooKassaProductArray[0]
            }
            binding.requestsOptionMiddle.isChecked -> {
                selectedSkuDetails = skuDetailsArray[1]
                selectedYooKassaProduct = yooKassaProductArray[1]
            }
            binding.requestsOptionEnd.isChecked -> {
                selectedSkuDetails = skuDetailsArray[2]
                selectedYooKassaProduct = yooKassaProductArray[2]
            }
        }
    }

    private fun showF3PlusLayout() {
        // Narrows the vertical spacing of the title, avatar, subtitle, options and continue button
        // while the upsell button and "or" text are shown.
        val margin12dp = resources.getDimensionPixelSize(R.dimen.margin_12dp)
        val margin18dp = resources.getDimensionPixelSize(R.dimen.margin_18dp)

        (binding.textTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin12dp
        (binding.containerAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin18dp / 2
        (binding.textGetMoreRequests.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin12dp / 2
        (binding.containerRequestOptions.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin18dp
        (binding.btnContinue.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = resources.getDimensionPixelSize(R.dimen.margin_20dp)

        binding.textGetMoreRequests.setText(R.string.get_more_super_likes_now)
        binding.textOr.visibility = View.VISIBLE
        binding.btnGetF3Plus.visibility = View.VISIBLE
        binding.textTimer.visibility = View.GONE

        // The button label embeds the daily free count from the bffSuperRequestFreeCount
        // preference.
        val spannable = SpannableStringBuilder(
            getString(
                R.string.get_f3_plus_and_get_x_super_likes_every_day,
                bffSuperRequestFreeCount.get()
            )
        )
        // Letter spacing applies only to the text before the first line break; with no break
        // (index -1) or a break at index 0, no span is added.
        val newLineIndex = spannable.indexOfFirst { ch -> ch == '\n' }
        if (newLineIndex > 0) {
            spannable.setSpan(
                LetterSpacingSpan(0.13f),
                0,
                newLineIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.btnGetF3Plus.text = spannable
    }

    /**
     * Reads all six stored products, derives a per-request price for each pack and binds the three
     * rows, then records the arrays that selectOption indexes.
     */
    private fun setupOptions() {
        val smallSkuDetails = superRequest10SkuDetails.get()
        val bigSkuDetails = superRequest25SkuDetails.get()
        val biggestSkuDetails = superRequest50SkuDetails.get()

        val smallYooKassaProduct = yooKassaSuperRequest10Product.get()
        val bigYooKassaProduct = yooKassaSuperRequest25Product.get()
        val biggestYooKassaProduct = yooKassaSuperRequest50Product.get()

        // Two significant digits, not two decimal places: 4.99 / 10 = 0.499 becomes 0.50, 11.99 /
        // 25 = 0.4796 becomes 0.48, and 99.99 / 10 = 9.999 becomes 10.
        val mathContext = MathContext(2, RoundingMode.HALF_UP)

        val smallRequestPricePerEach = (
            getPrice(smallSkuDetails, smallYooKassaProduct).toBigDecimal().divide(
                10.toBigDecimal(),
                mathContext
            )
        ).toFloat()
        val bigRequestPricePerEach = (
            getPrice(bigSkuDetails, bigYooKassaProduct).toBigDecimal().divide(
                25.toBigDecimal(),
                mathContext
            )
        ).toFloat()
        val biggestRequestPricePerEach = (
            getPrice(biggestSkuDetails, biggestYooKassaProduct).toBigDecimal().divide(
                50.toBigDecimal(),
                mathContext
            )
        ).toFloat()

        // The smallest pack has no base price, so its header shows the "try" text instead of a
        // saving percentage.
        bindOption(
            option = binding.requestsOptionStart,
            skuDetails = smallSkuDetails,
            yooKassaProduct = smallYooKassaProduct,
            pricePerEach = smallRequestPricePerEach,
            baseRequestPricePerEach = null,
            requestsCount = 10
        )

        // Larger packs compare their per-request price against the 10-pack's rounded per-request
        // price to compute the saving shown in their header.
        bindOption(
            option = binding.requestsOptionMiddle,
            skuDetails = bigSkuDetails,
            yooKassaProduct = bigYooKassaProduct,
            pricePerEach = bigRequestPricePerEach,
            baseRequestPricePerEach = smallRequestPricePerEach,
            requestsCount = 25
        )

        bindOption(
            option = binding.requestsOptionEnd,
            skuDetails = biggestSkuDetails,
            yooKassaProduct = biggestYooKassaProduct,
            pricePerEach = biggestRequestPricePerEach,
            baseRequestPricePerEach = smallRequestPricePerEach,
            requestsCount = 50
        )

        // Array order must stay 10, 25, 50 so that indices 0 to 2 in selectOption and
        // getSuperLikesLabel refer to the right pack.
        skuDetailsArray = arrayOf(smallSkuDetails, bigSkuDetails, biggestSkuDetails)
        yooKassaProductArray = arrayOf(smallYooKassaProduct, bigYooKassaProduct, biggestYooKassaProduct)
        // Until the user clicks a row, purchase uses the 25 pack.
        selectedSkuDetails = bigSkuDetails
        selectedYooKassaProduct = bigYooKassaProduct
    }

    private fun calculateSavingPercent(
        basePrice: Float,
        pricePerEach: Float
    ): Int {
        // Truncates toward zero: base 0.50 and each 0.48 gives 100 - 96 = 4; base 0.50 and each
        // 0.402 gives 19.6, shown as 19; a pricier-per-request pack gives a negative value.
        return (100f - pricePerEach * 100f / basePrice).toInt()
    }

    private fun bindOption(
        option: F3PlusOption,
        skuDetails: Billing.SkuDetails,
        yooKassaProduct: Billing.YooKassaProduct,
        pricePerEach: Float,
        baseRequestPricePerEach: Float?,
        requestsCount: Int
    ) {
        // The total is formatted with two decimals in the default locale and prefixed by the
        // currency, e.g. "$ 4.99" for a store price of 4.99 in a currency mapped to "$".
        val priceCurrency = getPriceCurrency(skuDetails, yooKassaProduct)
        val price = String.format("%.2f", getPrice(skuDetails, yooKassaProduct))

        option.setPrice("$priceCurrency $price")
        option.setPricePerEach(priceCurrency!!, pricePerEach)
        option.setSuperRequestsCount(requestsCount)
        if (baseRequestPricePerEach != null) {
            option.setHeaderText(getString(R.string.save_x_percentage, calculateSavingPercent(baseRequestPricePerEach, pricePerEach)))
        } else {
            option.setHeaderText(getString(R.string.try_caps))
        }
    }

    /**
     * Switches the texts to the out-of-requests wording and hides the upsell, then counts down to
     * the stored time when free requests come back.
     */
    @SuppressLint("CheckResult")
    private fun showCooldownTimer() {
        binding.textGetMoreRequests.setText(R.string.dont_miss_your_change_get_more_super_likes_now)
        binding.textTitle.setText(R.string.you_are_out_of_super_likes)
        binding.textOr.visibility = View.GONE
        binding.btnGetF3Plus.visibility = View.GONE

        val disabledUntilTime = superRequestFreeDisabledUntilTime.get()
        // Compares the stored deadline with server time in epoch milliseconds; a deadline that has
        // already passed shows a static zero timer.
        if (disabledUntilTime > timeProvider.getServerTimeMillis()) {
            binding.textTimer.visibility = View.VISIBLE
            // The deadline is turned into a local date-time in the device's default zone so it can
            // be measured against the current server time each tick.
            val endTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(disabledUntilTime), ZoneId.systemDefault())
            // Ticks every second, starting immediately, until the free super requests are available again
            Observable.interval(1L, TimeUnit.SECONDS)
                .startWithItem(0L)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val now = timeProvider.getCurrentServerTime()
                    // Splits the remaining time into whole hours, then the minutes left after
                    // those hours, then the seconds left after both: 1 h 5 min 30 s remaining
                    // gives "01:05:30".
                    val hours = now.until(endTime, ChronoUnit.HOURS)
                    val minutes = now.plusHours(hours).until(endTime, ChronoUnit.MINUTES)
                    val seconds = now.plusHours(hours).plusMinutes(minutes).until(endTime, ChronoUnit.SECONDS)
                    // At exactly zero all parts are 0 and "00:00:00" is shown; one second later
                    // the seconds part is -1 and the else branch runs.
                    if (hours >= 0 && minutes >= 0 && seconds >= 0) {
                        val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        binding.textTimer.text = time
                    } else {
                        binding.textTimer.text = "00:00:00"
                        // After the deadline passes, the same fragment manager call as the cancel
                        // button runs, on each later tick until the subscription ends.
                        findFragmentManager()?.executePendingIfSafe()
                    }
                }, ErrorLogger)
        } else {
            binding.textTimer.text = "00:00:00"
        }
    }

    /**
     * Chooses the payment path from the preference at click time: YooKassa tokenization gets the
     * selected product and the pack label as both name arguments, otherwise the store purchase
     * flow gets the selected SKU details.
     */
    private fun purchase() {
        val isYooKassaEnabled = yooKassaIsEnabled.get()
        if (isYooKassaEnabled) {
            val productName = getSuperLikesLabel()
            yooKassaFunctions.startTokenization(
                requireActivity(),
                selectedYooKassaProduct,
                productName,
                productName,
                false
            )
        } else {
            billingManager.launchPurchaseFlow(SkuDetailsWrapper.create(selectedSkuDetails))
        }
    }

    /**
     * YooKassa products supply their currency text directly, while store SKUs map their currency
     * code to a symbol through BillingSkus.
     */
    private fun getPriceCurrency(skuDetails: Billing.SkuDetails, yooKassaProduct: Billing.YooKassaProduct): String? {
        val isYooKassaEnabled = yooKassaIsEnabled.get()
        return if (isYooKassaEnabled) {
            yooKassaProduct.priceCurrency
        } else {
            BillingSkus.toCurrencySymbol(skuDetails.priceCurrencyCode)
        }
    }

    /**
     * Uses the same preference switch as purchase, so the shown price comes from the same provider
     * that a purchase made right after setupOptions would use.
     */
    private fun getPrice(skuDetails: Billing.SkuDetails, yooKassaProduct: Billing.YooKassaProduct): Float {
        val isYooKassaEnabled = yooKassaIsEnabled.get()
        return if (isYooKassaEnabled) {
            yooKassaProduct.price.toFloat()
        } else {
            BillingSkus.getPrice(skuDetails)
        }
    }

    /**
     * Finds the selected product by id in the array: index 1 gives "25 " plus the localized label;
     * no array gives the literal "Super Requests", and no match gives the label without a count.
     */
    private fun getSuperLikesLabel(): String {
        val productIndex = (yooKassaProductArray ?: return "Super Requests").indexOfFirst { yooKassaProduct -> yooKassaProduct.id == selectedYooKassaProduct.id }

        return when (productIndex) {
            0 -> "10 " + getString(R.string.super_likes)
            1 -> "25 " + getString(R.string.super_likes)
            2 -> "50 " + getString(R.string.super_likes)
            else -> getString(R.string.super_likes)
        }
    }

    /**
     * Registration happens only when the activity is a MainActivity; otherwise no payment
     * callbacks reach this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.resultListeners?.add(this)
    }

    /**
     * Unregisters before super.onDetach so the activity reference is still available for the
     * removal.
     */
    override fun onDetach() {
        (activity as? MainActivity)?.resultListeners?.remove(this)
        super.onDetach()
    }

    /**
     * Payment callbacks can arrive when the view is gone; the view check avoids touching the
     * binding then.
     */
    override fun onSuccess() {
        if (view != null) {
            binding.layoutLoading.root.visibility = View.GONE
            if (!isDetached) {
                findFragmentManager()?.executePendingIfSafe()
            }
        }
    }

    /**
     * Hides the loading overlay and shows a "transaction cancelled" snackbar on the fragment's
     * view.
     */
    override fun onFailure() {
        if (view != null && !isDetached) {
            binding.layoutLoading.root.visibility = View.GONE
            view?.let { v ->
                f3ErrorFunctions.showSnackbar(v, getString(R.string.transaction_cancelled))
            }
        }
    }

    /**
     * Shows the loading overlay while the payment runs; onSuccess and onFailure hide it again.
     */
    override fun onPaymentStarted() {
        if (view != null) {
            binding.layoutLoading.root.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the three buttons and the three option rows, loads the avatar, and picks the upsell or
     * timer variant.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGetF3Plus.setOnClickListener {
            navigationController.openYearlyPlus(fromSuperRequests = true)
        }
        binding.btnContinue.setOnClickListener {
            purchase()
        }
        binding.btnCancel.setOnClickListener {
            findFragmentManager()?.executePendingIfSafe()
        }
        arrayOf(
            binding.requestsOptionStart,
            binding.requestsOptionMiddle,
            binding.requestsOptionEnd
        ).forEach { option ->
            option.setOnClickListener { selectOption(it) }
        }
        if (targetAvatarUrl.isNullOrEmpty()) {
            resetAvatarViews()
        } else {
            // The avatar is fitted, center-cropped and drawn as a circle, without a fade-in.
            picassoForAvatars.load(targetAvatarUrl)
                .fit()
                .centerCrop()
                .noFade()
                .transform(CircleTransformation())
                .into(binding.imgAvatar)
        }
        // An unlocked user asked for F3 Plus sees neither variant, because newInstance never sets
        // the timer flag together with the F3 Plus flag.
        if (showF3Plus && !userFeaturesFunctions.isUnlocked()) {
            showF3PlusLayout()
        } else if (showTimer) {
            showCooldownTimer()
        }
        // Runs last, so the option rows are bound and a selection exists before any click can
        // reach purchase or selectOption.
        setupOptions()
    }

    companion object {
        private const val ARG_SHOW_F3_PLUS = "arg.show.f3_plus"
        private const val ARG_SHOW_TIMER = "arg.show.timer"
        private const val ARG_TARGET_USER_AVATAR = "arg.target.user_avatar"

        /**
         * F3 Plus takes precedence over the timer, and a null avatar URL leaves its key absent so
         * targetAvatarUrl reads as null.
         */
        fun newInstance(
            showF3PlusLayout: Boolean,
            showTimer: Boolean,
            targetUserAvatarUrl: String?
        ): SuperRequestsFragment {
            return SuperRequestsFragment().apply {
                // A freshly constructed fragment has no arguments, so a new Bundle is created and
                // assigned back.
                val args = arguments ?: Bundle()
                if (showF3PlusLayout) {
                    args.putBoolean(ARG_SHOW_F3_PLUS, true)
                } else if (showTimer) {
                    args.putBoolean(ARG_SHOW_TIMER, true)
                }
                if (targetUserAvatarUrl != null) {
                    args.putString(ARG_TARGET_USER_AVATAR, targetUserAvatarUrl)
                }
                arguments = args
            }
        }
    }
}
