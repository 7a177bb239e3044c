/*
 * Runs a hold-to-record voice message control. Touches on the send-text container are forwarded to
 * a RecordButton, and dragging the finger onto an enlarged trash zone discards the recording.
 * startRecording creates a new file in the media folder and starts a MediaRecorder (AAC in MPEG-4,
 * mono, 16 kHz) together with an on-screen timer. stopRecording ends and releases the recorder,
 * and the recording URI is cleared when the take is discarded, fails or cannot be stopped.
 * Per-gesture flags (touchInside, overTrash, touchCancelled) are shared between the touch listener
 * and the recording methods. Both the recorder and the timer cap a take at 300000 ms, which is
 * five minutes.
 */
package cool.f3.ui.chat.messages.audio;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.microsoft.appcenter.crashes.Crashes;

import cool.f3.R;
import cool.f3.ui.widget.RecordButton;
import cool.app.utils.FileHashUtils;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class AudioRecordingController {

    /**
     * onRecordingStarted fires when the record button reports a start. onRecordingFinished fires
     * after the recorder has been stopped and the time-limit text hidden.
     */
    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingFinished();
    }

    /**
     * Counts elapsed time from SystemClock.elapsedRealtime and rewrites chronoTextView about once
     * a second by reposting itself on that view.
     */
    public final class RecordingTimer {
        private boolean running;
        private long startTime;

        private final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                // stopTimer only clears the flag, so the loop ends at the next tick, when this
                // check fails and nothing is reposted.
                if (running) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;

                    // At the cap the timer stops and shows exactly 5:00 instead of the raw elapsed
                    // value.
                    if (elapsed >= 300000L) {
                        stopTimer();
                        updateChronoText(300000L);
                    } else {
                        updateChronoText(elapsed);

                        chronoTextView.postDelayed(this, 1000L);
                    }
                }
            }
        };

        /**
         * Splits milliseconds into minutes and zero-padded seconds, for example 125000 ms gives
         * 125 s, then 2 min and 5 s, shown as "2:05".
         */
        public void updateChronoText(long duration) {
            long seconds = duration / 1000;
            long minutes = 0;

            if (seconds >= 60) {
                minutes = seconds / 60;
                seconds -= 60 * minutes;
            }

            chronoTextView.setText(String.format("%1d:%02d", minutes, seconds));
        }

        public void startTimer() {
            startTime = SystemClock.elapsedRealtime();
            running = true;
            // Posting runs the first tick on the UI thread through the view's queue, which shows
            // 0:00 at once.
            chronoTextView.post(tickRunnable);
        }

        public void stopTimer() {
            this.running = false;
        }
    }

    private static final SpringConfig springConfig;

    static {
        // One spring configuration (bounciness 80, speed 9) is shared by every controller.
        springConfig = SpringConfig.fromBouncinessAndSpeed(80.0, 9.0);
    }

    @NonNull
    private final RecordingTimer timer;
    @NonNull
    private final File mediaFolder;
    @NonNull
    private final RecordingListener listener;
    private MediaRecorder mediaRecorder;
    /**
     * When true, every event of the current gesture is rewritten to ACTION_CANCEL.
     * handleRecordingError sets it and the end of the gesture resets it.
     */
    private boolean touchCancelled;
    /**
     * Mirrors whether the time-limit text is shown and is only written by
     * updateTimeLimitVisibility.
     */
    private boolean timeLimitVisible;
    /**
     * True while the current gesture began inside the microphone button's hit rect, which decides
     * whether the container consumes its events.
     */
    private boolean touchInside;
    /**
     * True while the finger is inside the trash zone. It changes only when the finger crosses the
     * zone edge.
     */
    private boolean overTrash;
    @NonNull
    private final Spring spring;
    private final int trashTintColor;
    private final int trashTouchPadding;
    /**
     * Trash zone used by ACTION_MOVE. It stays empty, and is retried, until the trash button has
     * been laid out, and is then kept.
     */
    private final Rect hitRect = new Rect();
    /**
     * Microphone hit rect, computed on first use and never refreshed, so later layout changes to
     * the button are not seen.
     */
    private final Lazy<Rect> hitRectLazy = LazyKt.lazy(new HitRectLoader());

    private Uri recordingUri;

    // View references
    @BindView(R.id.btn_microphone)
    public View microphoneBtn;
    @BindView(R.id.container_audio_recording)
    public ViewGroup audioRecordingContainer;
    @BindView(R.id.btn_shutter_record_audio)
    public RecordButton recordAudioShutterBtn;
    @BindView(R.id.container_send_text)
    public ViewGroup sendTextContainer;
    @BindView(R.id.btn_trash)
    public ImageView trashCanBtn;
    @BindView(R.id.text_chrono_recording)
    public AppCompatTextView chronoTextView;
    @BindView(R.id.text_time_limit_reached)
    public View timeLimitReachedText;
    @BindView(R.id.hint_recording)
    public View recordingHint;
    @BindView(R.id.view_touch_stealer)
    public View touchStealer;

    private final class HitRectLoader extends Lambda<Rect> implements Function0<Rect> {
        HitRectLoader() {
            super(0);
        }

        @Override
        public Rect invoke() {
            Rect r = new Rect();
            getMicrophoneBtn().getHitRect(r);
            return r;
        }
    }

    public AudioRecordingController(
            @NonNull View root,
            @NonNull File mediaFolder,
            @NonNull RecordingListener listener) {
        super();
        this.timer = new RecordingTimer();

        this.mediaFolder = mediaFolder;
        this.listener = listener;

        // The spring value is 0 at rest and is driven to 1 while the finger is over the trash.
        this.spring = SpringSystem.create().createSpring().setSpringConfig(springConfig);

        // Fills the @BindView fields. This must happen before any getter below touches a view.
        ButterKnife.bind(this, root);

        Resources resources = root.getResources();
        this.trashTouchPadding = resources.getDimensionPixelSize(R.dimen.interactive_trash_can_touch_padding);
        this.trashTintColor = ContextCompat.getColor(root.getContext(), R.color.red);

        spring.addListener(new SpringListener() {
            @Override
            public void onSpringAtRest(Spring s) {
                //NOOP
            }

            @Override
            public void onSpringActivate(Spring s) {
                //NOOP
            }

            @Override
            public void onSpringUpdate(Spring s) {
                // Maps spring value 0..1 linearly onto scale 1..1.3, so 0.5 gives 1.15. Overshoot
                // past 1 scales a little beyond 1.3.
                float value = (float) SpringUtil.mapValueFromRangeToRange(s.getCurrentValue(), 0d, 1d, 1d, 1.3d);
                getTrashCanBtn().setScaleX(value);
                getTrashCanBtn().setScaleY(value);

                // The value is clamped before it becomes the red tint's alpha, so overshoot cannot
                // exceed 255. A value of 0.5 gives 127.
                double alpha = RangesKt.coerceIn(s.getCurrentValue(), 0, 1) * 255;
                getTrashCanBtn().setColorFilter(androidx.core.graphics.ColorUtils.setAlphaComponent(trashTintColor, (int) alpha));
            }

            @Override
            public void onSpringEndStateChange(Spring s) {
                //NOOP
            }
        });

        getRecordAudioShutterBtn().setListener(new RecordButton.Listener() {
            @Override
            public void onShowHint() {
                getRecordingHint().setVisibility(View.VISIBLE);
                View stealer = getTouchStealer();
                // The stealer hides the hint on the next touch and then detaches itself. It
                // returns false so that touch still reaches other views.
                stealer.setOnTouchListener((view, motionEvent) -> {
                    getRecordingHint().setVisibility(View.GONE);
                    stealer.setOnTouchListener(null);
                    return false;
                });
            }

            @Override
            public void onRecordStart() {
                listener.onRecordingStarted();
                getTrashCanBtn().setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecordStop() {
                // Passing false keeps the URI, so the finished take is still available through
                // getRecordingUri when onRecordingFinished runs.
                stopRecording(false);
                updateTimeLimitVisibility(false);
                listener.onRecordingFinished();
            }
        });

        getSendTextContainer().setOnTouchListener((view, motionEvent) -> {
            // After a recording error, the rest of the gesture is delivered as a cancel, so the
            // shutter button and trash state unwind along the normal UP/CANCEL path.
            if (touchCancelled) {
                motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            }

            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a DOWN inside the microphone's hit rect starts a gesture, and only then
                    // is the DOWN passed to the shutter button. MOVE events are never forwarded to
                    // it.
                    touchInside = getHitRect().contains((int) motionEvent.getX(), (int) motionEvent.getY());
                    if (touchInside) {
                        getRecordAudioShutterBtn().dispatchTouchEvent(motionEvent);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Releasing over the trash discards the take before the shutter button sees
                    // the UP, so the recording is already dropped by then.
                    if (overTrash) {
                        stopRecording(true);
                        cancelTrashHover();
                    }
                    // Captured before the reset, so the container consumes the UP or CANCEL only
                    // when the gesture began on the microphone.
                    boolean wasTouchInside = touchInside;
                    touchCancelled = false; // reset
                    touchInside = false; // reset
                    updateTimeLimitVisibility(false);
                    getRecordAudioShutterBtn().dispatchTouchEvent(motionEvent);
                    return wasTouchInside;
                case MotionEvent.ACTION_MOVE:
                    if (hitRect.isEmpty()) {
                        getTrashCanBtn().getHitRect(hitRect);
                        if (!hitRect.isEmpty()) {
                            // Negative insets grow the trash rect by the padding on every side.
                            // The right edge is then moved to left plus 60% of the container
                            // width, so with left 40 and a width of 1000 it becomes 640.
                            hitRect.inset(-trashTouchPadding, -trashTouchPadding);
                            hitRect.right = (int) (hitRect.left + getAudioRecordingContainer().getWidth() * 0.6);
                        }
                    }

                    boolean inside = hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());

                    // Acting only on an edge crossing makes the spring retarget and the haptic
                    // fire once per entry or exit. Unclamped overshoot gives a bounce on entry.
                    if (inside && !overTrash) {
                        overTrash = true;
                        spring.setOvershootClampingEnabled(false);
                        spring.setEndValue(1d);
                        getTrashCanBtn().performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    } else if (overTrash && !inside) {
                        cancelTrashHover();
                        getTrashCanBtn().performHapticFeedback(
                                HapticFeedbackConstants.VIRTUAL_KEY,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    }
                    break;
            }

            // For DOWN and MOVE, events are consumed only when the gesture began on the
            // microphone, so other touches pass through to the container.
            return touchInside;
        });
    }

    private void cancelTrashHover() {
        overTrash = false;
        // Clamping on the way back stops the spring at 0, so the trash can does not shrink below
        // normal size or lose its tint through negative overshoot.
        spring.setOvershootClampingEnabled(true);
        spring.setEndValue(0d);
    }

    /**
     * Runs when the recorder reports its maximum duration. The file is kept, the limit text is
     * shown, the button is told, and the chrono is pinned at 5:00.
     */
    private void onTimeLimitReached() {
        stopRecording(false);

        updateTimeLimitVisibility(true);
        getRecordAudioShutterBtn().setTimeLimitReached();
        timer.updateChronoText(300000L);
    }

    private void updateTimeLimitVisibility(boolean show) {
        timeLimitVisible = show;

        getTimeLimitReachedText().setVisibility(
                show
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * Handles {@code MediaRecorder}'s callback events.
     *
     * @param mediaRecorder The media recorder.
     * @param what          The type of info that occurred.
     * @param extra         An extra code, specific to the info. Typically
     *                      implementation dependent.
     */
    private void onRecorderInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // Any other info code is ignored.
        switch (what) {
            // maximum duration reached
            case 800:
                onTimeLimitReached();
                break;
        }
    }

    /**
     * Drops the URI and releases the recorder so the next startRecording builds a new one. The
     * current gesture is marked cancelled, and the error is then reported to App Center Crashes
     * and logged with Timber.
     */
    private void handleRecordingError(@NonNull Throwable throwable) {
        recordingUri = null;
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
        }
        mediaRecorder = null;
        touchCancelled = true;
        Crashes.trackError(throwable);
        timber.log.Timber.e(throwable);
    }

    /**
     * Always stops the timer, even when no recorder is active. A discard (cancel true) clears the
     * URI first.
     */
    private void stopRecording(boolean cancel) {
        timer.stopTimer();
        if (cancel) {
            // no longer require reference to the file
            this.recordingUri = null;
        }

        // stop recording if there is an ongoing one
        if (this.mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example on a very short press. The file is then treated as unusable.
                this.mediaRecorder.stop();
            } catch (RuntimeException ex) {
                // recorded audio is invalid
                this.recordingUri = null;
            }
            // The recorder is reset and released even after a failed stop, and nulled so that
            // startRecording creates a new one.
            this.mediaRecorder.reset();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
    }

    @Nullable
    public Uri getRecordingUri() {
        return this.recordingUri;
    }

    @NonNull
    public ViewGroup getAudioRecordingContainer() {
        return audioRecordingContainer;
    }

    @NonNull
    public AppCompatTextView getChronoTextView() {
        return chronoTextView;
    }

    @NonNull
    public View getMicrophoneBtn() {
        return microphoneBtn;
    }

    @NonNull
    public RecordButton getRecordAudioShutterBtn() {
        return recordAudioShutterBtn;
    }

    @NonNull
    public View getRecordingHint() {
        return recordingHint;
    }

    @NonNull
    public ViewGroup getSendTextContainer() {
        return sendTextContainer;
    }

    @NonNull
    public View getTimeLimitReachedText() {
        return timeLimitReachedText;
    }

    @NonNull
    public View getTouchStealer() {
        return touchStealer;
    }

    @NonNull
    public ImageView getTrashCanBtn() {
        return trashCanBtn;
    }

    /**
     * Whether touches on the {@code #sendTextContainer} are turned into a cancel, set after a recording error
     * and reset when the gesture ends.
     */
    public boolean isTouchCancelled() {
        return touchCancelled;
    }

    public void setTouchCancelled(boolean value) {
        this.touchCancelled = value;
    }

    @NonNull
    private Rect getHitRect() {
        return hitRectLazy.getValue();
    }

    @UiThread
    public void setRecordingUiVisible(boolean show) {
        // Besides toggling the container, this clears any tint and scale the spring listener left
        // on the trash can.
        getAudioRecordingContainer()
                .setVisibility(
                        show
                                ? View.VISIBLE
                                : View.GONE);

        // reset trash tint and scale
        getTrashCanBtn().setColorFilter(Color.TRANSPARENT);
        getTrashCanBtn().setScaleX(1f);
        getTrashCanBtn().setScaleY(1f);
    }

    @UiThread
    public void startRecording() {
        // The file is named by the current time in milliseconds, in hexadecimal and without an
        // extension; for example, 255 would give "ff".
        File recordingFile = new File(this.mediaFolder, Long.toString(System.currentTimeMillis(), 16));
        FileHashUtils.INSTANCE.tryTouch(recordingFile);
        try {
            recordingFile.createNewFile();
        } catch (IOException ex) {
            // sneakyThrow lets the IOException leave this method unchecked even though the method
            // declares none.
            throw sneakyThrow(ex);
        }
        timber.log.Timber.d("Start: " + recordingFile.getAbsolutePath());

        // The URI is set before the recorder starts. A failure below clears it again through
        // handleRecordingError.
        this.recordingUri = Uri.fromFile(recordingFile);

        // Settings fixed at creation: 16 kHz, 21 kbps, mono, plus the info listener that detects
        // the maximum duration.
        if (this.mediaRecorder == null) {
            this.mediaRecorder = new MediaRecorder();
            this.mediaRecorder.setAudioSamplingRate(16000);
            this.mediaRecorder.setAudioEncodingBitRate(21000);
            this.mediaRecorder.setAudioChannels(1);
            this.mediaRecorder.setOnInfoListener(
                    (mediaRecorder, what, extra) -> onRecorderInfo(mediaRecorder, what, extra));
        }

        if (this.mediaRecorder != null) {
            try {
                // These setters run for every take, in MediaRecorder's required order: source,
                // format, encoder, output, prepare, start.
                this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // Reaching 300000 ms raises info code 800, which onRecorderInfo routes to
                // onTimeLimitReached.
                this.mediaRecorder.setMaxDuration(300000);
                this.mediaRecorder.setOutputFile(getRecordingUri().getPath());
                this.mediaRecorder.prepare();
                this.mediaRecorder.start();

                // The timer starts only after start() succeeds, so a failed setup leaves the
                // chrono untouched.
                timer.startTimer();
            } catch (IOException | RuntimeException ex) {
                handleRecordingError(ex);
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked after erasure, so the original exception propagates
        // unchanged. The RuntimeException return type exists only so callers can write throw in
        // front of the call.
        throw (T) throwable;
    }

    @NonNull
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
