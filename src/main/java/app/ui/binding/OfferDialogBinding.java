/*
 * Binds a ConstraintLayout root to the six views of a dialog: four AppCompatTextViews and two
 * LinearLayout containers. bind checks btn_continue first and text_offer_main last; each lookup
 * searches the root's descendants, and a null result jumps out of the labeled block with id still
 * set, so the NullPointerException names exactly the first absent view. Only a complete set
 * reaches the private constructor, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class OfferDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnDecline;

  @NonNull
  public final LinearLayout containerDialog;

  @NonNull
  public final LinearLayout containerOffer;

  @NonNull
  public final AppCompatTextView textOfferDescription;

  @NonNull
  public final AppCompatTextView textOfferMain;

  private OfferDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatTextView btnDecline,
      @NonNull LinearLayout containerDialog, @NonNull LinearLayout containerOffer,
      @NonNull AppCompatTextView textOfferDescription, @NonNull AppCompatTextView textOfferMain) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDecline = btnDecline;
    this.containerDialog = containerDialog;
    this.containerOffer = containerOffer;
    this.textOfferDescription = textOfferDescription;
    this.textOfferMain = textOfferMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If container_dialog is missing, id holds R.id.container_dialog when the break fires and the
    // container_offer and text lookups are skipped, so supplying one missing view can expose the
    // next one on the following run.
    missingId: {
      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      LinearLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      id = R.id.container_offer;
      LinearLayout containerOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerOffer == null) {
        break missingId;
      }

      id = R.id.text_offer_description;
      AppCompatTextView textOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOfferDescription == null) {
        break missingId;
      }

      id = R.id.text_offer_main;
      AppCompatTextView textOfferMain = ViewBindings.findChildViewById(rootView, id);
      if (textOfferMain == null) {
        break missingId;
      }

      // The root is stored without being looked up by id, so its own id does not matter, but it
      // must be a ConstraintLayout for this cast to succeed.
      return new OfferDialogBinding((ConstraintLayout) rootView, btnContinue, btnDecline,
          containerDialog, containerOffer, textOfferDescription, textOfferMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
