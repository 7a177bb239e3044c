/*
 * Records a quadratic curve with control point (x1, y1) ending at (x2, y2), replayed through
 * Path.quadTo.
 */
package graphics.path

import android.graphics.Path

class QuadCommand(
    private val x1: Float,
    private val y1: Float,
    private val x2: Float,
    private val y2: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.quadTo(x1, y1, x2, y2)
    }
}
