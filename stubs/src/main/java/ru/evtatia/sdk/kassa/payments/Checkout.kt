// Stand-in for the YooKassa payments SDK's Checkout entry points (no registry serves this package):
// there is no checkout screen, so a tokenize or confirmation intent names an action nothing answers
// and no payment is ever made; a tokenization result is read back from the extras a caller put in.
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

object Checkout {

    const val ACTION_TOKENIZE = "ru.evtatia.sdk.kassa.payments.TOKENIZE"
    const val ACTION_CONFIRM = "ru.evtatia.sdk.kassa.payments.CONFIRM"
    const val EXTRA_PAYMENT_TOKEN = "paymentToken"
    const val EXTRA_PAYMENT_METHOD_TYPE = "paymentMethodType"

    @JvmStatic
    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters): Intent =
        Intent(ACTION_TOKENIZE).setPackage(context.packageName)

    @JvmStatic
    fun createConfirmationIntent(
        context: Context,
        confirmationUrl: String,
        paymentMethodType: PaymentMethodType,
        clientApplicationKey: String,
        shopId: String
    ): Intent = Intent(ACTION_CONFIRM).setPackage(context.packageName)

    @JvmStatic
    fun createTokenizationResult(data: Intent): TokenizationResult = TokenizationResult(
        data.getStringExtra(EXTRA_PAYMENT_TOKEN).orEmpty(),
        PaymentMethodType.valueOf(data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE) ?: PaymentMethodType.BANK_CARD.name)
    )
}
