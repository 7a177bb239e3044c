package cool.f3.data.billing

import cool.app.data.billing.Billing.SkuDetails
import java.math.BigDecimal
import java.util.Currency

/**
 * Reads a product's price for display. The store gives prices in micros (millionths of the
 * currency unit): 3990000 is 3.99.
 */
object BillingPriceFormatter {

    private const val MICROS_SCALE = 6

    fun priceAsBigDecimal(skuDetails: SkuDetails): BigDecimal =
        BigDecimal.valueOf(skuDetails.priceAmountMicros, MICROS_SCALE)

    fun priceAsFloat(skuDetails: SkuDetails): Float = priceAsBigDecimal(skuDetails).toFloat()

    /**
     * The symbol of an ISO 4217 currency code in the default locale, for example "$" for "USD".
     * The built-in default products carry the symbol itself as their code; it is shown as it is.
     */
    fun currencySymbol(currencyCode: String): String =
        runCatching { Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)
}
