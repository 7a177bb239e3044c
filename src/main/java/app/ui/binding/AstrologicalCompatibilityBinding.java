/*
 * Binds the astrological-compatibility views under a ConstraintLayout root: two avatar images, two
 * zodiac-sign images, a score ProgressBar and three text views. bind takes an already inflated
 * view tree and looks up all eight IDs one after another. It builds the holder only when every
 * lookup succeeds, so a caller never receives a partly filled binding. On the first failed lookup
 * it throws a NullPointerException that names that view's resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

public final class AstrologicalCompatibilityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The avatar fields and the zodiac-sign fields come in numbered pairs, 1 and 2. They match the
   * IDs avatar_zodiac_1/2 and zodiac_sign_1/2, so keep the numbers aligned when changing the
   * layout.
   */
  @NonNull
  public final AppCompatImageView avatarZodiac1;

  @NonNull
  public final AppCompatImageView avatarZodiac2;

  /**
   * This is bound to progress_bar_astrological_score, and it is a plain ProgressBar rather than an
   * AppCompat widget.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView compatibilityText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView youAndZodiacSignText;

  @NonNull
  public final AppCompatImageView zodiacSign1;

  @NonNull
  public final AppCompatImageView zodiacSign2;

  private AstrologicalCompatibilityBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView avatarZodiac1, @NonNull AppCompatImageView avatarZodiac2,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView compatibilityText,
      @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView youAndZodiacSignText,
      @NonNull AppCompatImageView zodiacSign1, @NonNull AppCompatImageView zodiacSign2) {
    this.root = root;
    this.avatarZodiac1 = avatarZodiac1;
    this.avatarZodiac2 = avatarZodiac2;
    this.progressBar = progressBar;
    this.compatibilityText = compatibilityText;
    this.scoreText = scoreText;
    this.youAndZodiacSignText = youAndZodiacSignText;
    this.zodiacSign1 = zodiacSign1;
    this.zodiacSign2 = zodiacSign2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstrologicalCompatibilityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are checked in alphabetical order. Because the first failure ends the search, the
      // order decides what gets reported: if text_score and zodiac_sign_1 are both missing, the
      // message names text_score, and zodiac_sign_1 is never looked up.
      id = R.id.avatar_zodiac_1;
      AppCompatImageView avatarZodiac1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarZodiac1 == null) {
        break missingId;
      }

      id = R.id.avatar_zodiac_2;
      AppCompatImageView avatarZodiac2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarZodiac2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_astrological_score;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_astrological_compatibility;
      AppCompatTextView compatibilityText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (compatibilityText == null) {
        break missingId;
      }

      id = R.id.text_score;
      AppCompatTextView scoreText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.text_you_and_zodiac_sign;
      AppCompatTextView youAndZodiacSignText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (youAndZodiacSignText == null) {
        break missingId;
      }

      id = R.id.zodiac_sign_1;
      AppCompatImageView zodiacSign1 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zodiacSign1 == null) {
        break missingId;
      }

      id = R.id.zodiac_sign_2;
      AppCompatImageView zodiacSign2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zodiacSign2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several neighbours share a type
      // (AppCompatTextView or AppCompatImageView), so swapping two of them would still compile but
      // would wire the wrong views.
      return new AstrologicalCompatibilityBinding((ConstraintLayout) rootView, avatarZodiac1,
          avatarZodiac2, progressBar, compatibilityText, scoreText, youAndZodiacSignText,
          zodiacSign1, zodiacSign2);
    }
    // This runs only after a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
