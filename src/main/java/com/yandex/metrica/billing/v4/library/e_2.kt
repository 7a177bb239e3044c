/*
 * Handles the billing library's SKU details response for one purchase type. It processes the
 * response on the provider's a() executor. When details arrived, it builds a c_2 purchases
 * listener, registers it with the g_2 connection holder and queries current purchases on the c()
 * executor. In every case this e_2 then removes itself from the holder, so the connection ends
 * only when no listener is left. If the client is not ready, the new listener is removed at once
 * instead of waiting for a purchases callback.
 */
package com.yandex.metrica.billing.v4.library

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.yandex.metrica.impl.uiaccess.q_2
import runnables.BaseRunnable

class e_2(
    private val type: String,
    private val billingClient: BillingClient,
    private val utilsProvider: q_2,
    private val billingInfoSentListener: () -> Unit,
    private val purchaseHistoryRecords: List<PurchaseHistoryRecord>,
    private val billingLibraryConnectionHolder: g_2
) : SkuDetailsResponseListener {

    /**
     * Processing and unregistering run in one task, and processing comes first. That way a c_2
     * listener is already in the holder's set before this one leaves it; in the other order the
     * set could empty and end the connection early.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        utilsProvider.a().execute(object : BaseRunnable() {
            override fun perform() {
                processSkuDetails(billingResult, skuDetailsList)
                billingLibraryConnectionHolder.c(this@e_2)
            }
        })
    }

    private fun processSkuDetails(
        result: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        // A non-OK code, a null list or an empty list skips the purchase query, and only the
        // unregistering in onSkuDetailsResponse follows.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
            val purchasesResponseListener = c_2(
                type,
                utilsProvider,
                billingInfoSentListener,
                purchaseHistoryRecords,
                skuDetailsList,
                billingLibraryConnectionHolder
            )
            // The listener is registered before the async query so the holder's set is not empty
            // when this e_2 is removed afterwards.
            billingLibraryConnectionHolder.b(purchasesResponseListener)
            utilsProvider.c().execute(object : BaseRunnable() {
                override fun perform() {
                    // If the client is not ready, no query is made and the listener is removed on
                    // the a() executor, so the holder's count can still reach zero.
                    if (billingClient.isReady) {
                        billingClient.queryPurchasesAsync(type, purchasesResponseListener)
                    } else {
                        utilsProvider.a().execute(object : BaseRunnable() {
                            override fun perform() {
                                billingLibraryConnectionHolder.c(purchasesResponseListener)
                            }
                        })
                    }
                }
            })
        }
    }
}
