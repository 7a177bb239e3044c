/*
 * Holds typed references to a search bar's clear button, query input, magnifier icon and prefix
 * text. bind looks them up in that order and returns a binding only when all four are present; the
 * first missing one is reported by resource name in a NullPointerException. The root stays a plain
 * View, so bind accepts any root type without casting.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Declared as ImageView while the magnifier is AppCompatImageView; findChildViewById takes its
   * return type from the receiving variable, so each declared type must match the layout's view
   * class or a ClassCastException follows at assignment.
   */
  @NonNull
  public final ImageView clearEditButton;

  @NonNull
  public final AppCompatEditText searchQuery;

  @NonNull
  public final AppCompatImageView magnifierIcon;

  @NonNull
  public final TextView prefix;

  private SearchBarBinding(@NonNull View rootView, @NonNull ImageView clearEditButton,
      @NonNull AppCompatEditText searchQuery, @NonNull AppCompatImageView magnifierIcon,
      @NonNull TextView prefix) {
    this.root = rootView;
    this.clearEditButton = clearEditButton;
    this.searchQuery = searchQuery;
    this.magnifierIcon = magnifierIcon;
    this.prefix = prefix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_clear_edit;
      ImageView clearEditButton = ViewBindings.findChildViewById(rootView, id);
      if (clearEditButton == null) {
        break missingId;
      }

      id = R.id.edit_search_query;
      AppCompatEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.img_magnifier_icon;
      AppCompatImageView magnifierIcon = ViewBindings.findChildViewById(rootView, id);
      if (magnifierIcon == null) {
        break missingId;
      }

      id = R.id.text_prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      return new SearchBarBinding(rootView, clearEditButton, searchQuery, magnifierIcon, prefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
