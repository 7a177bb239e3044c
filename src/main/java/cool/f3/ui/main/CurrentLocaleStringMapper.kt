package cool.f3.ui.main

import cool.app.utils.LocaleHelper
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

/**
 * Replaces any value with the supported language of the default locale.
 */
internal object CurrentLocaleStringMapper : Function<String, String> {
    override fun apply(it: String): String {
        return toLocaleString(it)
    }

    /**
     * The default locale is read on each call, so the result follows locale changes.
     */
    fun toLocaleString(it: String): String {
        return LocaleHelper.toSupportedLanguage(Locale.getDefault())
    }
}
