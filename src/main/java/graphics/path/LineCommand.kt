/*
 * Records a straight line to (x, y) and replays it onto a Path.
 */
package graphics.path

import android.graphics.Path

class LineCommand(private val x: Float, private val y: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.lineTo(x, y)
    }
}
