/*
 * Binds a summary view whose root is a ConstraintLayout to a profile image and three text views: a
 * liked total count, a see-everyone prompt and a tired-of-swiping prompt. bind finds the four
 * children by ID in order and builds the binding only when all are present. Otherwise it throws
 * with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LikedTotalBinding implements ViewBinding {
  /**
   * Private, and exposed typed as ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final AppCompatTextView likedTotalCount;

  @NonNull
  public final AppCompatTextView seeEveryone;

  @NonNull
  public final AppCompatTextView tiredOfSwiping;

  private LikedTotalBinding(@NonNull ConstraintLayout root, @NonNull ImageView profileImage,
      @NonNull AppCompatTextView likedTotalCount, @NonNull AppCompatTextView seeEveryone,
      @NonNull AppCompatTextView tiredOfSwiping) {
    this.root = root;
    this.profileImage = profileImage;
    this.likedTotalCount = likedTotalCount;
    this.seeEveryone = seeEveryone;
    this.tiredOfSwiping = tiredOfSwiping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LikedTotalBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the end of this block; the constructor is reached only when all four
    // lookups succeed.
    missingId: {
      id = R.id.img_profile;
      // A view with this ID but a class other than ImageView fails at this assignment with
      // ClassCastException.
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.text_liked_total_count;
      AppCompatTextView likedTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (likedTotalCount == null) {
        break missingId;
      }

      id = R.id.text_see_everyone;
      AppCompatTextView seeEveryone = ViewBindings.findChildViewById(rootView, id);
      if (seeEveryone == null) {
        break missingId;
      }

      id = R.id.text_tired_of_swiping;
      AppCompatTextView tiredOfSwiping = ViewBindings.findChildViewById(rootView, id);
      if (tiredOfSwiping == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LikedTotalBinding((ConstraintLayout) rootView, profileImage, likedTotalCount,
          seeEveryone, tiredOfSwiping);
    }
    // If text_see_everyone is missing, id still holds R.id.text_see_everyone after the break, so
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
