package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemSecondaryContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemTitle

/**
 * @param title title of the element.
 * @param modifier styles to use for the item.
 * @param painter icon of the element.
 * @param hasSecondaryContent whether the item gets empty secondary content.
 * @param isEnabled is the item enabled.
 * @param isHighlighted should the item highlighted.
 * @param onClick a lambda for clicking on an item.
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    hasSecondaryContent: Boolean = true,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A null painter gives no icon content at all; with hasSecondaryContent true the item gets
    // Empty secondary content, and with false none is passed. Default values give a single-line
    // Default title, enabled and not highlighted.
    ListItem(
        listItemTitle = ListItemTitle.Default(title = title),
        modifier = modifier,
        iconContent = painter?.let { ListItemContent.VectorPrimary(painter = painter) },
        optionalContent = if (hasSecondaryContent) ListItemSecondaryContent.Empty else null,
        isEnabled = isEnabled,
        isHighlighted = isHighlighted,
        onClick = onClick,
    )
}
