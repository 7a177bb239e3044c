/*
 * Holds the default authentication type and the available per-type states. Equality and hashing
 * use the array's contents instead of its identity, so two separate responses with equal elements
 * can be equal.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.AuthType
import ru.evtatia.sdk.kassa.payments.model.AuthTypeState

internal class CheckoutAuthContextGetResponse(
    val defaultAuthType: AuthType,
    val authTypeStates: Array<AuthTypeState>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CheckoutAuthContextGetResponse

        // contentEquals compares element by element in order, so the same states in a different
        // order make two responses unequal.
        if (!authTypeStates.contentEquals(other.authTypeStates)) return false
        if (defaultAuthType != other.defaultAuthType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authTypeStates.contentHashCode()
        result = 31 * result + defaultAuthType.hashCode()
        return result
    }

    override fun toString(): String {
        // Gives the default Object text, not the field values.
        return super.toString()
    }
}
