/*
 * Drives a profile's Spotify song box, which shows either an add-song state or a bound track with
 * its artist, album cover and a play/pause button, and passes taps on to a SpotifyListener.
 * setSong picks the state and rebinds the button container's click listener. setPlaying and the
 * toggle listener flip isPlaying, which swaps the button icon and runs or pauses an endless
 * rotation of the cover. A Theme from setTheme, or else an optional tint colour resource, decides
 * the colour filters on the button and cover.
 */
package cool.f3.ui.profile.common.spotify;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.entities.Theme;
import cool.f3.db.entities.Track;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.profile.common.ThemeAware;
import cool.f3.utils.DistanceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpotifySectionController implements ThemeAware {
    @BindView(R.id.text_song)
    public TextView songNameTextView;

    @BindView(R.id.text_add_song)
    public TextView addSongTextView;

    @BindView(R.id.text_artist)
    public TextView artistTextView;

    @BindView(R.id.img_album_cover)
    public ImageView albumCoverImage;

    @BindView(R.id.btn_play_add)
    public AppCompatImageView playAddBtn;

    @BindView(R.id.container_btn_spotify)
    public View spotifyBtnContainer;

    private final View spotifyBoxView;
    private final Picasso picasso;
    private final boolean useChangeSongLabel;
    private final SpotifyListener callbacks;
    private final int playBackgroundRes;
    private final int placeholderRes;
    private final int addButtonBackgroundRes;
    /**
     * Used only while no theme is set; when it is also null, the button filters are left alone.
     */
    private final Integer tintColorRes;
    /**
     * Side of the square album cover in pixels, read from resources on the first bindSong rather
     * than at construction.
     */
    private final Lazy<Integer> albumImageSizeLazy;

    private ObjectAnimator rotationAnimator;

    /**
     * Holds the last non-null theme; setTheme ignores null, so once a theme is set it cannot be
     * cleared.
     */
    private Theme theme;
    private Track currentSong;
    /**
     * Stays false whenever currentSong is null: setPlaying changes it only while a song is set,
     * and showAddSongState resets it.
     */
    private boolean isPlaying;

    private final Function1<View, Unit> togglePlayListener;

    private final Function1<View, Unit> addSongListener;

    private final Function1<View, Unit> changeSongListener;

    public SpotifySectionController(
        final View spotifyBox,
        final Picasso picasso,
        final boolean useChangeSongLabel,
        final SpotifyListener callbacks,
        final int playBackgroundRes,
        final int placeholderRes,
        final int addButtonBackgroundRes,
        final Integer tintColorRes
    ) {
        this.spotifyBoxView = spotifyBox;
        this.picasso = picasso;
        this.useChangeSongLabel = useChangeSongLabel;
        this.callbacks = callbacks;
        this.playBackgroundRes = playBackgroundRes;
        this.placeholderRes = placeholderRes;
        this.addButtonBackgroundRes = addButtonBackgroundRes;
        this.tintColorRes = tintColorRes;
        this.albumImageSizeLazy = LazyKt.lazy(() -> spotifyBoxView.getResources().getDimensionPixelSize(R.dimen.bff_spotify_album_image_size));

        // Binding has to come before the animator, because ofFloat targets albumCoverImage, which
        // is null until ButterKnife fills it.
        ButterKnife.bind(this, spotifyBox);

        // One full turn takes 8 seconds at a constant 45 degrees per second and repeats forever;
        // it is created unstarted.
        ObjectAnimator animator = ObjectAnimator.ofFloat(albumCoverImage, "rotation", 0f, 360f);
        animator.setDuration(8000L);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        this.rotationAnimator = animator;

        // The listener is called with the current state before it flips, so a tap while playing
        // sends stopSong and then sets isPlaying to false.
        this.togglePlayListener = (view) -> {
            if (currentSong != null) {
                if (isPlaying) {
                    callbacks.stopSong();
                } else {
                    callbacks.playSong(currentSong);
                }
                setPlaying(!isPlaying);
            }
            return Unit.INSTANCE;
        };

        this.addSongListener = (view) -> {
            callbacks.pickSong();
            return Unit.INSTANCE;
        };

        this.changeSongListener = (view) -> {
            if (currentSong != null) {
                callbacks.openSong(currentSong);
            }
            return Unit.INSTANCE;
        };
    }

    // Applies the default resources for every argument whose bit is set in the mask.
    public SpotifySectionController(
        final View spotifyBox,
        final Picasso picasso,
        final boolean useChangeSongLabel,
        final SpotifyListener callbacks,
        final int playBackgroundRes,
        final int placeholderRes,
        final int addButtonBackgroundRes,
        final Integer tintColorRes,
        final int defaultsMask,
        final DefaultConstructorMarker marker
    ) {
        // Bits 0x10 to 0x80 map to the fifth through eighth parameters. For example, mask 0x30
        // takes the default play background and placeholder but keeps the passed add-button
        // background and tint.
        this(spotifyBox, picasso, useChangeSongLabel, callbacks,
            (defaultsMask & 0x10) != 0 ? R.drawable.bg_play_song : playBackgroundRes,
            (defaultsMask & 0x20) != 0 ? R.drawable.bg_white_circle : placeholderRes,
            (defaultsMask & 0x40) != 0 ? R.drawable.bg_add_song : addButtonBackgroundRes,
            (defaultsMask & 0x80) != 0 ? null : tintColorRes);
    }

    private int getAlbumImageSize() {
        return albumImageSizeLazy.getValue();
    }

    /**
     * When useChangeSongLabel is set, any label picks a new song; otherwise it opens the current
     * song, which does nothing while no song is set.
     */
    @OnClick({R.id.text_song, R.id.text_add_song, R.id.text_artist})
    public void onTextViewsClick(final View v) {
        if (useChangeSongLabel) {
            addSongListener.invoke(v);
        } else {
            changeSongListener.invoke(v);
        }
    }

    /**
     * currentSong is assigned before either branch because applyColorFilters reads it to choose
     * the colour scheme.
     */
    public void setSong(final Track song) {
        currentSong = song;
        if (song != null) {
            bindSong(song);
        } else {
            showAddSongState();
        }
    }

    /**
     * Resetting isPlaying and pausing the cover keeps earlier playback from carrying into the
     * empty box; the container's click now picks a song instead of toggling.
     */
    private void showAddSongState() {
        isPlaying = false;
        rotationAnimator.pause();
        artistTextView.setVisibility(View.GONE);
        albumCoverImage.setImageDrawable(ContextCompat.getDrawable(albumCoverImage.getContext(), placeholderRes));
        songNameTextView.setText(R.string.my_song);
        addSongTextView.setText(R.string.add_song);
        playAddBtn.setBackgroundResource(addButtonBackgroundRes);
        playAddBtn.setImageResource(R.drawable.ic_add_song);
        applyColorFilters();
        spotifyBtnContainer.setOnClickListener(v -> {
            addSongListener.invoke(v);
        });
    }

    /**
     * isPlaying is not reset here, so switching songs while playing keeps the pause icon and the
     * rotation.
     */
    private void bindSong(final Track song) {
        songNameTextView.setText(song.getName());
        artistTextView.setVisibility(View.VISIBLE);
        artistTextView.setText(song.getArtist());
        addSongTextView.setText(useChangeSongLabel ? R.string.change_song : R.string.play_full_song);
        // The art is loaded cropped to a square of getAlbumImageSize pixels per side, with no
        // fade-in, through the BlurHashDefaults transformation.
        picasso
            .load(DistanceUtils.toImageUrl(song.getAlbumImage()))
            .resize(getAlbumImageSize(), getAlbumImageSize())
            .centerCrop()
            .noFade()
            .transform(BlurHashDefaults.getDefaultSize())
            .into(albumCoverImage);
        playAddBtn.setBackgroundResource(playBackgroundRes);
        updatePlayState();

        spotifyBtnContainer.setOnClickListener(v -> {
            togglePlayListener.invoke(v);
        });
    }

    /**
     * A paused animator still counts as started, so resume carries on from the current angle and
     * start runs only the first time.
     */
    private void updatePlayState() {
        playAddBtn.setImageResource(isPlaying ? R.drawable.ic_pause_spotify : R.drawable.ic_play_spotify);
        applyColorFilters();

        ObjectAnimator animator = rotationAnimator;
        if (isPlaying()) {
            if (animator.isStarted()) {
                animator.resume();
            } else {
                animator.start();
            }
        } else {
            animator.pause();
        }
    }

    /**
     * A theme takes precedence over tintColorRes. With a theme and a song, the button background
     * is the accent at alpha 204 of 255 (0xFF00FF00 becomes 0xCC00FF00), the icon takes the text
     * colour, and the cover filter is cleared so the art shows. With a theme and no song, the
     * accent tints the icon and the placeholder.
     */
    private void applyColorFilters() {
        final AppCompatImageView view = playAddBtn;
        final Theme currentTheme = theme;
        if (currentTheme != null) {
            if (currentSong == null) {
                view.getBackground().setColorFilter(currentTheme.getTextColor(), PorterDuff.Mode.SRC_ATOP);
                view.setColorFilter(currentTheme.getAccentColor());
                albumCoverImage.setColorFilter(currentTheme.getAccentColor());
            } else {
                view.getBackground().setColorFilter(ColorUtils.setAlphaComponent(currentTheme.getAccentColor(), 204), PorterDuff.Mode.SRC_ATOP);
                view.setColorFilter(currentTheme.getTextColor());
                albumCoverImage.clearColorFilter();
            }
        } else if (tintColorRes != null) {
            if (currentSong == null) {
                view.clearColorFilter();
            } else {
                view.setColorFilter(ContextCompat.getColor(view.getContext(), tintColorRes));
            }
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(final boolean newIsPlaying) {
        if (currentSong != null) {
            isPlaying = newIsPlaying;
            updatePlayState();
        }
    }

    @Override
    public void setTheme(final Theme theme) {
        if (theme != null) {
            spotifyBoxView.getBackground().setColorFilter(theme.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
            songNameTextView.setTextColor(theme.getTextColor());
            artistTextView.setTextColor(theme.getTextColor());
            addSongTextView.setTextColor(theme.getTextColor() != Theme.CREATOR.getDefaultTextColor() ? theme.getTextColor() : ContextCompat.getColor(addSongTextView.getContext(), R.color.ultra_green));

            this.theme = theme;
        }
    }

    /**
     * These getters return null after SpotifySectionController_ViewBinding.unbind.
     */
    public TextView getAddSongTextView() {
        return addSongTextView;
    }

    public ImageView getAlbumCoverImage() {
        return albumCoverImage;
    }

    public TextView getArtistTextView() {
        return artistTextView;
    }

    public AppCompatImageView getPlayAddBtn() {
        return playAddBtn;
    }

    public TextView getSongNameTextView() {
        return songNameTextView;
    }

    public View getSpotifyBtnContainer() {
        return spotifyBtnContainer;
    }
}
