/*
 * Defines a closed set of content kinds a list item can hold, so code that draws an item can match
 * on each case exhaustively. The cases are no content, a placeholder, a text detail with an
 * optional subvalue, a link, a tag and an icon.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

sealed class ListItemContent2 {
    object Empty : ListItemContent2()

    data class Detail(
        val value: String,
        val subvalue: String = ""
    ) : ListItemContent2()

    object Placeholder : ListItemContent2()

    /**
     * A null valueColor, like a null Icon tint, means this content sets no color of its own.
     */
    data class Link(
        val value: String,
        val valueColor: Color? = null
    ) : ListItemContent2()

    data class Tag(
        val value: String,
        val enabled: Boolean = true,
    ) : ListItemContent2()

    data class Icon(
        val painter: Painter,
        val tint: Color? = null
    ) : ListItemContent2()
}
