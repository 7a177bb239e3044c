/*
 * Drives the Checkout SDK's two screens for card payments. startTokenization builds payment
 * parameters from a product and stored preferences, then opens the tokenize screen.
 * startConfirmation opens the confirmation screen for one payment. The calling activity must pass
 * its activity results to handleTokenizationResult and handleConfirmationResult, which tell the
 * two flows apart by request code, while selectedProductId and pendingPaymentId record which
 * product and payment the current flow is for.
 */
package cool.f3.data.billing.yoo_kassa

import android.app.Activity
import android.content.Intent
import com.f2prateek.rx.preferences3.Preference
import cool.app.data.billing.Billing.YooKassaProduct
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.TokenizationResult
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod

@Singleton
class YooKassaFunctions @Inject constructor() {
    /**
     * Set when tokenization starts and never cleared in this class, so it still holds the last
     * product after a flow ends.
     */
    var selectedProductId: String? = null
        private set

    @Inject @Named("yooKassaAppKey")
    lateinit var yooKassaAppKey: Preference<String>


    @Inject @Named("yooKassaShopId")
    lateinit var yooKassaShopId: Preference<String>

    @Inject @Named("yooKassaIsAutoPaymentsEnabled")
    lateinit var yooKassaIsAutoPaymentsEnabled: Preference<Boolean>


    @Inject
    @Named("userId") lateinit var userId: @JvmSuppressWildcards Preference<String>

    /**
     * Cleared when tokenization starts and set when confirmation starts, so it names the payment
     * waiting for confirmation.
     */
    var pendingPaymentId: String? = null
        private set


    /**
     * Returns null for another request code, a non-OK result such as a cancel, or missing data.
     */
    fun handleTokenizationResult(requestCode: Int, resultCode: Int, data: Intent?): TokenizationResult? {
        return if (requestCode == REQUEST_CODE_TOKENIZE && resultCode == Activity.RESULT_OK && data != null) {
            Checkout.createTokenizationResult(data)
        } else null
    }

    /**
     * Gives three values: true for OK, false for cancel or result code 1, and null for any other
     * code or request code. Callers can then ignore results meant for another screen.
     */
    fun handleConfirmationResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean? {
        if (requestCode == REQUEST_CODE_CONFIRMATION) {
            when (resultCode) {
                Activity.RESULT_OK -> return true
                Activity.RESULT_CANCELED,
                1 -> return false
            }
        }

        return null
    }

    /**
     * Start payment confirmation flow.
     * @param activity Parent activity
     * @param confirmationUrl Confirmation url of the payment
     * @param paymentId Payment id, kept as the pending payment
     * */
    fun startConfirmation(activity: Activity, confirmationUrl: String, paymentId: String, paymentMethodType: PaymentMethodType) {
        val yooKassaAppKey = yooKassaAppKey.get()
        val yooKassaShopId = yooKassaShopId.get()

        val intent = Checkout.createConfirmationIntent(
                activity,
                confirmationUrl,
                paymentMethodType,
                yooKassaAppKey,
                yooKassaShopId
        )

        // Set before launching, so the id is already in place when the result comes back.
        pendingPaymentId = paymentId
        activity.startActivityForResult(intent, REQUEST_CODE_CONFIRMATION)
    }

    /**
     * The amount comes from product.price and product.priceCurrency, and Currency.getInstance
     * throws for an unknown currency code. Saving the card is ON only when checkAutoPayments is
     * true and the stored preference is on. A bank card is the only payment method offered.
     */
    fun startTokenization(activity: Activity, product: YooKassaProduct, title: String, subtitle: String, checkAutoPayments: Boolean = true) {
        pendingPaymentId = null

        val amount = Amount(
                BigDecimal.valueOf(product.price),
                Currency.getInstance(product.priceCurrency)
        )
        val yooKassaAppKey = yooKassaAppKey.get()
        val yooKassaShopId = yooKassaShopId.get()
        val userId = userId.get()

        val savePaymentMethodOption =
                if (checkAutoPayments && yooKassaIsAutoPaymentsEnabled.get()) {
                    SavePaymentMethod.ON
                } else {
                    SavePaymentMethod.OFF
                }

        val paymentParameters = PaymentParameters(
                amount,
                title,
                subtitle,
                yooKassaAppKey,
                yooKassaShopId,
                savePaymentMethodOption,
                setOf(PaymentMethodType.BANK_CARD),
                userId = userId
        )

        this.selectedProductId = product.id
        activity.startActivityForResult(
                Checkout.createTokenizeIntent(
                        activity,
                        paymentParameters
                ),
                REQUEST_CODE_TOKENIZE
        )
    }

    /**
     * Results are routed only by these codes, so the two must differ from each other and from any
     * other request code the activity uses.
     */
    companion object {
        private const val REQUEST_CODE_CONFIRMATION = 1212
        private const val REQUEST_CODE_TOKENIZE = 2121
    }
}
