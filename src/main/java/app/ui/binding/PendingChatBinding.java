/*
 * Binds a pending chat row whose root is a LinearLayout to its accept and reject buttons. inflate
 * builds the row from its layout, optionally adds it to a parent, and then calls bind, which finds
 * both buttons by ID or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PendingChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView reject;

  private PendingChatBinding(@NonNull LinearLayout root, @NonNull ImageView accept,
      @NonNull ImageView reject) {
    this.root = root;
    this.accept = accept;
    this.reject = reject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced by
   * addView.
   */
  @NonNull
  public static PendingChatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the explicit addView below, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_item_pending_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingChatBinding bind(@NonNull View rootView) {
    int id;
    // If accept is missing, reject is never looked up; the break carries id straight to the error
    // path.
    missingId: {
      id = R.id.btn_accept;
      ImageView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top view is not a LinearLayout.
      return new PendingChatBinding((LinearLayout) rootView, accept, reject);
    }
    // id here is always the first of the two IDs that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
