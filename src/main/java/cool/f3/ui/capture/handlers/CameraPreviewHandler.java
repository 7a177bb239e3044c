/*
 * Drives a camera preview view for photo and video capture and reports the results through a
 * CameraCallbacks listener. The constructor binds the camera view from the given layout, registers
 * one CameraListener and starts with the flash off. That listener turns camera events into
 * callbacks and tracks when a recording started. show, hide, pause and resume open and close the
 * camera according to the host view's visibility. stopRecording and onVideoTaken share the
 * shouldTakePicture flag, so a recording stopped in under two seconds is discarded and replaced by
 * a still picture.
 */
package cool.f3.ui.capture.handlers;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import cool.f3.R;
import cool.app.utils.FileHashUtils;

import java.io.File;
import java.util.Collection;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Order of the flash cycle: OFF first, then ON; cycling wraps from the last entry back to the
     * first.
     */
    private static final Flash[] FLASH_MODES;

    static {
        Flash primaryFlash;
        Flash secondaryFlash;
        secondaryFlash = Flash.ON;
        primaryFlash = Flash.OFF;
        FLASH_MODES = new Flash[]{primaryFlash, secondaryFlash};
    }

    @BindView(R.id.camera_view)
    public CameraView cameraView;
    /**
     * Wall-clock start of the current recording in milliseconds, or -1 when no recording is
     * running.
     */
    private long recordingStartTime;
    private final CameraListener cameraListener;
    /**
     * Set by stopRecording for a recording that was too short, and cleared by the next
     * onVideoTaken, which then skips delivering the video.
     */
    private boolean shouldTakePicture;
    private final View view;
    private final CameraCallbacks listener;

    public CameraPreviewHandler(View view, CameraCallbacks listener) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.view = view;
        this.listener = listener;
        this.recordingStartTime = -1;
        this.cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                Intrinsics.checkNotNullParameter(options, "options");
                listener.onCameraReady();
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // TORCH is set only for a video snapshot taken with the flash ON, so switching
                // back to ON restores the user's choice once the capture is done.
                if (getCameraView().getFlash() == Flash.TORCH) {
                    getCameraView().setFlash(Flash.ON);
                }
                listener.onPictureReady(result.getData());
            }

            @Override
            public void onVideoRecordingEnd() {
                // Resetting to -1 makes a later stopRecording treat the camera as not recording
                // and take a picture instead.
                recordingStartTime = -1;
            }

            @Override
            public void onVideoRecordingStart() {
                recordingStartTime = System.currentTimeMillis();
                listener.onVideoRecordingStart();
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // A video stopped too early is dropped; a picture is taken instead
                if (shouldTakePicture) {
                    shouldTakePicture = false;
                } else {
                    if (getCameraView().getFlash() == Flash.TORCH) {
                        getCameraView().setFlash(Flash.ON);
                    }
                    listener.onVideoReady(result.getFile());
                }
            }
        };
        // Binding has to come before getCameraView, which throws while the field is still unset.
        ButterKnife.bind(this, view);
        CameraView camera = getCameraView();
        CameraListener listenerToAdd = this.cameraListener;
        camera.addCameraListener(listenerToAdd);
        camera = getCameraView();
        camera.setFlash(Flash.OFF);
    }

    /**
     * Returns the mode after currentFlash in FLASH_MODES, wrapping at the end, and keeps stepping
     * while that mode is not in the supported list. Example: current ON wraps to index 0, which is
     * OFF; if OFF is not supported it steps again to ON. A mode that is not in FLASH_MODES
     * restarts the cycle at OFF.
     */
    private final Flash nextSupportedFlash(Flash currentFlash, Collection<? extends Flash> supportedFlashModes) {
        Flash[] flashModes = FLASH_MODES;
        int currentPos = ArraysKt.indexOf(flashModes, currentFlash);
        if (currentPos != -1 && currentPos != flashModes.length - 1) {
            currentPos = currentPos + 1;
        } else {
            currentPos = 0;
        }

        Flash nextFlash = flashModes[currentPos];
        if (!supportedFlashModes.contains(nextFlash)) {
            nextFlash = nextSupportedFlash(nextFlash, supportedFlashModes);
        }

        return nextFlash;
    }

    public final CameraView getCameraView() {
        CameraView cameraView = this.cameraView;
        if (cameraView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraView");
        }

        return cameraView;
    }

    public final Facing getFacing() {
        CameraView camera = this.getCameraView();
        Facing facing = camera.getFacing();
        Intrinsics.checkNotNullExpressionValue(facing, "cameraView.facing");
        return facing;
    }

    /**
     * Returns null when the camera view has no options yet; cycleFlashMode then leaves the flash
     * unchanged.
     */
    public final Collection<Flash> getSupportedFlash() {
        CameraOptions cameraOptions = this.getCameraView().getCameraOptions();
        return cameraOptions != null ? cameraOptions.getSupportedFlash() : null;
    }

    public final void hide() {
        CameraView camera = this.getCameraView();
        camera.close();
        // The camera is closed before the view is hidden.
        this.view.setVisibility(View.GONE);
    }

    public final void pause() {
        // A hidden handler keeps the camera closed across pause and resume.
        if (this.view.getVisibility() == View.VISIBLE) {
            CameraView camera = this.getCameraView();
            camera.close();
        }

    }

    public final void resume() {
        if (this.view.getVisibility() == View.VISIBLE) {
            CameraView camera = this.getCameraView();
            camera.open();
        }

    }

    public final void show() {
        CameraView camera = this.getCameraView();
        if (!camera.isOpened()) {
            camera = this.getCameraView();
            camera.open();
        }

        camera = this.getCameraView();
        // Each show starts the preview at zoom 0, dropping any zoom left from an earlier session.
        camera.setZoom(0.0F);
        this.view.setVisibility(View.VISIBLE);
    }

    public final void captureVideoSnapshot(File file, long timeoutMs) {
        Intrinsics.checkNotNullParameter(file, "file");
        FileHashUtils.INSTANCE.tryTouch(file);
        CameraView camera = this.getCameraView();
        // An ON flash becomes TORCH for the snapshot so the light stays lit while recording; the
        // listener sets it back to ON when the result arrives.
        if (camera.getFlash() == Flash.ON) {
            camera = this.getCameraView();
            camera.setFlash(Flash.TORCH);
        }

        // timeoutMs is narrowed to int before it is passed as the snapshot's duration limit.
        this.getCameraView().takeVideoSnapshot(file, (int) timeoutMs);
    }

    public final void stopRecording() {
        // Example: a recording started at 10000 and stopped at 11500 lasted 1500 ms, which is
        // under 2000. The video is flagged to be dropped, and a picture is taken right after
        // stopVideo. When nothing is recording, the elapsed value is meaningless, and the
        // short-circuit check ignores it.
        boolean recording = this.recordingStartTime != -1L;
        long recordingTime = System.currentTimeMillis() - this.recordingStartTime;
        boolean takePicture = false;
        // Recordings shorter than two seconds become a picture
        if (!recording || recordingTime < 2000L) {
            this.shouldTakePicture = true;
            takePicture = true;
        }

        this.getCameraView().stopVideo();
        if (takePicture) {
            // The still result arrives later through onPictureTaken, which calls onPictureReady.
            this.capturePicture();
        }

    }

    public final void capturePicture() {
        this.getCameraView().takePicture();
    }

    public final void toggleCamera() {
        this.getCameraView().toggleFacing();
    }

    public final Flash cycleFlashMode() {
        Collection<Flash> supportedFlash = this.getSupportedFlash();
        if (supportedFlash != null) {
            Flash[] flashModes = FLASH_MODES;
            Flash currentFlash;
            // A flash outside the OFF/ON cycle, such as TORCH left over from a snapshot, is
            // treated as OFF, so the next mode tried is ON.
            if (ArraysKt.contains(flashModes, this.getCameraView().getFlash())) {
                CameraView camera = this.getCameraView();
                Flash flash = camera.getFlash();
                Intrinsics.checkNotNullExpressionValue(flash, "{\n                        cameraView.flash\n                    }");
                currentFlash = flash;
            } else {
                currentFlash = flashModes[0];
            }

            CameraView camera = this.getCameraView();
            camera.setFlash(this.nextSupportedFlash(currentFlash, supportedFlash));
        }

        // Returns the mode now set, or the current mode unchanged when no supported list is
        // available.
        Flash flash = this.getCameraView().getFlash();
        Intrinsics.checkNotNullExpressionValue(flash, "cameraView.flash");
        return flash;
    }

    /**
     * Every method here is called from the CameraListener set up in the constructor.
     */
    public interface CameraCallbacks {
        void onCameraReady();

        void onPictureReady(byte[] imageData);

        void onVideoReady(File videoFile);

        void onVideoRecordingStart();
    }

    /**
     * Has no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
