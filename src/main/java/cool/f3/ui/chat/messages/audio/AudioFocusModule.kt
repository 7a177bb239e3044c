/*
 * Dagger module that supplies one AudioFocusController per singleton component, built from the
 * injected Context.
 */
package cool.f3.ui.chat.messages.audio

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AudioFocusModule {
    @Provides
    @Singleton
    fun provideAudioFocusController(context: Context) =
        AudioFocusController(context)
}
