/*
 * Builds Google Sign-In: the options ask for a server auth code for the named client ID plus email
 * and profile, and the client is made from those options. It also provides one shared in-memory
 * string holder named "googleAccessToken".
 */
package cool.f3.data.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class GoogleModule {

    @Singleton
    @Provides
    fun provideSignInClient(context: Context, signInOptions: GoogleSignInOptions): GoogleSignInClient {
        return GoogleSignIn.getClient(context, signInOptions)
    }

    @Provides
    @Singleton
    fun provideSignInOptions(@Named("googleClientId") googleClientId: String): GoogleSignInOptions {
        // Starts from DEFAULT_SIGN_IN; the server auth code is issued for the client ID from
        // GoogleClientIdModule.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(googleClientId)
            .requestEmail()
            .requestProfile()
            .build()
    }

    @Provides
    @Singleton
    @Named("googleAccessToken")
    fun provideClientIdHolder(): InMemory<String> {
        // Singleton, so every injection of "googleAccessToken" gets this same holder.
        return InMemory("")
    }
}
