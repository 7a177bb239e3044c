package cool.f3.ui.main

import io.reactivex.rxjava3.core.CompletableSource as f_2
import io.reactivex.rxjava3.functions.Function as h_2

/**
 * Marks the alerts as "hidden" and stores the alerts returned for it.
 */
internal class HiddenAlertsMapper(
    private val mainFragment: MainFragment
) : h_2<String, f_2> {
    override fun apply(it: String): f_2 {
        return loadHiddenAlerts(it)
    }

    /**
     * The incoming string is unused. Every call sends the fixed "hidden" value and builds a fresh
     * AlertsMapperHidden.
     */
    fun loadHiddenAlerts(it: String): f_2 {
        return mainFragment.apiFunctions.markAlerts("hidden").r(
            AlertsMapperHidden(
                mainFragment
            )
        )
    }
}
