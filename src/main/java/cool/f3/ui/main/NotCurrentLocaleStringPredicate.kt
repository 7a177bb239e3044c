/*
 * Keeps a language string only when it differs from the supported language of the default locale.
 */
package cool.f3.ui.main

import cool.app.utils.LocaleHelper
import io.reactivex.rxjava3.functions.Predicate
import java.util.Locale

internal object NotCurrentLocaleStringPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return check(it)
    }

    fun check(currentQuestionLanguage: String): Boolean {
        // The locale is read again on every test, so a change of the default takes effect on the
        // next emission.
        val locale = Locale.getDefault()
        val systemLanguage = LocaleHelper.toSupportedLanguage(locale)
        // Plain String equality is used, so the check is exact and case-sensitive.
        return currentQuestionLanguage != systemLanguage
    }
}
