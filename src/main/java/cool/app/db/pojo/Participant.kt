/*
 * Wraps a participant as its incoming basic profile.
 */
package cool.app.db.pojo

import cool.app.db.entities.BasicProfileIn

data class Participant(
    val basicProfile: BasicProfileIn
)
