/*
 * Draws the trailing element of a list row, choosing a private composable by the ListItemContent
 * subtype. Each one takes the caller's modifier and the row's enabled flag. Most show a disabled
 * state by drawing at 30% alpha. The action icon is instead removed, and the tag passes the flag
 * to its chip.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.AppResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.chips.ChipStyle
import ru.evtatia.sdk.guiCompose.views.chips.Chips

@Composable
fun ListItemContent.View(
    modifier: Modifier,
    isEnabled: Boolean
) {
    // The tag is enabled only when both the row and the tag itself are enabled. Any subtype not
    // listed here falls to else and draws nothing.
    when (this) {
        is ListItemContent.Detail -> DetailRightElement(value, modifier, isEnabled)
        is ListItemContent.Icon -> IconRightElement(painter, tint, modifier, isEnabled)
        is ListItemContent.Link -> LinkRightElement(value, valueColor, modifier, isEnabled)
        is ListItemContent.Tag -> TagRightElement(value, modifier, isEnabled && this.isEnabled)
        is ListItemContent.Empty -> ActionRightElement(modifier, isEnabled)
        is ListItemContent.Placeholder -> BonusRightElement(modifier, isEnabled)
        else -> {}
    }
}

/**
 * Detail text always uses the theme's secondary type color, while link text can take its own
 * color.
 */
@Composable
private fun DetailRightElement(value: String, modifier: Modifier, isEnabled: Boolean) = ListItemTitleText(
        text = value,
        modifier = modifier.alpha(if (isEnabled) 1f else 0.3f),
        color = AppTheme.colors.type.secondary
    )


@Composable
private fun IconRightElement(painter: Painter, tint: Color?, modifier: Modifier, isEnabled: Boolean) {
    val padding = with(AppTheme.dimens) { padding }
    Box(
        modifier = modifier
            .padding(padding)
            .alpha(if (isEnabled) 1f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        // A null tint becomes Color.Unspecified, which makes Icon draw the painter in its own
        // colors instead of recoloring it.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint ?: Color.Unspecified
        )
    }
}

@Composable
private fun LinkRightElement(value: String, valueColor: Color?, modifier: Modifier, isEnabled: Boolean) =
    ListItemTitleText(
        text = value,
        modifier = modifier.alpha(if (isEnabled) 1f else 0.3f),
        color = valueColor ?: AppTheme.colors.theme.tint
    )


/**
 * The tag gets no alpha or padding here, so the chip's own enabled styling is the only disabled
 * cue.
 */
@Composable
private fun TagRightElement(value: String, modifier: Modifier, isEnabled: Boolean) {
    Box(modifier = modifier) {
        Chips(
            label = value,
            enabled = isEnabled,
            chipStyle = ChipStyle.Tint
        )
    }
}

@Composable
private fun ActionRightElement(modifier: Modifier, isEnabled: Boolean) {
    // When disabled, nothing is composed, so the row's trailing area is empty rather than dimmed.
    if (isEnabled) {
        val padding = with(AppTheme.dimens) { padding }
        Box(modifier = modifier.padding(padding), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(AppResources.ic_action),
                contentDescription = null,
                tint = AppTheme.colors.type.primary
            )
        }
    }
}

@Composable
private fun BonusRightElement(modifier: Modifier, isEnabled: Boolean) {
    // gradient points are given in pixels over a 62 x 24 dp area
    val width = LocalDensity.current.density * 62
    // At density 2 this gives 124 x 48 px, so the gradient runs from (6.944, 0) to (152.52,
    // 75.84). That end point lies past the area, so only part of the color range is visible.
    val height = LocalDensity.current.density * 24
    // Alpha comes before background in the chain, so the gradient is dimmed along with the icon.
    // The background is clipped to the theme's rounded corner radius.
    Icon(
        painter = painterResource(AppResources.ic_bonus),
        contentDescription = null,
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.3f)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(BonusGradientStart, BonusGradientEnd),
                    start = Offset(0.056f * width, 0f),
                    end = Offset(width * 1.23f, height * 1.58f)
                ),
                shape = RoundedCornerShape(AppTheme.dimens.cornerRadius)
            ),
        tint = White
    )
}
/**
 * This color is used as the bonus icon's tint, which draws the glyph in solid white over the
 * gradient.
 */
private val White = Color(0xFFFFFFFF)
private val BonusGradientStart = Color(0xFF7C51FE)
private val BonusGradientEnd = Color(0xFF72C6FF)
