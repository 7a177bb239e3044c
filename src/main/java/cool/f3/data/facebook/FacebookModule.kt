/*
 * Supplies singleton Facebook login objects to Dagger: a new CallbackManager, the shared
 * LoginManager instance, and an InMemory<String> holder named facebookAccessToken.
 */
package cool.f3.data.facebook

import com.facebook.CallbackManager
import com.facebook.login.LoginManager

import cool.app.InMemory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

@Module
class FacebookModule {

    @Provides
    @Singleton
    fun provideCallbackManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    @Provides
    @Singleton
    @Named("facebookAccessToken")
    fun provideUserId(): InMemory<String> = InMemory("")

    @Provides
    @Singleton
    fun provideLoginManager(): LoginManager {
        return LoginManager.getInstance()
    }
}
