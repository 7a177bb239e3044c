/*
 * Provides a ripple theme colored with the theme's tintFade, read from AppTheme.colors on each
 * composable call rather than from a fixed palette.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object YooRippleColoredTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = AppTheme.colors.theme.tintFade

    /**
     * Alpha always uses light-theme values, whatever mode is active.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(Color.b.a(), lightTheme = true)
}
