package cool.f3.data.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cool.app.InMemory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class GoogleModule {

    @Singleton
    @Provides
    fun provideSignInClient(context: Context, signInOptions: GoogleSignInOptions): GoogleSignInClient {
        return GoogleSignIn.getClient(context, signInOptions)
    }

    @Provides
    @Singleton
    fun provideSignInOptions(googleClientId: String): GoogleSignInOptions {
        // These options carry the client id from GoogleClientIdModule and are shared by the
        // singleton sign-in client.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.l)
            .f(googleClientId)
            .b()
            .d()
            .a()
    }

    @Provides
    @Singleton
    fun provideClientIdHolder(): InMemory<String> {
        // As a singleton, one holder is shared by every injection.
        return InMemory(value = "")
    }
}
