/*
 * Keeps gate keepers per app id in concurrent maps; replaceGateKeepers publishes a whole new map,
 * and findGateKeepers returns a list copied from it.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
    /**
     * An unknown app id gives null, not an empty list.
     */
    fun findGateKeepers(appId: String): List<GateKeeper>? {
        var gateKeepers = gateKeepersByApp[appId]?.let {
            val copy = ArrayList<GateKeeper>(it.size)
            for (entry in it.entries) {
                copy.add(entry.value)
            }
            copy
        }

        return gateKeepers
    }

    fun replaceGateKeepers(appId: String, gateKeeperList:List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            // Keys by name, so with duplicate names the last entry wins.
            map[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId]=map

    }


}
