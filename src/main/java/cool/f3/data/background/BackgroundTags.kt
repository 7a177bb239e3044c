package cool.f3.data.background

import app.background.backgroundImageKey

/**
 * The Picasso tag of an answer background's image, by the background's id: the key its full-size request is tagged with.
 */
object BackgroundTags {
    fun tag(id: String) = backgroundImageKey(id)
}
