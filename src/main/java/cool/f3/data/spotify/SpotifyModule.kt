package cool.f3.data.spotify

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The Spotify session SpotifyFunctions keeps: the access token, the refresh token and when the access token expires
 * (milliseconds since the epoch).
 */
@Module
class SpotifyModule {

    @Provides
    @Singleton
    @Named("spotifyAuthToken")
    fun provideAuthToken(rxPreferences: RxSharedPreferences): Preference<String> = rxPreferences.getString("spotify.auth_token")

    @Provides
    @Singleton
    @Named("refreshToken")
    fun provideRefreshToken(rxPreferences: RxSharedPreferences): Preference<String> = rxPreferences.getString("spotify.refresh_token")

    @Provides
    @Singleton
    @Named("expirationTime")
    fun provideExpirationTime(rxPreferences: RxSharedPreferences): Preference<Long> = rxPreferences.getLong("spotify.expiration_time", 0L)
}
