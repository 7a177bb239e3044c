/*
 * Binds a list item whose only looked-up child is a custom Checkbox. inflate builds the item from
 * its layout, and bind resolves checkbox_add_to_highlight, throwing with its name when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;

public final class HighlightAnswerOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Checkbox checkboxAddToHighlight;

  private HighlightAnswerOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull Checkbox checkboxAddToHighlight) {
    this.root = rootView;
    this.checkboxAddToHighlight = checkboxAddToHighlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HighlightAnswerOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_add_to_highlight;
      Checkbox checkboxAddToHighlight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAddToHighlight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HighlightAnswerOptionItemBinding((LinearLayout) rootView, checkboxAddToHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HighlightAnswerOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false uses parent only for layout params; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.list_item_highlight_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
