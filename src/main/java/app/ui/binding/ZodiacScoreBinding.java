/*
 * Keeps references to two avatar images, two sign images and two text views inside a
 * ConstraintLayout root. bind is the only factory: it resolves each child by id in declaration
 * order and returns a binding only if all six exist. No inflate method is offered, so the view
 * must already be inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ZodiacScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each numbered field comes from the id with the same suffix, for example avatarZodiac2 from
   * avatar_zodiac_2 and zodiacSign1 from zodiac_sign_1. Swapping the ids in the layout therefore
   * swaps the fields.
   */
  @NonNull
  public final AppCompatImageView avatarZodiac1;

  @NonNull
  public final AppCompatImageView avatarZodiac2;

  @NonNull
  public final AppCompatTextView textScore;

  @NonNull
  public final AppCompatTextView textYouAndZodiacSign;

  @NonNull
  public final AppCompatImageView zodiacSign1;

  @NonNull
  public final AppCompatImageView zodiacSign2;

  private ZodiacScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarZodiac1, @NonNull AppCompatImageView avatarZodiac2,
      @NonNull AppCompatTextView textScore, @NonNull AppCompatTextView textYouAndZodiacSign,
      @NonNull AppCompatImageView zodiacSign1, @NonNull AppCompatImageView zodiacSign2) {
    this.rootView = rootView;
    this.avatarZodiac1 = avatarZodiac1;
    this.avatarZodiac2 = avatarZodiac2;
    this.textScore = textScore;
    this.textYouAndZodiacSign = textYouAndZodiacSign;
    this.zodiacSign1 = zodiacSign1;
    this.zodiacSign2 = zodiacSign2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZodiacScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. If both avatars and text_score resolve but
    // text_you_and_zodiac_sign does not, id still holds that value when the break lands, and the
    // message names it.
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

      id = R.id.text_score;
      AppCompatTextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_you_and_zodiac_sign;
      AppCompatTextView textYouAndZodiacSign = ViewBindings.findChildViewById(rootView, id);
      if (textYouAndZodiacSign == null) {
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

      // The root cast requires a ConstraintLayout; any other type throws ClassCastException.
      return new ZodiacScoreBinding((ConstraintLayout) rootView, avatarZodiac1, avatarZodiac2,
          textScore, textYouAndZodiacSign, zodiacSign1, zodiacSign2);
    }
    // Runs only on the failure path, because a complete set of lookups returns from inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
