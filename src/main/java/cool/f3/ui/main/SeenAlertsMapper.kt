package cool.f3.ui.main

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Marks the alerts as "seen" and stores the alerts returned for it.
 */
internal class SeenAlertsMapper(
    private val mainFragment: MainFragment
) : Function<String, CompletableSource> {
    override fun apply(it: String): CompletableSource {
        return loadSeenAlerts(it)
    }

    /**
     * The incoming string is unused. The fixed "seen" value is always sent, with a new
     * AlertsMapperSeen.
     */
    fun loadSeenAlerts(it: String): CompletableSource {
        return mainFragment.apiFunctions.markAlerts("seen").r(
            AlertsMapperSeen(
                mainFragment
            )
        )
    }
}
