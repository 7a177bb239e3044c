/*
 * Builds the entry-point screen's store as a ViewModel, choosing its first state from a Failure
 * obtained through the SavedStateHandle under a class-specific key. With a failure the store
 * starts in InitialError; without one it starts in Init and also asks the interactor for content
 * for the configured process id. After construction the store's states are observed so that an
 * InitialError failure is passed back to the handle under the same key.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.evtatia.sdk.march.AnswerState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * The owner and defaultArgs go to AbstractSavedStateViewModelFactory, which supplies the handle
 * given to create.
 */
internal class EntryPointViewModelFactory(
    private val config: Config,
    private val interactor: EntryPointInteractor,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    companion object {
        const val ENTRY_POINT = "EntryPoint"
        /**
         * The class name plus ".failure", used for both reading and writing, so both sides agree.
         */
        private val FAILURE = EntryPointViewModelFactory::class.java.name + ".failure"
    }

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A null value selects Init; a non-Failure value throws ClassCastException.
        val failure = handle.f(FAILURE) as Failure?
        val state: EntryPoint.State =
            if (failure != null) {
                EntryPoint.State.InitialError(config.processId, failure)
            } else {
                EntryPoint.State.Init(config.processId)
            }

        val store = RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
            ENTRY_POINT,
            {
                AnswerState(state) {
                    // this.state is resolved on a lambda receiver, not the local val state.
                    input { showState(this.state) }
                    // Content is only loaded when there is no restored failure
                    if (state is EntryPoint.State.Init) {
                        input {
                            interactor.getContent(config.processId)
                        }
                    }
                }
            },
            {
                EntryPointBusinessLogic(showState, showEffect, source, interactor)
            }
        )
        // Keep the initial failure in the saved state so it is restored on recreation
        store.states.k { state: EntryPoint.State ->
            if (state is EntryPoint.State.InitialError) {
                handle.j(FAILURE, state.failure)
            } else if (state is EntryPoint.State.Init) {
                // Init writes nothing to the handle.
                Unit
            }
        }

        // The cast is unchecked, so a wrong modelClass fails only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return store as T
    }
}
