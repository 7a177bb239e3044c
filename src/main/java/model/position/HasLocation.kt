/*
 * Marks objects that carry an optional NamedPosition, which may be null.
 */
package model.position

interface HasLocation {
    val location: NamedPosition?
}
