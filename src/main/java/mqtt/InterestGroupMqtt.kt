package mqtt

/**
 * An interest group as an MQTT message carries it; InterestGroup2.fromMqtt turns it into the
 * database model.
 */
data class InterestGroupMqtt(
    val interestGroupId: String,
    val name: String,
    val isMember: Boolean,
    val memberCount: Long
)
