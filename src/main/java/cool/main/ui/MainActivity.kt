/*
 * Handles Play Billing purchase updates, acting only while the isPurchaseFlowInitiated flag is set
 * and clearing it after any response. On OK, every result listener is told the payment started.
 * The first purchase is then reported through tenjinInstance and analytics, and is validated,
 * consumed and synced before listeners hear success or failure. A cancel is only tracked, and an
 * update that arrives with no flow started is logged as an analytics event.
 */
package cool.main.ui

import android.annotation.SuppressLint
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import cool.f3.data.analytics.AnalyticsFunctions.Event
import cool.app.data.billing.BillingSkus
import cool.app.data.billing.PurchaseWrapper
import cool.f3.utils.rx.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MainActivity : MainActivity2(), PurchasesUpdatedListener {

    /**
     * The Disposable returned by the chain below is not kept, and this suppresses the warning
     * about it.
     */
    @SuppressLint("CheckResult")
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val isPurchaseFlowInitiated = this.isPurchaseFlowInitiated.value
        if (isPurchaseFlowInitiated) {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    resultListeners.forEach {
                        it.onPaymentStarted()
                    }

                    // Only the first purchase is handled; with a null or empty list, listeners got
                    // onPaymentStarted but never get success or failure.
                    purchases?.firstOrNull()?.let { purchase ->
                        billingFunctions.getSkuDetails(purchase.skus.first())?.let {
                            // Reported with quantity 1, and skipped when no SKU details are found
                            // or tenjinInstance is null.
                            tenjinInstance?.transaction(
                                it.sku,
                                it.priceCurrencyCode,
                                1,
                                BillingSkus.getPriceAsDouble(it)
                            )
                        }

                        // Days come from substrings of the first SKU, tested in order: a SKU
                        // containing "3months" lacks "monthly", so it falls through to 90, and one
                        // matching none gives -1.
                        val duration = when {
                            purchase.skus.first().contains("week") -> {
                                7
                            }
                            purchase.skus.first().contains("monthly") -> {
                                30
                            }
                            purchase.skus.first().contains("3months") -> {
                                90
                            }
                            purchase.skus.first().contains("1year") -> {
                                365
                            }
                            else -> -1
                        }
                        analyticsFunctions.trackEvent(
                            Event.Factory.f3PlusPurchaseCompleted(duration)
                        )

                        // Purchase validation is followed by consumePurchase and syncAll(true). The
                        // first callback reports success, and the second logs the error and calls
                        // onFailure on every listener.
                        apiFunctions.validatePurchase(
                            originalJson = purchase.originalJson,
                            signature = purchase.signature
                        )
                            .andThen(billingManager.consumePurchase(PurchaseWrapper(purchase)))
                            .observeOn(Schedulers.io())
                            .andThen(f3Functions.syncAll(true))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    // Both callbacks run on the main thread because of the last
                                    // observeOn.
                                    notifyPurchaseSuccess()
                                },
                                {
                                    // Validation, consumption and sync errors all end here, so
                                    // listeners cannot tell which step failed.
                                    ErrorLogger.accept(it)

                                    resultListeners.forEach {
                                        it.onFailure()
                                    }
                                }
                            )
                    }
                }

                // Other response codes do nothing here, but the flag is still cleared below.
                BillingResponseCode.USER_CANCELED -> analyticsFunctions.trackEvent(
                    Event.Factory.f3PlusPurchaseCanceled()
                )
            }

            // Cleared for every response code, so a later update without a new flow counts as
            // uninitiated.
            this.isPurchaseFlowInitiated.value = false
        } else {
            analyticsFunctions.trackEvent(
                Event(
                    event = "Purchase Updated Without Init",
                    category = "F3 Plus"
                )
            )
        }
    }

    private fun notifyPurchaseSuccess() {
        resultListeners.forEach {
            it.onSuccess()
        }
    }
}
