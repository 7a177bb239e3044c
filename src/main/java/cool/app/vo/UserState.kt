/*
 * Enumerates four user states; no behaviour is attached to them here.
 */
package cool.app.vo

enum class UserState {
    LOGGED_IN,
    DEACTIVATED,
    INVALID_OAUTH,
    NO_USER
}
