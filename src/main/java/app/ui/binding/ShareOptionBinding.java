/*
 * Binds a share option made of an arrow image, an icon image and a name text. inflate adds the
 * layout's content directly into the given parent and then binds that parent, so the parent itself
 * becomes the binding's root. bind can also be called on any view that already holds the three
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ShareOptionBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, with no cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView nameText;

  private ShareOptionBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView iconImage, @NonNull AppCompatTextView nameText) {
    this.root = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The explicit check throws a NullPointerException with the message "parent" before anything is
   * inflated.
   */
  @NonNull
  public static ShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.widget_share_option, parent);
    // Binding parent rather than the inflated view means the three IDs are searched across all of
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ShareOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, icon, name; if the icon is missing, id holds R.id.img_share_option_icon
    // and the name text is never checked.
    missingId: {
      id = R.id.img_share_option_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.img_share_option_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_share_option_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // No cast is needed, since any View is accepted as the root.
      return new ShareOptionBinding(rootView, arrowImage, iconImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
