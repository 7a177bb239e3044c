/*
 * Serializable line and column pair; noPosition uses -1 for both values.
 */
package model.position

import java.io.Serializable

data class Position(val line: Int,
                    val column: Int): Serializable {
    companion object {
        val noPosition =
                Position(-1, -1)
    }
}
