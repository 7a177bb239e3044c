/*
 * Keeps the current input mode in Compose state, so reads of inputMode track each change made
 * through setInputMode.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

class ComposeInputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeState {
    private val inputModeState = mutableStateOf(initialInputMode)

    override val inputMode: InputMode
        get() = inputModeState.value

    fun setInputMode(mode: InputMode) {
        inputModeState.value = mode
    }
}
