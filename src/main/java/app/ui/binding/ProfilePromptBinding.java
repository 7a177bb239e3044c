/*
 * Binds a prompt layout with a FrameLayout root, allow and not-now text views, a guideline, an
 * avatar image and a background image. bind resolves the five ids in a fixed order and passes them
 * to the private constructor; any absent one stops binding with a NullPointerException naming it.
 * btn_allow and btn_not_now are the same resource ids that PermissionPromptBinding looks up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ProfilePromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final AppCompatTextView notNowButton;

  /**
   * A plain View, so the lookup accepts whatever view class carries the guideline id.
   */
  @NonNull
  public final View guideline;

  /**
   * Typed as ImageView, which an AppCompatImageView would also satisfy, while backgroundImage
   * requires an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  private ProfilePromptBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView allowButton,
      @NonNull final AppCompatTextView notNowButton, @NonNull final View guideline,
      @NonNull final ImageView avatarImage,
      @NonNull final AppCompatImageView backgroundImage) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.notNowButton = notNowButton;
    this.guideline = guideline;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePromptBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with btn_allow present but img_avatar missing,
      // id holds R.id.img_avatar when the block is left.
      id = R.id.btn_allow;
      final AppCompatTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      final AppCompatTextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      final View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_background_image;
      final AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new ProfilePromptBinding((FrameLayout) rootView, allowButton, notNowButton,
          guideline, avatarImage, backgroundImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
