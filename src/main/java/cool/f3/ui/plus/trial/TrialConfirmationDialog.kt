/*
 * Shows the trial confirmation text using two injected preferences: the store trial subscription
 * details and the YooKassa trial product. After the base dialog sets up its view, onViewCreated
 * reads both values. It fills the headline with the trial length and the description with the
 * price charged after the trial. newInstance tags the dialog with the request key that
 * TrialOfferFragment listens on.
 */
package cool.f3.ui.plus.trial

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.data.billing.Billing
import cool.f3.ui.plus.BaseConfirmOfferDialog
import javax.inject.Inject
import javax.inject.Named

class TrialConfirmationDialog : BaseConfirmOfferDialog() {

    @Inject @Named("f3Plus1MonthWithTrialSkuDetails")
    lateinit var f3Plus1MonthWithTrialSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1MonthTrialSubscription")
    lateinit var yooKassa1MonthTrialSubscription: Preference<Billing.YooKassaProduct>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val skuDetails = f3Plus1MonthWithTrialSkuDetails.get()
        val yooKassaProduct = yooKassa1MonthTrialSubscription.get()

        // The trial day count both selects the plural form and is printed with %d, so a 7-day
        // trial uses the plural rule for 7 with "7" inside.
        binding.textOfferMain.text =
            resources.getQuantityString(
                R.plurals.x_days_free_trial,
                skuDetails.trialPeriodInDays.toInt(),
                String.format("%d", skuDetails.trialPeriodInDays)
            )

        // Currency and price are joined by one space, and %.2f follows the default locale, so 4.9
        // prints as "4.90" or "4,90".
        binding.textOfferDescription.text = getString(
            R.string.x_per_month_after_trial_period,
            formatPriceCurrency(skuDetails, yooKassaProduct) + " " + String.format(
                "%.2f",
                resolveAltPrice(skuDetails, yooKassaProduct)
            )
        )
    }

    companion object {

        fun newInstance(): TrialConfirmationDialog {
            val dialog = TrialConfirmationDialog()

            // Must stay equal to the key that TrialOfferFragment registers its result listener
            // under.
            dialog.arguments = bundleOf(
                "request_key" to "trial_confirmation"
            )

            return dialog
        }

    }

}
