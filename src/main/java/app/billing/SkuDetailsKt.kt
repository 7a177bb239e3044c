/*
 * Converts a Play Billing SkuDetails into the app's Billing.SkuDetails message by copying each
 * field through its builder. It also adds a caller-supplied item type and turns the ISO-8601
 * free-trial period into whole days.
 */
package app.billing

import com.android.billingclient.api.SkuDetails

import cool.app.data.billing.Billing

import org.threeten.bp.Duration

fun SkuDetails.toBillingSkuDetails(itemType: String): Billing.SkuDetails {
  return Billing.SkuDetails.newBuilder().apply {
    sku = this@toBillingSkuDetails.sku
    this.itemType = itemType
    type = this@toBillingSkuDetails.type
    price = this@toBillingSkuDetails.price
    title = this@toBillingSkuDetails.title
    description = this@toBillingSkuDetails.description
    priceAmountMicros = this@toBillingSkuDetails.priceAmountMicros
    priceCurrencyCode = this@toBillingSkuDetails.priceCurrencyCode
    originalJson = this@toBillingSkuDetails.originalJson
    // An empty trial period is stored as -1, so no trial is told apart from a zero-day one; "P7D"
    // parses to a Duration and becomes 7.
    trialPeriodInDays = if (this@toBillingSkuDetails.freeTrialPeriod.isEmpty()) -1L else Duration.parse(
      this@toBillingSkuDetails.freeTrialPeriod
    ).toDays()
    introductoryPrice = this@toBillingSkuDetails.introductoryPrice
    introductoryPriceAmountMicros = this@toBillingSkuDetails.introductoryPriceAmountMicros
  }.build()
}
