/*
 * Dagger module that provides the capture screen's sessions directory, built from the path of a
 * "sessions" child of the in-memory media folder Uri, and the saved last capture mode preference,
 * which defaults to the CAMERA ordinal.
 */
package cool.app.ui.capture

import android.net.Uri
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.InMemory
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named

@Module
class CaptureFragmentModule {

    @Provides
    fun provideSessionsFolder(mediaFolderUri: InMemory<Uri>): File {
        return File(Uri.withAppendedPath(mediaFolderUri.value, "sessions").path)
    }

    @Provides
    @Named("lastSessionMode")
    fun provideLastSessionMode(rxSharedPreferences: RxSharedPreferences): Preference<Int> {
        return rxSharedPreferences.getInteger("last.session.mode", CaptureSession.CaptureMode.CAMERA.ordinal)
    }
}
