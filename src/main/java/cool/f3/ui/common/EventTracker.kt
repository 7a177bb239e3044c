package cool.f3.ui.common

import cool.f3.data.analytics.AnalyticsFunctions

/**
 * The name the share motivators use for the analytics events' sender: one class under two names.
 */
typealias EventTracker = AnalyticsFunctions
