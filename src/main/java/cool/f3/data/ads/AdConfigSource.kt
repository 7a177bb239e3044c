/*
 * Reads native ad settings from a string preference and parses them, as a default that any
 * implementer inherits unless it overrides it.
 */
package cool.f3.data.ads

import com.f2prateek.rx.preferences3.Preference
import cool.f3.ui.common.ads.NativeAdConfig
import cool.f3.ui.common.ads.NativeAdManager

interface AdConfigSource {
    fun getNativeConfig(
        configPreference: Preference<String>,
        adType: NativeAdManager.NativeAdType? = null
    ): NativeAdConfig? {
        val config = configPreference.get()
        // The parse result, null included, goes straight back to the caller.
        return NativeAdConfig.parse(config)
    }
}
