/*
 * Binds a rate-us dialog whose ConstraintLayout root contains two text views, notNowButton and
 * openPlayStoreButton, and a thumbs container. inflate builds the dialog layout and passes its
 * root to bind. bind returns the three views, or throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

@SuppressWarnings("NullableProblems")
public final class RateUsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView notNowButton;

    @NonNull
    public final TextView openPlayStoreButton;

    /**
     * Typed as LinearLayout, so the view under container_thumbs must be one or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout thumbsContainer;

    private RateUsDialogBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull TextView notNowButton,
                                @NonNull TextView openPlayStoreButton,
                                @NonNull LinearLayout thumbsContainer) {
        this.rootLayout = rootLayout;
        this.notNowButton = notNowButton;
        this.openPlayStoreButton = openPlayStoreButton;
        this.thumbsContainer = thumbsContainer;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
      
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives addView. When
     * false, parent is only used for layout parameters during inflation.
     */
    @NonNull
    public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
      
        // attach is passed as false so the returned view is the dialog root itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.fragment_dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateUsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_not_now, btn_open_play_store, container_thumbs. The first
        // null breaks out with id pointing at that view.
        missingId: {
        
            id = R.id.btn_not_now;
            TextView notNowButton = ViewBindings.findChildViewById(rootView, id);
            if (notNowButton == null) {
                break missingId;
            }

            id = R.id.btn_open_play_store;
            TextView openPlayStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (openPlayStoreButton == null) {
                break missingId;
            }

            id = R.id.container_thumbs;
            LinearLayout thumbsContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbsContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new RateUsDialogBinding((ConstraintLayout) rootView, notNowButton, openPlayStoreButton,
                    thumbsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
