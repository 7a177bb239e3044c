/*
 * Binds a share-profile dialog rooted in a FrameLayout: close, copy-link and share buttons, a
 * SlidingLayer, a text view, a UserShareTopicBox, a shadow view, and two included sections held as
 * their own bindings. bind resolves nine IDs in a fixed order and wraps the two section containers
 * with ActionButtonsBinding and ShareProfileOptionsBinding. It throws on the first missing ID.
 * Only bind exists, so the caller supplies the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wunderlist.slidinglayer.SlidingLayer;

import cool.app.R;
import cool.f3.ui.widget.UserShareTopicBox;

public final class ShareProfileDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView copyLinkButton;

    @NonNull
    public final AppCompatTextView shareButton;

    /**
     * Nested binding built from the container_action_buttons view; the container itself is not
     * stored.
     */
    @NonNull
    public final ActionButtonsBinding actionButtons;

    @NonNull
    public final ShareProfileOptionsBinding shareProfileOptions;

    @NonNull
    public final SlidingLayer slidingLayer;

    @NonNull
    public final AppCompatTextView shareWithFriendsText;

    @NonNull
    public final UserShareTopicBox themeBox;

    /**
     * Kept as a plain View, so callers get no more specific type for view_shadow.
     */
    @NonNull
    public final View shadowView;

    /**
     * Private; bind calls it only after all nine lookups and both nested binds have returned.
     */
    private ShareProfileDialogBinding(@NonNull FrameLayout rootLayout,
                                      @NonNull AppCompatImageView closeButton,
                                      @NonNull AppCompatTextView copyLinkButton,
                                      @NonNull AppCompatTextView shareButton,
                                      @NonNull ActionButtonsBinding actionButtons,
                                      @NonNull ShareProfileOptionsBinding shareProfileOptions,
                                      @NonNull SlidingLayer slidingLayer,
                                      @NonNull AppCompatTextView shareWithFriendsText,
                                      @NonNull UserShareTopicBox themeBox,
                                      @NonNull View shadowView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.copyLinkButton = copyLinkButton;
        this.shareButton = shareButton;
        this.actionButtons = actionButtons;
        this.shareProfileOptions = shareProfileOptions;
        this.slidingLayer = slidingLayer;
        this.shareWithFriendsText = shareWithFriendsText;
        this.themeBox = themeBox;
        this.shadowView = shadowView;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static ShareProfileDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        
            id = R.id.btn_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btn_copy_link_main;
            AppCompatTextView copyLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkButton == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The included container is looked up as a View first, so a missing one is reported
            // here. ActionButtonsBinding.bind then runs, and any exception from it propagates out
            // of this method.
            id = R.id.container_action_buttons;
            View containerActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (containerActionButtons == null) {
                break missingId;
            }
            ActionButtonsBinding actionButtons = ActionButtonsBinding.bind(containerActionButtons);

            // The local named shareProfileOptions holds the raw View, while the nested binding
            // gets a different local name. The field receives the binding, not the View.
            id = R.id.share_profile_options;
            View shareProfileOptions = ViewBindings.findChildViewById(rootView, id);
            if (shareProfileOptions == null) {
                break missingId;
            }
            ShareProfileOptionsBinding shareProfileOptionsBinding = ShareProfileOptionsBinding.bind(shareProfileOptions);

            // The remaining lookups start only after both nested binds succeeded, so a failure in
            // either prevents these from running.
            id = R.id.sliding_layer;
            SlidingLayer slidingLayer = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayer == null) {
                break missingId;
            }

            id = R.id.text_share_with_friends;
            AppCompatTextView shareWithFriendsText = ViewBindings.findChildViewById(rootView, id);
            if (shareWithFriendsText == null) {
                break missingId;
            }

            id = R.id.theme_box;
            UserShareTopicBox themeBox = ViewBindings.findChildViewById(rootView, id);
            if (themeBox == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws ClassCastException. The argument
            // order follows the constructor's parameters.
            return new ShareProfileDialogBinding((FrameLayout) rootView, closeButton, copyLinkButton,
                    shareButton, actionButtons, shareProfileOptionsBinding, slidingLayer,
                    shareWithFriendsText, themeBox, viewShadow);
        }
        // Example: with btn_share absent, the close and copy-link lookups succeed, id holds
        // R.id.btn_share, and the message ends in id/btn_share without the later views being
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
