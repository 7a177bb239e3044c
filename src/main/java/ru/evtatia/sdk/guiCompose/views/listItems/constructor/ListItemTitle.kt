package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Title variants: Large also carries a subtitle, Default only a title.
 */
sealed class ListItemTitle {
    /**
     * @param title title of the element.
     * @param subtitle subtitle of the element.
     */
    data class Large(
        val title: String,
        val subtitle: String
    ): ListItemTitle()

    /**
     * @param title title of the element.
     */
    data class Default(
        val title: String
    ): ListItemTitle()

}
