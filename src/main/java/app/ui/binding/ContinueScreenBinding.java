/*
 * Wraps a layout with a ConstraintLayout root, exposing an anchor view, a continue button, an app
 * icon image and a title text. bind looks up those four ids in order. It then either builds the
 * instance through the private constructor or throws an exception naming the first id it could not
 * find.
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

public final class ContinueScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with the anchor id satisfies the lookup.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final AppCompatTextView textTitle;

  private ContinueScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatImageView imgAppIcon,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnContinue = btnContinue;
    this.imgAppIcon = imgAppIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      AppCompatImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root passed in to be one; otherwise a
      // ClassCastException follows after all four lookups have succeeded.
      return new ContinueScreenBinding((ConstraintLayout) rootView, anchor, btnContinue, imgAppIcon,
          textTitle);
    }
    // id still holds the failed lookup, for example img_app_icon when anchor and btn_continue were
    // found; getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
