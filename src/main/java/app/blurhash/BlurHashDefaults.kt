package app.blurhash

import app.transformation.CircleTransformation

/**
 * Shared [CircleTransformation] created with its default arguments.
 */
object BlurHashDefaults {
    @JvmStatic
    val defaultSize = CircleTransformation()
}
