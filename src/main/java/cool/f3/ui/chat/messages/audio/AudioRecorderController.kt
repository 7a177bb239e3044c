/*
 * Drives press-and-hold voice recording in the chat screen. startRecording opens a MediaRecorder
 * session that writes an MPEG-4/AAC file into mediaFolder, and the record button's end callback
 * releases it. Touches on the text container are routed here to track whether the finger is
 * dragged onto the trash area. A Rebound spring animates the trash button's scale and red tint as
 * the finger enters or leaves that area, and lifting inside it discards the file. RecordingTimer
 * updates the clock once a second and freezes it at five minutes, the same limit MediaRecorder
 * enforces through its info callback.
 */
package cool.f3.ui.chat.messages.audio

import android.annotation.SuppressLint
import android.graphics.Rect
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringListener
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.microsoft.appcenter.crashes.Crashes
import cool.app.R
import cool.f3.ui.widget.RecordButton
import cool.app.utils.FileHashUtils
import app.ui.binding.ChatBinding
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Controller to make the audio recorder work.
 *
 * Forwards and multiplexes events.
 */
@SuppressLint("ClickableViewAccessibility")
class AudioRecorderController(
    private val fragmentBinding: ChatBinding,
    private val mediaFolder: File,
    private val listener: RecordingListener
) {
    /**
     * Points at the latest recording's file. It becomes null after an error, after a discard onto
     * the trash, or after a stop that captured no data.
     */
    var outputUri: Uri? = null
        private set

    /**
     * Set by handleError; onTouch turns the next event into a cancel and clears this flag when
     * that gesture ends.
     */
    private var hasError: Boolean = false

    private val timer = RecordingTimer()
    private val spring = SpringSystem.create().createSpring().apply {
        setSpringConfig(SPRING_CONFIG)
        addListener(SpringScaleListener(fragmentBinding, this@AudioRecorderController))
    }

    /**
     * Whether the finger is inside recordHitRect; changes of it switch the spring between its two
     * end values.
     */
    private var overTrash: Boolean = false
    /**
     * Set on ACTION_DOWN when the press lands in trashHitRect; it decides what onTouch returns for
     * the rest of the gesture.
     */
    private var touchConsumed: Boolean = false
    /**
     * Filled on the first move event once btnTrash has a non-empty hit rect, then reused.
     */
    private val recordHitRect = Rect()
    /**
     * Lazy, so btnMicrophone's hit rect is read at the first touch rather than at construction.
     */
    private val trashHitRect: Rect by lazy {
        Rect().also(fragmentBinding.btnMicrophone::getHitRect)
    }
    private val touchPadding = fragmentBinding.root.resources.getDimensionPixelSize(
        R.dimen.interactive_trash_can_touch_padding
    )
    private val redColor = ContextCompat.getColor(fragmentBinding.root.context, R.color.red)

    private var recorder: MediaRecorder? = null
    private var timeLimitReached = false

    init {
        // Hook the record button and the touch area up to this controller
        fragmentBinding.btnShutterRecordAudio.listener = RecordButtonListener(fragmentBinding, this)
        fragmentBinding.containerSendText.setOnTouchListener(::onTouch)
    }

    private fun handleError(e: Throwable) {
        outputUri = null
        recorder?.release()
        recorder = null
        hasError = true
        Crashes.trackError(e)
        Timber.d(e)
    }

    /**
     * Called from the recorder's info listener. The output is kept, so the clip up to the limit
     * remains available.
     */
    private fun onTimeLimitReached() {
        releaseRecorder(false)
        showTimeLimitText(true)
        fragmentBinding.btnShutterRecordAudio.setTimeLimitReached()
        // 300000 ms shows as 5:00.
        timer.updateDisplay(MAX_DURATION_MILLIS)
    }

    private fun resetTrashState() {
        overTrash = false
        // Clamping keeps the spring from overshooting past zero on its way back to rest.
        spring.setOvershootClampingEnabled(true)
        spring.setEndValue(0.0)
    }

    private fun showTimeLimitText(show: Boolean) {
        timeLimitReached = show
        fragmentBinding.textTimeLimitReached.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun releaseRecorder(discardOutput: Boolean) {
        timer.stop()
        if (discardOutput) {
            outputUri = null
        }
        // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for example
        // after a very short press.
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                // No usable recording: forget the output
                outputUri = null
            }
            it.reset()
            it.release()
            // Nulling it makes the next startRecording build and configure a new recorder.
            recorder = null
        }
    }

    private fun onRecorderInfo(recorder: MediaRecorder?, what: Int, extra: Int) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            onTimeLimitReached()
        }
    }

    fun setRecordingVisible(show: Boolean) {
        fragmentBinding.containerAudioRecording.visibility = if (show) View.VISIBLE else View.GONE
        // Clears any tint and scale the spring listener left behind, so the trash shows at rest.
        fragmentBinding.btnTrash.setColorFilter(0)
        fragmentBinding.btnTrash.scaleX = 1f
        fragmentBinding.btnTrash.scaleY = 1f
    }

    fun startRecording() {
        // Names the file by the current time in hex, with no extension; 4096 ms would give "1000".
        val filename = System.currentTimeMillis().toString(16)
        val audioOutputFile = File(mediaFolder, filename)
        FileHashUtils.tryTouch(audioOutputFile)
        audioOutputFile.createNewFile()
        outputUri = Uri.fromFile(audioOutputFile)

        // Sampling rate, bit rate, channel count and the info listener are set once per recorder
        // instance.
        if (recorder == null) {
            recorder = MediaRecorder().apply {
                setAudioSamplingRate(16000) // in Hz
                setAudioEncodingBitRate(21000) // bits/sec
                setAudioChannels(1) // mono
                setOnInfoListener(::onRecorderInfo)
            }
        }
        recorder?.let {
            try {
                // Source, output format and encoder must be set in this order, before the output
                // file, prepare and start.
                it.setAudioSource(MediaRecorder.AudioSource.MIC)
                it.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                it.setMaxDuration(MAX_DURATION_MILLIS.toInt())
                it.setOutputFile(outputUri!!.path)
                it.prepare()
                it.start()
                timer.start()
            } catch (e: RuntimeException) {
                // Any failure releases the recorder and clears outputUri; the timer has not been
                // started yet.
                handleError(e)
            } catch (e: IOException) {
                handleError(e)
            }
        }
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        if (hasError) {
            // A pending error turns this event into a cancel, so the gesture ends through the
            // ACTION_CANCEL branch below.
            event.action = MotionEvent.ACTION_CANCEL
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only presses that begin inside the microphone button's hit rect are forwarded to
                // the record button and reported as consumed.
                touchConsumed = trashHitRect.contains(event.x.toInt(), event.y.toInt())
                if (touchConsumed) {
                    fragmentBinding.btnShutterRecordAudio.dispatchTouchEvent(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (recordHitRect.isEmpty) {
                    fragmentBinding.btnTrash.getHitRect(recordHitRect)
                    if (!recordHitRect.isEmpty) {
                        // Negative insets grow the rect by touchPadding on each side. Its right
                        // edge is then set to 60% of the recording container's width past the left
                        // edge, so left 40 and width 1000 give right 640.
                        recordHitRect.inset(-touchPadding, -touchPadding)
                        recordHitRect.right =
                            (recordHitRect.left + fragmentBinding.containerAudioRecording.width * .6).toInt()
                    }
                }
                val overNewTrash =
                    recordHitRect.contains(event.x.toInt(), event.y.toInt())

                // Acts only when the over-trash state changes, so haptics fire once per crossing.
                if (overNewTrash && !overTrash) {
                    overTrash = true
                    // Clamping is off here so the spring can overshoot past 1 and bounce.
                    spring.setOvershootClampingEnabled(false)
                    spring.setEndValue(1.0)
                    fragmentBinding.btnTrash.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                } else if (!overNewTrash && overTrash) {
                    resetTrashState()
                    fragmentBinding.btnTrash.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Lifting over the trash discards the output before the record button receives the
                // event.
                if (overTrash) {
                    releaseRecorder(true)
                    resetTrashState()
                }
                // Read before the reset below, so the return value still reflects this gesture.
                val wasConsumed = touchConsumed
                hasError = false
                touchConsumed = false
                showTimeLimitText(false)
                // The end event goes to the record button even when the down event was not
                // forwarded to it; move events are never forwarded.
                fragmentBinding.btnShutterRecordAudio.dispatchTouchEvent(event)
                return wasConsumed
            }
        }
        return touchConsumed
    }

    private inner class RecordingTimer {
        private var running = false
        private var startTime = 0L

        fun updateDisplay(runningTimeMillis: Long) {
            // 125000 ms gives 125 s, which becomes 2 min and 5 s, shown as 2:05.
            var runningTimeSeconds = runningTimeMillis / 1000
            var minutes = 0L
            if (runningTimeSeconds >= 60) {
                val seconds: Long = 60
                minutes = runningTimeSeconds / seconds
                runningTimeSeconds -= minutes * seconds
            }
            fragmentBinding.textChronoRecording.text =
                String.format("%1d:%02d", minutes, runningTimeSeconds)
        }

        private val tickRunnable: Runnable = object : Runnable {
            override fun run() {
                if (!running) return
                val runningTimeMillis = SystemClock.elapsedRealtime() - startTime
                // The clock freezes at 5:00; the recorder is stopped separately by its own
                // max-duration callback.
                if (runningTimeMillis >= MAX_DURATION_MILLIS) {
                    stop()
                    updateDisplay(MAX_DURATION_MILLIS)
                } else {
                    updateDisplay(runningTimeMillis)
                    fragmentBinding.textChronoRecording.postDelayed(this, 1000 /*millis*/)
                }
            }
        }

        fun start() {
            startTime = SystemClock.elapsedRealtime()
            running = true
            fragmentBinding.textChronoRecording.post(tickRunnable)
        }

        fun stop() {
            // A tick that is already posted returns on its next run because running is false.
            running = false
        }
    }

    private class RecordButtonListener(
        private val binding: ChatBinding,
        private val controller: AudioRecorderController
    ) : RecordButton.RecordListener {
        override fun onRecordEnd() {
            // The recorder is released before the listener runs, so outputUri already shows
            // whether the file is usable.
            controller.releaseRecorder(false)
            controller.showTimeLimitText(false)
            controller.listener.onRecordingFinished()
        }

        /**
         * A tap (no long press) only shows how to record.
         */
        override fun onTap() {
            binding.hintRecording.visibility = View.VISIBLE
            binding.viewTouchStealer.setOnTouchListener(::dismissRecordingHint)
        }

        private fun dismissRecordingHint(view: View, event: MotionEvent): Boolean {
            binding.hintRecording.visibility = View.GONE
            binding.viewTouchStealer.setOnTouchListener(null)
            // Returning false does not consume the event, and the hint hides on the first touch of
            // any kind.
            return false
        }

        /**
         * The long press started the recording: the trash shows, for dragging it away.
         */
        override fun onRecordStart() {
            controller.listener.onRecordingDragged()
            binding.btnTrash.visibility = View.VISIBLE
        }
    }

    private class SpringScaleListener(
        private val binding: ChatBinding,
        private val controller: AudioRecorderController
    ) : SpringListener {
        override fun onSpringActivate(spring: Spring?) {
        }

        override fun onSpringUpdate(spring: Spring) {
            // Maps the spring's 0..1 onto a scale of 1..1.3 without clamping, so 0.5 gives 1.15
            // and overshoot past 1 scales further.
            val value = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 1.0, 1.3)
            binding.btnTrash.scaleX = value.toFloat()
            binding.btnTrash.scaleY = value.toFloat()
            // Alpha is clamped, so 0.5 gives 127 of 255 and any overshoot stays at 255.
            val alpha = spring.currentValue.coerceIn(0.0, 1.0) * 255
            binding.btnTrash.setColorFilter(
                ColorUtils.setAlphaComponent(controller.redColor, alpha.toInt())
            )
        }

        override fun onSpringAtRest(spring: Spring?) {
        }

        override fun onSpringEndStateChange(spring: Spring?) {
        }
    }

    interface RecordingListener {
        fun onRecordingFinished()
        fun onRecordingDragged()
    }

    companion object {
        private val SPRING_CONFIG = SpringConfig.fromBouncinessAndSpeed(80.0, 9.0)

        /** An upper limit for recordings, *in milliseconds*. */
        private const val MAX_DURATION_MILLIS = 300000L
    }
}
