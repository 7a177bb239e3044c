/*
 * Runs DbModule's database builder under Robolectric against the app context in two cases. The
 * first writes a profile through the profile DAO and expects to read back an equal one. The second
 * first creates an f3.db file whose user version is 15, then gives the upgrade listener its
 * location functions and its preference-backed flags. It expects the built database to report
 * version 71 and the isDirtyChats flag to read true. Every database call runs on a single-thread
 * executor, and get() blocks on its result.
 */
package cool.app.data.db

import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.F3App
import cool.app.InMemory
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowState
import cool.app.db.pojo.Gender
import cool.f3.data.location.LocationFunctions
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbModuleTest {

    @Test
    fun providedDatabaseKeepsAProfile() {
        val app = ApplicationProvider.getApplicationContext<F3App>()
        val database = DbModule().provideDatabase(app, OnUpgradeListener())
        val profile = BasicProfileIn("user-1", "Ann Lee", "Ann", "Lee", "2000-01-02", "ann", Gender.FEMALE, null,
            true, false, false, FollowState.NONE, false, true, false, false, "ACTIVE", null)

        // Room refuses the main thread, as the app's own callers do.
        val found = Executors.newSingleThreadExecutor().submit<BasicProfileIn?> {
            database.profileDao().insertProfile(profile)
            // The find runs in the same task as the insert, so it sees the row just written; get()
            // rethrows any failure as an ExecutionException.
            database.profileDao().findProfile("user-1")
        }.get()

        assertEquals(profile, found)
    }

    @Test
    fun databaseOfAVersionBeforeTheMigrationsIsMadeAnew() {
        val app = ApplicationProvider.getApplicationContext<F3App>()
        // The database of an install of version 15, which no migration upgrades.
        app.getDatabasePath("f3.db").parentFile!!.mkdirs()
        // Setting version writes SQLite's user_version, and use closes this connection before
        // DbModule opens the same file.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("f3.db"), null).use { it.version = 15 }
        // Each flag is a Preference<Boolean> over the default shared preferences; getBoolean with
        // no default reads false until something sets it.
        val prefs = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(app))
        val listener = OnUpgradeListener().apply {
            locationFunctions = LocationFunctions(app)
            isDirtyChats = prefs.getBoolean("isDirtyChats")
            isDirtySettings = prefs.getBoolean("isDirtySettings")
            isDirtyAlerts = prefs.getBoolean("isDirtyAlerts")
            shouldShowF3Plus = prefs.getBoolean("shouldShowF3Plus")
            showHintAnswerWithoutQuestion = prefs.getBoolean("showHintAnswerWithoutQuestion")
            showAddInterestGroupFragment = prefs.getBoolean("showAddInterestGroupFragment")
            showLocationPermissionRequest = prefs.getBoolean("showLocationPermissionRequest")
            lastConfigurationUpdateTime = InMemory(1L)
        }
        val database = DbModule().provideDatabase(app, listener)

        // Reading writableDatabase forces Room to open the file, which is when its create or
        // upgrade path runs.
        val version = Executors.newSingleThreadExecutor().submit<Int> { database.openHelper.writableDatabase.version }.get()

        assertEquals(71, version)
        // The flag was never set before the build, so a true here was written during the rebuild
        // through the listener's own preference.
        assertTrue(listener.isDirtyChats.get())
    }
}
