/*
 * Minimal feed record that carries only its string identifier.
 */
package cool.app.db.entities

data class Feed(val id: String)
