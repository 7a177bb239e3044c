/*
 * A purchase screen offering packs of 10, 25 and 50 super requests, sold through the billing
 * manager. It can also show either a subscription promotion or a countdown until free requests
 * return. newInstance stores the flags and avatar as arguments, and onCreate reads them back.
 * onViewCreated then loads the avatar, picks the promotion layout or the timer, and always calls
 * loadPrices, which binds the three option views from cached sku details. Option clicks change
 * selectedSkuDetails, which the continue button hands to launchPurchaseFlow. While attached, the
 * fragment is registered as a MainActivity loading callback, so purchase progress toggles the
 * loading layout and success closes the screen.
 */
package cool.f3.ui.plus.requests

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.app.data.billing.BillingManager
import cool.f3.data.billing.BillingSku
import cool.f3.data.billing.PriceFormatter
import cool.app.data.billing.Billing.SkuDetails
import cool.f3.data.core.TimeProvider
import cool.f3.graphics.transform.CircleTransform
import cool.f3.ui.BaseMainActivity
import cool.main.ui.MainActivity
import cool.f3.ui.common.DaggerFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.plus.widget.F3PlusOption
import cool.f3.ui.span.RelativeSizeSpan
import cool.f3.utils.FragmentUtils
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Implements LoadingCallback so the activity can report purchase progress back to this screen.
 */
class BuySuperRequestsFragment : DaggerFragment(), BaseMainActivity.LoadingCallback {
    @BindView(R.id.img_super_requests_lateral)
    lateinit var imgSuperRequestsLateral: View
    @BindView(R.id.img_avatar)
    lateinit var avatarImg: ImageView

    @Inject lateinit var picassoForAvatars: Picasso

    @BindView(R.id.container_avatar)
    lateinit var avatarContainer: View

    @BindView(R.id.indicator_has_answers)
    lateinit var avatarWhiteRim: View

    @BindView(R.id.text_title)
    lateinit var titleText: TextView

    @BindView(R.id.text_timer)
    lateinit var timerText: TextView

    @Inject lateinit var timeProvider: TimeProvider

    @BindView(R.id.text_get_more_requests)
    lateinit var getMoreRequestsText: TextView

    @BindView(R.id.text_or)
    lateinit var orText: View

    @BindView(R.id.btn_get_f3_plus)
    lateinit var getF3PlusBtn: TextView

    @BindView(R.id.container_request_options)
    lateinit var requestOptionsContainer: View

    @BindView(R.id.requests_option_start)
    lateinit var startRequestOption: F3PlusOption

    @BindView(R.id.requests_option_middle)
    lateinit var middleRequestOption: F3PlusOption

    @BindView(R.id.requests_option_end)
    lateinit var endRequestOption: F3PlusOption

    @BindView(R.id.btn_continue)
    lateinit var continueBtn: View

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    /**
     * These three fields are filled from the arguments in onCreate and read only in onViewCreated.
     */
    private var userAvatar: String? = null
    private var showTimer: Boolean = false
    private var showF3Plus: Boolean = false

    /**
     * Number of free super requests per day, inserted into the promotion button text.
     */
    @Inject lateinit var bffSuperRequestFreeCount: Preference<Int>
    /**
     * Epoch milliseconds until free requests are available again; it is compared against
     * timeProvider.getTimeMillis() in startTimer.
     */
    @Inject lateinit var superRequestFreeDisabledUntilTime: Preference<Long>
    @Inject lateinit var superRequest10SkuDetails: Preference<SkuDetails>
    @Inject lateinit var superRequest25SkuDetails: Preference<SkuDetails>
    @Inject lateinit var superRequest50SkuDetails: Preference<SkuDetails>

    @Inject lateinit var navigationController: NavigationController

    @Inject lateinit var billingManager: BillingManager

