/*
 * Shared list-item building blocks: a divider drawn as a full-width coloured spacer, plus title
 * and subtitle texts that take theme typography and are capped at one line, or two when multiline.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * The BoxScope receiver is required by the align modifier below, so this divider can only be
 * placed inside a Box.
 */
@Composable
fun BoxScope.ListItemDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens().dividerHeight())
            .background(
                color = AppTheme.colors().border().divider()
            )
            .align(Alignment.b())
    )
}

/**
 * When no color is given, the default is read from AppTheme at each call.
 */
@Composable
internal fun ListItemTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors().text().primary(),
    isMultiline: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography().title(),
        color = color,
        maxLines = if (isMultiline) 2 else 1,
        overflow = TextOverflow.b()
    )
}

/**
 * Unlike the title, no color is passed to Text here, so the subtitle's colour comes from its style
 * or the Text defaults.
 */
@Composable
internal fun ListItemSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    isMultiline: Boolean = false,
) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography().subtitle(),
        maxLines = if (isMultiline) 2 else 1,
        overflow = TextOverflow.b()
    )
}
