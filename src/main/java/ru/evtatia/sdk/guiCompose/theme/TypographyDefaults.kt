/*
 * Builds the default font family from four bundled Roboto resources, each tied to a weight, plus
 * the default Typography, whose styles all use that family.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.evtatia.sdk.guiCompose.R

/**
 * Compose picks the font whose weight matches each TextStyle's requested weight.
 */
val defaultFontFamily =
    FontFamily(
        Font(resId = R.font.roboto_regular, weight = FontWeight.b.d()),
        Font(resId = R.font.roboto_bold, weight = FontWeight.b.b()),
        Font(resId = R.font.roboto_medium, weight = FontWeight.b.c()),
        Font(resId = R.font.roboto_semibold, weight = FontWeight.b.a()),
    )
val defaultTypography: Typography = Typography()