    /**
     * These are assigned only in loadPrices, so selectOption and purchaseSelected must run after
     * onViewCreated, or the lateinit access throws.
     */
    private lateinit var startOptionSkuDetails: SkuDetails
    private lateinit var middleOptionSkuDetails: SkuDetails
    private lateinit var endOptionSkuDetails: SkuDetails
    /**
     * Starts as the 25-request pack, so continuing without tapping an option buys the middle pack.
     */
    private lateinit var selectedSkuDetails: SkuDetails

    /**
     * Registration happens only when the host is a MainActivity; onDetach removes the same
     * instance, so no callback outlives the attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (lifecycleActivity as? MainActivity)?.loadingCallbacks?.add(this)
    }

    override fun onDetach() {
        (lifecycleActivity as? MainActivity)?.loadingCallbacks?.remove(this)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false and null, giving the default avatar with neither
        // promotion nor timer.
        this.showF3Plus = arguments?.getBoolean(ARG_SHOW_F3_PLUS) ?: false
        this.showTimer = arguments?.getBoolean(ARG_SHOW_TIMER) ?: false
        this.userAvatar = arguments?.getString(ARG_TARGET_USER_AVATAR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_buy_super_requests, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty avatar URL shows the built-in icon and hides the lateral image and the
        // white rim; otherwise Picasso loads it cropped to a circle.
        val savedUserAvatar = this.userAvatar
        if (savedUserAvatar.isNullOrEmpty()) {
            showDefaultAvatar()
        } else {
            picassoForAvatars.load(this.userAvatar)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .transform(CircleTransform())
                    .into(avatarImg)
        }

        // The promotion takes precedence, so the timer runs only when the promotion is off and the
        // timer flag is set.
        if (this.showF3Plus) {
            layoutWithF3Plus()

        } else if (this.showTimer) {
            startTimer()
        }

        // Refresh prices
        loadPrices()

    }

    private fun showDefaultAvatar() {
        imgSuperRequestsLateral.visibility = View.GONE
        avatarWhiteRim.visibility = View.GONE
        avatarImg.setImageResource(R.drawable.ic_superrequests)
    }

    private fun layoutWithF3Plus() {
        // Rewrites the top margins for the promotion layout; a view whose params are not
        // MarginLayoutParams keeps its margin unchanged.
        val marginRegular = resources.getDimensionPixelSize(R.dimen.margin_12dp)
        (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            params.topMargin = marginRegular
        }
        (avatarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_18dp) / 2
        }
        (getMoreRequestsText.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            params.topMargin = marginRegular / 2
        }
        (requestOptionsContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_18dp)
        }
        (continueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_20dp)
        }

        getMoreRequestsText.setText(R.string.get_more_super_requests_now)
        orText.visibility = View.VISIBLE
        getF3PlusBtn.visibility = View.VISIBLE
        timerText.visibility = View.GONE

        // Only the text before the first newline gets the size span; a string without a newline is
        // shown unstyled.
        val textDesc = getString(R.string.get_f3_plus_and_get_x_super_requests_every_day, this.bffSuperRequestFreeCount.get())
        val spannedText = SpannableStringBuilder(textDesc)
        spannedText.indexOf('\n').also { idxNewLine ->
            if (idxNewLine != -1) {
                spannedText.setSpan(RelativeSizeSpan(0.13f), 0, idxNewLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        getF3PlusBtn.text = spannedText
    }

    private fun loadPrices() {
        // Price per each super request
        val skuDetails10Requests = this.superRequest10SkuDetails.get()
        val skuDetails25Requests = this.superRequest25SkuDetails.get()
        val skuDetails50Requests = this.superRequest50SkuDetails.get()

        // Two significant digits, not two decimals: 4.99 / 10 = 0.499 gives 0.50, while 12.99 / 10
        // = 1.299 gives 1.3.
        val mathContext = MathContext(2, RoundingMode.HALF_UP)
        val pricePerEach10Requests = PriceFormatter.priceDecimal(skuDetails10Requests).divide(BigDecimal(10), mathContext).toFloat()
        val pricePerEach25Requests = PriceFormatter.priceDecimal(skuDetails25Requests).divide(BigDecimal(25), mathContext).toFloat()
        val pricePerEach50Requests = PriceFormatter.priceDecimal(skuDetails50Requests).divide(BigDecimal(50), mathContext).toFloat()

        // Bind data
        bindOption(startRequestOption, skuDetails10Requests, pricePerEach10Requests, null, 10)
        // Both larger packs are compared against the 10-pack unit price; the 10-pack passes null,
        // so it gets the "try" header instead of a saving.
        bindOption(middleRequestOption, skuDetails25Requests, pricePerEach25Requests, pricePerEach10Requests, 25)
        bindOption(endRequestOption, skuDetails50Requests, pricePerEach50Requests, pricePerEach10Requests, 50)

        this.startOptionSkuDetails = skuDetails10Requests
        this.middleOptionSkuDetails = skuDetails25Requests
        this.endOptionSkuDetails = skuDetails50Requests
        this.selectedSkuDetails = skuDetails25Requests
    }

    private fun bindOption(option: F3PlusOption, skuDetails: SkuDetails, pricePerEach: Float, pricePerEachMin: Float?, count: Int) {
        val skuCurrency = skuDetails.priceCurrencyCode
        val currencySymbol = PriceFormatter.currencySymbol(skuCurrency)
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        val priceAmount = String.format("%.2f", PriceFormatter.priceAmount(skuDetails))
        option.setPrice(currencySymbol + ' ' + priceAmount)
        option.setPricePerEach(PriceFormatter.currencySymbol(skuDetails.priceCurrencyCode), pricePerEach)
        option.setSuperRequestsCount(count)

        if (pricePerEachMin != null) {
            option.setHeaderText(getString(R.string.save_x_percentage, calculateSavingPercent(pricePerEachMin, pricePerEach)))
        } else {
            option.setHeaderText(getString(R.string.try_caps))
        }
    }

    /**
     * The result is the percentage below minPrice, truncated toward zero. For example, minPrice
     * 0.50 and respectPrice 0.40 give 100 - 80 = 20. A unit price above minPrice yields a negative
     * number.
     */
    private fun calculateSavingPercent(minPrice: Float, respectPrice: Float): Int {
        return (100f - (respectPrice * 100f) / minPrice).toInt()
    }

