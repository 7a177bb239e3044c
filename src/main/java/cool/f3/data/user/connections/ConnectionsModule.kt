/*
 * Exposes each social connection setting as a singleton RxSharedPreferences Preference, bound
 * under a @Named qualifier so that injection sites choose which one they get. Every provider wraps
 * a single key of the shared RxSharedPreferences store, so all holders of the same qualifier read
 * and write one stored value and can observe its changes. Flags default to false, text values to
 * an empty string, and the VKontakte value to 0L until something is stored.
 */
package cool.f3.data.user.connections

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

@Module
class ConnectionsModule {

    @Provides
    @Singleton
    @Named("connectionInstagramAutoShare")
    fun provideConnectionInstagramAutoShare(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionInstagramAutoShare", false)

    /**
     * The qualifier and the stored key differ here, and renaming the key string would leave values
     * saved under the old key unread.
     */
    @Provides
    @Singleton
    @Named("connectionEmailValue")
    fun provideConnectionEmail(preferences: RxSharedPreferences): Preference<String> =
        preferences.getString("connectionEmail", "")

    @Provides
    @Singleton
    @Named("connectionFacebookValue")
    fun provideConnectionFacebook(preferences: RxSharedPreferences): Preference<String> =
        preferences.getString("connectionFacebook", "")

    @Provides
    @Singleton
    @Named("connectionGoogleValue")
    fun provideConnectionGoogle(preferences: RxSharedPreferences): Preference<String> =
        preferences.getString("connectionGoogle", "")

    @Provides
    @Singleton
    @Named("connectionSnapchatAutoShare")
    fun provideConnectionSnapchatAutoShare(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionSnapchatAutoShare", false)

    /**
     * Stored under a dotted key, unlike the camel-case keys around it.
     */
    @Provides
    @Singleton
    @Named("connectionSnapchatUserId")
    fun provideConnectionSnapchatUserId(
        preferences: RxSharedPreferences
    ): Preference<String> = preferences.getString("connection.snapchat.user_id", "")

    @Provides
    @Singleton
    @Named("connectionTwitterAutoShare")
    fun provideConnectionTwitterAutoShare(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionTwitterAutoShare", false)

    @Provides
    @Singleton
    @Named("connectionTwitterIsInvalidToken")
    fun provideConnectionTwitterIsInvalidToken(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionTwitterIsInvalidToken", false)

    @Provides
    @Singleton
    @Named("connectionTwitterValue")
    fun provideConnectionTwitter(preferences: RxSharedPreferences): Preference<String> =
        preferences.getString("connectionTwitter", "")

    /**
     * Injection sites must repeat this qualifier exactly, including the lowercase s in Autoshare,
     * and the stored key is spelled differently.
     */
    @Provides
    @Singleton
    @Named("connectionVKontakteAutoshare")
    fun provideConnectionVkAutoShare(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionVKAutoShare", false)

    @Provides
    @Singleton
    @Named("connectionVKIsInvalidToken")
    fun provideConnectionVkontakteIsInvalidToken(
        preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean("connectionVkontakteIsInvalidToken", false)

    /**
     * The only connection value stored as a Long, so an unset value reads as 0L rather than an
     * empty string.
     */
    @Provides
    @Singleton
    @Named("connectionVKontakteValue")
    fun provideConnectionVkontakte(preferences: RxSharedPreferences): Preference<Long> =
        preferences.getLong("connectionVKontakte", 0L)
}
