/*
 * Maps a Locale to a language tag from the supported set, falling back to "en" when the built tag
 * is not in it.
 */
package cool.app.utils

import java.util.Locale

object LocaleHelper {

    private val SUPPORTED_LANGUAGES = setOf(
        "ar", "az", "be", "bg", "ca", "cs", "da", "de", "el", "en", "es",
        "es_ES", "et", "fi", "fil", "fr", "he", "hi", "hr", "hu", "hy", "id",
        "it", "ja", "ka", "ko", "kk", "ky", "lt", "lv", "ms", "nl", "no",
        "nb", "nb_NO", "pl", "pt", "pt_BR", "pt_PT", "ro", "ru", "sk", "sr",
        "sv", "sv_SE", "tg", "th", "tk", "tr", "uk", "uz", "vi", "zh_CN", "zh_TW"
    )

    fun toSupportedLanguage(locale: Locale): String {
        var language = locale.language
        // Some languages always get a country suffix: es gets ES, sv gets SE, pt gets PT only for
        // Portugal and BR otherwise, and zh gets TW only for Taiwan and CN otherwise.
        val country = when {
            "es".equals(language, ignoreCase = true) -> "ES"
            "pt".equals(language, ignoreCase = true) -> {
                when (locale.country) {
                    "PT" -> "PT"
                    else -> "BR"
                }
            }
            "sv".equals(language, ignoreCase = true) -> "SE"
            "zh".equals(language, ignoreCase = true) -> {
                when (locale.country) {
                    "TW" -> "TW"
                    else -> "CN"
                }
            }
            else -> {
                // legacy language codes are mapped to their current form, without a country
                if ("iw".equals(language, ignoreCase = true)) {
                    language = "he"
                } else if ("in" == language) {
                    language = "id"
                }
                null
            }
        }?.let {
            "_$it"
        } ?: ""

        // Example: Locale("pt", "AO") gives "pt_BR"; Locale("de", "AT") gives "de", since other
        // languages drop the country; an unlisted language such as "xx" gives "en".
        return (language + country).takeIf { it in SUPPORTED_LANGUAGES } ?: "en"
    }
}
