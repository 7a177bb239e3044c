/*
 * Binds four children of a ConstraintLayout tree: a TextView with a btn prefix, an image and two
 * more text views. bind finds each one by id in order and throws on the first one absent, naming
 * it. Otherwise it casts the root and passes all four to the private constructor, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateRequiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the layout may use a TextView or any subclass of it, such as Button,
     * for this view.
     */
    @NonNull
    public final TextView btnOpenPlayStore;

    @NonNull
    public final ImageView imgUpdate;

    @NonNull
    public final TextView textUpdateRequired;

    @NonNull
    public final TextView textYouHaveToUpdate;

    /**
     * Private, so every instance comes from bind with four non-null children.
     */
    private UpdateRequiredBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnOpenPlayStore, @NonNull ImageView imgUpdate,
            @NonNull TextView textUpdateRequired, @NonNull TextView textYouHaveToUpdate) {
        this.rootView = rootView;
        this.btnOpenPlayStore = btnOpenPlayStore;
        this.imgUpdate = imgUpdate;
        this.textUpdateRequired = textUpdateRequired;
        this.textYouHaveToUpdate = textYouHaveToUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateRequiredBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the throw after it can name the lookup that failed.
        int id;
        missingId: {
            id = R.id.btn_open_play_store;
            TextView btnOpenPlayStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOpenPlayStore == null) {
                break missingId;
            }

            id = R.id.img_update;
            ImageView imgUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUpdate == null) {
                break missingId;
            }

            id = R.id.text_update_required;
            TextView textUpdateRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textUpdateRequired == null) {
                break missingId;
            }

            id = R.id.text_you_have_to_update;
            TextView textYouHaveToUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textYouHaveToUpdate == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new UpdateRequiredBinding((ConstraintLayout) rootView, btnOpenPlayStore,
                    imgUpdate, textUpdateRequired, textYouHaveToUpdate);
        }
        // With text_update_required missing, id holds that id at the break,
        // text_you_have_to_update is skipped, and the message ends in text_update_required's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
