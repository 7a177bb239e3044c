/*
 * Binds a ConstraintLayout root to seven image views whose ids all start with btn_text_mode. bind
 * finds each one by id under the root in a fixed order and builds the binding only when all seven
 * are present; the first missing id is named in a NullPointerException. The fields mix
 * AppCompatImageView and plain ImageView, and each cast in bind must match the type the layout
 * declares for that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView addDrawButton;

  @NonNull
  public final AppCompatImageView addStickerButton;

  /**
   * Typed as a plain ImageView, unlike addDrawButton, so only ImageView methods are available
   * without a further cast.
   */
  @NonNull
  public final ImageView addTextButton;

  /**
   * Bound to R.id.btn_text_mode_background_gradient, the sibling of
   * R.id.btn_text_mode_background_images used for imagesButton.
   */
  @NonNull
  public final ImageView gradientButton;

  @NonNull
  public final AppCompatImageView imagesButton;

  @NonNull
  public final AppCompatImageView completePreviewButton;

  @NonNull
  public final ImageView discardButton;

  /**
   * Parameters of the same type sit side by side, four AppCompatImageViews and three ImageViews,
   * and since AppCompatImageView extends ImageView, an AppCompatImageView argument also fits any
   * ImageView slot, so a swapped pair in the call at the end of bind would compile.
   */
  private TextModeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView addDrawButton, @NonNull AppCompatImageView addStickerButton,
      @NonNull ImageView addTextButton, @NonNull ImageView gradientButton,
      @NonNull AppCompatImageView imagesButton, @NonNull AppCompatImageView completePreviewButton,
      @NonNull ImageView discardButton) {
    this.root = root;
    this.addDrawButton = addDrawButton;
    this.addStickerButton = addStickerButton;
    this.addTextButton = addTextButton;
    this.gradientButton = gradientButton;
    this.imagesButton = imagesButton;
    this.completePreviewButton = completePreviewButton;
    this.discardButton = discardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_text_mode_add_draw;
      AppCompatImageView addDrawButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addDrawButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_add_sticker;
      AppCompatImageView addStickerButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addStickerButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_add_text;
      // A view that is an AppCompatImageView also passes this cast, since AppCompatImageView
      // extends ImageView.
      ImageView addTextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_background_gradient;
      ImageView gradientButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_background_images;
      AppCompatImageView imagesButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagesButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_complete_preview;
      AppCompatImageView completePreviewButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (completePreviewButton == null) {
        break missingId;
      }

      id = R.id.btn_text_mode_discard;
      ImageView discardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TextModeBinding((ConstraintLayout) rootView, addDrawButton, addStickerButton,
          addTextButton, gradientButton, imagesButton, completePreviewButton, discardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
