/*
 * Callback for receiving a list of wrapped purchases.
 */
package cool.app.data.billing

interface PurchasesListener {
    fun onPurchasesReceived(purchases: List<PurchaseWrapper>)
}
