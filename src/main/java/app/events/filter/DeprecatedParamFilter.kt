/*
 * Removes deprecated app events and deprecated event parameters, using rules parsed from the
 * restrictive-data setting of the fetched app settings. enable() switches filtering on and calls
 * loadRules(), which fills a list of per-event parameter rules and a set of fully deprecated event
 * names. removeDeprecatedParams() and removeDeprecatedEvents() then edit caller-owned collections
 * in place, and do nothing until enable() has run. Each entry point first checks the crash shield
 * and hands any throwable to it, so failures inside the filter do not reach callers.
 */
package app.events.filter

import annotations.StaticEntry
import com.facebook.appevents.AppEvent
import com.facebook.internal.Utility
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.FacebookSdk
import org.json.JSONObject

/**
 * Filter deprecated events and params using the rules found in the app settings.
 */
object DeprecatedParamFilter {
    private val deprecatedEventRules: MutableList<DeprecatedEvent> = ArrayList()
    private val deprecatedEventNames: MutableSet<String> = HashSet()
    /**
     * Set by enable() before the rules load; while it is false both remove methods return without
     * touching their arguments.
     */
    private var enabled = false

    /**
     * Enable deprecated param filter and load its rules
     */
    @StaticEntry
    @JvmStatic
    fun enable() {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            // The flag is set before loading, so filtering stays on even if no settings are found
            // or parsing fails. In that case it matches against empty or partial rules.
            enabled = true
            loadRules()
        } catch (t: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, DeprecatedParamFilter::class.java)
        }
    }

    /**
     * Load deprecated events and params from the settings of the current app
     */
    @Synchronized
    private fun loadRules() {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appID = FacebookSdk.getApplicationId()
            val settings: com.facebook.internal.FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(appID, false)
            if (settings == null) {
                return
            }
            val restrictiveParamJson: String? = settings.restrictiveDataSetting
            if (!restrictiveParamJson.isNullOrEmpty()) {
                val jsonObject = JSONObject(restrictiveParamJson)
                // Only the rule list is cleared on reload; deprecatedEventNames keeps the names
                // added by earlier loads.
                deprecatedEventRules.clear()
                val iter: Iterator<String> = jsonObject.keys()
                while (iter.hasNext()) {
                    val eventName = iter.next()
                    // A key whose value is not a JSON object makes getJSONObject throw. The
                    // Exception catch then ends the whole parse, keeping the rules added so far.
                    val eventObject = jsonObject.getJSONObject(eventName) ?: continue
                    // For {"old":{"is_deprecated_event":true},"buy":{"deprecated_param":["a"]}},
                    // "old" goes into deprecatedEventNames and "buy" becomes a rule that drops
                    // param "a". An entry without deprecated_param still gets a rule, with an
                    // empty list.
                    if (eventObject.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        //Parse deprecated param list
                        val deprecatedParamArray = eventObject.optJSONArray("deprecated_param")
                        val deprecatedParamList: MutableList<String> = ArrayList()
                        val rule = DeprecatedEvent(eventName, deprecatedParamList)
                        if (deprecatedParamArray != null) {
                            rule.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamArray)
                        }
                        deprecatedEventRules.add(rule)
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings are ignored
        } catch (t: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, this)
        }
    }

    /**
     * Remove deprecated params of an event
     */
    @StaticEntry
    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Keys are copied first because removing from the map while iterating its own key set
            // would throw ConcurrentModificationException; the rule list is snapshotted as well.
            // Every rule for this event name is applied, so parameters {a, b, c} with a rule [a,
            // c] end as {b}.
            val eventParamList: MutableList<String> = ArrayList(parameters.keys)
            for (rule in ArrayList(deprecatedEventRules)) {
                if (rule.eventName != eventName) {
                    continue
                }
                for (param in eventParamList) {
                    if (rule.deprecatedParams.contains(param)) {
                        parameters.remove(param)
                    }
                }
            }
        } catch (t: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, DeprecatedParamFilter::class.java)
        }
    }

    /**
     * Remove deprecated events from event list
     */
    @StaticEntry
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // The explicit iterator lets matching events be removed in place, so the caller's list
            // itself is shortened.
            val it: MutableIterator<AppEvent> = events.iterator()
            while (it.hasNext()) {
                val event: AppEvent = it.next()
                if (deprecatedEventNames.contains(event.name)) {
                    it.remove()
                }
            }
        } catch (t: Throwable) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(t, DeprecatedParamFilter::class.java)
        }
    }

    class DeprecatedEvent(val eventName: String, var deprecatedParams: MutableList<String>)
}
