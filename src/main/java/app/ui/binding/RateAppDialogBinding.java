/*
 * Binds the rate-app dialog layout: a ConstraintLayout root with up and down image buttons, a
 * thumbs container that is itself a ConstraintLayout, and a question text. inflate creates the
 * tree from fragment_dialog_rate_app and passes it to bind. bind looks up the four children in
 * order and builds the instance only when all of them exist. The first missing id produces a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class RateAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rateDownButton;

  @NonNull
  public final AppCompatImageView rateUpButton;

  /**
   * A separate ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout thumbsContainer;

  @NonNull
  public final TextView questionText;

  private RateAppDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView rateDownButton,
      @NonNull final AppCompatImageView rateUpButton,
      @NonNull final ConstraintLayout thumbsContainer, @NonNull final TextView questionText) {
    this.rootView = rootView;
    this.rateDownButton = rateDownButton;
    this.rateUpButton = rateUpButton;
    this.thumbsContainer = thumbsContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so that parent only provides layout params; with attachToParent true,
    // addView adds the root before bind runs, so bind sees the same tree either way.
    final View root = inflater.inflate(R.layout.fragment_dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppDialogBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order; for example, a missing btn_rate_up with btn_rate_down present
      // leaves id set to R.id.btn_rate_up when the block is exited.
      id = R.id.btn_rate_down;
      final AppCompatImageView rateDownButton = ViewBindings.findChildViewById(rootView, id);
      if (rateDownButton == null) {
        break missingId;
      }

      id = R.id.btn_rate_up;
      final AppCompatImageView rateUpButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUpButton == null) {
        break missingId;
      }

      id = R.id.container_thumbs;
      final ConstraintLayout thumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContainer == null) {
        break missingId;
      }

      id = R.id.text_do_you_like_f3_app;
      final TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new RateAppDialogBinding((ConstraintLayout) rootView, rateDownButton, rateUpButton, thumbsContainer, questionText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
