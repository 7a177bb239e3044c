/*
 * Binds a FrameLayout root to eleven child views: a shutter, several buttons, control containers,
 * a hint, a recording progress bar and a view named zoomStealer. bind looks each one up by id in a
 * fixed order and stops at the first missing view, throwing a NullPointerException that names its
 * id. Otherwise it passes every view to the private constructor, so all fields of a returned
 * binding are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.ShutterButton;

public final class CameraCaptureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnFlashMode;

    @NonNull
    public final ImageView btnPickFromGallery;

    /**
     * ShutterButton comes from cool.f3.ui.widget. A plain view under btn_shutter makes bind throw
     * ClassCastException at that lookup.
     */
    @NonNull
    public final ShutterButton btnShutter;

    @NonNull
    public final ImageView btnSwitchCamera;

    @NonNull
    public final RelativeLayout captureControls;

    @NonNull
    public final TextView hintCaptureShutter;

    @NonNull
    public final LinearLayout bottomControls;

    @NonNull
    public final LinearLayout topControls;

    @NonNull
    public final ProgressBar videoRecordProgress;

    /**
     * Typed as plain View, so a widget of any class under zoom_stealer satisfies bind.
     */
    @NonNull
    public final View zoomStealer;

    /**
     * Four ImageView and two LinearLayout parameters share types, so a swap in bind's call would
     * still compile and silently exchange controls; keep both orders in step.
     */
    private CameraCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView btnFlashMode, @NonNull ImageView btnPickFromGallery,
            @NonNull ShutterButton btnShutter, @NonNull ImageView btnSwitchCamera,
            @NonNull RelativeLayout captureControls, @NonNull TextView hintCaptureShutter,
            @NonNull LinearLayout bottomControls, @NonNull LinearLayout topControls,
            @NonNull ProgressBar videoRecordProgress, @NonNull View zoomStealer) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFlashMode = btnFlashMode;
        this.btnPickFromGallery = btnPickFromGallery;
        this.btnShutter = btnShutter;
        this.btnSwitchCamera = btnSwitchCamera;
        this.captureControls = captureControls;
        this.hintCaptureShutter = hintCaptureShutter;
        this.bottomControls = bottomControls;
        this.topControls = topControls;
        this.videoRecordProgress = videoRecordProgress;
        this.zoomStealer = zoomStealer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The cast to FrameLayout comes only after all eleven lookups succeed, so a root of another
     * class fails there with ClassCastException rather than with a missing-id error.
     */
    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_flash_mode;
            ImageView btnFlashMode = ViewBindings.findChildViewById(rootView, id);
            if (btnFlashMode == null) {
                break missingId;
            }

            id = R.id.btn_pick_from_gallery;
            ImageView btnPickFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnPickFromGallery == null) {
                break missingId;
            }

            id = R.id.btn_shutter;
            ShutterButton btnShutter = ViewBindings.findChildViewById(rootView, id);
            if (btnShutter == null) {
                break missingId;
            }

            id = R.id.btn_switch_camera;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }

            // The field name and the id differ here and for both LinearLayouts below:
            // captureControls comes from container_capture_controls, bottomControls from
            // layout_bottom_controls and topControls from layout_top_controls. Renaming an id
            // means editing these lookups, not just the fields.
            id = R.id.container_capture_controls;
            RelativeLayout captureControls = ViewBindings.findChildViewById(rootView, id);
            if (captureControls == null) {
                break missingId;
            }

            id = R.id.hint_capture_shutter;
            TextView hintCaptureShutter = ViewBindings.findChildViewById(rootView, id);
            if (hintCaptureShutter == null) {
                break missingId;
            }

            // Example: if layout_bottom_controls is missing, the seven earlier views were found
            // and id holds R.id.layout_bottom_controls at the break. The message names that id
            // even when layout_top_controls is also absent.
            id = R.id.layout_bottom_controls;
            LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
            if (bottomControls == null) {
                break missingId;
            }

            id = R.id.layout_top_controls;
            LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
            if (topControls == null) {
                break missingId;
            }

            id = R.id.video_record_progress;
            ProgressBar videoRecordProgress = ViewBindings.findChildViewById(rootView, id);
            if (videoRecordProgress == null) {
                break missingId;
            }

            id = R.id.zoom_stealer;
            View zoomStealer = ViewBindings.findChildViewById(rootView, id);
            if (zoomStealer == null) {
                break missingId;
            }

            return new CameraCaptureBinding((FrameLayout) rootView, btnClose, btnFlashMode,
                    btnPickFromGallery, btnShutter, btnSwitchCamera, captureControls,
                    hintCaptureShutter, bottomControls, topControls, videoRecordProgress,
                    zoomStealer);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
