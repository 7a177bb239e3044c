package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.march.k_2

/**
 * Keeps no state besides the store reference; everything else comes from the optic passed to each
 * call.
 */
internal class ContentStateCollector(
    private val store: k_2<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>
) : (i_2.a_2<SelectAccount.State.Content, SelectAccount.Action>) -> Unit {
    override fun invoke(optic: i_2.a_2<SelectAccount.State.Content, SelectAccount.Action>) {
        // Feeds the current content state into the store's suspend function and returns its action
        optic.d {
            store.b().invoke(optic.c())
        }
    }
}
