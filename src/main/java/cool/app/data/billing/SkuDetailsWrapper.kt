/*
 * Wraps a billing-library SkuDetails rebuilt from the JSON of an app-level details object; only
 * the factory can create it.
 */
package cool.app.data.billing

import com.android.billingclient.api.SkuDetails

@JvmInline
value class SkuDetailsWrapper private constructor(val skuDetails: SkuDetails) {

    companion object Factory {

        fun create(skuDetails: Billing.SkuDetails): SkuDetailsWrapper {
            return SkuDetailsWrapper(SkuDetails(skuDetails.originalJson))
        }
    }

}
