/*
 * Read-only view of the sign-up entries. Its with* methods return changed copies, and it derives
 * strings for the birthday and gender.
 */
package cool.f3.ui.signup.common

import cool.app.db.pojo.Gender
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

interface SignUpInfo {

    val birthDate: Date?

    val birthday: String
        get() {
            val date = birthDate
            if (date == null) {
                return ""
            } else {
                val cal = Calendar.getInstance()
                // Calendar months start at 0 while Date months start at 1, so month 3 becomes
                // index 2 and is formatted as 03.
                cal.set(date.year, date.month - 1, date.day)

                // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
                return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(cal.time)
            }
        }

    val genderName: String
        get() = when (gender) {
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
            Gender.OTHER -> "other"
            else -> throw IllegalArgumentException()
        }

    val gender: Gender

    val name: String

    val hasMarketingConsent: Boolean

    val hasLocationConsent: Boolean

    val hasTermsConsent: Boolean

    fun isAdult(): Boolean

    fun withName(name: String): SignUpInfo
    fun withBirthDate(date: Date): SignUpInfo
    fun withGender(newGender: Gender): SignUpInfo
    fun withConsents(
        termsOfUse: Boolean,
        locationTargeting: Boolean,
        adsProfiling: Boolean,
        marketingContentDelivery: Boolean
    ): SignUpInfo
}
