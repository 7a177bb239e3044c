/*
 * Binds a FrameLayout-rooted tag item with a remove image button and an emoji text view for the
 * name. Both inflate overloads build the view from R.layout.list_item_tag_gray_with_remove and
 * pass its root to bind. bind finds the two children and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final EmojiAppCompatTextView nameText;

  private TagItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView removeButton,
      @NonNull EmojiAppCompatTextView nameText) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the inflater has no parent to build layout params
    // from, so the root's layout attributes take effect only once it is added to a parent
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so this returns the item root for bind to cast; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_tag_gray_with_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_remove;
      AppCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.text_name;
      EmojiAppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new TagItemBinding((FrameLayout) rootView, removeButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
