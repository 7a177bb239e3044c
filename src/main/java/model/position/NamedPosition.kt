/*
 * Pairs a text with a Position made of a line and a column.
 */
package model.position

interface NamedPosition {
    val text: String
    val position: Position
}
