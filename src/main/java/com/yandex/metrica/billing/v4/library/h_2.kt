/*
 * Starts billing-info collection and serves as the provider that the billing listeners draw
 * executors and helpers from. A p_2 listener is set through a(listener). Afterwards, b() builds a
 * BillingClient on the UI executor and starts its connection with an a_2 callback, which is given
 * that listener, the client and this object. Without a listener, b() does nothing and returns
 * Unit. As q_2, a() gives the worker executor and c() the UI executor.
 */
package com.yandex.metrica.billing.v4.library

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.yandex.metrica.impl.uiaccess.p_2
import com.yandex.metrica.impl.uiaccess.q_2
import com.yandex.metrica.impl.uiaccess.r_2
import com.yandex.metrica.impl.uiaccess.s_2
import com.yandex.metrica.impl.uiaccess.t_2
import com.yandex.metrica.impl.uiaccess.u_2
import com.yandex.metrica.impl.uiaccess.v_2
import java.util.concurrent.Executor
import runnables.BaseRunnable

class h_2(
    private val context: Context,
    private val workerExecutor: Executor,
    private val uiExecutor: Executor,
    billingInfoStorage: u_2,
    private val billingInfoSender: t_2,
    private val billingInfoManager: s_2,
    private val updatePolicy: v_2
) : r_2, q_2 {

    private var listener: p_2? = null

    /**
     * The listener is captured in the let parameter, so a later a(null) does not affect a task
     * already queued.
     */
    override fun b() = listener?.let { listener ->
        uiExecutor.execute(object : BaseRunnable() {
            override fun perform() {
                val client =
                    BillingClient.newBuilder(context).setListener(d_2())
                        .enablePendingPurchases().build()
                client.startConnection(a_2(listener, client, this@h_2))
            }
        })
    } ?: Unit

    override fun c(): Executor = uiExecutor

    override fun d(): t_2 = billingInfoSender

    override fun e(): s_2 = billingInfoManager

    override fun f(): v_2 = updatePolicy

    /**
     * Replacing or clearing the listener only changes what later b() calls see.
     */
    @Synchronized
    override fun a(listener: p_2?) {
        this.listener = listener
    }

    override fun a(): Executor = workerExecutor
}
