/*
 * Extends Path so that each moveTo, lineTo and quadTo call is also kept as a serializable segment,
 * letting the shape be rebuilt on deserialization; reset drops all of them.
 */
package graphics.path

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

class RecordingPath : Path(), Serializable {

    private val commands = LinkedList<PathSegment>()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(inputStream: ObjectInputStream) {
        inputStream.defaultReadObject()

        // Replay from a copy because applyTo calls these overrides, which append again; clearing
        // first leaves each segment listed once.
        val recorded = ArrayList(commands)
        commands.clear()
        recorded.forEach { cmd: PathSegment ->
            cmd.applyTo(this)
        }
    }

    override fun lineTo(x: Float, y: Float) {
        commands.add(LineCommand(x, y))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        commands.add(MoveCommand(x, y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        commands.add(QuadCommand(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun reset() {
        commands.clear()
        super.reset()
    }
}
