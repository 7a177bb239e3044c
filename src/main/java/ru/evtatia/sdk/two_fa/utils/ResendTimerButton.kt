/*
 * Shows a button that stays disabled until availableFrom has passed, showing countdown text inside
 * the wait message until then. A remembered CountDownTimerManager writes the countdown text and an
 * availability flag into Compose state. A LaunchedEffect keyed on availableFrom hands each new
 * time to the manager.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.views.buttons.YooButton

@Composable
internal fun ResendTimerButton(
    modifier: Modifier,
    @StringRes readyTextRes: Int,
    @StringRes waitTextRes: Int,
    availableFrom: LocalDateTime,
    enabled: Boolean,
    onClick: () -> Unit
) {
    var text by remember { mutableStateOf("") }
    var isAvailable by remember { mutableStateOf(false) }

    val timerManager = remember {
        CountDownTimerManager(
            updateTimerText = { text = it },
            updateButton = { isAvailable = true }
        )
    }
    LaunchedEffect(availableFrom) {
        timerManager.startTimerIfNeed(availableFrom)
    }

    // This is recomputed on every recomposition, so a time already in the past enables the button
    // at once without waiting for a timer callback, and a new future time sets it back to false.
    isAvailable = availableFrom.isBefore(LocalDateTime.now())

    // The button is clickable only when the time check and the caller's enabled flag are both
    // true, and waitTextRes receives text as its format argument.
    YooButton(
        text = if (isAvailable) stringResource(id = readyTextRes) else stringResource(waitTextRes, text),
        modifier = modifier,
        enabled = isAvailable && enabled,
        onClick = onClick
    )
}
