/*
 * Wraps a layout whose root is itself a SingleLineEmojiTextView, so the holder makes no child
 * lookups and getRoot is the only view it exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cool.app.R;
import cool.f3.utils.text.SingleLineEmojiTextView;

public final class InterestItemBinding implements ViewBinding {
  @NonNull
  private final SingleLineEmojiTextView rootView;

  private InterestItemBinding(@NonNull SingleLineEmojiTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SingleLineEmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the text view itself; attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InterestItemBinding((SingleLineEmojiTextView) rootView);
  }
}
