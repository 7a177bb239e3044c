/*
 * Links a user to a group with a participant type and order.
 */
package cool.app.db.entities

data class InterestGroupParticipantIn(
        val groupId: String,

        val userId: String,

        val type: ParticipantType,

        val order: Int
)
