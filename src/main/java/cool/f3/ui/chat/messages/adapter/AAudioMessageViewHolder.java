/*
 * Shows an audio chat message with play and pause buttons, a seek bar and a countdown, and drives
 * playback through a shared AudioControls object. bind sizes the seek bar from the attachment's
 * media info and asks the controls whether this message's remote URL or local URI is the current
 * source. Only when it is does the holder stay registered as a listener and restore the player's
 * position. Clicks play or pause the first media format, and the listener keeps the countdown and
 * seek bar in step until a stop resets them.
 */
package cool.f3.ui.chat.messages.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.f3.R;
import cool.f3.db.pojo.ChatMessage;
import cool.f3.media.model.MediaFormat;
import cool.f3.media.model.MediaInfo;
import cool.f3.ui.chat.messages.audio.AudioControls;
import cool.f3.ui.chat.messages.audio.AudioPlayer;
import cool.f3.utils.ClipboardUtils;

import kotlin.collections.ArraysKt;

/**
 * Displays the audio message
 */
public class AAudioMessageViewHolder extends AMessageViewHolder {
    @BindView(R.id.text_countdown_timer) public TextView countdownTimer;
    @BindView(R.id.btn_play) public ImageView playBtn;
    @BindView(R.id.btn_pause) public ImageView pauseBtn;
    @BindView(R.id.seekbar) public SeekBar seekbar;

    private final Drawable thumb;
    private final Drawable thumbPlayed;

