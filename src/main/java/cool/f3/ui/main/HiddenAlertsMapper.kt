package cool.f3.ui.main

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Marks the alerts as "hidden" and stores the alerts returned for it.
 */
internal class HiddenAlertsMapper(
    private val mainFragment: MainFragment
) : Function<String, CompletableSource> {
    override fun apply(it: String): CompletableSource {
        return loadHiddenAlerts(it)
    }

    /**
     * The incoming string is unused. Every call sends the fixed "hidden" value and builds a fresh
     * AlertsMapperHidden.
     */
    fun loadHiddenAlerts(it: String): CompletableSource {
        return mainFragment.apiFunctions.markAlerts("hidden").r(
            AlertsMapperHidden(
                mainFragment
            )
        )
    }
}
