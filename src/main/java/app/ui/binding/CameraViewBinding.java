/*
 * Wraps an already inflated layout whose root is a FrameLayout holding a CameraView, and exposes
 * that view as a field. There is no inflate, so callers supply the root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import cool.app.R;

@SuppressWarnings("NullableProblems")
public final class CameraViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final CameraView cameraView;

    private CameraViewBinding(@NonNull FrameLayout rootLayout,
                              @NonNull CameraView cameraView) {
        this.rootLayout = rootLayout;
        this.cameraView = cameraView;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static CameraViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        
            id = R.id.camera_view;
            // ViewBindings.findChildViewById searches beneath rootView. A root that is not a
            // ViewGroup, or that lacks camera_view, yields null and leads to the exception below.
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new CameraViewBinding((FrameLayout) rootView, cameraView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
