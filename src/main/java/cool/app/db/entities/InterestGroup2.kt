/*
 * Describes an interest group, built from REST or MQTT data with the same four fields. It can
 * shorten its name for display or convert itself to a protobuf.
 */
package cool.app.db.entities

import cool.f3.interest.InterestProto
import cool.app.utils.charIndexForLength
import cool.app.utils.displayLength
import cool.f3.api.rest.model.v1.InterestGroup as RestInterestGroup
import mqtt.InterestGroupMqtt

data class InterestGroup2(
        val id: String,

        val name: String,

        val isMember: Boolean,

        val memberCount: Long
) {
    /**
     * Length is measured with displayLength rather than String.length; names longer than maxLength
     * are cut and end with an ellipsis.
     */
    fun truncateName(maxLength: Int = 10): String {
        return if (name.displayLength() > maxLength) {
            // Cuts at the char index that charIndexForLength gives for maxLength - 1, leaving room
            // for the ellipsis, so with the default of 10 the text keeps 9 units plus the
            // ellipsis.
            val s = name.substring(0, name.charIndexForLength(maxLength - 1))
            "$s\u2026"
        } else {
            name
        }
    }

    companion object InterestGroupFactory {
        fun fromRest(interestGroup: RestInterestGroup): InterestGroup2 {
            return InterestGroup2(
                    id = interestGroup.interestGroupId,
                    name = interestGroup.name,
                    isMember = interestGroup.member,
                    memberCount = interestGroup.memberCount
            )
        }

        fun fromMqtt(interestGroupMqtt: InterestGroupMqtt): InterestGroup2 {
            return InterestGroup2(
                    id = interestGroupMqtt.interestGroupId,
                    name = interestGroupMqtt.name,
                    isMember = interestGroupMqtt.isMember,
                    memberCount = interestGroupMqtt.memberCount
            )
        }
    }

    /**
     * Only id and name go into the proto; membership and member count are left out.
     */
    fun toProto(): InterestProto.InterestGroup {
        return InterestProto.InterestGroup.newBuilder().apply {
            setId(this@InterestGroup2.id)
            setName(this@InterestGroup2.name)
        }.build()
    }
}
