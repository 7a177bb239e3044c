/*
 * Wraps one ExoPlayer that plays a single audio URI at a time and reports to one PlaybackListener.
 * play prepares a new source only when the URI changes; otherwise it just resumes. The player's
 * state callback sets the playing flag on STATE_READY and posts a progress loop on the Handler,
 * which reschedules itself every 16 ms until playing turns false. stop clears the current URI, so
 * the same URI is prepared again from the start. release frees the player when the owner is done.
 */
package cool.f3.ui.chat.messages.audio

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class AudioPlayer
constructor(
    context: Context,
    private val extractorMediaSourceFactory: ProgressiveMediaSource.Factory,
    private val playbackEventsListener: PlaybackListener
) {
    fun play(uri: String) {
        if (uri != currentUri) {
            currentUri = uri
            val parsedUri = Uri.parse(uri)
            val mediaSource: ProgressiveMediaSource
            // file: URIs use the factory built in init over DefaultDataSource; every other scheme
            // uses the injected factory.
            if (parsedUri.scheme == "file") mediaSource =
                fileSourceFactory.createMediaSource(MediaItem.fromUri(parsedUri))
            else mediaSource = extractorMediaSourceFactory.createMediaSource(MediaItem.fromUri(parsedUri))
            // Passing true resets the position, so a new URI starts from zero.
            player.setMediaSource(mediaSource, true)
            player.prepare()
        }
        // Drops any pending progress tick; STATE_READY posts a fresh one, so only one loop runs at
        // a time.
        handler.removeCallbacksAndMessages(null)
        player.playWhenReady = true
    }

    fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    fun pause() {
        player.playWhenReady = false
        // onPause is sent at once, without waiting for the player's state callback.
        playbackEventsListener.onPause()
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        player.release()
    }

    val uri: String?
        get() = currentUri

    val isPlaying: Boolean
        get() = playing

    val position: Int
        get() = player.currentPosition.toInt()

    private val fileSourceFactory: ProgressiveMediaSource.Factory
    private val player: ExoPlayer
    private var currentUri: String? = null
    private var playing: Boolean = false
    private val handler = Handler()
    private val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            // The player gives position and duration in milliseconds; both are narrowed to Int.
            playbackEventsListener.onProgress(player.currentPosition.toInt(), player.duration.toInt())
            handler.postDelayed(this, 16)
        }
    }

    interface PlaybackListener {
        fun onReady()
        fun onProgress(p: Int, dur: Int)
        fun onPause()
        fun onStop()
    }

    fun stop() {
        player.playWhenReady = false
        playing = false
        // Clearing the URI makes the next play of the same URI set and prepare its source again.
        currentUri = null
        playbackEventsListener.onStop()
    }

    init {
        player = ExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        )
            .build()
        val userAgent =
            "ua"
        val factory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        val httpSourceFactory = DefaultDataSource.Factory(context, factory)
        fileSourceFactory = ProgressiveMediaSource.Factory(httpSourceFactory)
        player.addListener(object : Player.Listener {

            // The playing flag is set in STATE_READY and cleared by stop(). Pausing while ready sets it false,
            // which ends the progress loop.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        playing = playWhenReady
                        if (isPlaying) {
                            playbackEventsListener.onReady()
                            handler.post(progressUpdater)
                        }
                    }
                    // Reaching the end runs stop(), so listeners get onStop and the next play
                    // restarts the clip.
                    Player.STATE_ENDED ->
                        stop()
                }
            }
        })
        player.setVolume(1F)
    }
}