    @SuppressLint("CheckResult")
    private fun startTimer() {
        // The timer layout hides the "or" text and the promotion button.
        getMoreRequestsText.setText(R.string.dont_miss_your_change_get_more_super_requests_now)
        titleText.setText(R.string.you_are_out_of_super_requests)
        orText.visibility = View.GONE
        getF3PlusBtn.visibility = View.GONE

        val timerTimestamp = this.superRequestFreeDisabledUntilTime.get()
        // If the deadline has already passed, the text shows zeros and no ticker starts.
        if (timerTimestamp > timeProvider.getTimeMillis()) {
            timerText.visibility = View.VISIBLE
            val timerDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timerTimestamp), ZoneId.systemDefault())

            // The stream emits 0 at once and then once per second, so the text fills without a
            // one-second delay. It is composed with bindToLifecycle, and observeOn moves updates
            // to the main thread, since interval emits on a background scheduler.
            Observable.interval(1L, TimeUnit.SECONDS)
                    .startWithItem(0L)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _ ->
                        val now = this.timeProvider.now()
                        // The remaining time is split by stepping forward: with 1h 5m 30s left,
                        // hours = 1, then minutes = 5 from now + 1h, then seconds = 30 from now +
                        // 1h 5m. until truncates each part.
                        val hours = now.until(timerDate, ChronoUnit.HOURS)
                        val intermediateDate = now.plusHours(hours)
                        val minutes = intermediateDate.until(timerDate, ChronoUnit.MINUTES)
                        val intermediateDate2 = intermediateDate.plusMinutes(minutes)
                        val seconds = intermediateDate2.until(timerDate, ChronoUnit.SECONDS)

