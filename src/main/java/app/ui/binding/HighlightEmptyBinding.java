/*
 * Wraps the empty-state row inflated from list_item_highlight_empty, exposing its ConstraintLayout
 * root and a single placeholder view. inflate builds the view and calls bind. bind throws a
 * NullPointerException with the resource name when view_highlight_placeholder is not found under
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class HighlightEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View highlightPlaceholder;

  private HighlightEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View highlightPlaceholder) {
    this.root = rootView;
    this.highlightPlaceholder = highlightPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching so the parent only gives layout parameters; the manual addView
   * below means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HighlightEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_highlight_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightEmptyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure here always reports view_highlight_placeholder.
    missingId: {
      id = R.id.view_highlight_placeholder;
      View highlightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (highlightPlaceholder == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new HighlightEmptyBinding((ConstraintLayout) rootView, highlightPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
