/*
 * Binds a LinearLayout row that embeds two nested bindings and one TextView. bind finds each child
 * by id. For the two included layouts it immediately wraps the found view with
 * UserProfileBinding.bind and PrivateAccountBinding2.bind, and the resulting bindings, not the raw
 * views, become fields. inflate builds the row from its layout and then goes through the same
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ListItemProfile implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id container_profile; its own views are
   * reached through it.
   */
  @NonNull
  public final UserProfileBinding containerProfile;

  @NonNull
  public final TextView labelHighlights;

  @NonNull
  public final PrivateAccountBinding2 layoutPrivateAccount;

  private ListItemProfile(@NonNull LinearLayout rootView,
      @NonNull UserProfileBinding containerProfile, @NonNull TextView labelHighlights,
      @NonNull PrivateAccountBinding2 layoutPrivateAccount) {
    this.rootView = rootView;
    this.containerProfile = containerProfile;
    this.labelHighlights = labelHighlights;
    this.layoutPrivateAccount = layoutPrivateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfile inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_profile, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static ListItemProfile bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.container_profile;
      View containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }
      // The nested bind runs before label_highlights is checked, so an error raised inside it
      // surfaces first even if later ids are also missing.
      UserProfileBinding binding_containerProfile = UserProfileBinding.bind(containerProfile);

      id = R.id.label_highlights;
      TextView labelHighlights = ViewBindings.findChildViewById(rootView, id);
      if (labelHighlights == null) {
        break missingId;
      }

      id = R.id.layout_private_account;
      View layoutPrivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateAccount == null) {
        break missingId;
      }
      // Same pattern as above: the found view becomes the root of a PrivateAccountBinding2, and
      // only that binding is kept.
      PrivateAccountBinding2 binding_layoutPrivateAccount = PrivateAccountBinding2.bind(layoutPrivateAccount);

      return new ListItemProfile((LinearLayout) rootView, binding_containerProfile, labelHighlights,
          binding_layoutPrivateAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
