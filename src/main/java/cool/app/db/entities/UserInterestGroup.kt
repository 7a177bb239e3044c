/*
 * Places a user's interest group at a given integer position.
 */
package cool.app.db.entities

data class UserInterestGroup(
    val userId: String,
    val interestGroupId: String,
    val position: Int
) {

    companion object
}
