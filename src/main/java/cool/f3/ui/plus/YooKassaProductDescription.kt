/*
 * Pairs a YooKassaProduct with the title and subtitle shown for it.
 */
package cool.f3.ui.plus

import cool.app.data.billing.Billing

data class YooKassaProductDescription(
    val product: Billing.YooKassaProduct,
    val title: String,
    val subtitle: String
)
