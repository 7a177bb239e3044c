/*
 * Binds a zodiac match card whose root is a FrameLayout to two avatar images, two sign icons, a
 * close button, a rounded inner container and three texts for description, score and a pairing
 * label. bind looks up the nine children by ID in a fixed order and passes them to the private
 * constructor only when every lookup succeeds. Otherwise it throws with the resource name of the
 * first ID not found. The numbered fields come in pairs, each tied to its own ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZodiacMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Paired with avatarZodiac2; each is bound to its own numbered ID, so swapping the IDs in the
   * layout swaps which side a caller updates.
   */
  @NonNull
  public final AppCompatImageView avatarZodiac1;

  @NonNull
  public final AppCompatImageView avatarZodiac2;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * A custom rounded layout nested under the FrameLayout root, separate from the root itself.
   */
  @NonNull
  public final RoundedCornerConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView youPlusX;

  /**
   * Paired with zodiacSign2 in the same way as the avatars: index 1 maps only to zodiac_sign_1.
   */
  @NonNull
  public final AppCompatImageView zodiacSign1;

  @NonNull
  public final AppCompatImageView zodiacSign2;

  private ZodiacMatchBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView avatarZodiac1,
      @NonNull AppCompatImageView avatarZodiac2, @NonNull AppCompatImageView closeButton,
      @NonNull RoundedCornerConstraintLayout container, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView score, @NonNull AppCompatTextView youPlusX,
      @NonNull AppCompatImageView zodiacSign1, @NonNull AppCompatImageView zodiacSign2) {
    this.root = root;
    this.avatarZodiac1 = avatarZodiac1;
    this.avatarZodiac2 = avatarZodiac2;
    this.closeButton = closeButton;
    this.container = container;
    this.description = description;
    this.score = score;
    this.youPlusX = youPlusX;
    this.zodiacSign1 = zodiacSign1;
    this.zodiacSign2 = zodiacSign2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZodiacMatchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this labeled block, bypassing the constructor, with id left at the
    // failing ID.
    missingId: {
      id = R.id.avatar_zodiac_1;
      AppCompatImageView avatarZodiac1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarZodiac1 == null) {
        break missingId;
      }

      id = R.id.avatar_zodiac_2;
      AppCompatImageView avatarZodiac2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarZodiac2 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic lookup returns the custom rounded layout type, so a plain ConstraintLayout
      // under this ID would throw ClassCastException here.
      RoundedCornerConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Checked after score and before the sign icons, so a layout missing several of these views
      // reports this one first.
      id = R.id.text_you_plus_x;
      AppCompatTextView youPlusX = ViewBindings.findChildViewById(rootView, id);
      if (youPlusX == null) {
        break missingId;
      }

      id = R.id.zodiac_sign_1;
      AppCompatImageView zodiacSign1 = ViewBindings.findChildViewById(rootView, id);
      if (zodiacSign1 == null) {
        break missingId;
      }

      id = R.id.zodiac_sign_2;
      AppCompatImageView zodiacSign2 = ViewBindings.findChildViewById(rootView, id);
      if (zodiacSign2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all nine children
      // were found.
      return new ZodiacMatchBinding((FrameLayout) rootView, avatarZodiac1, avatarZodiac2,
          closeButton, container, description, score, youPlusX, zodiacSign1, zodiacSign2);
    }
    // For example, if avatar_zodiac_2 is missing, only the first lookup has succeeded, id is
    // R.id.avatar_zodiac_2, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
