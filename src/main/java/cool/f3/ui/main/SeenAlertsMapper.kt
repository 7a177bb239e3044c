package cool.f3.ui.main

import io.reactivex.rxjava3.core.CompletableSource as f_2
import io.reactivex.rxjava3.functions.Function as h_2

/**
 * Marks the alerts as "seen" and stores the alerts returned for it.
 */
internal class SeenAlertsMapper(
    private val mainFragment: MainFragment
) : h_2<String, f_2> {
    override fun apply(it: String): f_2 {
        return loadSeenAlerts(it)
    }

    /**
     * The incoming string is unused. The fixed "seen" value is always sent, with a new
     * AlertsMapperSeen.
     */
    fun loadSeenAlerts(it: String): f_2 {
        return mainFragment.apiFunctions.markAlerts("seen").r(
            AlertsMapperSeen(
                mainFragment
            )
        )
    }
}
