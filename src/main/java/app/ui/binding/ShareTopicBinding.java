/*
 * Binds a ConstraintLayout-rooted screen with a close image, a done text, a loading area and a
 * UserShareTopicBox. The loading area is an included layout: bind finds its view by ID and wraps
 * it in a RootFrameBinding, so the loadingLayout field holds that nested binding rather than a raw
 * view. Lookups run in a fixed order and stop at the first missing ID, which is named in the
 * thrown exception.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.UserShareTopicBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView doneButton;

    /**
     * Holds the nested binding built from the view at layout_loading, not that view itself.
     */
    @NonNull
    public final RootFrameBinding loadingLayout;

    @NonNull
    public final UserShareTopicBox themeBox;

    private ShareTopicBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatTextView doneButton, @NonNull RootFrameBinding loadingLayout,
            @NonNull UserShareTopicBox themeBox) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.loadingLayout = loadingLayout;
        this.themeBox = themeBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.btn_done;
                AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
                if (doneButton != null) {
                    id = R.id.layout_loading;
                    View loadingLayout = ViewBindings.findChildViewById(rootView, id);
                    if (loadingLayout != null) {
                        // RootFrameBinding.bind runs before theme_box is looked up, so any
                        // exception it throws comes ahead of a missing theme_box. Its result, not
                        // the raw view, is what gets stored.
                        RootFrameBinding binding_layoutLoading = RootFrameBinding.bind(loadingLayout);
                        id = R.id.theme_box;
                        UserShareTopicBox themeBox = ViewBindings.findChildViewById(rootView, id);
                        if (themeBox != null) {
                            return new ShareTopicBinding((ConstraintLayout) rootView, closeButton, doneButton,
                                    binding_layoutLoading, themeBox);
                        }
                    }
                }
            }
            break missingId;
        }
        // This line is reached only after a failed lookup, with id still holding that lookup's ID,
        // for example R.id.btn_done when the done text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
