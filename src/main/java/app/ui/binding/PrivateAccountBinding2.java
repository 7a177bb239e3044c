/*
 * Binds a private-account notice whose root is a LinearLayout to a lock-style icon and two texts,
 * one for the private status and one prompting a follow. bind finds the three children by ID in
 * order and builds the binding only when all are present. Otherwise it throws with the missing
 * ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivateAccountBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView privateIcon;

  @NonNull
  public final TextView followThisAccount;

  @NonNull
  public final TextView privateAccount;

  private PrivateAccountBinding2(@NonNull LinearLayout root,
      @NonNull AppCompatImageView privateIcon, @NonNull TextView followThisAccount,
      @NonNull TextView privateAccount) {
    this.root = root;
    this.privateIcon = privateIcon;
    this.followThisAccount = followThisAccount;
    this.privateAccount = privateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivateAccountBinding2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, skipping construction; id keeps the ID that failed.
    missingId: {
      id = R.id.img_private_icon;
      // A view with this ID that is not an AppCompatImageView fails at this assignment with
      // ClassCastException.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PrivateAccountBinding2((LinearLayout) rootView, privateIcon, followThisAccount,
          privateAccount);
    }
    // For example, if text_private_account is absent, the two earlier lookups succeed, id ends as
    // R.id.text_private_account, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