    private final AudioControls controls;
    /**
     * Player callbacks that reach this holder while it is registered. The countdown always shows
     * duration minus progress, but the seek bar moves only while this holder is playing and the
     * user is not dragging it.
     */
    private final AudioPlayer.Listener listener = new AudioPlayer.Listener() {
        @Override
        public void onProgress(int progress, int duration) {
            AAudioMessageViewHolder.this.refreshCountdown(duration - progress);
            if (!seeking && isPlaying()) {
                seekbar.setProgress(progress);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        // A stop returns the holder to idle: the play button is shown, the seek bar goes to zero,
        // and the countdown goes back to the full duration, or to 0 (shown as 0:01) when there is
        // no media.
        @Override
        public void onStop() {
            setPlaying(false);

            seekbar.setProgress(0);
            AAudioMessageViewHolder.this.refreshCountdown(AAudioMessageViewHolder.this.getItem().getAttachment() != null && AAudioMessageViewHolder.this.getItem().getAttachment().getMedia() != null ? AAudioMessageViewHolder.this.getItem().getAttachment().getMedia().duration : 0);
        }
    };

    private static final class Duration {
        private final int minutes;
        private final int seconds;

        private Duration(final int minutes, final int seconds) {
            this.minutes = minutes;
            this.seconds = seconds;
        }
    }

    /**
     * playing decides which of the play and pause buttons is visible; seeking is true while the
     * user drags the seek bar.
     */
    private boolean playing;
    private boolean seeking;

    public AAudioMessageViewHolder(View view, AudioControls controls) {
        super(view);
        this.controls = controls;
        this.thumb = AppCompatResources.getDrawable(view.getContext(), R.drawable.audio_seekbar_thumb);
        this.thumbPlayed = AppCompatResources.getDrawable(view.getContext(), R.drawable.audio_seekbar_thumb_played);
        ButterKnife.bind(this, view);

        this.seekbar.setEnabled(false);

        this.countdownTimer.setOnClickListener(f -> ClipboardUtils.copyToClipboard(getDateText()));
        this.playBtn.setOnClickListener(c -> {
            // Only the first media format is played; a tap on a message that lacks an attachment,
            // media or formats does nothing.
            MediaFormat[] formats = getItem().getAttachment() != null && getItem().getAttachment().getMedia() != null ? getItem().getAttachment().getMedia().formats : null;
            MediaFormat format = formats != null ? ArraysKt.firstOrNull(formats) : null;
            if (format != null) {
                startPlayback(format);
            }
        });
        this.pauseBtn.setOnClickListener(c -> {
            MediaFormat[] formats = getItem().getAttachment() != null && getItem().getAttachment().getMedia() != null ? getItem().getAttachment().getMedia().formats : null;
            MediaFormat format = formats != null ? ArraysKt.firstOrNull(formats) : null;
            if (format != null) {
                pausePlayback(format);
            }
        });
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags become seeks, so progress set by the listener or by bind
                    // does not feed back into the controls.
                    controls.seek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
            }
        });
    }

    private void pausePlayback(MediaFormat audioFormat) {
        setPlaying(false);
        controls.pause(audioFormat.url);
    }

    /**
     * The timestamp and listener are registered before play, so progress callbacks for the new
     * source already reach this holder.
     */
    private void startPlayback(MediaFormat audioFormat) {
        this.controls.setMessageTimestamp(getItem().getTimestamp());
        this.controls.addListener(this.listener);

        setPlaying(true);
        // The local URI is passed only for messages that have not been played yet
        boolean useLocalUri = getItem().hasAttachment() && !getItem().getAttachment().getMedia().played;

        this.controls.play(audioFormat.url, useLocalUri ? getItem().getLocalUri() : null);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;

        this.playBtn.setVisibility(playing ? View.GONE : View.VISIBLE);
        this.pauseBtn.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private void refreshCountdown(int timeLeft) {
        Duration duration = durationOf(timeLeft);

        String timerText = "%1d:%02d";
        this.countdownTimer.setText(String.format(timerText, duration.minutes, duration.seconds));
    }

    private static Duration durationOf(int timeLeftMs) {
        // Truncates to whole seconds with a floor of one, then splits off minutes: 125400 ms gives
        // 125 s, so 2:05, while 0 or 400 ms gives 0:01.
        int seconds = Math.max(timeLeftMs / 1000, 1);

        int minutes = seconds / 60;
        seconds %= 60;

        return new Duration(minutes, seconds);
    }

    private void updateSeekbarThumb(boolean localFile) {
        this.seekbar.setThumb(localFile ? this.thumbPlayed : this.thumb);
    }

    /**
     * bind already drops the listener for messages that are not the current source; this removes
     * it at other times too.
     */
    public void unregisterListener() {
        this.controls.removeListener(listener);
    }

    /**
     * A rebound holder may have shown another message, so its playing state comes only from the
     * controls. It counts as bound when the current source equals the first format's URL or the
     * local URI, with missing values turned into empty strings.
     */
    @Override
    public void bind(ChatMessage t) {
        super.bind(t);

        boolean currentPlaying = false;
        boolean bound = false;
        MediaInfo media = t.getAttachment() != null ? t.getAttachment().getMedia() : null;
        if (media != null) {
            seekbar.setMax(media.duration);
            updateSeekbarThumb(media.played);
            refreshCountdown(media.duration);

            MediaFormat[] formats = media.formats;
            MediaFormat audioFormat = formats != null ? ArraysKt.firstOrNull(formats) : null;
            String audioUrl = audioFormat != null && audioFormat.url != null ? audioFormat.url : "";

            Uri uri = t.getAttachment().getUri();
            String localUri = uri != null ? uri.toString() : null;
            if (localUri == null) {
                localUri = "";
            }

            bound = controls.isCurrentSource(audioUrl) || controls.isCurrentSource(localUri);
            currentPlaying = bound ? controls.isPlaying() : false;
        }

        setPlaying(currentPlaying);

        // An unbound holder drops its listener so it stops receiving another message's progress; a
        // bound one restores the player's position and re-registers.
        if (!playing && !bound) {
            seekbar.setProgress(0);
            controls.removeListener(listener);
        } else {
            int position;
            // setProgress with the animate flag is only available from API 24
            if (Build.VERSION.SDK_INT >= 24) {
                position = controls.getPosition();
                seekbar.setProgress(controls.getPosition(), false);
            } else {
                position = controls.getPosition();
                seekbar.setProgress(position);
            }

            controls.addListener(listener);
            controls.setMessageTimestamp(t.getTimestamp());
        }
    }

    /**
     * The combined play/pause view toggles by the holder's playing flag rather than by asking the
     * controls.
     */
    @OnClick(R.id.btn_play_pause)
    public void onPlayPauseClick() {
        MediaFormat[] formats = getItem().getAttachment() != null && getItem().getAttachment().getMedia() != null ? getItem().getAttachment().getMedia().formats : null;
        MediaFormat format = formats != null ? ArraysKt.firstOrNull(formats) : null;
        if (format != null) {
            if (isPlaying()) {
                pausePlayback(format);
            } else {
                startPlayback(format);
            }
        }
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public ImageView getPauseBtn() {
        return pauseBtn;
    }

    public SeekBar getSeekbar() {
        return seekbar;
    }

    public boolean isPlaying() {
        return playing;
    }

    public AudioControls getControls() {
        return controls;
    }

    public TextView getCountdownTimer() {
        return countdownTimer;
    }
}
