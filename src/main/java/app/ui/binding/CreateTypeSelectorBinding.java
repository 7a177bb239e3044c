/*
 * Binds a LinearLayout-rooted layout that holds two RoundedCornerFrameLayout containers, one for a
 * camera type and one for a text type. bind looks up the camera container first, then the text
 * container, and returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateTypeSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedCornerFrameLayout cameraTypeContainer;

    @NonNull
    public final RoundedCornerFrameLayout textTypeContainer;

    private CreateTypeSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedCornerFrameLayout cameraTypeContainer,
            @NonNull RoundedCornerFrameLayout textTypeContainer) {
        this.rootView = rootView;
        this.cameraTypeContainer = cameraTypeContainer;
        this.textTypeContainer = textTypeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateTypeSelectorBinding bind(@NonNull View rootView) {
        int id;
        // If either lookup fails, the block exits with id set to that lookup's ID. Example: a
        // missing container_type_text produces a message naming that ID, because
        // container_type_camera was already found.
        missingId: {
            id = R.id.container_type_camera;
            RoundedCornerFrameLayout cameraTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraTypeContainer != null) {
                id = R.id.container_type_text;
                RoundedCornerFrameLayout textTypeContainer = ViewBindings.findChildViewById(rootView, id);
                if (textTypeContainer != null) {
                    // The root must be a LinearLayout, and that is checked only here by the cast,
                    // after both children are found.
                    return new CreateTypeSelectorBinding((LinearLayout) rootView, cameraTypeContainer,
                            textTypeContainer);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
