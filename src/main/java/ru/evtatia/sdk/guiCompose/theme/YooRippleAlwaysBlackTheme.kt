/*
 * Provides a ripple theme whose color is fixed to the light palette's elevation1 background, so it
 * does not follow the app's light or dark mode.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object YooRippleAlwaysBlackTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = BackgroundColors.light.elevation1

    /**
     * Alpha always uses light-theme values, whatever mode is active.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(Color.b.a(), lightTheme = true)
}
