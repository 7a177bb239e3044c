/*
 * Picks one authentication state from a list. If the default type is supported and some state has
 * it, that state is returned. Otherwise the result is the supported state whose type sorts lowest.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.AuthType
import ru.evtatia.sdk.kassa.payments.model.AuthTypeState

internal class AuthTypeResolver : (AuthType, Array<AuthTypeState>) -> AuthTypeState {

    private val authTypeRules = BackgroundConverter()

    override fun invoke(defaultAuthType: AuthType, authTypeStates: Array<AuthTypeState>): AuthTypeState {
        // The sorted fallback runs when the default type is unsupported and also when no state
        // carries it; first() throws if no state has a supported type.
        return authTypeStates.takeIf { authTypeRules.supportedAuthTypes.contains(defaultAuthType) }
            ?.let { typeStates: Array<AuthTypeState> ->
                typeStates.firstOrNull {
                    it.authType == defaultAuthType
                }
            } ?: authTypeStates.asSequence()
            .filter { authTypeRules.supportedAuthTypes.contains(it.authType) }
            .sortedWith(Comparator { first, second ->
                val firstType = first.authType
                val secondType = second.authType
                // The filter above means both checks pass for every pair that is compared.
                require(authTypeRules.supportedAuthTypes.contains(firstType))
                require(authTypeRules.supportedAuthTypes.contains(secondType))
                // supported types are ordered by the enum's declaration order
                if (firstType == secondType) 0 else firstType.compareTo(secondType)
            })
            .first()
    }
}
