/*
 * Wraps a camera view and its container, forwarding camera events to the host's CaptureListener
 * through a listener registered at construction. Flash cycles between OFF and ON. A video snapshot
 * turns ON into TORCH, and the capture callbacks turn it back to ON. Recording start and end
 * callbacks keep a start timestamp that stopRecording reads. A stop within two seconds, or with no
 * recording running, raises a flag so the video result is dropped and a still picture is taken
 * instead.
 */
package cool.f3.ui.capture.handlers

import android.view.View
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import cool.app.utils.tryTouch
import app.ui.binding.CameraViewBinding
import java.io.File

class CameraCaptureHandler(private val binding: CameraViewBinding, hostListener: CaptureListener) {
  private val hostListener = hostListener

  val cameraView : CameraView get() = binding.cameraView

  interface CaptureListener {
    fun onCameraReady()
    fun onPhotoTaken(data: ByteArray?)
    fun onVideoRecordingStart()
    fun onVideoSaved(file: File)
  }

  companion object {
    private val FLASH_CYCLE = arrayOf(
      Flash.OFF,
      Flash.ON
    )
  }

  fun closeIfVisible() {
    if (binding.root.visibility == View.VISIBLE) {
      binding.cameraView.close()
    }
  }

  fun openIfVisible() {
    if (binding.root.visibility == View.VISIBLE) {
      binding.cameraView.open()
    }
  }

  private val cameraListener: CameraListener = object : CameraListener() {
    override fun onCameraOpened(options: CameraOptions) {
      hostListener.onCameraReady()
    }

    // TORCH here only comes from takeVideoSnapshot, so it is set back to the user's ON choice.
    override fun onPictureTaken(result: PictureResult) {
      if (binding.cameraView.flash == Flash.TORCH) binding.cameraView.flash =
        Flash.ON
      hostListener.onPhotoTaken(result.getData())
    }

    override fun onVideoTaken(result: VideoResult) {
      // A stop judged too short by stopRecording reports no file; the flag is cleared so the next
      // recording is delivered.
      if (stopPending) {
        stopPending = false
      } else {
        if (binding.cameraView.flash == Flash.TORCH) binding.cameraView.flash =
          Flash.ON
        hostListener.onVideoSaved(result.getFile())
      }
    }

    override fun onVideoRecordingStart() {
      recordStartMillis = System.currentTimeMillis()
      hostListener.onVideoRecordingStart()
    }

    override fun onVideoRecordingEnd() {
      recordStartMillis = -1
    }
  }

  /**
   * Holds -1 whenever no recording is running; any other value is the start time in epoch
   * milliseconds.
   */
  private var recordStartMillis: Long = -1
  private var stopPending: Boolean = false

  init {
    binding.cameraView.addCameraListener(cameraListener)
    binding.cameraView.flash = Flash.OFF
  }

  /**
   * Steps one place along FLASH_CYCLE and wraps to index 0 from the last entry or from a mode not
   * in the cycle, skipping unsupported modes by recursion. For example, OFF goes to ON, but if ON
   * is unsupported the call recurses from ON, which wraps back to OFF.
   */
  private fun nextFlash(currentFlash: Flash, supportedFlash: Collection<Flash>): Flash {
    var idx = FLASH_CYCLE.indexOf(currentFlash)
    idx = if (idx != -1 && idx != FLASH_CYCLE.size - 1) idx + 1 else 0
    val next = FLASH_CYCLE[idx]
    return if (!supportedFlash.contains(next)) nextFlash(next, supportedFlash) else next
  }

  fun getFacing(): Facing = binding.cameraView.getFacing()

  fun getSupportedFlash() = binding.cameraView.getCameraOptions()?.getSupportedFlash()

  fun hide() {
    binding.cameraView.close()
    binding.root.visibility = View.GONE
  }

  fun show() {
    if (!binding.cameraView.isOpened) {
      binding.cameraView.open()
    }
    // Each show starts from zoom 0, whatever zoom was set before hiding.
    binding.cameraView.zoom = 0f
    binding.root.visibility = View.VISIBLE
  }

  fun takeVideoSnapshot(file: File, maxDurationMs: Long) {
    file.tryTouch()
    if (binding.cameraView.flash == Flash.ON) binding.cameraView.flash =
      Flash.TORCH
    binding.cameraView.takeVideoSnapshot(file, maxDurationMs.toInt())
  }

  fun stopRecording() {
    val timePassed = if (recordStartMillis != -1L) {
      System.currentTimeMillis() - recordStartMillis
    } else {
      -1L
    }

    // For example, 1500 ms gives a photo and 2500 ms keeps the video; a stop with no recording
    // running also gives a photo.
    val shouldTakePhoto = timePassed == -1L || timePassed < 2000L
    
    // The flag is set before stopVideo so onVideoTaken already sees it when the dropped result
    // arrives.
    if (shouldTakePhoto) stopPending = true

    binding.cameraView.stopVideo()

    if (shouldTakePhoto) takePicture()
  }

  fun takePicture() {
    binding.cameraView.takePicture()
  }

  fun toggleFacing() {
    binding.cameraView.toggleFacing()
  }

  fun cycleFlash(): Flash {
    val supportedFlash = getSupportedFlash()
    if (supportedFlash != null) {
      // A mode outside the cycle, such as TORCH, is treated as OFF, so the next step is ON.
      val currentFlash = if (!FLASH_CYCLE.contains(binding.cameraView.getFlash())) FLASH_CYCLE[0] else binding.cameraView.getFlash()
      binding.cameraView.flash = nextFlash(currentFlash, supportedFlash)
    }
    // Returns the camera's actual mode, which stays unchanged when camera options are not yet
    // available.
    return binding.cameraView.getFlash()
  }
}
