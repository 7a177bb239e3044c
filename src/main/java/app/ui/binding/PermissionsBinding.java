/*
 * Gives typed access to a permissions screen with a FrameLayout root, holding four
 * PermissionWidget views and a FloatingActionButton. The constructor is private, so bind is the
 * only way to build an instance. bind resolves all five views by id and either returns a fully
 * filled instance or throws, naming the first id it could not find. There is no inflate method, so
 * the layout must be inflated elsewhere and its root handed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.app.R;
import cool.f3.ui.widget.PermissionWidget;

public final class PermissionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The field is named fabNext, but bind finds it under the id btn_fab_next. Search the layout
     * for that id when changing it.
     */
    @NonNull
    public final FloatingActionButton fabNext;

    @NonNull
    public final PermissionWidget permCamera;

    @NonNull
    public final PermissionWidget permLocation;

    @NonNull
    public final PermissionWidget permMic;

    @NonNull
    public final PermissionWidget permNotifications;

    private PermissionsBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fabNext, @NonNull PermissionWidget permCamera,
            @NonNull PermissionWidget permLocation, @NonNull PermissionWidget permMic,
            @NonNull PermissionWidget permNotifications) {
        this.rootView = rootView;
        this.fabNext = fabNext;
        this.permCamera = permCamera;
        this.permLocation = permLocation;
        this.permMic = permMic;
        this.permNotifications = permNotifications;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The button is looked up first, then camera, location, mic and notifications, so a missing
     * button masks any missing widget. The final cast requires a FrameLayout root.
     */
    @NonNull
    public static PermissionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_fab_next;
            FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
            if (fabNext == null) {
                break missingId;
            }

            id = R.id.perm_camera;
            PermissionWidget permCamera = ViewBindings.findChildViewById(rootView, id);
            if (permCamera == null) {
                break missingId;
            }

            id = R.id.perm_location;
            PermissionWidget permLocation = ViewBindings.findChildViewById(rootView, id);
            if (permLocation == null) {
                break missingId;
            }

            id = R.id.perm_mic;
            PermissionWidget permMic = ViewBindings.findChildViewById(rootView, id);
            if (permMic == null) {
                break missingId;
            }

            id = R.id.perm_notifications;
            PermissionWidget permNotifications = ViewBindings.findChildViewById(rootView, id);
            if (permNotifications == null) {
                break missingId;
            }

            return new PermissionsBinding((FrameLayout) rootView, fabNext, permCamera, permLocation,
                    permMic, permNotifications);
        }
        // The message names the id of the lookup that failed, in full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
