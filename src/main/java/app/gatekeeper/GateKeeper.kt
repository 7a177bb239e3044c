/*
 * Pairs a gate keeper name with a boolean value as immutable data.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value:Boolean,

)
