/*
 * Reads the Google client ID from string resources and provides it under the name
 * "googleClientId", which provideSignInOptions in GoogleModule consumes.
 */
package cool.f3.data.google

import android.content.res.Resources
import cool.app.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class GoogleClientIdModule {
    @Provides
    @Singleton
    @Named("googleClientId")
    fun provideGoogleClientId(resources: Resources): String {
        return resources.getString(R.string.google_client_id)
    }
}
