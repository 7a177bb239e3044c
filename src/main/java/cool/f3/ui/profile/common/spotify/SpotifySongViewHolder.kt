/*
 * Shows a profile card row that either presents a Spotify track, with a play/pause button and a
 * spinning album cover, or an "add song" placeholder when no track is bound. bindSong stores the
 * track and routes to showSong or showAddSongState, and each of these sets its own click listener
 * on the button container. Button taps report through SpotifyCallbacks and flip isPlaying, whose
 * setter redraws the icon, the tint and the rotation via updatePlayback. onProfileChanged only
 * stores the theme that applyTintColors reads, so button and cover tints follow a new theme on the
 * next bind or play toggle.
 */
package cool.f3.ui.profile.common.spotify

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.blurhash.BlurHashDefaults
import app.ui.binding.SpotifyAddSongBinding

import com.squareup.picasso.Picasso

import cool.app.R
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import cool.app.utils.StringUtils
import cool.f3.ui.profile.common.ProfileCallback

/**
 * Private so that callers build the holder from a SpotifyAddSongBinding through the secondary
 * constructor, which wraps it in BindingSongViews.
 */
class SpotifySongViewHolder private constructor(
    private val views: SongViews,
    private val picasso: Picasso,
    private val changeMode: Boolean,
    private val callbacks: SpotifyCallbacks,
    @DrawableRes private val playBackgroundRes: Int = R.drawable.bg_play_song,
    @DrawableRes private val placeholderRes: Int = R.drawable.bg_white_circle,
    @DrawableRes private val addBackgroundRes: Int = R.drawable.bg_add_song,
    @ColorRes private val tintColorRes: Int? = null
) : ProfileCallback {

    /**
     * Assignments are dropped while no song is bound, so the flag cannot turn true for the
     * placeholder state.
     */
    var isPlaying: Boolean = false
        set(value) {
            if (song != null) {
                field = value
                updatePlayback()
            }
        }

    private val albumImageSize by lazy {
        views.root.resources.getDimensionPixelSize(R.dimen.bff_spotify_album_image_size)
    }

    private var song: SpotifyTrack2? = null
    /**
     * Rotates the cover one full turn every 8 seconds at constant speed and loops forever; pausing
     * keeps the current angle.
     */
    private val rotationAnimator = ObjectAnimator.ofFloat(views.albumCover, "rotation", 0f, 360f).apply {
        duration = 8000L
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }
    private var theme: Theme? = null

    // Listeners
    private val playToggleListener: (View) -> Unit = { _ ->
        song?.let {
            // The callback is chosen from the state before the toggle, so a playing song reports
            // onPause2 and a stopped one reports onPlay before the flag flips and the setter
            // redraws the button.
            val flag = !isPlaying
            if (isPlaying) {
                callbacks.onPause2()
            } else {
                callbacks.onPlay(it)
            }
            isPlaying = flag
        }
    }
    private val changeSongListener: (View) -> Unit = { _ ->
        callbacks.onChangeSong()
    }
    private val playFullSongListener: (View) -> Unit = { _ ->
        song?.let { callbacks.onPlayFullSong(it) }
    }

    // Constructor for ViewBinding
    constructor(
        binding: SpotifyAddSongBinding,
        picasso: Picasso,
        changeMode: Boolean,
        callbacks: SpotifyCallbacks,
        // Styles
        @DrawableRes playBackgroundRes: Int = R.drawable.bg_play_song,
        @DrawableRes placeholderRes: Int = R.drawable.bg_white_circle,
        @DrawableRes addBackgroundRes: Int = R.drawable.bg_add_song,
        @ColorRes tintColorRes: Int? = null
    ) : this(
        views = BindingSongViews(binding),
        picasso = picasso,
        changeMode = changeMode,
        callbacks = callbacks,
        playBackgroundRes = playBackgroundRes,
        placeholderRes = placeholderRes,
        addBackgroundRes = addBackgroundRes,
        tintColorRes = tintColorRes
    )

    /**
     * Title, add-song text and artist share one handler whose action depends on changeMode.
     */
    init {
        views.songTitle.setOnClickListener { onClick(it) }
        views.addSongText.setOnClickListener { onClick(it) }
        views.artistText.setOnClickListener { onClick(it) }
    }

    /**
     * A null theme is ignored and the previous theme stays stored. The add-song text takes the
     * theme's primary colour unless that equals Theme.defaultColor, in which case it falls back to
     * ultra_green.
     */
    override fun onProfileChanged(theme: Theme?) {
        if (theme != null) {
            views.root.background.setColorFilter(
                theme.accent,
                PorterDuff.Mode.SRC_ATOP
            )

            views.songTitle.setTextColor(theme.primary)
            views.artistText.setTextColor(theme.primary)
            views.addSongText.setTextColor(theme.primary.let {
                if (it != Theme.defaultColor) {
                    it
                } else {
                    ContextCompat.getColor(views.addSongText.context, R.color.ultra_green)
                }
            })

            this.theme = theme
        }
    }

    /**
     * Applies our current theme or [tintColorRes] to the views.
     */
    private fun applyTintColors() {
        // Three cases: themed placeholder (primary button, background-coloured icon and cover),
        // themed song (semi-transparent background behind a primary icon, untinted cover) and
        // unthemed, where only tintColorRes applies.
        val playButton = views.playButton
        val theme = theme
        if (theme != null) {
            if (song == null) {
                playButton.background.setColorFilter(
                    theme.primary,
                    PorterDuff.Mode.SRC_ATOP
                )
                playButton.setColorFilter(theme.background)
                views.albumCover.setColorFilter(theme.background)
            } else {
                playButton.background.setColorFilter(
                    ColorUtils.setAlphaComponent(theme.background, 204),
                    PorterDuff.Mode.SRC_ATOP
                )
                playButton.setColorFilter(theme.primary)
                views.albumCover.clearColorFilter()
            }
        } else {
            // With neither a theme nor tintColorRes, existing filters are left as they are.
            tintColorRes?.let {
                if (song == null) {
                    playButton.clearColorFilter()
                } else {
                    playButton.setColorFilter(ContextCompat.getColor(playButton.context, it))
                }
            }
        }
    }

    private fun onClick(v: View) {
        if (changeMode) {
            changeSongListener(v)
        } else {
            playFullSongListener(v)
        }
    }

    /**
     * The button container now opens the song picker whatever changeMode is, while text taps still
     * follow onClick.
     */
    private fun showAddSongState() {
        views.artistText.visibility = View.GONE
        views.albumCover.setImageDrawable(ContextCompat.getDrawable(views.albumCover.context, placeholderRes))
        views.songTitle.setText(R.string.my_song)
        views.addSongText.setText(R.string.add_song)

        // Button
        views.playButton.let {
            it.setBackgroundResource(addBackgroundRes)
            it.setImageResource(R.drawable.ic_add_song)
            applyTintColors()
        }

        // Set listeners
        views.buttonContainer.setOnClickListener { changeSongListener(it) }
    }

    private fun showSong(song: SpotifyTrack2?) {
        if (song != null) {
            views.songTitle.text = song.name
            views.artistText.visibility = View.VISIBLE
            views.artistText.text = song.artist
            views.addSongText.setText(
                if (changeMode) R.string.change_song else R.string.play_full_song
            )
            // The album art URL goes through StringUtils.secureUrl and is drawn as a square of
            // albumImageSize, center-cropped to fill it.
            picasso
                .load(StringUtils.secureUrl(song.albumImage))
                .resize(albumImageSize, albumImageSize)
                .centerCrop()
                .noFade()
                .transform(BlurHashDefaults.defaultSize)
                .into(views.albumCover)

            // Button
            views.playButton.setBackgroundResource(playBackgroundRes)
            // Redraws the icon and tint for the current isPlaying, so rebinding a song while
            // playing keeps the pause icon and the rotation.
            updatePlayback()

            // Set listeners
            views.buttonContainer.setOnClickListener { playToggleListener(it) }
        } else {
            showAddSongState()
        }
    }

    private fun updatePlayback() {
        views.playButton.setImageResource(if (isPlaying) R.drawable.ic_pause_spotify else R.drawable.ic_play_spotify)
        applyTintColors()

        // isStarted stays true after pause, so later plays resume from the paused angle, while
        // only the first play starts from zero.
        if (isPlaying) {
            if (rotationAnimator.isStarted) {
                rotationAnimator.resume()
            } else {
                rotationAnimator.start()
            }
        } else {
            rotationAnimator.pause()
        }
    }

    fun bindSong(song: SpotifyTrack2?) {
        // Skips redrawing when the same song (by equals) is bound again; binding null always
        // redraws the placeholder.
        if (this.song == null || this.song != song) {
            if (song == null) {
                // Must run before song is cleared, because the setter ignores assignments once no
                // song is bound; this stops the animation and resets the icon.
                isPlaying = false
            }
            this.song = song
            showSong(song)
        }
    }

    /**
     * Lets the holder reach its views without depending on where they come from; BindingSongViews
     * fills them from the generated binding.
     */
    private interface SongViews {
        // Views
        val root: View
        val songTitle: TextView
        val artistText: TextView
        val playButton: ImageView
        val addSongText: TextView
        val albumCover: ImageView
        val buttonContainer: View
    }

    private class BindingSongViews(binding: SpotifyAddSongBinding) : SongViews {
        override val root: View = binding.root
        override val songTitle: TextView = binding.textSong
        override val artistText: TextView = binding.textArtist
        override val playButton: ImageView = binding.btnPlayAdd
        override val addSongText: TextView = binding.textAddSong
        override val albumCover: ImageView = binding.imgAlbumCover
        override val buttonContainer: View = binding.containerBtnSpotify
    }
}
