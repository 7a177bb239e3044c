/*
 * Kinds of block, each with a fixed integer code; UNKNOWN uses -1.
 */
package cool.app.db.entities

enum class BlockType(
    val code: Int,
) {
    USER(code = 0),
    ANONYMOUS_QUESTION(code = 1),
    UNKNOWN(code = -1),
}
