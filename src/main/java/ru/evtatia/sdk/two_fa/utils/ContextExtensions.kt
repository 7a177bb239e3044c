/*
 * Builds Compose palettes by taking the library's stock light and dark color sets and replacing
 * only their theme tint group. All other colors in each set are kept. One builder takes a raw
 * color int as the tint and keeps each set's own tintBg and tintCard. The other builder resolves
 * all three tint colors from the Context's current theme attributes.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.gui.gui.GuiAttrs
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.two_fa.R

/**
 * The same colorInt becomes the tint of both the light and dark variants, while the background and
 * card tints stay at each variant's stock values.
 */
fun accentColorToComposePalette(colorInt: Int): Palette {
    return Palette(
        light = YooColors.lightColors.copy(
            theme = ThemeColors(
                tint = Color(colorInt),
                tintBg = YooColors.lightColors.theme.tintBg,
                tintCard = YooColors.lightColors.theme.tintCard
            )
        ),
        dark = YooColors.darkColors.copy(
            theme = ThemeColors(
                tint = Color(colorInt),
                tintBg = YooColors.darkColors.theme.tintBg,
                tintCard = YooColors.darkColors.theme.tintCard
            )
        )
    )
}

fun Context.currentThemeToComposePalette(): Palette {
    // The tint is resolved once and shared by both variants, while the background and card tints
    // are resolved separately for each variant.
    val tint = Color(resolveColor(this, GuiAttrs.colorBase))
    // Both variants get identical theme-resolved tints, so the light and dark palettes differ only
    // in the non-theme colors copied from YooColors.
    return Palette(
        light = YooColors.lightColors.copy(
            theme = ThemeColors(
                tint = tint,
                tintBg = Color(resolveColor(this, R.attr.colorBgTint)),
                tintCard = Color(resolveColor(this, R.attr.colorCardTint))
            )
        ),
        dark = YooColors.darkColors.copy(
            theme = ThemeColors(
                tint = tint,
                tintBg = Color(resolveColor(this, R.attr.colorBgTint)),
                tintCard = Color(resolveColor(this, R.attr.colorCardTint))
            )
        )
    )
}
