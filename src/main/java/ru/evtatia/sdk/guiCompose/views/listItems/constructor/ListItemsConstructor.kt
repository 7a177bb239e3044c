/*
 * Builds a clickable list row in Compose from a required center element plus optional left and
 * right elements, all drawn inside the Colored theme variant. ListItem handles clicks, start
 * padding and minimum height, and places the left element in a top-aligned box. It then hands off
 * to Content, which measures its own width and caps the right element at half of it. When the
 * content is Large and the right element is LargeDetail, LargeDetailContent pairs their titles and
 * subtitles row by row. A disabled item stops taking clicks and dims the center content to 0.3
 * alpha.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ApplicationContent
import ru.evtatia.sdk.guiCompose.theme.ThemeVariant

@Composable
fun ListItem(
    contentElement: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // isLarge picks both the minimum height and the vertical padding: Large content gets
    // listItemLargeMinHeight and spaceM top and bottom around the left element, any other content
    // gets listItemMinHeight and spaceS.
    val isLarge = contentElement is ContentElement.Large
    ApplicationContent(ThemeVariant.Colored) {
        // clickable comes before padding, so the ripple and the touch area cover the full width,
        // start padding included. The interaction source is remembered so it lasts across
        // recompositions.
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(start = AppTheme.dimens.spaceM)
                .heightIn(
                    min = if (isLarge) AppTheme.dimens.listItemLargeMinHeight else AppTheme.dimens.listItemMinHeight
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leftElement != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            end = AppTheme.dimens.spaceM,
                            top = if (isLarge) AppTheme.dimens.spaceM else AppTheme.dimens.spaceS,
                            bottom = if (isLarge) AppTheme.dimens.spaceM else AppTheme.dimens.spaceS
                        )
                        .align(Alignment.Top)
                ) {
                    LeftElementView(leftElement, enabled)
                }
            }
            // This box repeats the minimum height so that Content, aligned CenterStart inside it,
            // stays vertically centered when the row is taller than its text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = if (isLarge) AppTheme.dimens.listItemLargeMinHeight else AppTheme.dimens.listItemMinHeight
                    )
            ) {
                Content(contentElement, rightElement, enabled)
                // The divider sits inside this box, so it starts after the left element rather
                // than at the row's edge.
                if (showDivider) {
                    ListItemDivider()
                }
            }
        }
    }
}

@Composable
private fun BoxScope.Content(
    contentElement: ContentElement,
    rightElement: RightElement? = null,
    enabled: Boolean,
) {
    val isLarge = contentElement is ContentElement.Large
    // The right element may take at most half of the measured row width.
    var maxRightWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Density turns the measured pixel width into dp. For example, a 1080 px row at density 3
    // gives 1080 * 0.5 / 3 = 180 dp as the right element's cap. Until the first layout pass the
    // cap stays Float.MAX_VALUE, so that frame has no limit.
    val density = LocalDensity.current.density
    Row(
        modifier = Modifier
            .padding(
                end = AppTheme.dimens.spaceM,
                top = if (isLarge) AppTheme.dimens.spaceM else 0.dp,
                bottom = if (isLarge) AppTheme.dimens.spaceM else 0.dp
            )
            .fillMaxWidth()
            .onGloballyPositioned { maxRightWidth = it.size.width * 0.5f / density }
            .align(Alignment.CenterStart),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A LargeDetail with non-Large content fails this check and falls to the else branch,
        // where RightElementView draws it like any other right element.
        if (isLarge && rightElement is RightElement.LargeDetail) {
            LargeDetailContent(
                contentElement = contentElement as ContentElement.Large,
                detail = rightElement,
                modifier = Modifier
                    .widthIn(max = maxRightWidth.dp)
                    .padding(start = AppTheme.dimens.spaceS),
                enabled = enabled
            )
        } else {
            // weight(1f) gives the content only the width left after the right element, so long
            // text wraps instead of pushing the right element off the row.
            ContentElementView(
                contentElement,
                Modifier
                    .weight(1f)
                    .alpha(if (enabled) 1f else 0.3f)
            )
            if (rightElement != null) {
                RightElementView(
                    rightElement,
                    Modifier
                        .widthIn(max = maxRightWidth.dp)
                        .padding(start = AppTheme.dimens.spaceS)
                        .align(Alignment.Top),
                    enabled
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeDetailContent(
    contentElement: ContentElement.Large,
    detail: RightElement.LargeDetail,
    modifier: Modifier,
    enabled: Boolean,
) {
    // The width cap and start padding in modifier go on each detail text, not on the column, so
    // the detail title and subtitle share the same maximum width.
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(if (enabled) 1f else 0.3f)
    ) {
        Row {
            // Each row splits into a weighted leading cell and a capped trailing cell, so the
            // detail's title and subtitle line up with the content's title and subtitle.
            TitleText(text = contentElement.title, modifier = Modifier.weight(1f), isLeading = true)
            TitleText(text = detail.title, modifier = modifier)
        }
        Row {
            SubtitleText(text = contentElement.subtitle, modifier = Modifier.weight(1f), isLeading = true)
            SubtitleText(text = detail.subtitle, modifier = modifier)
        }
    }
}
