/*
 * Receives SKU detail query results from the billing client and stores each matching product's
 * converted details into the preferences inherited from BillingSkus. Each update method indexes
 * the returned list by SKU id and looks up the ids currently held in the id preferences. It writes
 * only the entries it finds. Results with a non-OK response code or a null list are logged and
 * change nothing, so earlier stored details stay in place. The inherited lateinit preferences must
 * be injected before either method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package cool.app.data.billing

import app.billing.toBillingSkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BillingSkuFetcher @Inject constructor() : BillingSkus() {

    fun updateInAppSkus(result: BillingResult, skuDetailsList: List<SkuDetails>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // associateBy keeps the last entry when two details share a SKU id, and ids absent
            // from the list look up as null.
            val map = skuDetailsList.associateBy { it.sku }
            val superRequest10 = map[superRequest10Sku.get()]
            val superRequest25 = map[superRequest25Sku.get()]
            val superRequest50 = map[superRequest50Sku.get()]

            // A SKU missing from the response leaves its stored details untouched rather than
            // clearing them; for example, if only the 10 and 50 ids come back, the 25 entry keeps
            // its old value.
            superRequest10?.let {
                superRequest10SkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.INAPP))
            }

            superRequest25?.let {
                superRequest25SkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.INAPP))
            }

            superRequest50?.let {
                superRequest50SkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.INAPP))
            }

        } else {
            Timber.d("ERROR INAPP BILLING INFO")
        }
    }

    fun updateSubscriptionSkus(
        result: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

            // Works the same way as the in-app path, but covers the seven subscription ids and
            // converts them with the SUBS type instead of INAPP.
            val map = skuDetailsList.associateBy { it.sku }

            val f3Plus1Week = map[f3Plus1WeekSubscription.get()]
            val f3Plus1Month = map[f3Plus1MonthSubscription.get()]
            val f3Plus1MonthWithDiscount = map[f3Plus1MonthWithDiscountSubscription.get()]
            val f3Plus1MonthWithTrial = map[f3Plus1MonthWithTrialSubscription.get()]
            val f3Plus3Months = map[f3Plus3MonthsSubscription.get()]
            val f3Plus1Year = map[f3Plus1YearSubscription.get()]
            val f3Plus1YearWithTrial = map[f3Plus1YearWithTrialSubscription.get()]

            f3Plus1Week?.let {
                f3Plus1WeekSubscriptionSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus1Month?.let {
                f3Plus1MonthSubscriptionSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus1MonthWithDiscount?.let {
                f3Plus1MonthWithDiscountSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus1MonthWithTrial?.let {
                f3Plus1MonthWithTrialSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus3Months?.let {
                f3Plus3MonthsSubscriptionSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus1Year?.let {
                f3Plus1YearSubscriptionSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

            f3Plus1YearWithTrial?.let {
                f3Plus1YearWithTrialSubscriptionSkuDetails.set(it.toBillingSkuDetails(BillingClient.SkuType.SUBS))
            }

        } else {
            Timber.d("ERROR SUBSCRIPTION BILLING INFO")
        }
    }

}
