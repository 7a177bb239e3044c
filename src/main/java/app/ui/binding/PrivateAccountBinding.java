/*
 * Binds a layout rooted in a LinearLayoutCompat that holds an icon and two text views, exposing
 * them as final fields. bind resolves img_private_icon, text_follow_this_account and
 * text_private_account in that order; the first absent one aborts through the labeled block and is
 * named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView privateIcon;

  @NonNull
  public final TextView followThisAccount;

  @NonNull
  public final TextView privateAccount;

  private PrivateAccountBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView privateIcon, @NonNull TextView followThisAccount,
      @NonNull TextView privateAccount) {
    this.root = root;
    this.privateIcon = privateIcon;
    this.followThisAccount = followThisAccount;
    this.privateAccount = privateAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static PrivateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_private_icon;
      AppCompatImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.text_follow_this_account;
      TextView followThisAccount = ViewBindings.findChildViewById(rootView, id);
      if (followThisAccount == null) {
        break missingId;
      }

      id = R.id.text_private_account;
      TextView privateAccount = ViewBindings.findChildViewById(rootView, id);
      if (privateAccount == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast to LinearLayoutCompat throws
      // ClassCastException if the inflated root is another container.
      return new PrivateAccountBinding((LinearLayoutCompat) rootView, privateIcon, followThisAccount,
          privateAccount);
    }
    // Reached only through a break, so id here is never the id of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
