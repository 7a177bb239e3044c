/*
 * Tracks the listeners that still need the billing connection: b adds one and c removes one. When
 * the set is empty after a removal, the client's endConnection is posted to the main looper.
 * Callers must add a follow-up listener before removing the current one.
 */
package com.yandex.metrica.billing.v4.library

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient

class g_2(
    private val billingClient: BillingClient,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {

    /**
     * Set semantics mean adding the same listener twice counts once, and removing an absent
     * listener still runs the empty check.
     */
    private val listeners = mutableSetOf<Any>()

    fun b(listener: Any) {
        listeners += listener
    }

    fun c(listener: Any) {
        listeners -= listener
        // Once no listener is left, the connection is closed on the main thread.
        if (listeners.size == 0) {
            mainHandler.post(EndConnectionTask(this))
        }
    }

    /**
     * Holds the g_2 so the posted task can reach its private billingClient.
     */
    private class EndConnectionTask(val holder: g_2) : Runnable {
        override fun run() {
            holder.billingClient.endConnection()
        }
    }
}
