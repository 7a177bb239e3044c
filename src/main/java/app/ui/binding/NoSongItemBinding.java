/*
 * Binds a single list row whose LinearLayout root holds one image view with the id checkbox.
 * inflate builds the row from list_item_no_song and then calls bind, which throws if that one
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoSongItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  private NoSongItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageView checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSongItemBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached only by the
    // later addView, which requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.list_item_no_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSongItemBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.checkbox;
      final AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A row whose root is not a LinearLayout throws ClassCastException here, even though the
      // checkbox was found.
      return new NoSongItemBinding((LinearLayout) rootView, checkbox);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
