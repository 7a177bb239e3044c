/*
 * Exposes the Facebook app id string resource to Dagger as a singleton under the name
 * facebookAppId.
 */
package cool.f3.data.facebook

import android.content.res.Resources

import cool.app.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class FacebookAppIdModule {
    /**
     * The Facebook app id, injected as @Named("facebookAppId").
     */
    @Provides
    @Singleton
    @Named("facebookAppId")
    fun getAppId(resources: Resources): String {
        return resources.getString(R.string.facebook_app_id)
    }
}
