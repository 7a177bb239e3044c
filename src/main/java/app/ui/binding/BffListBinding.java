/*
 * Holds typed references to a ConstraintLayout root, three image buttons, their container and a
 * RecyclerView. The only way to get an instance is bind, which finds each child by id under a
 * given root, casts it to its widget type and passes them all to the private constructor. A
 * missing child stops the lookup with an exception naming that id, so a caller never gets a
 * binding with a null field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView passButton;

  @NonNull
  public final AppCompatImageView superRequestButton;

  @NonNull
  public final ConstraintLayout actionButtonsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind, which calls it only after all five lookups
   * succeed.
   */
  private BffListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView passButton, @NonNull AppCompatImageView superRequestButton,
      @NonNull ConstraintLayout actionButtonsContainer, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.addButton = addButton;
    this.passButton = passButton;
    this.superRequestButton = superRequestButton;
    this.actionButtonsContainer = actionButtonsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BffListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed check jump past the return straight to the error path
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_bff_add;
      AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_bff_pass;
      AppCompatImageView passButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (passButton == null) {
        break missingId;
      }

      id = R.id.btn_bff_super_request;
      AppCompatImageView superRequestButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (superRequestButton == null) {
        break missingId;
      }

      id = R.id.container_action_buttons;
      ConstraintLayout actionButtonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new BffListBinding((ConstraintLayout) rootView, addButton, passButton,
          superRequestButton, actionButtonsContainer, recyclerView);
    }
    // Reached only through a break. If btn_bff_pass and recycler_view were both absent, id would
    // hold btn_bff_pass, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
