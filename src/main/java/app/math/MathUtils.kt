/*
 * Linearly interpolates: lerp(2f, 6f, 0.25f) = 1.5 + 1.5 = 3f.
 */
package app.math

fun lerp(start: Float, stop: Float, fraction: Float): Float =
        (1f - fraction) * start + fraction * stop
