package cool.f3.ui.main

import cool.f3.api.rest.model.v1.Alerts
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class AlertsMapperGroup2(
    private val mainFragment: MainFragment
) : Function<Alerts, CompletableSource> {
    override fun apply(it: Alerts): CompletableSource {
        return mapToAlerts(it)
    }

    /**
     * Forwards each Alerts value to saveAlerts and returns that result unchanged.
     */
    fun mapToAlerts(it: Alerts): CompletableSource {
        return mainFragment.alertsFunctions.saveAlerts(it)
    }
}
