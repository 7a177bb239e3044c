/*
 * Renders a text input with a floating label, an overlaid placeholder, a trailing action icon, an
 * underline and an error line below, all driven by the caller's `text` and `error` plus a locally
 * tracked focus flag. Edits go straight to `onTextChange`, so the caller owns the value and must
 * pass the updated string back for the field to change. The focus flag is set from the field's
 * focus callback and decides whether the label floats above or sits in the placeholder slot,
 * whether the clear icon appears, and how thick and what colour the underline is. When the field
 * gains focus, the whole view is scrolled into view after a short delay.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evtatia.sdk.guiCompose.AppResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.ThemeVariant

/**
 * The `TextInputView` allows to enter text.
 * The field is multi-line by default. In case you need one-line field - you can pass `singleLine = true` value.
 *
 * @param text the reference to show as value
 * @param onTextChange callback for notifying input changes
 * @param modifier the [androidx.compose.ui.Modifier] instance to be applied to this modifier node.
 * @param placeholder text that shows by default when [text] is empty
 * @param label additional text hint above placeholder
 * @param error text that shows by exceptional cases when some validation is violated
 * @param action optional action that can trigger some behaviour
 * @param singleLine `false` by default; `true` does not allow input text on multiple lines
 * @param maxLines max caret lines when `singleLine = false`, `singleLine = true` will ignore this value
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextInputView(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    error: String? = null,
    action: TextInputAction? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = { },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    // The requester is attached to the root Column, so `bringIntoView` scrolls the whole view,
    // including the label and error line, not just the text field. The scope lets the focus
    // callback start that scroll as a coroutine.
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    // This is local focus state, written only by the field's `onFocusChanged` callback. Every
    // recomposition after a focus change recomputes the label, placeholder, clear icon and
    // underline from it.
    var focused by remember { mutableStateOf(false) }
    // The label floats above the field whenever the field is focused or already has text.
    val showLabelWhenFocused = label != null && (focused || text.isNotEmpty())
    // When unfocused and empty, the label takes the placeholder's place inside the field instead
    // of floating above it.
    val hideLabel = label != null && !focused && text.isEmpty()
    // For example, with label "Name", no placeholder and empty text, the unfocused field shows
    // "Name" inside it. Once focused, the label floats above and nothing shows inside, because the
    // placeholder is null and `hideLabel` is now false.
    val showPlaceholder = (text.isEmpty() && placeholder != null) || hideLabel

    Column(
        modifier = modifier
            .testTag("TextInputView.root")
            .bringIntoViewRequester(requester)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The label is always laid out and only faded by alpha, so the field below keeps
                // its vertical position when the label appears or disappears. Its colour turns
                // critical only when an error is present and the view is enabled.
                val labelAlpha by animateFloatAsState(targetValue = if (showLabelWhenFocused) 1f else 0f)
                Text(
                    modifier = Modifier
                        .alpha(labelAlpha),
                    text = label.orEmpty(),
                    color = if (!error.isNullOrEmpty() && enabled) {
                        AppTheme.colors.theme.critical()
                    } else {
                        AppTheme.colors.default.placeholder()
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.labelMedium()
                )
                // The placeholder is drawn after the field in the same Box, so it overlays the
                // field. It uses the same vertical padding and text style so it lines up with
                // where typed text appears.
                Box {
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChange,
                        enabled = enabled,
                        readOnly = readOnly,
                        textStyle = AppTheme.typography.titleMedium().copy(
                            color = if (enabled) AppTheme.colors.default.main() else AppTheme.colors.default.placeholder()
                        ),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        modifier = Modifier
                            .testTag("TextInputView.field")
                            .fillMaxWidth()
                            .onFocusChanged { focusState ->
                                focused = focusState.isFocused
                                onFocusChanged(focusState.isFocused)
                            }.onFocusEvent { focusState ->
                                if (focusState.isFocused) {
                                    // Lets the keyboard settle before scrolling the field into view
                                    scope.launch {
                                        delay(300)
                                        requester.bringIntoView()
                                    }
                                }
                            }
                            .padding(vertical = AppTheme.spacing.m),
                        visualTransformation = visualTransformation,
                        cursorBrush = SolidColor(AppTheme.colors.accent.background())
                    )
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showPlaceholder,
                        enter = fadeIn(spring(stiffness = Spring.StiffnessMedium)),
                        exit = fadeOut(spring(stiffness = Spring.StiffnessMedium))
                    ) {
                        // The label text takes priority here. When the label is hidden inside the
                        // field, the placeholder string is not shown even if one was given.
                        Text(
                            text = if (hideLabel) label.orEmpty() else placeholder.orEmpty(),
                            modifier = Modifier
                                .padding(vertical = AppTheme.spacing.m),
                            color = AppTheme.colors.default.placeholder(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.titleMedium()
                        )
                    }
                }
            }
            // This Box has a fixed size and is always present, so the text column keeps the same
            // width whether or not the icon is shown.
            Box(
                modifier = Modifier
                    .padding(start = AppTheme.spacing.s, bottom = AppTheme.spacing.m)
                    .size(AppTheme.spacing.xl)
            ) {
                // When the view is disabled, no icon is shown at all, even if the action says it
                // is clickable.
                if (enabled) {
                    // This is null when there is no action or the action has no `isClickable`
                    // lambda. In that case the default rule on the next line applies.
                    val actionClickable = action?.isClickable?.invoke()
                    // By default the icon acts as a clear button. It is shown only while focused,
                    // non-empty and editable. For example, "abc" in a focused, editable field
                    // shows it, but the same field after losing focus hides it.
                    val clickable = actionClickable ?: (text.isNotEmpty() && focused && !readOnly)
                    if (clickable) {
                        RippleTheme(themeVariant = ThemeVariant.Colored) {
                            // The icon falls back to the close icon when the action gives none. On
                            // click, the action's `onClick` runs if present; otherwise the text is
                            // cleared by passing an empty string to `onTextChange`.
                            Icon(
                                painter = action?.icon ?: painterResource(id = AppResources.ic_controls_close_16),
                                contentDescription = null,
                                tint = AppTheme.colors.accent.background(),
                                modifier = Modifier
                                    .testTag("TextInputView.action")
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = rememberRipple(bounded = false),
                                        enabled = enabled,
                                        onClick = { action?.onClick?.invoke() ?: onTextChange("") }
                                    )
                            )
                        }
                    }
                }
            }
        }
        // The container is fixed at 2dp and centres the line, so growing the underline from 1dp to
        // 2dp on focus does not shift the error text below.
        Box(
            modifier = Modifier.height(2.dp),
            contentAlignment = Alignment.Center
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (focused) 2.dp else 1.dp)
                    .background(
                        color = when {
                            // Colour checks run in order: disabled overrides an error, and an
                            // error overrides the focused accent colour.
                            !enabled -> AppTheme.colors.theme.separator()
                            !error.isNullOrEmpty() -> AppTheme.colors.theme.critical()
                            focused -> AppTheme.colors.accent.background()
                            else -> AppTheme.colors.theme.separator()
                        }
                    )
            )
        }
        // The error line is always composed with its top padding, even when empty, so space below
        // the field stays reserved. Its text is emptied when the view is disabled, hiding any
        // error.
        Text(
            modifier = Modifier
                .testTag("TextInputView.error")
                .padding(top = AppTheme.spacing.m),
            text = error.takeIf { enabled }.orEmpty(),
            color = AppTheme.colors.theme.critical(),
            style = AppTheme.typography.bodyMedium()
        )
    }
}
