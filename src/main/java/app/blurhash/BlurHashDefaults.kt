package app.blurhash

import app.transformation.CircleTransformation

/**
 * Shared [CircleTransformation] created with its default arguments.
 */
val defaultSize = CircleTransformation();
