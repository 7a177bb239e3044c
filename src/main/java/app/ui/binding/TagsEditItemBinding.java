/*
 * Binds the list_item_edit_tags layout, whose root is itself a TagsBoxWidget. There are no child
 * lookups: inflate builds the view and bind only casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cool.app.R;
import cool.f3.ui.widget.TagsBoxWidget;

public final class TagsEditItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final TagsBoxWidget root;

  private TagsEditItemBinding(@NonNull TagsBoxWidget root) {
    this.root = root;
  }

  @NonNull
  @Override
  public TagsBoxWidget getRoot() {
    return root;
  }

  @NonNull
  public static TagsEditItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsEditItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new TagsEditItemBinding((TagsBoxWidget) rootView);
  }
}
