/*
 * Holds mutable stroke settings, defaulting to opaque black at width 8 with the eraser and glow
 * flags off.
 */
package graphics.path

import android.graphics.Color

data class PaintOptions(
    var color: Int = Color.BLACK,
    var strokeWidth: Float = 8F,
    var alpha: Int = 255,
    var isEraserOn: Boolean = false,
    var isGlowOn: Boolean = false)
