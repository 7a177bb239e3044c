/*
 * Shows the sign-up screen for the yearly subscription with a trial, and gives the base plus
 * fragment its slides, SKU details and close and success handling. The SKU details come from a
 * stored preference. They drive both the trial-days text and a price line that shows the yearly
 * price and a per-week figure. Each time the screen resumes, an unseen trial alert is reported to
 * the backend as seen, and the alerts it returns are saved locally.
 */
package cool.f3.ui.plus.signup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import cool.f3.api.rest.model.v1.Alerts
import cool.f3.data.api.ApiFunctions
import cool.f3.data.billing.CommonBillingFunctions
import cool.app.data.billing.Billing.SkuDetails
import cool.f3.data.user.alerts.AlertsFunctions
import cool.f3.ui.common.NavigationController
import cool.f3.ui.plus.AF3PlusFragment
import cool.f3.ui.plus.F3PlusFragment
import cool.f3.ui.plus.adapter.PlusSlideAdapter
import cool.f3.utils.rx.ErrorConsumer
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class F3PlusSignUpFragment : AF3PlusFragment() {

    @BindView(R.id.text_free_days_trial)
    lateinit var freeDaysTrialText: TextView

    @BindView(R.id.text_price_per_year_per_week)
    lateinit var pricePerYearPerWeekText: TextView

    @Inject
    lateinit var alertsFunctions: AlertsFunctions

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var alertStateF3Plus1YearTrial: com.f2prateek.rx.preferences3.Preference<String>

    @Inject
    lateinit var f3Plus1YearWithTrialSubscriptionSkuDetails: com.f2prateek.rx.preferences3.Preference<SkuDetails>

    override fun getMaleSlides(): Array<PlusSlideAdapter.PlusSlide> {
        return F3PlusFragment.createMaleSlides()
    }

    override fun getFemaleSlides(): Array<PlusSlideAdapter.PlusSlide> {
        return F3PlusFragment.createFemaleSlides()
    }

    override fun getPlusSkuDetails(): SkuDetails {
        // Reads the preference on each call, so it returns whatever SKU details were stored last.
        return f3Plus1YearWithTrialSubscriptionSkuDetails.get()
    }

    override fun onCloseClick() {
        navigationController.navigateBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_f3_plus_signup, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here so that both texts below describe the same SKU details.
        val skuDetails = f3Plus1YearWithTrialSubscriptionSkuDetails.get()
        with(freeDaysTrialText) {
            val trialDays = skuDetails.freeTrialDays

            // The plural form is chosen from the day count cast to Int, and the shown number is
            // formatted with %d, so 7 trial days picks the form for 7 and prints "7".
            text = this@F3PlusSignUpFragment.resources.getQuantityString(R.plurals.x_days_free_trial_lowercase, trialDays.toInt(), String.format("%d", trialDays))
        }

        with(pricePerYearPerWeekText) {
            // The first argument is the currency code plus the full yearly price to two decimals.
            // The second divides the same price by 48 as a BigDecimal, rounding half-up at the
            // dividend's scale, so 47.99 at scale 2 becomes 1.00.
            text = getString(R.string.x_per_year_y_per_week_after_trial_period,
                    "${CommonBillingFunctions.convertCurrencyCode(skuDetails.priceCurrencyCode)} ${
                        String.format("%.2f", CommonBillingFunctions.convertPriceAmountMicrosToPrice(skuDetails))
                    }",
                    "${CommonBillingFunctions.convertCurrencyCode(skuDetails.priceCurrencyCode)} ${
                        String.format("%.2f", CommonBillingFunctions.convertPriceAmountMicrosToPriceBigDecimal(skuDetails)
                                .divide(BigDecimal(48), RoundingMode.HALF_UP).toFloat())
                    }")
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but the request is only sent while the stored state is still
        // "unseen".
        markTrialAlertSeen()
    }

    override fun onSuccess() {
        // Hides the loading overlay before leaving the screen.
        loadingLayout.visibility = View.GONE
        navigationController.navigateBack()
    }

    @SuppressLint("CheckResult")
    private fun markTrialAlertSeen() {
        // Any other stored value, "seen" included, skips the network call.
        if ("unseen" == alertStateF3Plus1YearTrial.get()) {
            // Send seen state to backend
            apiFunctions.putAlertsF3Plus1YearTrial("seen")
                    .s { alerts ->
                        markAlertsSeen(alerts)
                    }
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .C({
                    }, ErrorConsumer())
        }
    }

    /**
     * Saves the alerts that the backend returns through AlertsFunctions.
     */
    private fun markAlertsSeen(alerts: Alerts) = alertsFunctions.saveAlerts(alerts)
}
