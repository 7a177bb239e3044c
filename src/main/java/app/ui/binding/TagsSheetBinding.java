/*
 * Binds a sheet under a FrameLayout root: a done button, a title, a progress bar, two
 * RecyclerViews (recycler_view_input_tags and recycler_view_tags), a ConstraintLayout top
 * container, a CoordinatorLayout at view_snackbar_anchor, and three plain views. bind checks ten
 * children in a fixed order. It throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class TagsSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView doneButton;

  /**
   * Typed as a plain View, like topRounded and topRoundedDimmed, so only View methods apply.
   */
  @NonNull
  public final View dimOverlay;

  @NonNull
  public final ProgressBar progress;

  /**
   * The two RecyclerView fields differ only by the ID they were found under.
   */
  @NonNull
  public final RecyclerView inputTagsRecycler;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final View topRounded;

  @NonNull
  public final View topRoundedDimmed;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private TagsSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView doneButton,
      @NonNull View dimOverlay, @NonNull ProgressBar progress,
      @NonNull RecyclerView inputTagsRecycler, @NonNull RecyclerView tagsRecycler,
      @NonNull TextView titleText, @NonNull ConstraintLayout topContainer,
      @NonNull CoordinatorLayout snackbarAnchor, @NonNull View topRounded,
      @NonNull View topRoundedDimmed) {
    this.root = rootView;
    this.doneButton = doneButton;
    this.dimOverlay = dimOverlay;
    this.progress = progress;
    this.inputTagsRecycler = inputTagsRecycler;
    this.tagsRecycler = tagsRecycler;
    this.titleText = titleText;
    this.topContainer = topContainer;
    this.snackbarAnchor = snackbarAnchor;
    this.topRounded = topRounded;
    this.topRoundedDimmed = topRoundedDimmed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagsSheetBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks recycler_view_input_tags, the search stops at the fourth lookup
    // with id set to that ID. btn_done, dim_overlay and progress were already found, and the six
    // after it are skipped.
    missingId: {
      id = R.id.btn_done;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dim_overlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view_input_tags;
      RecyclerView inputTagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inputTagsRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_tags;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.view_snackbar_anchor;
      // findChildViewById is generic, so a view under this ID that is not a CoordinatorLayout
      // fails with a ClassCastException at this assignment, not with the missing-view message.
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.view_top_rounded;
      View topRounded = ViewBindings.findChildViewById(rootView, id);
      if (topRounded == null) {
        break missingId;
      }

      id = R.id.view_top_rounded_dimmed;
      View topRoundedDimmed = ViewBindings.findChildViewById(rootView, id);
      if (topRoundedDimmed == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when all ten children were found.
      return new TagsSheetBinding((FrameLayout) rootView, doneButton, dimOverlay, progress,
          inputTagsRecycler, tagsRecycler, titleText, topContainer, snackbarAnchor, topRounded,
          topRoundedDimmed);
    }
    // Resolves the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
