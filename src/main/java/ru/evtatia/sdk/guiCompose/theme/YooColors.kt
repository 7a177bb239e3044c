package ru.evtatia.sdk.guiCompose.theme

/**
 * Colors of the theme, grouped into type, background and theme colors.
 *
 * Light and dark presets are available in the companion object.
 */
data class YooColors(
    val type: TypeColors = TypeColors(),
    val background: BackgroundColors = BackgroundColors(),
    val theme: ThemeColors = ThemeColors(),
) {
    companion object {
        /**
         * Each preset pairs the matching light or dark variant of every group; the no-argument
         * constructor uses group defaults.
         */
        val lightColors: YooColors = YooColors(TypeColors.light, BackgroundColors.light, ThemeColors.light)
        val darkColors: YooColors = YooColors(TypeColors.dark, BackgroundColors.dark, ThemeColors.dark)
    }
}
