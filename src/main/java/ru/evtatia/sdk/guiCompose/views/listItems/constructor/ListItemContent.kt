package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.painter.Painter

/**
 * What a list item slot can show: text (Value, ValueFade, ValuePrimary), an image (Image,
 * ImageRound) or an icon (Vector, VectorFade, VectorPrimary). ItemVectorPrimaryActionView puts its
 * icon in VectorPrimary.
 */
sealed class ListItemContent {
    /**
     * @param text text of the element.
     */
    data class Value(val text: String) : ListItemContent()

    /**
     * @param text text with fading of the element.
     */
    data class ValueFade(val text: String) : ListItemContent()

    /**
     * @param text text with primary color of the element.
     */
    data class ValuePrimary(val text: String) : ListItemContent()

    /**
     * @param painter painter used for element image.
     */
    data class Image(val painter: Painter) : ListItemContent()

    /**
     * @param painter painter used for element round image.
     */
    data class ImageRound(
        val painter: Painter
    ) : ListItemContent()


    /**
     * @param painter painter used for element icon.
     */
    data class Vector(val painter: Painter) : ListItemContent()

    /**
     * @param painter painter used for element icon with fading.
     */
    data class VectorFade(val painter: Painter) : ListItemContent()

    /**
     * @param painter painter used for element icon with primary color.
     */
    data class VectorPrimary(val painter: Painter) : ListItemContent()

}
