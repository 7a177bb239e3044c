/*
 * Reports a successful authentication by setting a fragment result under a fixed key, with the
 * SUCCESS code as the extra. It then calls i1 on the parent fragment manager, after the result has
 * been set.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.evtatia.sdk.kassa.payments.navigation.Screen

internal class SuccessResultAction(
    private val fragment: PaymentAuthFragment
) : () -> Unit {

    override fun invoke() {
        fragment.setFragmentResult(
            "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_KEY",
            bundleOf(
                "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_EXTRA" to
                    Screen.PaymentAuth.AuthResultCode.SUCCESS
            )
        )
        fragment.parentFragmentManager.i1()
    }
}
