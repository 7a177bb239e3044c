/*
 * Binds a dialog layout rooted at a FrameLayout to its close and more buttons, a free-requests
 * disclaimer, a count text and a top icon. bind looks up the five children in order and returns
 * the binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class SuperRequestsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView btnMoreSuperRequests;

    @NonNull
    public final AppCompatTextView textFreeSuperRequestsDisclaimer;

    @NonNull
    public final AppCompatTextView textSuperRequestsCount;

    /**
     * Held as a TextView, so the view under top_icon must be a TextView or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final TextView topIcon;

    /**
     * Private; its only caller is bind, which passes it only views that were found.
     */
    private SuperRequestsDialogBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnMoreSuperRequests,
            @NonNull AppCompatTextView textFreeSuperRequestsDisclaimer,
            @NonNull AppCompatTextView textSuperRequestsCount, @NonNull TextView topIcon) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnMoreSuperRequests = btnMoreSuperRequests;
        this.textFreeSuperRequestsDisclaimer = textFreeSuperRequestsDisclaimer;
        this.textSuperRequestsCount = textSuperRequestsCount;
        this.topIcon = topIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuperRequestsDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Example: if btn_close exists but btn_more_super_requests does not, the walk breaks
            // here, the message names btn_more_super_requests, and the last three IDs are never
            // looked up.
            id = R.id.btn_more_super_requests;
            AppCompatImageView btnMoreSuperRequests = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreSuperRequests == null) {
                break missingId;
            }

            id = R.id.text_free_super_requests_disclaimer;
            AppCompatTextView textFreeSuperRequestsDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textFreeSuperRequestsDisclaimer == null) {
                break missingId;
            }

            id = R.id.text_super_requests_count;
            AppCompatTextView textSuperRequestsCount = ViewBindings.findChildViewById(rootView, id);
            if (textSuperRequestsCount == null) {
                break missingId;
            }

            id = R.id.top_icon;
            TextView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws a ClassCastException after every
            // child was found.
            return new SuperRequestsDialogBinding((FrameLayout) rootView, btnClose,
                    btnMoreSuperRequests, textFreeSuperRequestsDisclaimer, textSuperRequestsCount,
                    topIcon);
        }
        // The resource name is resolved through the root view's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
