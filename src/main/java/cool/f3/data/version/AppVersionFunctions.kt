/*
 * Decides whether the running app is older than the minimal version the server reports, and stores
 * two server flags along the way. fetchIsUpdateRequired asks ApiFunctions for system versions,
 * writes the EU and email-signup flags into their preferences, then passes any minimal version
 * string to isUpdateRequired. That method compares the injected appVersionName with it as numbers,
 * major first, then minor, then patch, parsing both strings with the same helpers. A parse failure
 * is logged and read as no update needed.
 */
package cool.f3.data.version

import com.f2prateek.rx.preferences3.Preference
import cool.f3.data.api.ApiFunctions
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

/**
 * Fields are filled by member injection after construction, so reading any lateinit field before
 * injection throws UninitializedPropertyAccessException.
 */
@Singleton
class AppVersionFunctions @Inject constructor() {

    @Inject @Named("lastRecommendedVersionUpdateOfferTime")
    lateinit var lastRecommendedVersionUpdateOfferTime: Preference<Long>

    @Inject @Named("newVersionNotificationIntervalSeconds")
    lateinit var newVersionNotificationIntervalSeconds: Preference<Int>

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject @Named("appVersionName")
    lateinit var appVersionName: String

    @Inject @Named("signupWithEmailEnabled")
    lateinit var signupWithEmailEnabled: Preference<Boolean>

    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>

    private fun getAppMajorVersion(): Int {
        return parseMajorVersion(appVersionName)
    }

    private fun getAppMinorVersion(): Int {
        return parseMinorVersion(appVersionName)
    }

    private fun getAppPatchVersion(): Int {
        return parsePatchVersion(appVersionName)
    }

    private fun parseMajorVersion(version: String): Int {
        // Takes the text before the first dot. With no dot, indexOf gives -1 and substring throws,
        // and isUpdateRequired catches that.
        return version.substring(0, version.indexOf('.')).toInt()
    }

    private fun parseMinorVersion(version: String): Int {
        val start = version.indexOf('.') + 1
        // With no dot after the minor part, the minor part runs to the end of the string.
        val end = version.indexOf('.', startIndex = start)
        return version.substring(start, if (end == -1) version.length else end).toInt()
    }

    private fun parsePatchVersion(version: String): Int {
        // Finds the second dot by searching past the first one. For "3.4.7" the dots sit at 1 and
        // 3, so start is 4 and the patch reads 7.
        val start = version.indexOf('.', version.indexOf('.') + 1) + 1
        // With no dot after the minor part there is no patch part: "1.2" reads as 1.2.0.
        if (start == 0) return 0
        val end = version.indexOf('.', start)

        return if (end == -1) {
            version.substring(start, version.length).toInt()
        } else {
            version.substring(start, end).toInt()
        }
    }

    // Compares the minimal version with the app version part by part: major, minor, then patch.
    private fun isUpdateRequired(minimalVersion: String): Boolean {
        // Parts are compared as numbers, so "1.10" ranks above "1.9". With app "2.5.1", minimal
        // "3.0" returns true at major, "2.6" returns true at minor and "2.5.3" returns true at
        // patch. Minimal "2.5.1" or "2.5.0" falls through to the log and returns false.
        try {
            val minimalMajorVersion = parseMajorVersion(minimalVersion)
            val majorVersion = getAppMajorVersion()

            if (minimalMajorVersion > majorVersion) {
                return true
            } else if (majorVersion > minimalMajorVersion) {
                return false
            }

            val minimalMinorVersion = parseMinorVersion(minimalVersion)
            val minorVersion = getAppMinorVersion()

            if (minimalMinorVersion > minorVersion) {
                return true
            } else if (minorVersion > minimalMinorVersion) {
                return false
            }

            val minimalPatchVersion = parsePatchVersion(minimalVersion)
            val patchVersion = getAppPatchVersion()

            if (minimalPatchVersion > patchVersion) {
                return true
            }

            Timber.i(
                "isUpdateRequired minimalMajorVersion %s, minimalMinorVersion %s, minimalPatchVersion %s",
                minimalMajorVersion, minimalMinorVersion, minimalPatchVersion
            )
        } catch (e: Throwable) {
            Timber.e(e, "isUpdateRequired")
        }
        return false
    }

    fun fetchIsUpdateRequired(): Single<Boolean> {
        return apiFunctions.getSystemVersions().map {
            // Both preferences are written on every successful response, before the version check
            // and whatever its result, so they update even when no minimal version is sent.
            isEuBased.set(it.isEuBased)
            signupWithEmailEnabled.set(it.signupWithEmailEnabled)
            val versions = it.androidClientVersions
            // A null minimal version counts as no update required.
            versions.minimalVersion?.let { minimalVersion ->
                isUpdateRequired(minimalVersion)
            } ?: false
        }
    }
}
