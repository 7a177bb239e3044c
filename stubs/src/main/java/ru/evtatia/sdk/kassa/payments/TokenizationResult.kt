// Stand-in for the YooKassa payments SDK's tokenization result: the one-time payment token and its method.
package ru.evtatia.sdk.kassa.payments

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

data class TokenizationResult(val paymentToken: String, val paymentMethodType: PaymentMethodType)
