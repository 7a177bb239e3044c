/*
 * Binds the capture screen's buttons and a touch overlay to a ShutterActions host, and receives
 * ShutterButton callbacks. A touch that starts inside the shutter's hit rect is forwarded to the
 * shutter button. Vertical dragging of that same pointer then maps its height to zoom. Up, cancel,
 * or the tracked pointer lifting ends the gesture at the button. Press hides the top and bottom
 * controls and starts video. Release shoots and restores the controls, and it cancels the
 * recording progress bar that startProgress runs for thirty seconds.
 */
package cool.f3.ui.capture.handlers

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.otaliastudios.cameraview.controls.Flash
import cool.app.R
import cool.f3.ui.widget.ShutterButton
import cool.app.utils.ScreenUtils
import app.ui.binding.CameraCaptureBinding
import kotlin.math.roundToInt

/**
 * Handles the capture controls: shutter button, zoom, flash and camera switch.
 */
class ShutterControls(
  private val binding: CameraCaptureBinding,
  actionsListener: ShutterActions
) : ShutterButton.ShutterListener {

  interface ShutterActions {
    fun getZoom(): Float
    fun setZoom(zoom: Float)
    fun onShutterDown()
    fun onFlashToggle()
    fun onSwitchCamera()
    fun onTimerToggle()
    fun onCameraViewTap()
    fun onVideoLocked()
    fun onVideoStart()
  }

  private val actionsListener = actionsListener

  private var recordAnimator: ValueAnimator? = null

  /**
   * True only while the current gesture began inside the shutter's hit rect; it doubles as the
   * overlay's return value.
   */
  private var touchInside: Boolean = false
  /**
   * Zoom captured at ACTION_DOWN; dragging maps between this value and 1.
   */
  private var startZoom: Float = 0f
  private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

  /**
   * Computed once on first touch and then cached, so later moves of the shutter button are not
   * reflected.
   */
  private val hitRect: Rect by lazy {
    Rect().apply {
      binding.btnShutter.getHitRect(this)
    }
  }

  private val halfWidth: Int by lazy {
    ScreenUtils.getScreenWidth(binding.root.context) / 2
  }

  init {
    binding.zoomStealer.setOnTouchListener(this::onShutterTouch)
    binding.btnShutter.listener = this
    binding.btnSwitchCamera.setOnClickListener(this::onFlipClick)
    binding.btnFlashMode.setOnClickListener(this::onFlashClick)
    binding.btnPickFromGallery.setOnClickListener(this::onTimerClick)
    binding.btnClose.setOnClickListener(this::onCameraViewClick)
  }

   /**
    * Returning false on ACTION_DOWN outside the shutter means the overlay gets no further events
    * for that gesture. Because of that, drag-zoom only works when the touch begins on the shutter.
    */
   private fun onShutterTouch(view: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        activePointerId = event.getPointerId(0)
        startZoom = actionsListener.getZoom()
        touchInside = hitRect.contains(event.x.toInt(), event.y.toInt())

        // hand over the stream to real shutter button
        if (touchInside) {
          binding.btnShutter.dispatchTouchEvent(event)
        }
      }

      MotionEvent.ACTION_MOVE -> {
        val currentPointerIndex = event.findPointerIndex(activePointerId)
        // The tracked pointer can be missing from a move event, giving -1; such moves are ignored.
        if (currentPointerIndex != -1) {
          val y = event.getY(currentPointerIndex)
          updateZoom(y)
        }
      }

      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        activePointerId = MotionEvent.INVALID_POINTER_ID

        // The flag is read before clearing so the return value still describes the gesture that
        // just ended.
        val tmp = touchInside
        touchInside = false
        binding.btnShutter.dispatchTouchEvent(event)
        return tmp
      }

      MotionEvent.ACTION_POINTER_UP -> {
        val activePtrIdx = event.findPointerIndex(activePointerId) // could be invalid ptr idx
        // the tracked pointer went up: cancel the shutter gesture
        if (event.actionIndex == activePtrIdx) {
          activePointerId = MotionEvent.INVALID_POINTER_ID
          val tmp = touchInside
          touchInside = false
          event.setAction(MotionEvent.ACTION_CANCEL)
          binding.btnShutter.dispatchTouchEvent(event)
          return tmp
        }
      }
    }

    return touchInside
  }

  private fun onFlipClick(view: View) {
    actionsListener.onSwitchCamera()
  }

  private fun onFlashClick(view: View) {
    actionsListener.onFlashToggle()
  }

  private fun onTimerClick(view: View) {
    actionsListener.onTimerToggle()
  }

  private fun onCameraViewClick(view: View) {
    actionsListener.onCameraViewTap()
  }

  /**
   * Maps the touch height linearly from startZoom, at the shutter's top edge, up to 1 at halfWidth
   * from the top. For example, with halfWidth 540 and hitRect.top 1540, dist is 1000. A touchY of
   * 1040 gives y 500 and percentage 0.5. With startZoom 0.2, the result is 0.2 + 0.5 × 0.8 = 0.6.
   */
  private fun updateZoom(touchY: Float) {
    val oldZoom = actionsListener.getZoom()
    val dist = hitRect.top - halfWidth
    val y = touchY - halfWidth

    var newZoomF = if (y <= 0) {
      1f // full zoom
    } else if (y >= dist) {
      startZoom // initial zoom
    } else {
      val percentage = y / dist
      startZoom + (1 - percentage) * (1 - startZoom)
    }

    // round to 2 decimal places
    newZoomF = (newZoomF * 100).roundToInt() / 100f

    if (oldZoom != newZoomF) {
      actionsListener.setZoom(newZoomF)
    }
  }

  fun showFlashIcon(flash: Flash?, numCameras: Int) {
    // With zero or one camera the button is hidden regardless of the mode; any other count shows
    // it.
    if (numCameras in 0..1) {
      binding.btnFlashMode.visibility = View.GONE
    } else {
      // A null mode leaves the button's current visibility and icon as they were.
      if (flash == null) return
      val resId: Int
      when (flash) {
        Flash.ON -> resId = R.drawable.ic_flash_on
        Flash.OFF -> resId = R.drawable.ic_flash_off
        else -> throw UnsupportedOperationException("Unsupported flash mode: $flash")
      }
      binding.btnFlashMode.visibility = View.VISIBLE
      binding.btnFlashMode.setImageResource(resId)
    }
  }

  fun hide() {
    binding.root.visibility = View.GONE
  }


  fun show() {
    binding.root.visibility = View.VISIBLE
  }

  // ShutterButton.ShutterListener implementations
  override fun onPress() {
    // Video starts on press, and the surrounding controls stay hidden until release.
    actionsListener.onVideoStart()
    hideVideoControls()
  }

  override fun onRelease() {
    // Release always calls onShutterDown and restores the controls, and the progress bar is
    // cancelled and hidden.
    actionsListener.onShutterDown()
    showVideoControls()
    resetProgress()
  }

  override fun onTap() {
    actionsListener.onVideoLocked()
  }

  fun disableControls() {
    binding.btnShutter.isEnabled = false
    binding.btnFlashMode.isEnabled = false
    binding.btnSwitchCamera.isEnabled = false
  }

  fun enableControls() {
    binding.btnShutter.isEnabled = true
    binding.btnFlashMode.isEnabled = true
    binding.btnSwitchCamera.isEnabled = true
  }

  fun disableShutter() {
    binding.btnShutter.isEnabled = false
  }

  fun enableShutter() {
    binding.btnShutter.isEnabled = true
  }

  fun hideVideoControls() {
    binding.topControls.visibility = View.GONE
    binding.bottomControls.visibility = View.GONE
  }

  fun showVideoControls() {
    binding.topControls.visibility = View.VISIBLE
    binding.bottomControls.visibility = View.VISIBLE
  }

  fun startProgress() {
    val progress = binding.videoRecordProgress
    progress.setProgress(0)

    // The bar animates linearly from 0 to 10000 over 30 seconds, so after 15 seconds it reads
    // 5000.
    recordAnimator = ObjectAnimator.ofInt(progress, "progress", 10000).apply {
      duration = 30_000L
      interpolator = LinearInterpolator()
      repeatCount = 0
    }

    progress.visibility = View.VISIBLE
    recordAnimator?.start()
  }

  private fun resetProgress() {
    // Cancelling leaves the bar's last value, and startProgress sets it back to 0 before the next
    // run.
    recordAnimator?.cancel()
    binding.videoRecordProgress.visibility = View.GONE
  }

  private val hintView: TextView = binding.hintCaptureShutter
}
