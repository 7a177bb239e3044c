/*
 * Resets app preferences according to the version the stored database had before an upgrade. Each
 * block compares oldVersion to its own threshold, so a jump across several versions applies every
 * matching reset. For example, 40 sets everything except the chat and hint flags.
 * UpgradeAwareOpenHelperFactory calls onUpgrade after Room's own upgrade, so all injected fields
 * must be set before the database is first opened.
 */
package cool.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.f3.data.location.LocationFunctions
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Listener for DB upgrades
 */
@Singleton
class OnUpgradeListener @Inject constructor() {
    @Inject
    lateinit var locationFunctions: LocationFunctions

    @Inject @Named("isDirtyChats")
    lateinit var isDirtyChats: Preference<Boolean>

    @Inject @Named("isDirtySettings")
    lateinit var isDirtySettings: Preference<Boolean>

    @Inject @Named("isDirtyAlerts")
    lateinit var isDirtyAlerts: Preference<Boolean>

    @Inject @Named("shouldShowF3Plus")
    lateinit var shouldShowF3Plus: Preference<Boolean>

    @Inject @Named("showHintAnswerWithoutQuestion")
    lateinit var showHintAnswerWithoutQuestion: Preference<Boolean>

    @Inject @Named("showAddInterestGroupFragment")
    lateinit var showAddInterestGroupFragment: Preference<Boolean>

    @Inject @Named("showLocationPermissionRequest")
    lateinit var showLocationPermissionRequest: Preference<Boolean>

    @Inject @Named("lastConfigurationUpdateTime")
    lateinit var lastConfigurationUpdateTime: InMemory<Long>

    fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only the final clause decides the result: any old version up to 33 marks chats dirty.
        if (oldVersion <= 15 ||
                oldVersion <= 20 ||
                oldVersion <= 24 ||
                oldVersion <= 33) {
            isDirtyChats.set(true)
        }

        if (oldVersion <= 33) {
            showHintAnswerWithoutQuestion.set(true)
        }

        if (oldVersion <= 41) {
            shouldShowF3Plus.set(true)
        }

        if (oldVersion <= 42) {
            showLocationPermissionRequest.set(true)
        }

        // At 42 or below the request is shown unconditionally; versions 43 to 45 show it only when
        // the device has the location feature and the permission is not yet granted.
        if (oldVersion <= 45) {
            if (locationFunctions.hasLocationFeature() && !locationFunctions.hasLocationPermission()) {
                showLocationPermissionRequest.set(true)
            }
        }

        if (oldVersion <= 46) {
            isDirtyAlerts.set(true)
        }

        if (oldVersion <= 61) {
            lastConfigurationUpdateTime.value = 0
        }

        if (oldVersion <= 67) {
            showAddInterestGroupFragment.set(true)
        }

        if (oldVersion <= 68) {
            isDirtySettings.set(true)
        }
    }
}
