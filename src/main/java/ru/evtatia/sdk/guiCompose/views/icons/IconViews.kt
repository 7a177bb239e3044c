/*
 * Composables that draw a painter or a short text at the theme's medium size, each with an enabled
 * flag that changes only its look. The two image variants keep the painter's own colors and fade
 * to 30% opacity when disabled. The vector and value variants choose a content color and a circle
 * background from the AppTheme accent or disabled palettes, then pass them to one of two private
 * helpers that build the same circular box. No state is kept: each call reads AppTheme during
 * composition.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Draws the painter untinted at sizeMedium; when disabled it is drawn at 30% opacity rather than
 * recolored. The size is appended after the caller's modifier, so a size already in that modifier
 * constrains first and wins.
 */
@Composable
public fun IconImageView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(AppTheme.dimensions.sizeMedium),
        contentScale = ContentScale.Companion.c(),
        alpha = if (enabled) 1.0f else 0.3f
    )
}

/**
 * Same as IconImageView but clipped to a circle; the clip comes after the size so the circle is
 * cut from the sizeMedium square.
 */
@Composable
public fun IconImageRoundView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(AppTheme.dimensions.sizeMedium)
            .clip(shape = CircleShape),
        contentScale = ContentScale.Companion.a(),
        alpha = if (enabled) 1.0f else 0.3f
    )
}

/**
 * Tint switches between accent primary and disabled content, but the background is the same in
 * both states, unlike the Fade and Primary variants.
 */
@Composable
public fun IconVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val color = if (enabled) AppTheme.colors.accent.primary else AppTheme.colors.content.disabled
    VectorElement(painter, color, background = Color.Companion.d(), modifier)
}

/**
 * When disabled, both the tint and the circle background switch to the disabled palette.
 */
@Composable
public fun IconVectorFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true) {
    val color = if (enabled) AppTheme.colors.accent.fadeContent else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.background.disabled
    VectorElement(painter, color, background, modifier)
}

/**
 * Reverses IconVectorView's colors: accent primary becomes the background and onPrimary the tint.
 */
@Composable
public fun IconVectorPrimaryView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true) {
    val color = if (enabled) AppTheme.colors.content.onPrimary else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.primary else AppTheme.colors.background.disabled
    VectorElement(painter, color, background, modifier)
}

/**
 * Text counterpart of IconVectorView, with the same colors and the same fixed background.
 */
@Composable
public fun IconValueView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true) {
    val textColor = if (enabled) AppTheme.colors.accent.primary else AppTheme.colors.content.disabled
    ValueElement(text, textColor, Color.Companion.d(), modifier)
}

@Composable
public fun IconValueFadeView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true) {
    val textColor = if (enabled) AppTheme.colors.accent.fadeContent else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.background.disabled
    ValueElement(text, textColor, background, modifier)
}

@Composable
public fun IconValuePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true) {
    val textColor = if (enabled) AppTheme.colors.content.onPrimary else AppTheme.colors.content.disabled
    val background = if (enabled) AppTheme.colors.accent.primary else AppTheme.colors.background.disabled
    ValueElement(text, textColor, background, modifier)
}

/**
 * Shared circle for the value variants: a sizeMedium box with a circular background and one line
 * of subheadline text. maxLines of 1 stops long text from wrapping, so any excess is cut off
 * inside the circle.
 */
@Composable
private fun ValueElement(
    text: String,
    color: Color,
    background: Color,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(
                AppTheme.dimensions.sizeMedium,
            )
            .background(color = background, shape = CircleShape),
        contentAlignment = Alignment.Companion.j(),
        content = {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Companion.d()),
                color = color,
                maxLines = 1,
                style = AppTheme.typography.subheadline
            )
        })
}

/**
 * Same circle as ValueElement, but holding an Icon. Icon applies color as a tint, so the painter's
 * own colors are replaced by the chosen content color.
 */
@Composable
private fun VectorElement(
    painter: Painter,
    color: Color,
    background: Color,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(
                AppTheme.dimensions.sizeMedium,
            )
            .background(color = background, shape = CircleShape),
        contentAlignment = Alignment.Companion.j(),
        content = {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Companion.d()),
                tint = color,
            )
        })
}