                        // At exactly zero remaining, all three parts are 0 and the else branch
                        // prints 00:00:00. The next tick goes negative, which lands here and pops
                        // the fragment.
                        if (hours < 0L || minutes < 0L || seconds < 0L) {
                            this.timerText.text = "00:00:00"
                            this.findFragmentManager()?.let { FragmentUtils.popFragment(it) }

                        } else {
                            this.timerText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        }

                    }, ErrorConsumer())
        } else {
            // A deadline that has passed leaves visible timer text reading zeros.
            timerText.text = "00:00:00"
        }
    }

    /**
     * Called by the activity while a purchase is in progress.
     */
    override fun showLoading() {
        loadingLayout.visibility = View.VISIBLE
    }

    /**
     * A successful purchase hides the loader and closes this screen unless it is already detached.
     */
    override fun onSuccess() {
        loadingLayout.visibility = View.GONE

        if (!isDetached) {
            this.findFragmentManager()?.let { FragmentUtils.popFragment(it) }
        }
    }

    /**
     * A failure only hides the loader, leaving the options available for another try.
     */
    override fun onFailure() {
        loadingLayout.visibility = View.GONE
    }

    @OnClick(R.id.btn_cancel)
    fun onCancelClick() {
        this.findFragmentManager()?.let { FragmentUtils.popFragment(it) }
    }

    @OnClick(R.id.requests_option_start, R.id.requests_option_middle, R.id.requests_option_end)
    fun onOptionClick(view: View) {
        selectOption(view)
    }

    /**
     * Exactly the clicked option becomes checked. If no option ends up checked, selectedSkuDetails
     * keeps its previous value.
     */
    private fun selectOption(view: View?) {
        startRequestOption.setChecked(view == startRequestOption)
        middleRequestOption.setChecked(view == middleRequestOption)
        endRequestOption.setChecked(view == endRequestOption)

        if (startRequestOption.isChecked) {
            selectedSkuDetails = startOptionSkuDetails
        } else if (middleRequestOption.isChecked) {
            selectedSkuDetails = middleOptionSkuDetails
        } else if (endRequestOption.isChecked){
            selectedSkuDetails = endOptionSkuDetails
        }
    }

    @OnClick(R.id.btn_continue)
    fun onContinueClick() {
        purchaseSelected()
    }

    @OnClick(R.id.btn_get_f3_plus)
    fun onGetF3PlusClick() {
        // Leaves this screen's purchase flow and opens the subscription screen instead.
        this.navigationController.navigateToF3Plus(f3Plus = true)
    }

    private fun purchaseSelected() {
        // Buys whichever pack is selected, which is the 25-request pack until an option is tapped.
        billingManager.launchPurchaseFlow(BillingSku.from(selectedSkuDetails))
    }

    companion object {
        const val ARG_SHOW_F3_PLUS = "arg.show.f3_plus"
        const val ARG_SHOW_TIMER = "arg.show.timer"
        const val ARG_TARGET_USER_AVATAR = "arg.target.user_avatar"

        /**
         * Stores at most one flag, and the promotion wins when both are requested. A null avatar
         * omits its key, so onCreate reads null back.
         */
        fun newInstance(showPlusPromotion: Boolean, showTimer: Boolean, userAvatar: String?): BuySuperRequestsFragment {
            val f = BuySuperRequestsFragment()

            // A freshly constructed fragment has no arguments, so a new Bundle is created here.
            val args = f.arguments ?: Bundle()
            if (showPlusPromotion) {
                args.putBoolean(ARG_SHOW_F3_PLUS, true)
            } else if (showTimer) {
                args.putBoolean(ARG_SHOW_TIMER, true)
            }
            if (userAvatar != null) {
                args.putString(ARG_TARGET_USER_AVATAR, userAvatar)
            }

            f.arguments = args

            return f
        }
    }
}
