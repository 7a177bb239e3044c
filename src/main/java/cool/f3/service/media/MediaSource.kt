/*
 * Lists the photo origins; sourceName lowercases the constant's name, e.g. CAMERA gives camera.
 */
package cool.f3.service.media

enum class MediaSource(val code: Int) {

    GALLERY(0),
    CAMERA(1);

    val sourceName: String
        get() = name.lowercase()
}
