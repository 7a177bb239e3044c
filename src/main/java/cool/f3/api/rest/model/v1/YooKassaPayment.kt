/*
 * A YooKassa payment's id and status, read from JSON.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class YooKassaPayment @JsonCreator constructor(
    @JsonProperty("payment_id") val paymentId: String,
    @JsonProperty("status") val status: String,
    @JsonProperty("confirmation_url") val confirmationUrl: String?,
)
