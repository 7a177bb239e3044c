/*
 * Confirmation dialog for the discounted one-month offer that fills the inherited offer texts from
 * the injected SKU details and YooKassaProduct preferences. The inherited price and currency
 * helpers turn those two values into the strings shown.
 */
package cool.f3.ui.plus.discount

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.app.data.billing.Billing
import cool.f3.ui.plus.BaseConfirmOfferDialog
import javax.inject.Inject
import javax.inject.Named

class DiscountConfirmationDialog : BaseConfirmOfferDialog() {
    companion object {
        /**
         * The request_key value matches the key that DiscountOfferFragment listens on for this
         * dialog's result.
         */
        fun newInstance(): DiscountConfirmationDialog {
            return DiscountConfirmationDialog().apply {
                arguments = bundleOf(
                    "request_key" to "discount_confirmation"
                )
            }
        }
    }

    @Inject @Named("f3Plus1MonthWithDiscountSkuDetails")
    lateinit var f3Plus1MonthWithDiscountSkuDetails: Preference<Billing.SkuDetails>

    @Inject @Named("yooKassa1MonthDiscountSubscription")
    lateinit var yooKassa1MonthDiscountSubscription: Preference<Billing.YooKassaProduct>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val details = f3Plus1MonthWithDiscountSkuDetails.get()
        val product = yooKassa1MonthDiscountSubscription.get()
        val currency = formatPriceCurrency(details, product)
        val price = resolvePrice(details, product)
        // Formats with two decimals in the default locale, so 4.5 becomes 4.50.
        val formattedPrice = String.format("%.2f", price)

        binding.textOfferMain.text = getString(R.string.x_per_month, currency + " " + formattedPrice)
        // resolvePrice fills the first-month slot and resolveAltPrice fills the later monthly
        // slot.
        binding.textOfferDescription.text = getString(R.string.first_month_x_after_that_y_per_month,
                currency + " " + String.format("%.2f", resolvePrice(details, product)),
                currency + " " + String.format("%.2f", resolveAltPrice(details, product)))
    }
}
