/*
 * One recorded, serializable drawing step that can be replayed onto a Path.
 */
package graphics.path

import android.graphics.Path
import java.io.Serializable

interface PathSegment: Serializable {

    fun applyTo(path: Path)
}
