package cool.app.data.db

import androidx.test.core.app.ApplicationProvider
import cool.app.F3App
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.FollowState
import cool.app.db.pojo.Gender
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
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
            database.profileDao().findProfile("user-1")
        }.get()

        assertEquals(profile, found)
    }
}
