/*
 * Wraps an avatar layout whose root is a FrameLayout and exposes its single image view; bind finds
 * img_avatar below the given root and throws naming that id when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgAvatar;

  private AvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAvatar) {
    this.root = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type fails here with
      // ClassCastException, after the image was already found.
      return new AvatarBinding((FrameLayout) rootView, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
