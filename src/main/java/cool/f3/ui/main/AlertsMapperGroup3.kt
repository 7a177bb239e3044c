package cool.f3.ui.main

import cool.f3.api.rest.model.v1.Alerts
import io.reactivex.rxjava3.core.CompletableSource as f_2
import io.reactivex.rxjava3.functions.Function as h_2

internal class AlertsMapperGroup3(
    private val mainFragment: MainFragment
) : h_2<Alerts, f_2> {
    override fun apply(it: Alerts): f_2 {
        return mapToAlerts(it)
    }

    /**
     * Forwards each Alerts value to saveAlerts and returns that result unchanged.
     */
    fun mapToAlerts(it: Alerts): f_2 {
        return mainFragment.alertsFunctions.saveAlerts(it)
    }
}
