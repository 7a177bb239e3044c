/*
 * Dagger module that binds per-user values as application-wide singletons. Each String or Long
 * Preference is a view on one fixed key in the injected RxSharedPreferences, and injection points
 * tell them apart by their @Named qualifier. The sync status is an InMemory holder created at
 * NOT_SYNCED rather than a stored preference. The qualifier and the storage key are separate
 * strings: renaming a key orphans values already saved under the old one, and renaming a qualifier
 * breaks every injection point that uses it.
 */
package cool.f3.data.user

import cool.app.InMemory
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UserModule {

    @Provides
    @Singleton
    @Named("authToken")
    fun provideAuthToken(preferences: RxSharedPreferences): Preference<String> {
        // Stored under "auth_token", a snake_case key, unlike the camelCase keys used by most
        // other bindings here.
        return preferences.getString("auth_token")
    }

    /**
     * Injected by WelcomeFragment, which reads nothing from it yet.
     */
    @Provides
    @Singleton
    @Named("lastLoginProvider")
    fun provideLastLoginProvider(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("lastLoginProvider")
    }

    @Provides
    @Singleton
    fun provideSyncStatus(): InMemory<SyncStatus> {
        // Unlike the other bindings this value is not read from preferences; the single instance
        // begins at NOT_SYNCED.
        return InMemory(SyncStatus.NOT_SYNCED)
    }

    @Provides
    @Singleton
    @Named("lastSyncTime")
    fun provideLastSyncTime(preferences: RxSharedPreferences): Preference<Long> {
        // The key is the one-letter "t"; with no default passed, rx-preferences reports 0 until a
        // value is set.
        return preferences.getLong("t")
    }

    @Provides
    @Singleton
    @Named("userAvatarUrl")
    fun provideUserAvatarUrl(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("userAvatarUrl")
    }

    @Provides
    @Singleton
    @Named("userBirthday")
    fun provideUserBirthday(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("userBirthday")
    }

    @Provides
    @Singleton
    @Named("userCredentials")
    fun provideUserCredentials(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("userCredentials")
    }

    @Provides
    @Singleton
    @Named("userGender")
    fun provideUserGender(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("userGender")
    }


    @Provides
    @Singleton
    @Named("userId")
    fun provideUserId(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("user_id")
    }

    @Provides
    @Singleton
    @Named("userLanguage")
    fun provideUserLanguage(preferences: RxSharedPreferences): Preference<String> {
        // The key contains a dot ("user.language") and does not match the qualifier; keep both
        // exactly as they are.
        return preferences.getString("user.language")
    }

    @Provides
    @Singleton
    @Named("userUsername")
    fun provideUserUsername(preferences: RxSharedPreferences): Preference<String> {
        return preferences.getString("userUsername")
    }
}
