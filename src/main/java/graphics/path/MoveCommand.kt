/*
 * Records a move of the current point to (x, y), replaying it without drawing.
 */
package graphics.path

import android.graphics.Path

class MoveCommand(private val x: Float, private val y: Float) : PathSegment {

    override fun applyTo(path: Path) {
        path.moveTo(x, y)
    }
}
