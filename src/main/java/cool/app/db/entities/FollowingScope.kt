/*
 * Two following scopes, each with a fixed integer code: FOLLOWING 0, ALL 1.
 */
package cool.app.db.entities

enum class FollowingScope(val code: Int) {
    FOLLOWING(0), ALL(1)
}
