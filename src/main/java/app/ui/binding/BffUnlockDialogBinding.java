/*
 * Holds the seven child views of a dialog whose root is a FrameLayout: five AppCompatImageView and
 * two AppCompatTextView children. Only bind is offered, so the caller inflates the view first and
 * passes it in. bind checks all seven IDs in a fixed order and either returns a binding with every
 * field set or throws before any binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class BffUnlockDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final AppCompatTextView btnShareToSnapchat;

    @NonNull
    public final AppCompatImageView imgBffUnlock1;

    @NonNull
    public final AppCompatImageView imgBffUnlock2;

    @NonNull
    public final AppCompatImageView imgBffUnlock3;

    @NonNull
    public final AppCompatTextView textNumberOfRequests;

    private BffUnlockDialogBinding(@NonNull FrameLayout rootView,
                                   @NonNull AppCompatImageView btnClose,
                                   @NonNull AppCompatImageView btnShare,
                                   @NonNull AppCompatTextView btnShareToSnapchat,
                                   @NonNull AppCompatImageView imgBffUnlock1,
                                   @NonNull AppCompatImageView imgBffUnlock2,
                                   @NonNull AppCompatImageView imgBffUnlock3,
                                   @NonNull AppCompatTextView textNumberOfRequests) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.btnShareToSnapchat = btnShareToSnapchat;
        this.imgBffUnlock1 = imgBffUnlock1;
        this.imgBffUnlock2 = imgBffUnlock2;
        this.imgBffUnlock3 = imgBffUnlock3;
        this.textNumberOfRequests = textNumberOfRequests;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup's result is cast to the declared type of its variable, so a view with the right
     * ID but the wrong class throws ClassCastException instead of taking the missing-ID path.
     */
    @NonNull
    public static BffUnlockDialogBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID whose lookup returned null, and the message after the
        // block reports that ID. Example: with img_bff_unlock_1 present but img_bff_unlock_2
        // absent, id is R.id.img_bff_unlock_2 at the break, and the checks for img_bff_unlock_3
        // and text_number_of_requests never run.
        missingId:
        {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_share_to_snapchat;
            AppCompatTextView btnShareToSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (btnShareToSnapchat == null) {
                break missingId;
            }

            id = R.id.img_bff_unlock_1;
            AppCompatImageView imgBffUnlock1 = ViewBindings.findChildViewById(rootView, id);
            if (imgBffUnlock1 == null) {
                break missingId;
            }

            id = R.id.img_bff_unlock_2;
            AppCompatImageView imgBffUnlock2 = ViewBindings.findChildViewById(rootView, id);
            if (imgBffUnlock2 == null) {
                break missingId;
            }

            id = R.id.img_bff_unlock_3;
            AppCompatImageView imgBffUnlock3 = ViewBindings.findChildViewById(rootView, id);
            if (imgBffUnlock3 == null) {
                break missingId;
            }

            id = R.id.text_number_of_requests;
            AppCompatTextView textNumberOfRequests = ViewBindings.findChildViewById(rootView, id);
            if (textNumberOfRequests == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all children are found, so a root of the
            // wrong class is reported by ClassCastException, not by the missing-ID message.
            return new BffUnlockDialogBinding((FrameLayout) rootView, btnClose, btnShare, btnShareToSnapchat,
                    imgBffUnlock1, imgBffUnlock2, imgBffUnlock3, textNumberOfRequests);
        }
        // getResourceName gives the full resource name of the ID, so the exception text names the
        // missing view by its resource name rather than by number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
