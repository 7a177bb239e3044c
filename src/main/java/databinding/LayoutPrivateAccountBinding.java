/*
 * Binds an included layout's root to its one TextView, text_follow_this_account. bind looks it up
 * once and either returns a binding holding both views or throws a NullPointerException naming the
 * id; with a single lookup it needs no labeled block. FragmentAnswersReactionsViewBinding.bind
 * calls it for its private account region, so this exception also ends that bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

/**
 * Binds the private account notice over an answer (layout_private_account).
 */
public final class LayoutPrivateAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textFollowThisAccount;

  private LayoutPrivateAccountBinding(@NonNull View rootView, @NonNull TextView textFollowThisAccount) {
    this.rootView = rootView;
    this.textFollowThisAccount = textFollowThisAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateAccountBinding bind(@NonNull View rootView) {
    // The search runs through the children of this region's root, not through the whole screen.
    int id = R.id.text_follow_this_account;
    TextView textFollowThisAccount = ViewBindings.findChildViewById(rootView, id);
    if (textFollowThisAccount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutPrivateAccountBinding(rootView, textFollowThisAccount);
  }
}
