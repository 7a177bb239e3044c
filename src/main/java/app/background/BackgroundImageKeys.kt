/*
 * Builds a background image storage key from an ID and a thumbnail-or-full flag.
 */
package app.background

/**
 * 背景圖片 key，尺寸後綴為 `_thumb` / `_full`。
 */
fun backgroundImageKey(backgroundId: String, thumb: Boolean = false): String {
    val suffix = if (thumb) "thumb" else "full"
    return "background_image_${backgroundId}_$suffix"
}
