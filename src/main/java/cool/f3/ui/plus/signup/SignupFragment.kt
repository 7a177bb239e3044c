/*
 * Shows the paywall for a one-year subscription with a free trial. It reuses the carousel,
 * purchase and loading flow of PlusSlidesFragment by handing that class this layout's views, both
 * slide sets and the product data stored in injected preferences. onViewCreated turns the SKU
 * details and YooKassa product into the trial-length text and a yearly price with its weekly
 * share. Each resume marks the matching alert as seen on the server while the stored state is
 * still "unseen", then syncs the returned alerts. A finished purchase and the secondary action
 * both open the terms screen.
 */
package cool.f3.ui.plus.signup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cool.f3.ui.plus.adapter.PlusSlideAdapter.PlusSlide as CarouselItem
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.api.ApiFunctions
import cool.app.data.billing.Billing
import cool.f3.data.user.alerts.AlertsFunctions
import app.ui.binding.PlusPaywallBinding as FragmentF3PlusSignupBinding
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.plus.PlusSlidesFragment
import cool.f3.ui.plus.YooKassaProductDescription
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Named

class SignupFragment : PlusSlidesFragment() {

    @Inject
    internal lateinit var alertsFunctions: AlertsFunctions

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject @Named("alertStateF3Plus1YearTrial")
    internal lateinit var alertStateF3Plus1YearTrial: Preference<String>

    @Inject @Named("f3Plus1YearWithTrialSubscriptionSkuDetails")
    lateinit var f3Plus1YearWithTrialSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1YearTrialSubscription")
    lateinit var yooKassa1YearTrialSubscription: Preference<Billing.YooKassaProduct>

    private val binding by viewBinding(FragmentF3PlusSignupBinding::bind)

    override val circleIndicator: CircleIndicator
        get() = binding.viewPagerIndicator

    override val viewPager: ViewPager
        get() = binding.viewPager

    override fun getMaleSlides(): Array<CarouselItem> = PlusSlidesFragment.getMaleSlides()

    override fun getFemaleSlides(): Array<CarouselItem> = PlusSlidesFragment.getFemaleSlides()

    override val skipButton: View
        get() = binding.btnCancel

    override val purchaseButton: View
        get() = binding.btnContinue

    override val loadingView: View
        get() = binding.layoutLoading.root

    /**
     * The SKU details are read from the preference on every call, so the base class always gets
     * the last stored details.
     */
    override fun getPlusSkuDetails(): Billing.SkuDetails = f3Plus1YearWithTrialSubscriptionSkuDetails.get()

    /**
     * Wraps the stored one-year trial product with fixed display text for the base class's
     * YooKassa flow.
     */
    override fun getYooKassaProduct(): YooKassaProductDescription {
            val product = yooKassa1YearTrialSubscription.get()
            return YooKassaProductDescription(product, "F3 Plus", "F3 Plus")
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_f3_plus_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skuDetails = f3Plus1YearWithTrialSubscriptionSkuDetails.get()
        val yooKassaProduct = yooKassa1YearTrialSubscription.get()

        // The value is converted to Int only to choose the plural form; the shown number is the
        // original value formatted with %d.
        val freeTrialDays = skuDetails.trialPeriodInDays.toInt()
        binding.textFreeDaysTrial.text = resources.getQuantityString(R.plurals.x_days_free_trial_lowercase, freeTrialDays, String.format("%d", skuDetails.trialPeriodInDays))

        val currency = getPriceCurrency(skuDetails, yooKassaProduct)
        val priceValue = getProductPrice(skuDetails, yooKassaProduct)
        // The price is divided by 48, not 52. The BigDecimal is built from the price's decimal
        // string, so the quotient keeps that string's scale. For example, 47.99 / 48 = 0.99979…,
        // which rounds half-up to 1.00.
        val pricePerWeekString = BigDecimal(priceValue.toString())
                .divide(BigDecimal(48), RoundingMode.HALF_UP)
                .toFloat()

        // Each amount gets the currency and a space in front and two decimals, so the weekly value
        // above prints as "1.00".
        val pricePerYearPerWeekString = getString(
                R.string.x_per_year_y_per_week_after_trial_period,
                "$currency ${String.format("%.2f", priceValue)}",
                "$currency ${String.format("%.2f", pricePerWeekString)}"
        )

        binding.textPricePerYearPerWeek.text = pricePerYearPerWeekString
    }

    override fun onResume() {
        super.onResume()
        markAlertsSeen()
    }

    @SuppressLint("CheckResult")
    private fun markAlertsSeen() {
        // The check is a plain string comparison, so any other stored state skips the request.
        // While the state stays "unseen", the request runs again on every resume.
        if (alertStateF3Plus1YearTrial.get() == "unseen") {
            // The server's alert list goes to syncAlerts through flatMapCompletable, and the chain
            // completes only after that sync. The disposable is not kept, and errors go only to
            // ErrorLogger.
            apiFunctions.markAlertSeen("seen")
                    .flatMapCompletable { alerts -> alertsFunctions.syncAlerts(alerts) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ this.onAlertsSeenDone() }, ErrorLogger)
        }
    }

    override fun onSuccess() {
        // The loading overlay from the base class is hidden before moving on to the terms screen.
        loadingView.visibility = View.GONE

        navigationController.openTerms()
    }

    override fun onSecondaryAction() {
        navigationController.openTerms()
    }

    private fun onAlertsSeenDone() {}
}
