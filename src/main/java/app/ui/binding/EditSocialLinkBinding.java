/*
 * Binds a social-link widget made of an icon, a name text and a username text. inflate adds the
 * layout's content straight into parent and then binds parent itself. As a result, the binding's
 * root is the caller's container rather than a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class EditSocialLinkBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller passes in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView socialIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView usernameText;

    private EditSocialLinkBinding(@NonNull View rootView,
                                  @NonNull AppCompatImageView socialIcon,
                                  @NonNull TextView nameText,
                                  @NonNull AppCompatTextView usernameText) {
        this.rootView = rootView;
        this.socialIcon = socialIcon;
        this.nameText = nameText;
        this.usernameText = usernameText;
    }

    @Override
    public @NonNull View getRoot() {
      
        return rootView;
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static EditSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected explicitly, with the
        // message "parent", before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to the non-null parent, so the
        // three views end up among parent's descendants.
        inflater.inflate(R.layout.widget_edit_social_link, parent);
        // bind searches beneath parent, which works because the three IDs were just placed under
        // it.
        return bind(parent);
    }

    @NonNull
    public static EditSocialLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        
            id = R.id.img_social_icon;
            AppCompatImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
            if (socialIcon == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.text_username;
            AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // There is no cast here, so a root of any View type is accepted.
            return new EditSocialLinkBinding(rootView, socialIcon, nameText, usernameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
