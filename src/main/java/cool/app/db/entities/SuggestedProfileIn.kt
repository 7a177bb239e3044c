/*
 * Holds a suggested profile row whose id defaults to 0; each type carries an integer code.
 */
package cool.app.db.entities

data class SuggestedProfileIn(
    val id: Long = 0,

    val userId: String,

    val source: String,

    val type: SuggestedProfileType,

    val order: Int
) {
    enum class SuggestedProfileType(val code: Int) {
        SIGN_UP(0),
        FEED(1),
        SEARCH(2)
    }
}
