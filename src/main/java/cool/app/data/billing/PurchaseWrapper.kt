/*
 * Wraps a billing-library Purchase in a value class that exposes only its signature and original
 * JSON.
 */
package cool.app.data.billing

import com.android.billingclient.api.Purchase

@JvmInline
value class PurchaseWrapper(val value: Purchase) {
    val signature: String
        inline get() = value.signature

    val originalJson: String
        inline get() = value.originalJson
}
