package cool.f3.data.spotify

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.sync.SyncController
import com.f2prateek.rx.preferences3.Preference
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import cool.app.F3App
import cool.app.R
import cool.app.db.entities.SpotifyTrack2
import cool.f3.api.rest.model.v1.NewSpotifyApiToken
import cool.f3.data.api.ApiFunctions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kaaes.spotify.webapi.android.models.Pager
import kaaes.spotify.webapi.android.models.Track
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The user's Spotify account: sign-in through Spotify's authorization page (the code is swapped
 * for tokens by the app's API), the user's top tracks from the Spotify Web API, and the preview
 * player of the profile's track.
 */
@Singleton
class SpotifyFunctions @Inject constructor(private val app: F3App) {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var progressiveMediaSourceFactory: ProgressiveMediaSource.Factory

    @Inject
    lateinit var resources: Resources

    @Inject @Named("spotifyAuthToken")
    lateinit var authToken: Preference<String>

    @Inject @Named("refreshToken")
    lateinit var refreshToken: Preference<String>

    @Inject @Named("expirationTime")
    lateinit var expirationTime: Preference<Long>

    private val httpClient = OkHttpClient()

    private val objectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * The width in pixels of the album covers the app keeps.
     */
    val albumImageSize: Int
        get() = resources.getDimensionPixelSize(R.dimen.spotify_album_image_size)

    fun hasAuthToken(): Boolean = authToken.isSet && authToken.get().isNotEmpty()

    fun clearTokens() {
        authToken.delete()
        refreshToken.delete()
        expirationTime.delete()
    }

    /**
     * Opens Spotify's authorization page; its answer comes back to [handleLoginResult].
     */
    fun startLogin(fragment: Fragment) {
        val uri = Uri.parse(setting("f3.spotify.accountsUrl", ACCOUNTS_URL) + "/authorize").buildUpon()
            .appendQueryParameter("client_id", setting("f3.spotify.clientId", ""))
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", setting("f3.spotify.redirectUri", ""))
            .appendQueryParameter("scope", SCOPES)
            .build()
        fragment.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), REQUEST_CODE_LOGIN)
    }

    /**
     * Null for a result that is not the Spotify sign-in's. Otherwise swaps the returned code for
     * tokens and stores them; a cancelled sign-in stores nothing, an error answer fails.
     */
    fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?): Completable? {
        if (requestCode != REQUEST_CODE_LOGIN) {
            return null
        }
        val answer = data?.data
        if (resultCode != Activity.RESULT_OK || answer == null) {
            return Completable.complete()
        }
        val code = answer.getQueryParameter("code")
            ?: return Completable.error(IOException("Spotify sign-in failed: " + answer.getQueryParameter("error")))
        return apiFunctions.swapSpotifyCode(code).doOnSuccess { saveTokens(it) }.ignoreElement()
    }

    /**
     * A page of the user's top tracks, after refreshing the access token when it has expired.
     */
    fun getTopTracks(offset: Int, limit: Int): Single<Pager<Track>> = validAccessToken().map { token ->
        val request = Request.Builder()
            .url(setting("f3.spotify.apiUrl", API_URL) + "/v1/me/top/tracks?offset=$offset&limit=$limit")
            .header("Authorization", "Bearer $token")
            .build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Spotify top tracks: HTTP " + response.code)
            }
            objectMapper.readValue(response.body!!.string(), object : TypeReference<Pager<Track>>() {})
        }
    }

    private fun validAccessToken(): Single<String> =
        if (expirationTime.get() > System.currentTimeMillis() || !refreshToken.isSet) {
            Single.fromCallable { authToken.get() }
        } else {
            apiFunctions.refreshSpotifyToken(refreshToken.get()).map {
                saveTokens(it)
                it.accessToken
            }
        }

    private fun saveTokens(token: NewSpotifyApiToken) {
        authToken.set(token.accessToken)
        token.refreshToken?.let { refreshToken.set(it) }
        expirationTime.set(System.currentTimeMillis() + token.expiresIn * 1000)
    }

    /**
     * Hands the caller a player for track previews; the caller starts and stops it.
     */
    fun withPlaybackSession(block: (SyncController) -> Unit) {
        block(PreviewPlayer())
    }

    /**
     * Plays the preview of the track that a caller passes to play (its play tap).
     * The listener learns whether playback wants the audio focus.
     */
    private inner class PreviewPlayer : SyncController() {
        private var player: ExoPlayer? = null

        override fun play(entity: SpotifyTrack2) {
            val previewUrl = entity.previewUrl ?: return
            release()
            val player = ExoPlayer.Builder(app).build()
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        listener?.onResult(true)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    listener?.onResult(false)
                }
            })
            player.setMediaSource(progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(previewUrl)))
            player.prepare()
            player.playWhenReady = true
            this.player = player
        }

        override fun pause() {
            player?.playWhenReady = false
            listener?.onResult(false)
        }

        override fun release() {
            player?.release()
            player = null
        }
    }

    companion object {
        const val REQUEST_CODE_LOGIN = 1337

        private const val ACCOUNTS_URL = "https://accounts.spotify.com"
        private const val API_URL = "https://api.spotify.com"
        private const val SCOPES = "user-top-read"

        private fun setting(name: String, default: String): String = System.getProperty(name) ?: default
    }
}
