package cool.f3.data.google

import android.content.res.Resources
import cool.app.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class GoogleClientIdModule {
    @Provides
    @Singleton
    fun provideGoogleClientId(resources: Resources): String {
        // This is an unqualified String binding. A second one in the same component would clash.
        return resources.getString(R.string.google_client_id)
    }
}
