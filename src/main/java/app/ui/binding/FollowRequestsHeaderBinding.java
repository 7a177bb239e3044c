/*
 * Wraps the list_item_header_follow_requests layout, a LinearLayout holding one image view and one
 * text view. inflate builds the view detached, adds it to parent only when asked, and hands it to
 * bind, which finds both children by id in order and constructs the binding. If either child is
 * missing, bind throws an exception naming that id instead of returning a binding with a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowRequestsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView followRequestsImage;

  @NonNull
  public final AppCompatTextView followRequestsText;

  private FollowRequestsHeaderBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView followRequestsImage, @NonNull AppCompatTextView followRequestsText) {
    this.root = root;
    this.followRequestsImage = followRequestsImage;
    this.followRequestsText = followRequestsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowRequestsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is wanted, so the inflater returns the
    // item view rather than parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_header_follow_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRequestsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_follow_requests;
      AppCompatImageView followRequestsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (followRequestsImage == null) {
        break missingId;
      }

      id = R.id.text_follow_requests;
      AppCompatTextView followRequestsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (followRequestsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new FollowRequestsHeaderBinding((LinearLayout) rootView, followRequestsImage,
          followRequestsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
