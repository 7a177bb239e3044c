/*
 * Wraps a Play Billing client bound to MainActivity. It connects when built, loads subscription
 * and one-time SKU details into BillingSkuFetcher, launches purchase flows, consumes super request
 * purchases and queries owned purchases for a listener. Each public action goes through
 * runWhenConnected, which runs the work at once when isConnected is set. Otherwise it starts a
 * connection and runs the work only after setup reports OK. Purchase results reach the activity,
 * which is the client's listener, not this class.
 */
package cool.app.data.billing

import androidx.annotation.AnyThread
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.f3.data.analytics.AnalyticsFunctions
import cool.main.ui.MainActivity
import cool.app.utils.StringUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import java.lang.ref.WeakReference
import javax.inject.Singleton

@Singleton
class BillingManager constructor(
    private val activity: MainActivity,
    private val billingFunctions: BillingSkuFetcher,
    private val analyticsFunctions: AnalyticsFunctions,
    private val userId: @JvmSuppressWildcards Preference<String>,
    private val isPurchaseFlowInitiated: InMemory<Boolean>,
) {

    /**
     * Set by the connection listener: true only after a setup that finished with OK, and false
     * again once the service reports a disconnect.
     */
    private var isConnected = false

    // Purchase updates are delivered to the activity
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(activity)
        .build()

    /**
     * Connecting during construction means SKU details load as soon as the first setup succeeds,
     * with no call needed from outside.
     */
    init {
        connect(Runnable { onConnected() })
    }

    /**
     * Sends two separate async queries, one for subscriptions and one for one-time items. Their
     * callbacks may arrive in either order, and each updates only its own set in
     * BillingSkuFetcher.
     */
    private fun querySkuDetails() {
        val subsParams = SkuDetailsParams.newBuilder()
        subsParams.setSkusList(billingFunctions.getSubscriptionSkus())
            .setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(subsParams.build(), ::onSubsSkuDetails)

        val oneTimeParams = SkuDetailsParams.newBuilder()
        oneTimeParams.setSkusList(billingFunctions.getSuperRequestSkus())
            .setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(oneTimeParams.build(), ::onInAppSkuDetails)
    }

    /**
     * A non-OK response is dropped without any call, so the fetcher keeps whatever subscription
     * SKUs it already had.
     */
    @AnyThread
    private fun onSubsSkuDetails(response: BillingResult, list: List<SkuDetails>?) {
        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
            billingFunctions.updateSubscriptionSkus(response, list)
        }
    }

    @AnyThread
    private fun onInAppSkuDetails(response: BillingResult, list: List<SkuDetails>?) {
        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
            billingFunctions.updateInAppSkus(response, list)
        }
    }

    /**
     * The runnable runs only when setup returns OK. For any other setup code it never runs, and
     * this method does not retry.
     */
    @AnyThread
    private fun connect(onConnected: Runnable?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                setConnected(false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    setConnected(true)
                    onConnected?.run()
                }
            }
        })
    }

    private fun onConnected() {
        loadProducts()
    }

    @AnyThread
    private fun setConnected(connected: Boolean) {
        this.isConnected = connected
    }

    /**
     * The emitter stays pending until the consume callback fires, so the Completable from
     * consumePurchase finishes only when the store answers.
     */
    @AnyThread
    private fun consumeAfterConnect(
        purchase: PurchaseWrapper,
        source: CompletableEmitter
    ) {
        runWhenConnected(Runnable {
            consume(purchase, source)
        })
    }

    @AnyThread
    private fun consume(purchase: PurchaseWrapper, source: CompletableEmitter) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.value.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            onConsumed(source, purchase, billingResult, purchaseToken)
        }
    }

    /**
     * Completes the emitter on OK. Any other code becomes an IllegalStateException that holds the
     * first SKU, the response code and the token; for code 7 the message reads "... code: 7 token:
     * " followed by the token.
     */
    private fun onConsumed(
        source: CompletableEmitter,
        purchase: PurchaseWrapper,
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            source.onComplete()
        } else {
            source.onError(
                IllegalStateException(
                    "Purchase is not consumed: "
                            + purchase.value.skus.first()
                            + " code: " + billingResult.responseCode
                            + " token: " + purchaseToken
                )
            )
        }
    }

    /**
     * When not connected, each call starts its own connection attempt with its own runnable.
     */
    @AnyThread
    private fun runWhenConnected(runnable: Runnable) {
        if (isConnected) {
            runnable.run()
        } else {
            connect(runnable)
        }
    }

    /**
     * Opens the store purchase screen, then logs the purchase-start analytics event and sets
     * isPurchaseFlowInitiated. Both happen as soon as the launch is requested, before the user
     * pays or cancels. The account id comes from userId through StringUtils.
     */
    @AnyThread
    private fun launchFlow(skuDetails: SkuDetailsWrapper) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails.skuDetails)
            .setObfuscatedAccountId(StringUtils.obfuscate(userId.get()))
            .build()
        billingClient.launchBillingFlow(activity, params)
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event.Factory.f3PlusPurchaseStarted())
        isPurchaseFlowInitiated.value = true
    }

    private fun queryPurchases(
        @BillingClient.SkuType type: String,
        listenerWeakRef: WeakReference<PurchasesListener>
    ) {
        runWhenConnected(Runnable {
            queryPurchasesWhenConnected(type, listenerWeakRef)
        })
    }

    /**
     * Queries only when the subscriptions feature is reported as supported, for either product
     * type. The listener is held weakly. It is called only for an OK result with at least one
     * purchase, so an empty or failed result gives no callback, and a listener that has been
     * collected is skipped.
     */
    private fun queryPurchasesWhenConnected(
        @BillingClient.SkuType productType: String,
        listenerWeakRef: WeakReference<PurchasesListener>
    ) {
        if (isSubscriptionSupported()) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            ) { result: BillingResult, purchases: List<Purchase> ->
                val purchasesList = purchases.map { PurchaseWrapper(it) }
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                    listenerWeakRef.get()?.onPurchasesReceived(purchasesList)
                }
            }
        }
    }

    @AnyThread
    fun loadProducts() {
        runWhenConnected(Runnable {
            querySkuDetails()
        })
    }

    @AnyThread
    fun isSubscriptionSupported(): Boolean {
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            .responseCode == BillingClient.BillingResponseCode.OK
    }

    // Only super request purchases are consumed, anything else completes at once
    @CallSuper
    @AnyThread
    fun consumePurchase(purchase: PurchaseWrapper): Completable {
        // Decides by the first SKU only. A purchase whose first SKU is a super request SKU gets
        // consumed; any other purchase completes at once without a store call.
        return if (billingFunctions.isSuperRequestSku(purchase.value.skus.first())) {
            // Consumption starts on subscription, so each subscriber to the returned Completable
            // triggers its own consume call.
            Completable.create {
                consumeAfterConnect(
                    purchase,
                    it
                )
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * Ends the client connection; this method does not change isConnected.
     */
    @AnyThread
    fun disconnect() {
        billingClient.endConnection()
    }

    /**
     * MainActivity hosts the billing screen. If the client is not connected, the flow starts
     * later, from the connection callback.
     */
    @UiThread
    fun launchPurchaseFlow(skuDetails: SkuDetailsWrapper) {
        runWhenConnected(Runnable {
            launchFlow(skuDetails)
        })
    }

    /**
     * Queries one-time purchases; results arrive only through the listener.
     */
    @AnyThread
    fun queryInAppPurchases(listenerWeakRef: WeakReference<PurchasesListener>) {
        queryPurchases(
            BillingClient.SkuType.INAPP,
            listenerWeakRef
        )
    }

    /**
     * Queries subscription purchases; results arrive only through the listener.
     */
    @AnyThread
    fun querySubscriptionPurchases(listenerWeakRef: WeakReference<PurchasesListener>) {
        queryPurchases(
            BillingClient.SkuType.SUBS,
            listenerWeakRef
        )
    }
}
