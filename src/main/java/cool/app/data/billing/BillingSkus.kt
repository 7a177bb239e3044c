/*
 * Holds the configured product ids and their last stored details as injected preferences, and
 * offers price and currency helpers. There are three in-app ids and seven subscription ids, and
 * each one pairs with one details preference. BillingSkuFetcher writes the details, and the lookup
 * methods here read them back. Every accessor calls get() on the preferences at call time, so a
 * changed id takes effect on the next call. The companion helpers are stateless conversions of
 * micro-unit amounts, where one currency unit equals 1,000,000 micros.
 */
package cool.app.data.billing

import com.f2prateek.rx.preferences3.Preference
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named

abstract class BillingSkus {

    companion object Price {

        /**
         * Uses Float division, so 2990000 micros gives about 2.99. A Float cannot hold every
         * decimal exactly, and getPriceAsBigDecimal gives the exact figure.
         */
        fun getIntroductoryPrice(skuDetails: Billing.SkuDetails): Float {
            return skuDetails.introductoryPriceAmountMicros.toFloat() / 1000000
        }

        fun getPriceAsDouble(skuDetails: Billing.SkuDetails): Double {
            return skuDetails.priceAmountMicros.toDouble() / 1000000
        }

        /**
         * Division by a power of ten always terminates, so BigDecimal.divide returns the exact
         * value; for example, 4990000 micros becomes 4.99.
         */
        fun getPriceAsBigDecimal(skuDetails: Billing.SkuDetails): BigDecimal {
            return BigDecimal(skuDetails.priceAmountMicros).divide(BigDecimal(1000000))
        }

        fun getPrice(skuDetails: Billing.SkuDetails): Float {
            return skuDetails.priceAmountMicros.toFloat() / 1000000
        }

        /** Example ISO: "EUR" Symbol: "€" */
        fun toCurrencySymbol(priceCurrencyCode: String): String {
            // The match ignores case, so "eur" also maps to "€"; any other code, such as "USD", is
            // returned unchanged.
            return if ("eur".equals(priceCurrencyCode, ignoreCase = true)) "€"
            else priceCurrencyCode
        }
    }

    /**
     * These product id strings are what the fetcher and the lookup methods match against the SKU
     * ids in billing data.
     */
    @Inject @Named("f3Plus1WeekSubscription")
    lateinit var f3Plus1WeekSubscription: Preference<String>

    @Inject @Named("f3Plus1MonthSubscription")
    lateinit var f3Plus1MonthSubscription: Preference<String>

    @Inject @Named("f3Plus1MonthWithTrialSubscription")
    lateinit var f3Plus1MonthWithTrialSubscription: Preference<String>

    @Inject @Named("f3Plus1MonthWithDiscountSubscription")
    lateinit var f3Plus1MonthWithDiscountSubscription: Preference<String>

    @Inject @Named("f3Plus3MonthsSubscription")
    lateinit var f3Plus3MonthsSubscription: Preference<String>

    @Inject @Named("f3Plus1YearSubscription")
    lateinit var f3Plus1YearSubscription: Preference<String>

    @Inject @Named("f3Plus1YearWithTrialSubscription")
    lateinit var f3Plus1YearWithTrialSubscription: Preference<String>

    @Inject @Named("superRequest10Sku")
    lateinit var superRequest10Sku: Preference<String>

    @Inject @Named("superRequest25Sku")
    lateinit var superRequest25Sku: Preference<String>

    @Inject @Named("superRequest50Sku")
    lateinit var superRequest50Sku: Preference<String>

    /**
     * Stored details for each product, written by BillingSkuFetcher after a successful query and
     * read back by getSkuDetails.
     */
    @Inject
    @Named("f3Plus1YearSubscriptionSkuDetails") lateinit var f3Plus1YearSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus1YearWithTrialSubscriptionSkuDetails") lateinit var f3Plus1YearWithTrialSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus1MonthSubscriptionSkuDetails") lateinit var f3Plus1MonthSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus1MonthWithTrialSkuDetails") lateinit var f3Plus1MonthWithTrialSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus3MonthsSubscriptionSkuDetails") lateinit var f3Plus3MonthsSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus1MonthWithDiscountSkuDetails") lateinit var f3Plus1MonthWithDiscountSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("f3Plus1WeekSubscriptionSkuDetails") lateinit var f3Plus1WeekSubscriptionSkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("superRequest10SkuDetails") lateinit var superRequest10SkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("superRequest25SkuDetails") lateinit var superRequest25SkuDetails: Preference<Billing.SkuDetails>

    @Inject
    @Named("superRequest50SkuDetails") lateinit var superRequest50SkuDetails: Preference<Billing.SkuDetails>

    /**
     * The order is 10, 25, 50, and the ids are read fresh on each call.
     */
    fun getSuperRequestSkus(): List<String> {
        return listOf(superRequest10Sku.get(), superRequest25Sku.get(), superRequest50Sku.get())
    }

    /**
     * Builds a fresh id-to-details map on every call and returns null for an unknown id. If two id
     * preferences hold the same string, mapOf keeps the pair that comes later in this list.
     */
    fun getSkuDetails(sku: String) = mapOf(
        (f3Plus1WeekSubscription.get() to f3Plus1WeekSubscriptionSkuDetails.get()),
        (f3Plus1MonthSubscription.get() to f3Plus1MonthSubscriptionSkuDetails.get()),
        (f3Plus3MonthsSubscription.get() to f3Plus3MonthsSubscriptionSkuDetails.get()),
        (f3Plus1MonthWithTrialSubscription.get() to f3Plus1MonthWithTrialSkuDetails.get()),
        (f3Plus1MonthWithDiscountSubscription.get() to f3Plus1MonthWithDiscountSkuDetails.get()),
        (f3Plus1YearSubscription.get() to f3Plus1YearSubscriptionSkuDetails.get()),
        (f3Plus1YearWithTrialSubscription.get() to f3Plus1YearWithTrialSubscriptionSkuDetails.get()),
        (superRequest10Sku.get() to superRequest10SkuDetails.get()),
        (superRequest25Sku.get() to superRequest25SkuDetails.get()),
        (superRequest50Sku.get() to superRequest50SkuDetails.get())
    )[sku]

    /**
     * Lists the seven subscription ids in the same order the fetcher reads them.
     */
    fun getSubscriptionSkus(): List<String> {
        return listOf(
            f3Plus1WeekSubscription.get(),
            f3Plus1MonthSubscription.get(),
            f3Plus1MonthWithDiscountSubscription.get(),
            f3Plus1MonthWithTrialSubscription.get(),
            f3Plus3MonthsSubscription.get(),
            f3Plus1YearSubscription.get(),
            f3Plus1YearWithTrialSubscription.get()
        )
    }

    /**
     * Rereads all three ids on each check, and the comparison is exact and case-sensitive.
     */
    fun isSuperRequestSku(sku: String): Boolean {
        return getSuperRequestSkus().contains(sku)
    }
}
